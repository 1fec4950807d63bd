/*
 * Drives the edit screen under Robolectric the way a user does: opening a JPEG or DNG, tapping
 * tabs, list rows, toolbar items and menu dialog rows, then checking which screen or service each
 * tap starts and what ends up in the photo's filter stack. Work queued on the main looper runs
 * only when a test idles it, so helpers idle after each tap and waitUntil polls for results that
 * arrive later. Export tests bind a real export service to a file-backed media store and run the
 * started export by hand.
 */
package com.google.android.apps.snapseed.activities.edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.snapseed.activities.filter.FilterActivity;
import com.google.android.apps.snapseed.activities.helpandfeedback.HelpAndFeedbackActivity;
import com.google.android.apps.snapseed.activities.imagedetails.ImageDetailsActivity;
import com.google.android.apps.snapseed.activities.localstacks.LocalStacksActivity;
import com.google.android.apps.snapseed.activities.qrlooks.ScanQrLookActivity;
import com.google.android.apps.snapseed.activities.qrlooks.ShareQrLookActivity;
import com.google.android.apps.snapseed.core.SaveFilteredImageLocalService;
import com.google.android.apps.snapseed.core.flags.FlagsActivity;
import com.google.android.libraries.snapseed.core.FilterFactory;
import com.google.android.libraries.snapseed.core.NativeProtoPacker;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.insights.insightspanelactivity.InsightsPanelActivity;
import com.google.android.libraries.snapseed.widget.menu.MenuView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CardRegistry;
import unnamed.ExportRequest;
import unnamed.FilterEditorFragment;

