/*
 * Turns the values in a Bundle into rows for an info list. The constructor adds TitledItem rows
 * for a title and summary, for the file, and for camera settings, each only when its source values
 * are present, and then a location row that is either a LatLngItem map row or a plain text row. A
 * null bundle gives an empty list. Each row's resId selects the holder type, an InfoRowHolder or a
 * MapRowHolder, and binding a map row starts a background address lookup and sets up the map.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Address;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.StrictMode;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class InfoCardAdapter extends AdapterBase {
    /**
     * Rows in display order, built once in the constructor. Each entry is read as a ResourceItem.
     */
    private final List rows;

    public InfoCardAdapter(Context context, Bundle bundle) {
        this.rows = new ArrayList();
        if (bundle != null) {
            String title = null;
            String summary = null;
            // Tries three keys in turn and keeps the first array whose first element is non-empty.
            // If the first two fail, the third is used as is and checked below.
            String[] arr3 = BundleUtils.getStringArray(Integer.toHexString(-28669), bundle);
            if ((arr3[0] == null || arr3[0].isEmpty())) {
                String[] arr4 = BundleUtils.getStringArray(Integer.toHexString(-28668), bundle);
                if ((arr4[0] == null || arr4[0].isEmpty())) {
                    arr3 = BundleUtils.getStringArray(Integer.toHexString(306), bundle);
                }
                else {
                    arr3 = arr4;
                }
            }
            String[] arr1 = arr3;
            // When the first entry is non-empty the array must hold at least two, with title in
            // element 0 and summary in element 1.
            if ((arr1[0] != null && (!arr1[0].isEmpty()))) {
                title = arr1[0];
                summary = arr1[1];
                this.rows.add(new TitledItem(R.drawable.ic_about_title_24dp, title, summary));
            }
            String fileName = bundle.getString("file_name");
            if ((fileName != null && (!fileName.isEmpty()))) {
                long fileSize = bundle.getLong("file_size");
                String fileSizeStr = "";
                // Sizes use decimal units: below 1,000,000 the value is divided by 1000 with the
                // KB unit, otherwise by 1,000,000 with MB. For example, 2,500,000 gives "2.50" and
                // the MB text, and a size of 0 or less leaves the text empty.
                if (fileSize > 0) {
                    int unit = R.string.unit_kb;
                    float denom = 1000f;
                    if (fileSize >= 1000000) {
                        unit = R.string.unit_mb;
                        denom = 1000000f;
                    }
                    fileSizeStr = String.format(Locale.getDefault(), "%.2f %s", new Object[] {Float.valueOf(((float) fileSize) / denom), context.getString(unit)});
                }
                int fileWidth = bundle.getInt("source_image_width");
                int fileHeight = bundle.getInt("source_image_height");
                String resolution = "";
                String megapixels = "";
                // Both dimensions must be non-zero. Below 1 megapixel one decimal is kept, and
                // larger values are rounded to a whole number. For example, 800 x 600 gives 0.5
                // and 4000 x 3000 gives 12.
                if ((fileWidth != 0 && (fileHeight != 0))) {
                    resolution = String.format(Locale.getDefault(), "%d x %d", new Object[] {Integer.valueOf(fileWidth), Integer.valueOf(fileHeight)});
                    float mpValue = ((float) (fileWidth * fileHeight)) / 1000000f;
                    megapixels = mpValue < 1f ? String.format("%.1f %s", new Object[] {Float.valueOf(mpValue), context.getString(R.string.info_megapixels)}) : String.format("%d %s", new Object[] {Integer.valueOf(Math.round(mpValue)), context.getString(R.string.info_megapixels)});
                }
                // Parts go in the order megapixels, resolution, size, and any missing part is
                // still an empty string.
                String details = AppUtils.joinNonEmpty(new String[] { megapixels, resolution, fileSizeStr });
                this.rows.add(new TitledItem(R.drawable.ic_about_file_24dp, fileName, details));
            }

            Resources resources = context.getResources();
            String exposureStr = bundle.getString(Integer.toHexString(271));
            String fnumberStr = bundle.getString(Integer.toHexString(272));
            String focalLengthStr = bundle.getString(Integer.toHexString(-30681));
            String apertureValueStr = bundle.getString(Integer.toHexString(-28150));
            String shutterSpeedStr = bundle.getString(Integer.toHexString(-32102));
            String isoStr = bundle.getString(Integer.toHexString(-32099));
            String title2 = null;
            String summary2 = null;
            // The row title starts as exposureStr. When both strings exist and fnumberStr does not
            // start with it, they are joined with four spaces, otherwise fnumberStr replaces it if
            // present. For example, "A" and "B" give "A    B", while "A" and "A 1" give "A 1".
            String fnumber = exposureStr;
            if (((fnumberStr != null && exposureStr != null) && (!fnumberStr.startsWith(exposureStr)))) {
                fnumber = new StringBuilder(((String.valueOf(exposureStr).length() + 4) + String.valueOf(fnumberStr).length())).append(exposureStr).append("    ").append(fnumberStr).toString();
            } else if (fnumberStr != null) {
                fnumber = fnumberStr;
            }
            String iso = null;
            if ((isoStr != null)) {
                Rational iso2 = Rational.parse(isoStr);
                // A null parse result or a zero denominator leaves the ISO text null.
                if ((iso2 != null && iso2.denominator != 0)) {
                    iso = resources.getString(R.string.iso_number, new Object[] {AppUtils.formatRatio(iso2)});
                }
            }
            if ((shutterSpeedStr != null)) {
                Rational shutterSpeed = Rational.parse(shutterSpeedStr);
                if ((shutterSpeed != null && shutterSpeed.denominator != 0)) {
                    // A ratio of one or more is formatted as is. Shorter times become 1/N, with N
                    // the denominator over the numerator, rounded, so 10/2000 gives 1/200. A
                    // numerator of 1 keeps the original string, and a numerator of 0 or less gives
                    // 0.
                    title2 = shutterSpeed.numerator >= shutterSpeed.denominator ? resources.getString(R.string.shutter_speed_number, new Object[] {AppUtils.formatRatio(shutterSpeed)}) : resources.getString(R.string.shutter_speed_number, new Object[] {shutterSpeed.numerator <= 0 ? "0" : shutterSpeed.numerator > 1 ? String.format("1/%d", new Object[] {Integer.valueOf(Math.round(((float) shutterSpeed.denominator) / ((float) shutterSpeed.numerator)))}) : shutterSpeedStr});
                }
            }
            if ((apertureValueStr != null)) {
                Rational apertureValue = Rational.parse(apertureValueStr);
                if ((apertureValue != null && apertureValue.denominator != 0)) {
                    summary2 = resources.getString(R.string.f_number, new Object[] {AppUtils.formatRatio(apertureValue)});
                }
            }
            // Focal length text is built only when the string parses as a non-negative int, so a
            // decimal string yields none. fnumberStr is reused to hold this text.
            if ((focalLengthStr != null)) {
                Integer integer = null;
                try {
                    integer = Integer.valueOf(Integer.parseInt(focalLengthStr));
                } catch (NumberFormatException e) {
                }
                if ((integer != null && integer.intValue() >= 0)) {
                    fnumberStr = resources.getString(R.string.focal_length, new Object[] {focalLengthStr});
                } else {
                    fnumberStr = null;
                }
            } else {
                fnumberStr = null;
            }
            // The subtitle joins iso, title2, summary2 and the focal length text in that order.
            // The row is added only when its title is non-empty.
            String[] arr2 = { fnumber, AppUtils.joinNonEmpty(new String[] {iso, title2, summary2, fnumberStr}) };
            String title3 = arr2[0];
            if ((title3 != null && (!title3.isEmpty()))) {
                title3 = arr2[0];
                title = arr2[1];
                this.rows.add(new TitledItem(R.drawable.ic_about_camera_24dp, title3, title));
            }

            Double[] coordinates = null;
            Double latitudeDouble = BundleUtils.parseCoordinate(bundle.getString(Integer.toHexString(2)));
            Double longitudeDouble = BundleUtils.parseCoordinate(bundle.getString(Integer.toHexString(4)));
            // Both coordinates must parse. Each is negated when its reference string is S or W in
            // any case, so 10.5 with reference s becomes -10.5.
            if ((latitudeDouble != null && longitudeDouble != null)) {
                boolean latitudeAdjusted;
                String latitudeRef = bundle.getString(Integer.toHexString(1));
                String longitudeRef = bundle.getString(Integer.toHexString(3));
                boolean longitudeAdjusted = false;
                if (latitudeRef != null && latitudeRef.equalsIgnoreCase("S")) {
                    latitudeAdjusted = true;
                } else {
                    latitudeAdjusted = false;
                }
                if (latitudeAdjusted) {
                    latitudeDouble = Double.valueOf(-latitudeDouble.doubleValue());
                }
                if (longitudeRef != null && longitudeRef.equalsIgnoreCase("W")) {
                    longitudeAdjusted = true;
                } else {
                    longitudeAdjusted = false;
                }
                if (longitudeAdjusted) {
                    longitudeDouble = Double.valueOf(-longitudeDouble.doubleValue());
                }
                coordinates = new Double[] { latitudeDouble, longitudeDouble };
            }
            if (coordinates != null) {
                NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                // The map row is only used on release builds with an active connection
                if ((((Boolean) ServiceLocator.forContext(context).getOrDefault("IS_RELEASE_BUILD", Boolean.valueOf(false))).booleanValue() && (networkInfo != null)) && networkInfo.isConnected()) {
                    // Location is the last row, so the constructor returns once the map row is
                    // added.
                    this.rows.add(new LatLngItem(new LatLng(coordinates[0].doubleValue(), coordinates[1].doubleValue())));
                    return;
                }
                // Locale.ENGLISH keeps a dot as the decimal separator in every locale, and %f
                // gives six decimals, for example "48.858400, 2.294500".
                this.rows.add(new TitledItem(R.drawable.ic_about_location_24dp, context.getString(R.string.info_location_title), String.format(Locale.ENGLISH, "%f, %f", new Object[] { coordinates[0], coordinates[1] })));
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // onCreateViewHolder compares this value with the two item ids.
        return ((ResourceItem) this.rows.get(i)).resId;
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type returns null.
        if (viewType == R.id.info_line_item_id) {
            return new InfoRowHolder(parent);
        } else if (viewType == R.id.info_map_item_id) {
            return new MapRowHolder(parent);
        } else {
            return null;
        }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        ResourceItem row = (ResourceItem) this.rows.get(position);
        // A null row leaves the holder unchanged.
        if (row == null) {
            return;
        }
        if (row.resId == R.id.info_line_item_id) {
            TitledItem info = (TitledItem) row;
            InfoRowHolder rowHolder = (InfoRowHolder) holder;
            rowHolder.imageView.setImageResource(info.labelRes);
            rowHolder.titleView.setText(info.title);
            rowHolder.subtitleView.setText(info.summary);
            // The value 1 marks the container important for accessibility, and its description
            // reads the title, a space and the summary, so the row is announced as one item.
            rowHolder.container.setImportantForAccessibility(1);
            ViewGroup viewGroup = rowHolder.container;
            CharSequence str = info.title;
            CharSequence str2 = info.summary;
            viewGroup.setContentDescription(new StringBuilder((String.valueOf(str).length() + 1) + String.valueOf(str2).length()).append(str).append(" ").append(str2).toString());
            return;
        }

        // Every row that is not an info line is treated as a map row.
        LatLngItem mapInfo = (LatLngItem) row;
        MapRowHolder mapHolder = (MapRowHolder) holder;
        // Stored before the lookup starts so the result callback can compare it with place.
        mapHolder.location = mapInfo.position;
        // The Geocoder lookup may use the network, so it runs on the IO scheduler; the address is
        // set on the main thread while the holder still shows this row. Any exception is printed
        // and the address text is not set.
        LatLng place = mapInfo.position;
        RxObservable.fromCallable(() -> mapHolder.geocoder.getFromLocation(place.latitude, place.longitude, 1))
                .subscribeOn(IoScheduler.get()).observeOn(AndroidScheduler.get()).subscribe(result -> {
            List addressList = (List) result;
            // This is a reference comparison. A rebind to another row stores a different LatLng,
            // so a late result is dropped. Only the first address is used.
            if (mapHolder.location == place && !addressList.isEmpty()) {
                Address address = (Address) addressList.get(0);
                mapHolder.addressView.setText(String.format("%s, %s", new Object[] {address.getLocality(),address.getCountryName()}));
            }
        }, error -> ((Throwable) error).printStackTrace());

        // Allow everything while the map view is set up, then restore the previous policy
        StrictMode.ThreadPolicy savedPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(savedPolicy).permitAll().build());
        MapView mapView = mapHolder.mapView;
        try {
            MapLifecycleHelper delegate = mapView.delegate;
            // A CompanionCallback built with 1 is registered before checking whether a map exists.
            delegate.registerCallback(new CompanionCallback(delegate, 1));
            if (mapView.delegate.map == null) {
                // No map available: show the Play services error with an optional resolution button
                ApiAvailability errorManager = ApiAvailabilityHolder.INSTANCE;
                Context context = mapView.getContext();
                int errorCode = errorManager.isGooglePlayServicesAvailable(context);
                String title = ErrorStrings.getErrorString(context, errorCode);
                String action = ErrorStrings.getErrorAction(context, errorCode);
                LinearLayout errorLayout = new LinearLayout(mapView.getContext());
                // A vertical layout with wrap-content size places the message above the optional
                // button.
                errorLayout.setOrientation(1);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                errorLayout.setLayoutParams(layoutParams);
                mapView.addView(errorLayout);
                TextView titleView = new TextView(mapView.getContext());
                titleView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
                titleView.setText(title);
                errorLayout.addView(titleView);
                Intent errorIntent = errorManager.getErrorResolutionIntent(context, errorCode, null);
                if (errorIntent != null) {
                    Button actionButton = new Button(context);
                    actionButton.setId(16908313);
                    actionButton.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
                    actionButton.setText(action);
                    errorLayout.addView(actionButton);
                    actionButton.setOnClickListener(new ClickHandler2(context, errorIntent, 12));
                }
            }
        } finally {
            // Restored in finally, so an exception during setup does not leave the thread with the
            // permissive policy.
            StrictMode.setThreadPolicy(savedPolicy);
        }
        MapView mapView2 = mapHolder.mapView;
        // Readiness is requested only on the main thread. Binding from any other thread throws
        // here.
        if ((Looper.getMainLooper() != Looper.myLooper())) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        MapLifecycleHelper uiSettingsDelegate = mapView2.delegate;
        MapViewController mapReadyCallback = uiSettingsDelegate.map;
        // If the map already exists, the holder is notified at once. Otherwise it is queued in the
        // delegate's pending list.
        if (mapReadyCallback != null) {
            mapReadyCallback.notifyReady(mapHolder);
        } else {
            uiSettingsDelegate.pending.add(mapHolder);
        }
        MapLifecycleHelper uiSettingsDelegate2 = mapHolder.mapView.delegate;
        // A second CompanionCallback, built with 0, is registered last.
        uiSettingsDelegate2.registerCallback(new CompanionCallback(uiSettingsDelegate2, 0));
    }
}
