package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import com.google.android.libraries.snapseed.core.NativeProtoPacker;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Edit-list helpers: the applied part of a filter stack, a key naming an edit list (for reusing
 * an exported file), passing scanned filters back in result extras, and the device values.
 */
public final class CardRegistry {
    /** Extras key of the filters a QR scan read. */
    private static final String KEY_SCANNED_FILTERS = "scanned_look_filters";

    /** The filters applied up to and including index; empty for a negative index. */
    public static List buildEditList(List filters, int index) {
        int end = Math.min(index + 1, filters.size());
        return end > 0 ? new ArrayList(filters.subList(0, end)) : new ArrayList();
    }

    /** Hex SHA-1 of the packed filters: equal edit lists give equal keys. */
    public static String computeKey(List filters) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-1").digest(NativeProtoPacker.packEditList(filters));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder key = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            key.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return key.toString();
    }

    /** The key of an export request's edit list (a FilterList), as computeKey gives it. */
    public static String keyOf(Object filterList) {
        return computeKey((List) filterList);
    }

    /** The image loader, whose metadata holds the device values (heap, memory, 16-bit OpenGL). */
    public static ImageLoader2 getDeviceInfo(Context context) {
        ImageLoader2 loader = null;
        try {
            loader = ServiceLocator.getOptional(context, ImageLoader2.class);
        } catch (RuntimeException e) {
            // No service graph for this context: the default decoder does.
        }
        return loader != null ? loader : new DefaultImageDecoder();
    }

    public static void putResults(ContentResolver resolver, List filters, Bundle extras) {
        extras.putByteArray(KEY_SCANNED_FILTERS, NativeProtoPacker.packEditList(filters));
    }

    /** The filters putResults stored, or null when the extras hold none or they are damaged. */
    public static List readFilters(ContentResolver resolver, Bundle extras) {
        if (extras == null || !extras.containsKey(KEY_SCANNED_FILTERS)) {
            return null;
        }
        try {
            return NativeProtoPacker.unpack(extras.getByteArray(KEY_SCANNED_FILTERS));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
