/*
 * File helpers built on a ContentResolver and on plain files. One picks an unused numbered output
 * file named after a content URI's display name. Others read or write whole byte arrays through
 * URIs and copy between streams. Failures are swallowed and show up as null, false or no effect.
 * LOCK is a shared monitor that ScanCompletionListener signals once a media scan finishes.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public final class FileUtils {
    private static final char[] invalidChars = new char[]{'/', ':', '?', '*'};
    public static final String[] dataColumns;
    /**
     * Waiters and ScanCompletionListener must both synchronize on this object for its notify to
     * reach them.
     */
    public static final Object LOCK = new Object();

    /**
     * Returns null only when the directory is missing and cannot be created. Names are the display
     * base name, a two-digit counter from 01 and the extension. Example: for "beach.jpg" and
     * ".jpg" with beach-01.jpg present, the result is beach-02.jpg; past 99 the counter widens to
     * three digits.
     */
    public static Uri createUniqueOutputUri(Context context, Uri sourceUri, File outputDir, String extension) {
        // Despite its name, this flag ends false once the directory exists or is made, and true
        // leads to the null return.
        boolean hasDirectory = true;
        if (outputDir.exists() || outputDir.mkdirs()) {
            hasDirectory = false;
        }
        if (hasDirectory) {
            return null;
        }
        String baseName = FileUtils.getDisplayBaseName(context, sourceUri);
        // Null, empty or unsafe names fall back to a fixed base name.
        if (true != FileUtils.isSafeFileName(baseName)) {
            baseName = "snapseed";
        }
        int uniqueCounter = 0;
        while (true) {
            uniqueCounter++;
            String name = String.format(Locale.US, "%s-%02d%s", baseName, Integer.valueOf(uniqueCounter), extension);
            File outputFile = new File(outputDir, name);
            if (!outputFile.exists()) {
                return Uri.fromFile(outputFile);
            }
        }
    }

    /**
     * Null and empty names are rejected as well as any containing '/', ':', '?' or '*'.
     */
    public static boolean isSafeFileName(String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return false;
        }
        char[] invalidChars = FileUtils.invalidChars;
        for (char ch : invalidChars) {
            if (fileName.indexOf(ch) >= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the last extension is cut, so "a.b.jpg" gives "a.b" and "photo" stays "photo". The
     * result is null when neither the provider nor the path gives a name.
     */
    public static String getDisplayBaseName(Context context, Uri uri) {
        String displayName = FileUtils.queryDisplayName(context, uri);
        if (displayName == null) {
            displayName = uri.getLastPathSegment();
        }

        if (displayName != null) {
            int dotIndex = displayName.lastIndexOf('.');
            if (dotIndex != -1) {
                displayName = displayName.substring(0, dotIndex);
            }
        }
        return displayName;
    }

    /**
     * Any failure gives null: a null cursor, an empty result or a missing column. The cursor is
     * still closed.
     */
    public static String queryDisplayName(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        Cursor cursor = null;
        String displayName = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
            cursor.moveToFirst();
            displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return displayName;
    }

    /**
     * Failures are swallowed, so the caller cannot tell whether the data was written.
     */
    public static void writeBytes(ContentResolver resolver, Uri uri, byte[] data) {
        OutputStream outputStream = null;
        DataOutputStream dataOut = null;
        try {
            // "wt" truncates a longer file that is written again; "w" alone doesn't on newer hosts.
            outputStream = resolver.openOutputStream(uri, "wt");
            dataOut = new DataOutputStream(outputStream);
            dataOut.write(data);
            dataOut.flush();
        } catch (IOException ignored) {
        } finally {
            try {
                if (dataOut != null) {
                    dataOut.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Neither stream is closed here; the caller owns both. The loop ends when a read returns no
     * bytes.
     */
    public static boolean copyStream(InputStream input, OutputStream output) {
        try {
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = input.read(buffer)) > 0) {
                output.write(buffer, 0, bytesRead);
            }
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Empty content yields an empty array, not null.
     */
    public static byte[] readBytes(ContentResolver resolver, Uri uri) {
        InputStream inputStream = null;
        DataInputStream dataIn = null;
        byte[] result = null;
        try {
            inputStream = resolver.openInputStream(uri);
            dataIn = new DataInputStream(inputStream);
            // The stream is read until it ends. The result is null if opening or reading fails.
            ByteArrayOutputStream collected = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int bytesRead;
            while ((bytesRead = dataIn.read(chunk)) != -1) {
                collected.write(chunk, 0, bytesRead);
            }
            result = collected.toByteArray();
        } catch (IOException ignored) {
        } finally {
            try {
                if (dataIn != null) {
                    dataIn.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
        return result;
    }

    static {
        dataColumns = new String[]{"_data"};
    }
}
