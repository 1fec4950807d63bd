/*
 * Decodes images, with a RAW path layered on a default decoder. loadImage checks the device's
 * heap, physical memory and 16-bit OpenGL support, and if all pass it swaps the uri for a sibling
 * .DNG file found by getRawUri. It probes the stream with the native RAW library; for RAW data it
 * opens a native handle, loads the packages the decoder names, and reads rendered size, default
 * temperature, tint and metadata into a bundle marked is_raw. resolveSource later reads that
 * bundle to add a scaled initial size. Non-RAW input goes to the superclass.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.google.android.libraries.snapseed.util.BitmapHelper;
import com.google.photos.editing.raw.android.libraries.rawsupport.RawSupportStream;
import com.google.photos.editing.raw.android.libraries.rawsupport.jni.RawSupportJni;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Raw Image loader.
 */
public final class RawImageLoader extends DefaultImageDecoder {

    /**
     * Minimum heap as given by Runtime.maxMemory: 268435456 bytes is 256 MiB.
     */
    private static final long MINIMUM_RAM_REQUIRED_MEMORY = 268435456;
    /**
     * Minimum physical memory: 1610612736 bytes is 1.5 GiB.
     */
    private static final long MINIMUM_PHYSICAL_RAM_REQUIRED_MEMORY = 1610612736;

    /**
     * Reports the same three device figures that loadImage uses to decide whether RAW is enabled.
     */
    @Override
    public Bundle getMetadata(Context context) {
        Bundle result = new Bundle();
        result.putLong("device_data_heap_size", Runtime.getRuntime().maxMemory());
        result.putLong("device_data_physical_memory_size",
                TemperatureLimits.physicalMemorySize(context));
        result.putBoolean("device_data_has_opengl_16_bit", RawSupportJni.hasDeviceOpenGL16BitSupportJni());

        return result;
    }

    @Override
    public DecodedImage resolveSource(Context context, DecodedImage source)
            throws ActionException {
        // Unlike loadImage, null arguments here fail with ActionException instead of returning
        // null.
        if (context == null || source == null) {
            throw new ActionException();
        }

        // Bundle.getBoolean yields false for a missing key, so only bundles that loadImage marked
        // is_raw take the path below.
        if (!((Bundle) source.payload).getBoolean("is_raw")) {
            return super.resolveSource(context, source);
        }
        // A missing limit means no limit; the width and height below read as 0 when their keys are
        // absent.
        int maxPixelCount = ((Bundle) source.payload).getInt("image_max_pixel_count",
                Integer.MAX_VALUE);
        int originalWidth =
                ((Bundle) source.payload).getInt("source_image_width");
        int originalHeight =
                ((Bundle) source.payload).getInt("source_image_height");
        // The result is written back into the same bundle, so the caller's payload gains
        // initial_width and initial_height in place.
        Point resultSize =
                BitmapHelper.scaleToPixelCount(originalWidth, originalHeight, maxPixelCount, null);
        ((Bundle) source.payload).putInt("initial_width", resultSize.x);
        ((Bundle) source.payload).putInt("initial_height", resultSize.y);

        // The returned image wraps that same bundle object and carries no pixels.
        return new DecodedImage(null, (Bundle) source.payload);
    }

