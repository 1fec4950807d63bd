package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import com.google.photos.editing.raw.android.libraries.rawsupport.RawSupportStream;
import com.google.photos.editing.raw.android.libraries.rawsupport.jni.RawSupportJni;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A RAW decode in progress: the stream, the metadata read so far, the rendered size and the camera
 * white balance; plus RAW helpers (memory check, package names, EXIF dates).
 */
public final class TemperatureLimits {

    /** The value the RAW library uses for an unknown temperature or tint. */
    public static final float invalidTintValue = readInvalidValue();

    public final RawSupportStream stream;
    public final Context context;
    public final Bundle metadata = new Bundle();
    public float defaultTemperature;
    public float defaultTint;
    public int renderedWidth;
    public int renderedHeight;

    public TemperatureLimits(RawSupportStream stream, Context context) {
        this.stream = stream;
        this.context = context;
    }

    /** Total physical memory of the device in bytes. */
    public static long physicalMemorySize(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        if (manager != null) {
            manager.getMemoryInfo(info);
        }
        return info.totalMem;
    }

    /** The package the decoder named, or null when it named none. */
    public static String resolvePackage(String name) {
        return name == null || name.trim().isEmpty() ? null : name.trim();
    }

    /** An EXIF date "yyyy:MM:dd HH:mm:ss" as a Date, or null. */
    public static Serializable parseDateTime(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static float readInvalidValue() {
        try {
            return RawSupportJni.getInvalidTemperatureTintValueJni();
        } catch (LinkageError e) {
            // Without the RAW library no RAW image is opened, so the marker is never compared.
            return -1000f;
        }
    }
}
