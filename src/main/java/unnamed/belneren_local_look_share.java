/*
 * Exports a look as a single file and saves it to the public Downloads folder. exportToCache
 * writes the magic int and the look, stack and image bytes, each after its length, into the app
 * cache and returns a FileProvider URI. share then reads that cached file back and saves the bytes
 * under Download through MediaStore, falling back to a direct file path. Failures are logged and
 * reported as null or false rather than thrown, except an IOException from exportToCache when it
 * is called directly.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class belneren_local_look_share
{
  private belneren_local_look_share() {}

  /**
   * Tries the MediaStore Downloads collection first; a null URI, a failed write or a throwable
   * moves on to writing the file under the public Downloads directory.
   */
  private static boolean saveToDownloads(Context context, String fileName, byte[] data)
  {
    if (context == null || fileName == null || data == null) {
      return false;
    }
    try
    {
      ContentValues values = new ContentValues();
      values.put("_display_name", fileName);
      values.put("mime_type", "application/x-belneren-look");
      values.put("relative_path", "Download/BelneRen Styles");
      ContentResolver resolver = context.getContentResolver();
      Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
      if ((uri != null) && (writeBytesToUri(resolver, uri, data)))
      {
        return true;
      }
    }
    catch (Throwable e)
    {
      Log.e("BelneRenDbg", "look autosave media failed", e);
    }
    try
    {
      File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
      if (downloads != null)
      {
        File stylesDir = new File(downloads, "BelneRen Styles");
        // exists is checked again after a failed mkdirs, in case the folder appeared meanwhile.
        if (stylesDir.exists() || stylesDir.mkdirs() || stylesDir.exists())
        {
          return writeBytesToFile(new File(stylesDir, fileName), data);
        }
      }
    }
    catch (Throwable e)
    {
      Log.e("BelneRenDbg", "look autosave file path failed", e);
    }
    return false;
  }

  private static boolean writeBytesToUri(ContentResolver resolver, Uri uri, byte[] data) {
    if (resolver == null || uri == null || data == null) {
      return false;
    }
    try {
      OutputStream u = resolver.openOutputStream(uri);
      // openOutputStream may return null, which counts as failure.
      if (u == null) {
        return false;
      }
      DataOutputStream s = new DataOutputStream(u);
      s.write(data);
      s.flush();
      s.close();
      u.close();
      return true;
    } catch (Throwable e) {
      Log.e("BelneRenDbg", "look autosave uri failed", e);
    }
    return false;
  }

  private static boolean writeBytesToFile(File file, byte[] data) {
    if (file == null || data == null) {
      return false;
    }
    try {
      FileOutputStream u = new FileOutputStream(file);
      DataOutputStream s = new DataOutputStream(u);
      s.write(data);
      s.flush();
      s.close();
      u.close();
      return true;
    } catch (Throwable e) {
      Log.e("BelneRenDbg", "look autosave file failed", e);
      return false;
    }
  }

  /**
   * Recomputes the path exportToCache writes, cache/export/ plus suggestedFilename, without
   * creating anything, so both must build it the same way.
   */
  private static File cacheExportFile(Context context, FilterStackProto look)
  {
    if (context != null)
    {
      if (look == null) {
        return null;
      }
      File cacheDir = context.getCacheDir();
      if (cacheDir == null) {
        return null;
      }
      File exportDir = new File(cacheDir, "export");
      String fileName = suggestedFilename(look);
      return new File(exportDir, fileName);
    }
    return null;
  }
  
  public static Uri exportToCache(Context context, FilterStackProto look)
    throws IOException
  {
    if (context != null)
    {
      if (look == null) {
        return null;
      }
      String fileName = suggestedFilename(look);
      File cacheDir = context.getCacheDir();
      if (cacheDir == null) {
        return null;
      }
      File exportDir = new File(cacheDir, "export");
      // A failed mkdirs is accepted when the directory exists anyway.
      if ((!exportDir.exists()) && (!exportDir.mkdirs()) && (!exportDir.exists())) {
        return null;
      }
      File exportFile = new File(exportDir, fileName);
      byte[] lookBytes = look.toByteArray();
      if (lookBytes == null) {
        return null;
      }
      ContentResolver resolver = context.getContentResolver();
      File stackDir = LookStorage.getDataDir(context);
      // url and path name the stack and image files in the data directory, as importLook sets
      // them; a missing name or an unreadable file gives null.
      String stackName = look.url;
      if (stackName == null) {
        return null;
      }
      byte[] stackBytes = FileUtils.readBytes(resolver, Uri.fromFile(new File(stackDir, stackName)));
      if (stackBytes == null) {
        return null;
      }
      String imageName = look.path;
      if (imageName == null) {
        return null;
      }
      byte[] imageBytes = FileUtils.readBytes(resolver, Uri.fromFile(new File(stackDir, imageName)));
      if (imageBytes == null) {
        return null;
      }
      FileOutputStream fileOut = new FileOutputStream(exportFile);
      DataOutputStream out = new DataOutputStream(fileOut);
      // magic number, then each part prefixed with its length
      out.writeInt(1112755249);
      // The same big-endian int layout that importLook reads back.
      out.writeInt(lookBytes.length);
      out.write(lookBytes);
      out.writeInt(stackBytes.length);
      out.write(stackBytes);
      out.writeInt(imageBytes.length);
      out.write(imageBytes);
      out.flush();
      out.close();
      // Returns a content URI for the export file through FileProvider.
      return FileProvider.getUriForFile(context, "com.niksoftware.belneren.fileprovider", exportFile);
    }
    return null;
  }
  
  private static String stripStem(String path)
  {
    if (path != null)
    {
      String name = new File(path).getName();
      int i = name.lastIndexOf('.');
      if (i != -1) {
        name = name.substring(0, i);
      }
      if ((name != null) && (name.length() > 0)) {
        return name;
      }
    }
    return "belneren_look";
  }
  
  public static boolean share(Activity activity, FilterStackProto look)
  {
    try
    {
      // The URI from exportToCache is used only as a success signal; the cached file is then read
      // back by path.
      if ((activity != null) && (look != null) && (exportToCache(activity, look) != null))
      {
        String fileName = suggestedFilename(look);
        File exportFile = cacheExportFile(activity, look);
        if (exportFile == null) {
          return false;
        }
        byte[] data = FileUtils.readBytes(activity.getContentResolver(), Uri.fromFile(exportFile));
        // Returns true only when the Downloads copy is written, and only then shows the toast.
        if (data != null && saveToDownloads(activity, fileName, data))
        {
          Toast.makeText(activity, "Saved to Downloads/BelneRen Styles", 0).show();
          return true;
        }
      }
    }
    catch (Throwable e)
    {
      Log.e("BelneRenDbg", "look autosave failed", e);
    }
    return false;
  }
  
  public static String suggestedFilename(FilterStackProto look)
  {
    // Path separators and a few reserved characters become underscores: name My/Look:1 gives
    // Look_1.bslook, since getName drops My/ first, and a null look gives the fallback stem.
    String stem = look != null ? stripStem(look.name) : "belneren_look";
    return stem.replace('/', '_').replace(':', '_').replace('?', '_').replace('*', '_') + ".bslook";
  }
}