    @Override
    public DecodedImage loadImage(Context context, Uri uriArg, int maxPixelCount)
            throws ActionException {
        // Null arguments give null rather than an exception.
        if (context == null || uriArg == null) {
            return null;
        }

        Uri decodableUri = uriArg;

        long maxHeapSize = Runtime.getRuntime().maxMemory();
        long maxPhysicalMemory = TemperatureLimits.physicalMemorySize(context);
        boolean deviceSupports16BitOpenGL = RawSupportJni.hasDeviceOpenGL16BitSupportJni();
        // Worked case: a 512 MiB heap on a 4 GiB device with 16-bit support enables RAW, while a
        // 192 MiB heap disables it however much physical memory there is.
        boolean rawEnabled = maxHeapSize >= MINIMUM_RAM_REQUIRED_MEMORY
                && maxPhysicalMemory >= MINIMUM_PHYSICAL_RAM_REQUIRED_MEMORY
        && deviceSupports16BitOpenGL;

        // If RAW is supported, decode a DNG file lying next to the image instead, if there is one.
        if (rawEnabled) {
            // getRawUri returns its input when no .DNG sibling is found, so decodableUri is never
            // null here.
            decodableUri = getRawUri(context, uriArg);
        }

        boolean isRaw;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            DecodedImage decodedStream = new DecodedImage(context, decodableUri);
            // The descriptor is opened only to read the stat size and is closed at once; the bytes
            // are read through decodedStream.
            ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(decodableUri, "r");
            long fileSize = descriptor.getStatSize();
            descriptor.close();
            if (fileSize < 0) {
                // Size unknown: count the bytes of the stream instead.
                byte[] buffer = new byte[1024 * 1024];
                fileSize = 0;
                InputStream inputStream = contentResolver.openInputStream(decodableUri);
                try {
                    int chunkSize;
                    // The whole stream is read once in 1 MiB chunks, e.g. a 2.5 MiB stream takes
                    // three reads before read returns -1.
                    while ((chunkSize = inputStream.read(buffer)) != -1) {
                        fileSize += chunkSize;
                    }
                } finally {
                    inputStream.close();
                }
            }

            // The native probe needs the total length, so fileSize is settled before the stream is
            // wrapped.
            RawSupportStream rawStream = new RawSupportStream(decodedStream, fileSize);
            isRaw = RawSupportJni.isRawJni(rawStream);
            // The probe stream is closed right after the check; decoding below opens a fresh one.
            rawStream.close();
        } catch (IOException exception) {
            // The stream couldn't be read, so leave the image to the default decoder.
            return super.loadImage(context, uriArg, maxPixelCount);
        }

