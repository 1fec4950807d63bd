package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.google.android.libraries.snapseed.core.NativeProtoPacker;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Editable projects: one file holding the source image and the packed edit stack, saved to the
 * Downloads folder and opened again with the edits intact. An exported image also gets such a
 * project kept in app storage, so reopening the image restores its edits.
 */
public final class ProjectStorage {

    public static final String MIME_TYPE = "application/x-belneren-project";
    private static final int MAGIC = 0x424E5250;
    private static final int VERSION = 1;
    private static final String FOLDER = "BelneRen Projects";

    /** Projects read by loadProject, waiting for restoreProject. */
    private static final Map<ContentSettings, Bundle> PENDING = new WeakHashMap<>();

    private ProjectStorage() {}

    /** A fresh random id. */
    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Reads the uri as a project, or the project kept for an exported image at the uri. Returns
     * whether there was one; restoreProject then opens it in the session.
     */
    public static boolean loadProject(Context context, Uri uri, ContentSettings settings) {
        Bundle project = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            project = read(in);
        } catch (IOException | RuntimeException e) {
            // Not readable as a project.
        }
        File kept = editStateFile(context, uri);
        if (project == null && kept.exists()) {
            try (InputStream in = new FileInputStream(kept)) {
                project = read(in);
            } catch (IOException e) {
                // A damaged kept project is ignored.
            }
        }
        if (project == null) {
            return false;
        }
        synchronized (PENDING) {
            PENDING.put(settings, project);
        }
        return true;
    }

    /** Decodes the loaded project's image into the session and applies its edits. */
    public static void restoreProject(Context context, ContentSettings settings) {
        Bundle project;
        synchronized (PENDING) {
            project = PENDING.remove(settings);
        }
        if (project == null) {
            return;
        }
        try {
            File dir = new File(context.getFilesDir(), "projects");
            dir.mkdirs();
            File source = new File(dir, "source_" + settings.sessionId + "_" + safeName(project.getString("source_name")));
            try (OutputStream out = new FileOutputStream(source)) {
                out.write(project.getByteArray("source_bytes"));
            }
            settings.load(context, Uri.fromFile(source));
            settings.apply(StackState.create(NativeProtoPacker.unpack(project.getByteArray("edit_list")),
                    project.getInt("selected_index")).markReady());
        } catch (IOException | ActionException | RuntimeException e) {
            // The session stays without an image; the screen shows its empty state.
        }
    }

    /** The project of the session: source image bytes, name and type, and its edit stack. */
    public static Bundle buildProjectBundle(Context context, ContentSettings settings) {
        Uri source = settings.getSourceUri();
        if (source == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        byte[] sourceBytes;
        try (InputStream in = resolver.openInputStream(source)) {
            sourceBytes = readAll(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        FilterResult state = settings.getCurrentState();
        Bundle project = new Bundle();
        project.putByteArray("source_bytes", sourceBytes);
        project.putString("source_name", displayName(resolver, source));
        String type = resolver.getType(source);
        project.putString("mime_type", type != null ? type : "image/*");
        project.putByteArray("edit_list", NativeProtoPacker.packEditList(state.filters));
        project.putInt("selected_index", state.selectedIndex);
        return project;
    }

    /** Writes the project to the uri; false when it cannot be written. */
    public static boolean saveProject(Context context, Uri uri, Bundle project) {
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            write(out, project);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** Keeps the session's project for the exported image at the uri. */
    public static boolean saveEditState(Context context, Uri imageUri, ContentSettings settings) {
        Bundle project = buildProjectBundle(context, settings);
        if (project == null) {
            return false;
        }
        File file = editStateFile(context, imageUri);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            write(out, project);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Copies a picked project into app storage, so a new session can open it; null on failure. */
    public static Uri copyProject(Context context, Uri uri) {
        File dir = new File(context.getFilesDir(), "projects");
        dir.mkdirs();
        File copy = new File(dir, "imported_" + System.currentTimeMillis() + ".project");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(copy)) {
            out.write(readAll(in));
            return Uri.fromFile(copy);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** A new project file in Download/BelneRen Projects named after the source image. */
    public static Uri getProjectUri(Context context, Uri sourceUri) {
        ContentResolver resolver = context.getContentResolver();
        String name = safeName(displayName(resolver, sourceUri));
        int dot = name.lastIndexOf('.');
        name = (dot > 0 ? name.substring(0, dot) : name) + ".project";
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, MIME_TYPE);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + FOLDER);
            try {
                Uri inserted = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (inserted != null) {
                    return inserted;
                }
            } catch (RuntimeException e) {
                // No media store: fall back to the folder itself.
            }
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), FOLDER);
        dir.mkdirs();
        return Uri.fromFile(new File(dir, name));
    }

    private static void write(OutputStream stream, Bundle project) throws IOException {
        DataOutputStream out = new DataOutputStream(stream);
        out.writeInt(MAGIC);
        out.writeInt(VERSION);
        out.writeUTF(project.getString("source_name", ""));
        out.writeUTF(project.getString("mime_type", ""));
        out.writeInt(project.getInt("selected_index"));
        byte[] editList = project.getByteArray("edit_list");
        out.writeInt(editList.length);
        out.write(editList);
        byte[] source = project.getByteArray("source_bytes");
        out.writeInt(source.length);
        out.write(source);
        out.flush();
    }

    /** The project in the stream, or null when it is not one. */
    private static Bundle read(InputStream stream) throws IOException {
        if (stream == null) {
            return null;
        }
        DataInputStream in = new DataInputStream(stream);
        if (in.readInt() != MAGIC || in.readInt() != VERSION) {
            return null;
        }
        Bundle project = new Bundle();
        project.putString("source_name", in.readUTF());
        project.putString("mime_type", in.readUTF());
        project.putInt("selected_index", in.readInt());
        byte[] editList = new byte[in.readInt()];
        in.readFully(editList);
        project.putByteArray("edit_list", editList);
        byte[] source = new byte[in.readInt()];
        in.readFully(source);
        project.putByteArray("source_bytes", source);
        return project;
    }

    private static File editStateFile(Context context, Uri imageUri) {
        return new File(new File(context.getFilesDir(), "edit_states"),
                Integer.toHexString(imageUri.toString().hashCode()) + ".project");
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // Not a queryable uri, e.g. a file.
        }
        String segment = uri.getLastPathSegment();
        return segment != null ? segment : "image";
    }

    private static String safeName(String name) {
        return name == null || name.isEmpty() ? "image" : name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("No stream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[64 * 1024];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
