package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * "Export as": lets the user create the output document; the result (request 104) goes to
 * MenuCallback, which exports into it.
 */
public final class ExportHelper {
    private ExportHelper() {}

    public static void exportAs(Activity activity, Uri sourceUri, String mimeType, String extension) {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimeType)
                .putExtra(Intent.EXTRA_TITLE, baseName(activity, sourceUri) + extension);
        activity.startActivityForResult(intent, 104);
    }

    /** The source's display name without its extension, or "image". */
    private static String baseName(Activity activity, Uri uri) {
        String name = null;
        if (uri != null) {
            try (Cursor cursor = activity.getContentResolver().query(
                    uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                // Not a queryable uri: the last path segment names it.
            }
            if (name == null) {
                name = uri.getLastPathSegment();
            }
        }
        if (name == null || name.isEmpty()) {
            return "image";
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