        if (isRaw) {
            // When RAW is disabled decodableUri is still the caller's uri, so this fires when the
            // picked file itself is RAW, and it fails with the localized decode_error message
            // instead of falling back.
            if (!rawEnabled) {
                String message = context.getResources()
                        .getString(R.string.decode_error);
                throw new ActionException(message);
            }
            TemperatureLimits rawImage;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(decodableUri, "r");
                // A new descriptor and stream are needed because the probe stream was already
                // closed.
                long fileSize = descriptor.getStatSize();
                descriptor.close();
                DecodedImage decodedStream = new DecodedImage(context, decodableUri);
                RawSupportStream rawStream = new RawSupportStream(decodedStream, fileSize);
                rawImage = new TemperatureLimits(rawStream, context);
                // The native handle is created over the stream together with the path of the app's
                // files directory.
                long handle = RawSupportJni.createRawSupportJniHandleJni(rawImage.stream,
                        rawImage.context.getFilesDir().toString());
                RawSupportJni rawSupportJni = new RawSupportJni(handle);
                // Every read below runs with the handle open; the finally block destroys the
                // handle and closes the stream whether a step succeeds or throws.
                try {

                // Load the packages the decoder asks for.
                Context rawContext = rawImage.context;
                // The cml package is loaded before openStream and the other four after it; each
                // native call is followed by checkError with that call's name.
                String cmlPackageName = rawSupportJni.getCmlPackageNameJni();
                rawSupportJni.checkError("getCmlPackageName");
                RawPackages.load(rawContext, "cml", TemperatureLimits.resolvePackage(cmlPackageName));
                rawSupportJni.openStreamJni();
                rawSupportJni.checkError("openStream");
                String lensTablePackageName = rawSupportJni.getLensTablePackageNameJni();
                rawSupportJni.checkError("getLensTablePackageName");
                // The lens table package and the lens package are both loaded under the same
                // "lens" category.
                RawPackages.load(rawContext, "lens", TemperatureLimits.resolvePackage(lensTablePackageName));
                String colorPackageName = rawSupportJni.getColorPackageNameJni();
                rawSupportJni.checkError("getColorPackageName");
                RawPackages.load(rawContext, "color", TemperatureLimits.resolvePackage(colorPackageName));
                String noisePackageName = rawSupportJni.getNoisePackageNameJni();
                rawSupportJni.checkError("getNoisePackageName");
                RawPackages.load(rawContext, "noise", TemperatureLimits.resolvePackage(noisePackageName));
                String lensPackageName = rawSupportJni.getLensPackageNameJni();
                rawSupportJni.checkError("getLensPackageName");
                RawPackages.load(rawContext, "lens", TemperatureLimits.resolvePackage(lensPackageName));

                // The rendered dimensions, not the file's, become source_image_width and
                // source_image_height, which resolveSource scales from.
                int imageWidth = rawSupportJni.getRenderedImageWidthJni();
                rawSupportJni.checkError("getRenderedImageWidth");
                rawImage.renderedWidth = imageWidth;
                int imageHeight = rawSupportJni.getRenderedImageHeightJni();
                rawSupportJni.checkError("getRenderedImageHeight");
                rawImage.renderedHeight = imageHeight;
                float defaultTemperature = rawSupportJni.getDefaultTemperatureJni();
                rawSupportJni.checkError("getDefaultTemperatureJni");
                rawImage.defaultTemperature = defaultTemperature;
                float defaultTint = rawSupportJni.getDefaultTintJni();
                rawSupportJni.checkError("getDefaultTintJni");
                rawImage.defaultTint = defaultTint;

                // Metadata keyed by the tag id in hexadecimal.
                rawImage.metadata.putString(Integer.toHexString(271), rawSupportJni.getMetadataEntryValue("tiff:Make"));
                // toHexString treats an int as unsigned, so 272 becomes "110" while the negative
                // ids give eight-digit keys beginning with ffff.
                rawImage.metadata.putString(Integer.toHexString(272), rawSupportJni.getMetadataEntryValue("tiff:Model"));
                rawImage.metadata.putString(Integer.toHexString(-30681), rawSupportJni.getMetadataEntryValue("exif:ISOSpeedRatings"));
                rawImage.metadata.putString(Integer.toHexString(-30670),
                        rawSupportJni.getMetadataEntryValue("exif:RecommendedExposureIndex"));
                rawImage.metadata.putString(Integer.toHexString(-28150), rawSupportJni.getMetadataEntryValue("exif:FocalLength"));
                rawImage.metadata.putString(Integer.toHexString(-32102), rawSupportJni.getMetadataEntryValue("exif:ExposureTime"));
                rawImage.metadata.putString(Integer.toHexString(-32099), rawSupportJni.getMetadataEntryValue("exif:FNumber"));
                // Date entries go in as the Serializable values parseDateTime returns rather than
                // as strings.
                rawImage.metadata.putSerializable(Integer.toHexString(306),
                        TemperatureLimits.parseDateTime(rawSupportJni.getMetadataEntryValue("exif:DateTime")));
                rawImage.metadata.putSerializable(Integer.toHexString(-28669),
                        TemperatureLimits.parseDateTime(rawSupportJni.getMetadataEntryValue("exif:DateTimeOriginal")));
                rawImage.metadata.putSerializable(Integer.toHexString(-28668),
                        TemperatureLimits.parseDateTime(rawSupportJni.getMetadataEntryValue("exif:DateTimeDigitized")));
                // The GPS entries use the small ids 0 to 7, whose hex keys are single digits such
                // as "2".
                rawImage.metadata.putString(Integer.toHexString(2), rawSupportJni.getMetadataEntryValue("exif:GPSLatitude"));
                rawImage.metadata.putString(Integer.toHexString(1), rawSupportJni.getMetadataEntryValue("exif:GPSLatitudeRef"));
                rawImage.metadata.putString(Integer.toHexString(4), rawSupportJni.getMetadataEntryValue("exif:GPSLongitude"));
                rawImage.metadata.putString(Integer.toHexString(3), rawSupportJni.getMetadataEntryValue("exif:GPSLongitudeRef"));
                rawImage.metadata.putString(Integer.toHexString(6), rawSupportJni.getMetadataEntryValue("exif:GPSAltitude"));
                rawImage.metadata.putString(Integer.toHexString(5), rawSupportJni.getMetadataEntryValue("exif:GPSAltitudeRef"));
                rawImage.metadata.putString(Integer.toHexString(0), rawSupportJni.getMetadataEntryValue("exif:GPSVersionID"));
                rawImage.metadata.putString(Integer.toHexString(7), rawSupportJni.getMetadataEntryValue("exif:GPSTimeStamp"));
                } finally {
                    // The handle is destroyed before the stream it reads from is closed.
                    rawSupportJni.destroyRawSupportJniHandleJni();
                    rawStream.close();
                }
            } catch (IOException | SecurityException | RawSupportException exception) {
                // I/O, permission and native failures all become a bare ActionException, without
                // the caught exception attached.
                throw new ActionException();
            }