/** The edit screen's tabs, panels and menus, driven as a user drives them once a photo is open. */
@RunWith(RobolectricTestRunner.class)
public class MainMenusTest {
    /**
     * The Robolectric application, used for the cache directory, assets and the content resolver.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms between checks, so about
     * five seconds of sleep; if the condition still fails, the final assert fails the test.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The edit screen opened on a small JPEG by an EDIT intent, once the photo is shown. */
    private MainActivity openPhoto() throws Exception {
        File file = photo("photo.jpg", 0xff336699);
        Intent intent = new Intent(Intent.ACTION_EDIT).setDataAndType(Uri.fromFile(file), "image/jpeg")
                .setClass(context, MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Setup returns before the photo is shown, so this waits until an image is set and neither
        // the loading nor the busy flag is up.
        waitUntil(() -> activity.contentSettings.hasImage() && !activity.loadingSource && !activity.busy);
        return activity;
    }

    /** A small JPEG of one colour in the cache directory. */
    private File photo(String name, int color) throws Exception {
        File file = new File(context.getCacheDir(), name);
        // Every pixel gets the one colour, so later checks may sample any pixel of a render; JPEG
        // at quality 90 is lossy, hence the tolerance in showsColor.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static FilterParameter filter(int type, int key, int value) {
        // A fresh parameter of the given filter type with a single integer key set, e.g. filter(4,
        // 0, 30) sets key 0 of type 4 to 30.
        FilterParameter parameter = FilterFactory.createFilterParameter(type);
        parameter.setParameterInteger(key, value);
        return parameter;
    }

    /** Taps a toolbar menu item (an action button or an overflow entry). */
    private static void clickToolbarItem(MainActivity activity, int id) {
        Toolbar toolbar = activity.findViewById(0x7f090254);
        // A disabled item fails here instead of silently doing nothing.
        assertTrue(toolbar.getMenu().findItem(id).isEnabled());
        toolbar.getMenu().performIdentifierAction(id, 0);
        // Idling runs what the action posted, such as showing a dialog or starting a screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the shown menu dialog that stands for the menu item {@code id}. */
    private static void clickMenuRow(int id) {
        // The row is looked up in the most recent dialog, which must still be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View row = findRow(dialog.getWindow().getDecorView(), id);
        assertNotNull("menu row " + Integer.toHexString(id), row);
        assertTrue(row.isEnabled());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findRow(View view, int id) {
        // Rows are recognised by the MenuItem stored as their tag; the search is depth first and
        // returns the first match.
        if (view.getTag() instanceof MenuItem && ((MenuItem) view.getTag()).getItemId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findRow(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent nextStarted(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // A null screen skips the class check, for started intents that carry an action rather
        // than a component.
        if (screen != null) {
            assertEquals(screen.getName(), next.getComponent().getClassName());
        }
        return next;
    }

    @Test
    public void toolsTabOpensTheTuneImageTool() throws Exception {
        MainActivity activity = openPhoto();
        activity.findViewById(0x7f090255).performClick();
        // Three seconds of looper time lets the panel's slide-in finish, so its alpha is exactly
        // 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View panel = activity.findViewById(0x7f090098);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(1f, panel.getAlpha(), 0f);
        // The panel slides up over the photo area, its full width shown.
        assertEquals(0, activity.findViewById(R.id.panels_main_panel).getLeft());
        GridView grid = activity.findViewById(0x7f090253);
        View cell = cellTagged(grid, 4);
        assertTrue(cell.isShown());
        // A JPEG photo offers no cell tagged 900; the DNG test finds one.
        assertNull(cellTagged(grid, 900));
        cell.performClick();
        // A cell's tag is the filter id the tool screen receives, here 4.
        Intent started = nextStarted(activity, FilterActivity.class);
        assertEquals(4, started.getIntExtra("filter_id", -1));
    }

    private static View cellTagged(GridView grid, int tag) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Comparing with equals on the boxed id returns false for untagged cells instead of
            // throwing.
            if (Integer.valueOf(tag).equals(grid.getChildAt(i).getTag())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    /** A 64x48 DNG in the cache: uncompressed 8-bit RGB samples, a daylight as-shot neutral. */
    private Uri dng() throws Exception {
        // Each row is a directory entry: tag, field type and value, where type 3 values are 16-bit
        // and the rational entry's value is the offset 200 of its data.
        int[][] tags = {{256, 4, 64}, {257, 4, 48}, {258, 3, 8}, {259, 3, 1}, {262, 3, 34892}, {273, 4, 256},
                {277, 3, 3}, {279, 4, 64 * 48 * 3}, {0xC612, 1, 0x0401}, {0xC628, 5, 200}};
        ByteBuffer file = ByteBuffer.allocate(256 + 64 * 48 * 3).order(ByteOrder.LITTLE_ENDIAN);
        // A little-endian TIFF header: byte order mark, the number 42, then the directory's offset
        // 8 followed by its entry count.
        file.put(new byte[] {'I', 'I', 42, 0}).putInt(8).putShort((short) tags.length);
        for (int[] tag : tags) {
            // Two entries hold several values and get counts 4 and 3; every other entry holds one.
            int count = tag[0] == 0xC612 ? 4 : tag[0] == 0xC628 ? 3 : 1;
            file.putShort((short) tag[0]).putShort((short) tag[1]).putInt(count);
            // A 16-bit value sits in the first two bytes of the 4-byte value field, so the mask
            // keeps just its low half.
            file.putInt(tag[1] == 3 ? tag[2] & 0xffff : tag[2]);
        }
        // Offset 200 holds the rational data: three numerator and denominator pairs of 1/1.
        file.position(200);
        for (int i = 0; i < 3; i++) {
            file.putInt(1).putInt(1);
        }
        // Pixel samples start at 256, the strip offset in the table, and fill the rest of the
        // buffer: 64*48*3 = 9216 bytes repeating c0 60 30, which the test later reads back as
        // pixel 0xffc06030.
        file.position(256);
        while (file.hasRemaining()) {
            file.put(new byte[] {(byte) 0xc0, 0x60, 0x30});
        }
        File dng = new File(context.getCacheDir(), "photo.dng");
        Files.write(dng.toPath(), file.array());
        return Uri.fromFile(dng);
    }

    /**
     * A DNG picked with the open button opens in Develop, first step of its stack, with the camera's
     * white balance; the RAW intro shows the first time only; temperature and tint set in Develop
     * reach the stack and the export request; the tools grid offers Develop.
     */
    @Test
    public void rawPhotoOpensInDevelopAndExportsItsWhiteBalance() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The open button starts a picker for result; feeding it the DNG's URI is how the user's
        // choice arrives.
        activity.findViewById(R.id.action_open).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(dng()));
        waitUntil(() -> activity.contentSettings.hasImage() && !activity.loadingSource && !activity.busy);
        assertEquals(0xffc06030, activity.contentSettings.decodedImage.bitmap.getPixel(10, 10));
        FilterParameter develop = activity.contentSettings.getParameterAt(0);
        // A raw photo gets a stack whose first step is the Develop filter, type 900.
        assertEquals(900, develop.getFilterType());
        assertEquals(6500, develop.getParameterFloat(36), 100);
        // Temperature, key 33, starts equal to key 36, which must be within 100 of 6500.
        assertEquals(develop.getParameterFloat(36), develop.getParameterFloat(33), 0);

        // Opening a raw photo also starts the Develop tool for result, with its filter id as an
        // extra.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(900, opened.intent.getIntExtra("filter_id", -1));
        FilterActivity tool = Robolectric.buildActivity(FilterActivity.class, opened.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The intro's second card, then its arrow that closes it.
        tool.findViewById(R.id.start_editing_button_and_history).performClick();
        tool.findViewById(R.id.right_nav_arrow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the intro closes, its view is gone from the tool's layout.
        assertNull(tool.findViewById(R.id.start_editing_button_and_history));
        FilterEditorFragment editor = (FilterEditorFragment) tool.getSupportFragmentManager().findFragmentByTag("FilterFragment");
        // Each value is typed for the selected parameter: temperature 4000 on key 33, tint 20 on
        // key 34.
        editor.onParameterSelected(33);
        editor.belnerenApplyNumericInputText("4000");
        editor.onParameterSelected(34);
        editor.belnerenApplyNumericInputText("20");
        editor.commitFilter();
        shadowOf(Looper.getMainLooper()).idle();
        // The tool's result code and intent are passed back by hand, as Robolectric does not
        // deliver them between activities.
        shadowOf(activity).receiveResult(opened.intent, shadowOf(tool).getResultCode(), shadowOf(tool).getResultIntent());
        waitUntil(() -> activity.contentSettings.getParameterAt(0).getParameterFloat(33) == 4000);
        assertEquals(20, activity.contentSettings.getParameterAt(0).getParameterFloat(34), 0);
        // The edit replaces the Develop step in place; a count of 2 would mean it was appended.
        assertEquals(1, activity.contentSettings.getParameterCount());

        // The service and media store are set up before the export tap.
        SaveFilteredImageLocalService service = exportService();
        activity.findViewById(0x7f090106).performClick();
        clickMenuRow(0x7f09004a);
        // The export request carries the stack packed; its first step must hold the edited values.
        FilterParameter exported = NativeProtoPacker.unpack(runExport(service).editListData).get(0);
        assertEquals(4000, exported.getParameterFloat(33), 0);
        assertEquals(20, exported.getParameterFloat(34), 0);

        activity.findViewById(0x7f090255).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a raw photo open, the tools grid has a cell for filter 900.
        cellTagged(activity.findViewById(0x7f090253), 900).performClick();
        Intent again = nextStarted(activity, FilterActivity.class);
        assertEquals(900, again.getIntExtra("filter_id", -1));
        tool = Robolectric.buildActivity(FilterActivity.class, again).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The intro shown on first open does not come back.
        assertNull(tool.findViewById(R.id.start_editing_button_and_history));
    }

    /** A built-in look in the looks list: tapping it previews it, the check applies it. */
    @Test
    public void looksPanelAppliesALook() throws Exception {
        MainActivity activity = openPhoto();
        RecyclerView list = activity.findViewById(0x7f090165);
        // The Punch row may not be listed yet, so it is awaited first.
        waitUntil(() -> rowShowing(list, "Punch") != null);
        // The tap is repeated inside the poll until the stack is no longer empty, in case the
        // first taps do nothing.
        waitUntil(() -> {
            rowShowing(list, "Punch").performClick();
            return !activity.contentSettings.getState().filters.isEmpty();
        });
        activity.findViewById(0x7f090078).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The applied stack must pack to exactly the bytes of the look's asset file.
        InputStream in = context.getAssets().open("looks/punch.look");
        byte[] look = new byte[in.available()];
        in.read(look);
        in.close();
        assertArrayEquals(look, NativeProtoPacker.packEditList(activity.contentSettings.getParameters()));
        assertEquals(View.INVISIBLE, activity.findViewById(0x7f090079).getVisibility());
        // The applied look is one undo step, as an applied tool is.
        activity.onItemSelected(new RoboMenuItem(0x7f090061));
        assertTrue(activity.contentSettings.getState().filters.isEmpty());
    }

    /** The built-in looks' rows show the open photo rendered with each look, anew for the next photo. */
    @Test
    public void looksRowsShowThePhotoWithTheirLook() throws Exception {
        // No photo at first; each loop round opens another one-colour photo through the open
        // button.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(0x7f090165);
        for (int color : new int[] {0xff336699, 0xffcc9933}) {
            activity.findViewById(0x7f090055).performClick();
            Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
            Uri uri = Uri.fromFile(photo(Integer.toHexString(color) + ".jpg", color));
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
            for (String look : new String[] {"Bright", "Punch", "Fade"}) {
                // Each look's row icon must show the new photo's colour, so icons rendered for the
                // previous photo fail this wait.
                waitUntil(() -> list.getAdapter() != null && showsColor(rowShowing(list, look), color));
            }
        }
    }

    /** Whether the row's icon is a bitmap whose middle has about the given colour. */
    private static boolean showsColor(View row, int color) {
        // A missing row or a non-bitmap icon counts as not showing the colour.
        Drawable icon = row == null ? null : ((ImageView) row.findViewById(android.R.id.icon)).getDrawable();
        if (!(icon instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Each channel of the middle pixel must be within 7 of the wanted one, e.g. 0x33 allows
        // 0x2c to 0x3a.
        return Math.abs(Color.red(pixel) - Color.red(color)) < 8
                && Math.abs(Color.green(pixel) - Color.green(color)) < 8
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 8;
    }

    /**
     * Two looks saved from the "+" row keep their names on the list and the saved-looks screen; a
     * rename and a delete made there show on the list after going back.
     */
    @Test
    public void savedLooksRowOpensTheSavedLooksScreen() throws Exception {
        MainActivity activity = openPhoto();
        // A one-step stack gives the "+" row something to save.
        activity.contentSettings.setFilters(Arrays.asList(filter(4, 0, 30)), 0);
        RecyclerView list = activity.findViewById(0x7f090165);
        for (String name : new String[] {"Punchy Green", "Faded Punch"}) {
            // The row found by its content description opens a naming dialog; the typed name
            // becomes the saved look's row text.
            rowDescribed(list, activity.getString(0x7f12010f)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.name_input)).setText(name);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitUntil(() -> rowShowing(list, name) != null);
        }
        // Another described row opens the saved-looks screen for result.
        rowDescribed(list, activity.getString(0x7f12012e)).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LocalStacksActivity.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<LocalStacksActivity> screen = Robolectric.buildActivity(LocalStacksActivity.class, started.intent).setup();
        LocalStacksActivity saved = screen.get();
        waitUntil(() -> rowShowing(saved.recyclerView, "Faded Punch") != null);
        // Each saved row has its own rename and delete buttons.
        rowShowing(saved.recyclerView, "Punchy Green").findViewById(R.id.local_look_rename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = rename.findViewById(R.id.name_input);
        // The rename dialog opens prefilled with the current name.
        assertEquals("Punchy Green", input.getText().toString());
        input.setText("Olive");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> rowShowing(saved.recyclerView, "Olive") != null);
        rowShowing(saved.recyclerView, "Faded Punch").findViewById(R.id.local_look_delete).performClick();
        // Back, then tearing the screen down, mirrors leaving it; the edit screen then receives a
        // cancelled result with no data.
        saved.onBackPressed();
        screen.pause().stop().destroy();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // Even a cancelled result must refresh the list: the rename shows and the deleted look is
        // gone.
        waitUntil(() -> rowShowing(list, "Olive") != null && rowShowing(list, "Faded Punch") == null);
    }

    @Test
    public void moreMenuSharesTheLookAsAQrCode() throws Exception {
        MainActivity activity = openPhoto();
        // The stack is given one step before the look is shared.
        activity.contentSettings.setFilters(Arrays.asList(filter(4, 0, 30)), 0);
        clickToolbarItem(activity, 0x7f090057);
        clickMenuRow(0x7f090045);
        nextStarted(activity, ShareQrLookActivity.class);
    }

    @Test
    public void moreMenuScansALookAndAppliesIt() throws Exception {
        MainActivity activity = openPhoto();
        clickToolbarItem(activity, 0x7f090057);
        clickMenuRow(0x7f09005b);
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScanQrLookActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scan is requested with code 105, under which the result below is delivered.
        assertEquals(105, scan.requestCode);

        List<FilterParameter> look = Arrays.asList(filter(4, 0, 30), filter(13, 16, -20));
        Bundle extras = new Bundle();
        // CardRegistry stores the two-step look into the extras that the result carries back.
        CardRegistry.putResults(context.getContentResolver(), look, extras);
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtras(extras));
        waitUntil(() -> activity.contentSettings.getState().filters.size() == 2);
        // Both steps arrive in order, compared by their packed bytes.
        assertArrayEquals(NativeProtoPacker.packEditList(look),
                NativeProtoPacker.packEditList(activity.contentSettings.getState().filters));
    }

    /** Runs the export that the edit screen started in the service; returns its request. */
    private static ExportRequest runExport(SaveFilteredImageLocalService service) {
        // Robolectric only records started services, so the recorded intent is handed to
        // onStartCommand by hand with start id 1.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        service.onStartCommand(started, 0, 1);
        // The same intent is parsed back into the request the test inspects.
        return ExportRequest.fromIntent(started);
    }

    private static boolean shows(View view, String text) {
        // A matching TextView counts only if it is actually shown, not just present in the tree.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The device's media store, which Robolectric lacks: each inserted image is a file in the cache. */
    public static class MediaStoreFiles extends ContentProvider {
        /**
         * The list index of each file is its row id in the URIs insert returns.
         */
        final List<File> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            files.add(new File(getContext().getCacheDir(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            // E.g. the first insert returns the collection URI with id 0 appended.
            return ContentUris.withAppendedId(uri, files.size() - 1);
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The id is parsed back from the URI to pick the file, opened in the requested mode.
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * Updates and deletes do nothing but report one row; query returns no cursor.
         */
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 1; }
        @Override public int delete(Uri uri, String where, String[] args) { return 1; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
    }

    private SaveFilteredImageLocalService exportService() {
        // The provider is registered under the media store's authority so inserts made during the
        // export land in the cache.
        Robolectric.setupContentProvider(MediaStoreFiles.class, MediaStore.AUTHORITY);
        SaveFilteredImageLocalService service = Robolectric.buildService(SaveFilteredImageLocalService.class).create().get();
        // Binding the service's component now yields this instance's binder, so a bindService call
        // for it connects to the same service that runExport starts.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, SaveFilteredImageLocalService.class), service.onBind(new Intent()));
        return service;
    }

    @Test
    public void exportMenuSavesACopy() throws Exception {
        MainActivity activity = openPhoto();
        SaveFilteredImageLocalService service = exportService();
        activity.findViewById(0x7f090106).performClick();
        clickMenuRow(0x7f09004a);
        ExportRequest request = runExport(service);
        // The export works from the photo that was opened.
        assertEquals(activity.contentSettings.getSourceUri(), request.sourceImageUri);
        String saved = activity.getString(0x7f1202ca);


        // The saved-copy message must appear on screen after the export runs.
        waitUntil(() -> shows(activity.getWindow().getDecorView(), saved));
    }

    @Test
    public void exportAsWritesIntoTheChosenDocument() throws Exception {
        MainActivity activity = openPhoto();
        SaveFilteredImageLocalService service = exportService();
        activity.findViewById(0x7f090106).performClick();
        // This row asks the user for a document first.
        clickMenuRow(0x7f09004b);
        ShadowActivity.IntentForResult create = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        File out = new File(context.getCacheDir(), "out.jpeg");
        shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        ExportRequest request = runExport(service);
        // The chosen document becomes the export's output, which must end up non-empty.
        assertEquals(Uri.fromFile(out), request.outputImageUri);
        waitUntil(() -> out.length() > 0);
    }

    @Test
    public void shareMenuOpensTheShareSheet() throws Exception {
        MainActivity activity = openPhoto();
        SaveFilteredImageLocalService service = exportService();
        activity.findViewById(0x7f090106).performClick();
        clickMenuRow(0x7f09005d);
        runExport(service);
        // The share sheet is started some time after the export runs, so the test waits for any
        // started activity.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = nextStarted(activity, null);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a SEND intent that must carry the exported image as its stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void detailsItemOpensImageDetails() throws Exception {
        MainActivity activity = openPhoto();
        clickToolbarItem(activity, 0x7f09004e);
        nextStarted(activity, ImageDetailsActivity.class);
    }

    @Test
    public void helpItemOpensHelpAndFeedback() throws Exception {
        MainActivity activity = openPhoto();
        clickToolbarItem(activity, 0x7f09004c);
        nextStarted(activity, HelpAndFeedbackActivity.class);
        // The screen is given its data through a static field, which must be set by the time it
        // starts.
        assertNotNull(HelpAndFeedbackActivity.pendingData);
    }

    @Test
    public void settingsItemOpensSettings() throws Exception {
        MainActivity activity = openPhoto();
        clickToolbarItem(activity, 0x7f09005c);
        nextStarted(activity, FlagsActivity.class);
    }

    @Test
    public void insightsItemOpensInsightsAndItsTryItLookApplies() throws Exception {
        MainActivity activity = openPhoto();
        clickToolbarItem(activity, 0x7f090060);
        ShadowActivity.IntentForResult insights = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(InsightsPanelActivity.class.getName(), insights.intent.getComponent().getClassName());
        List<FilterParameter> look = Arrays.asList(filter(4, 0, 30));
        // The insights result returns a packed stack under tryit_stack_data, applied as the
        // photo's stack.
        shadowOf(activity).receiveResult(insights.intent, Activity.RESULT_OK,
                new Intent().putExtra("tryit_stack_data", NativeProtoPacker.packEditList(look)));
        waitUntil(() -> activity.contentSettings.getState().filters.size() == 1);
    }

    /** The list row with the given description, scrolled into view. */
    private static View rowDescribed(RecyclerView list, String description) throws InterruptedException {
        // A one-element array lets the lambda store the found row.
        View[] row = new View[1];
        waitUntil(() -> {
            // Scrolls to each position and idles so the row is laid out; the loop stops after the
            // first position where a row matches, and needs an adapter.
            for (int position = 0; row[0] == null && list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idle();
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (description.contentEquals(String.valueOf(list.getChildAt(i).getContentDescription()))) {
                        row[0] = list.getChildAt(i);
                    }
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The list row that shows the given text, scrolled into view, or null. */
    private static View rowShowing(RecyclerView list, String text) {
        // Assumes the list has an adapter; returns the first row found while scrolling from the
        // top, or null once all positions are tried.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            View row = visibleRowShowing(list, text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    private static View visibleRowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches text that contains the given string ignoring case, so
            // "Punch" also matches a row that shows "Faded Punch".
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