            // Reached only when the block above completed, so rawImage is assigned.
            int renderedWidth = rawImage.renderedWidth;
            int renderedHeight = rawImage.renderedHeight;

            Bundle payload = new Bundle();
            // When a sibling was found this is the .DNG uri, not the one the caller passed.
            payload.putString("source_uri", decodableUri.toString());
            payload.putBoolean("is_raw", true);
            payload.putString("mime_type", "image/raw");
            payload.putInt("source_image_width", renderedWidth);
            payload.putInt("source_image_height", renderedHeight);
            // The pixel limit is only stored here; resolveSource applies it later.
            payload.putInt("image_max_pixel_count", maxPixelCount);
            payload.putBundle("metadata", rawImage.metadata);
            payload.putFloat("default_image_temperature",  rawImage.defaultTemperature);
            payload.putFloat("default_image_tint", rawImage.defaultTint);
            payload.putFloat("invalid_temperature_tint_value", TemperatureLimits.invalidTintValue);

            // The image carries only this payload; no pixels are decoded at this point.
            return new DecodedImage(payload);
        }

        // Non-RAW content is decoded from the caller's uriArg, so a .DNG sibling that fails the
        // probe is ignored.
        return super.loadImage(context, uriArg, maxPixelCount);
    }

    /**
     * Resolves image's raw uri. Raw uri is a uri which points to the raw image in the same directory
     * as the image.
     * The RAW image file is named the same way as the Jpeg/PNG image, with a ".DNG" extension.
     *
     * @param context   Context
     * @param imageUri  Image uri
     * @return Uri pointing to the raw image, or the image uri if no raw image was found
     */
    private Uri getRawUri(Context context, Uri imageUri) {
        // Until a path is found, path stays null; every failure below leaves it null, and the
        // original uri is then returned.
        ContentResolver contentResolver = context.getContentResolver();
        String path = null;
        Cursor cursor = null;
        // Resolve the file path of the image.
        try {
            // DocumentsContract.getDocumentId throws IllegalArgumentException for a uri that isn't
            // a document uri, which sends control to the first catch.
            String documentId = DocumentsContract.getDocumentId(imageUri);
            // Download documents need a numeric id; Long.parseLong throws NumberFormatException, a
            // subclass of IllegalArgumentException, so a non-numeric id also ends in the direct
            // query below.
            if (imageUri.getAuthority().equals("com.android.providers.downloads.documents")) {
                cursor = contentResolver.query(
                        ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                Long.parseLong(documentId)),
                        DataProjection.COLUMNS, null, null, null);
            } else {
                // Mount point of the removable storage on some devices
                String externalStorageRoot;
                // Build.MANUFACTURER is matched exactly and case-sensitively; other makers get no
                // removable-storage prefix.
                switch (Build.MANUFACTURER) {
                    case "LGE":
                        externalStorageRoot = "/storage/external_SD/";
                        break;
                    case "HTC":
                        externalStorageRoot = "/storage/ext_sd/";
                        break;
                    default:
                        externalStorageRoot = null;
                        break;
                }
                // Document ids are split on ':', e.g. "primary:DCIM/IMG_1.jpg" gives type
                // "primary" and id "DCIM/IMG_1.jpg"; an id with more colons keeps only the text up
                // to the second one.
                String[] parts = documentId.split(":");
                // On the two listed makers, external storage documents of any type are placed
                // under that maker's root using parts[1].
                if (externalStorageRoot != null
                        && imageUri.getAuthority().equals("com.android.externalstorage.documents")) {
                    if (parts.length >= 2) {
                        path = externalStorageRoot + parts[1];
                    }
                } else if (parts.length >= 2) {
                    String type = parts[0];
                    String id = parts[1];
                    // A primary id is joined to the external storage directory, e.g.
                    // "DCIM/IMG_1.jpg" becomes that directory plus "/DCIM/IMG_1.jpg".
                    if (type.equalsIgnoreCase("primary")) {
                        path = Environment.getExternalStorageDirectory() + "/" + id;
                    } else {
                        // Other types look the id up as _id in MediaStore's external images table.
                        cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                DataProjection.COLUMNS, "_id=?", new String[]{id}, null);
                    }
                }
            }
            if (cursor != null) {
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                // which also leads to the direct query in the first catch.
                int column = cursor.getColumnIndexOrThrow(DataProjection.COLUMNS[0]);
                if (cursor.moveToFirst()) {
                    path = cursor.getString(column);
                }
            }
        } catch (IllegalArgumentException exception) {
            // Not resolvable as a document; ask the uri itself for its file path.
            Cursor dataCursor = null;
            try {
                // This cursor is separate from the outer one and is closed in its own finally
                // block.
                dataCursor = contentResolver.query(imageUri, DataProjection.COLUMNS, null, null, null);
                if (dataCursor != null) {
                    // The column is named here as the literal "_data" rather than through
                    // DataProjection.COLUMNS.
                    int column = dataCursor.getColumnIndexOrThrow("_data");
                    if (dataCursor.moveToFirst()) {
                        path = dataCursor.getString(column);
                    }
                }
            } catch (IllegalArgumentException | NullPointerException queryException) {
                // The path stays unknown.
            } finally {
                if (dataCursor != null) {
                    dataCursor.close();
                }
            }
        } catch (NullPointerException exception) {
            // The path stays unknown.
        } finally {
            // The outer cursor is closed on every path, including both catches.
            if (cursor != null) {
                cursor.close();
            }
        }

        if (path == null) {
            return imageUri;
        }
        File imageFile = new File(path);
        // Search for a RAW file
        int index = imageFile.getName().lastIndexOf('.');
        // A file name without a dot isn't searched.
        if (index != -1) {
            // Strip the extension from the name (including the '.')
            String fileBaseName = imageFile.getName().substring(0, index);

            // E.g. /sdcard/DCIM/IMG_1.jpg gives base name IMG_1, and its directory is searched
            // with a filter for IMG_1.DNG.
            File photoDir = imageFile.getParentFile();
            // File.listFiles returns null when the directory can't be listed, which the check
            // below treats like no match.
            final File[] files = photoDir.listFiles(new DngFileFilter(fileBaseName + ".DNG"));

            if (files != null && files.length != 0) {
                // The first match is taken; listFiles doesn't guarantee any order.
                return Uri.fromFile(files[0]);
            }
        }
        return imageUri;
    }
}
