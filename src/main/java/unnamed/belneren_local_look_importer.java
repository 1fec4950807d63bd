/*
 * Imports a look file from a content URI. It reads a magic int and three length-prefixed sections
 * (look, stack, image), then parses the look section as a FilterStackProto. The stack and image
 * bytes are written under fresh names in the data directory, and a copy of the look that points at
 * those files is stored in the looks directory. Any failure returns null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class belneren_local_look_importer
{
  private belneren_local_look_importer() {}

  private static void closeQuietly(Closeable closeable)
  {
    if (closeable == null) {
      return;
    }
    try
    {
      closeable.close();
    }
    catch (Throwable ignored) {}
  }

  /**
   * Reads exactly length bytes in chunks of up to 8192, throwing EOFException if the stream ends
   * early; 20000 bytes take at least three reads, of 8192, 8192 and 3616.
   */
  private static byte[] readSection(DataInputStream in, int length) throws IOException
  {
    // The initial capacity is capped, so a large declared length does not preallocate it all.
    ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
    byte[] buffer = new byte[8192];
    int remaining = length;
    while (remaining > 0)
    {
      int n = in.read(buffer, 0, Math.min(remaining, buffer.length));
      if (n < 0) {
        throw new EOFException();
      }
      out.write(buffer, 0, n);
      remaining -= n;
    }
    return out.toByteArray();
  }
  
  public static FilterStackProto importLook(Context context, Uri uri)
  {
    if (context == null || uri == null) {
      return null;
    }
    Closeable closeable = null;
    try
    {
      ContentResolver resolver = context.getContentResolver();
      InputStream input = resolver.openInputStream(uri);
      if (input != null)
      {
        DataInputStream in = new DataInputStream(input);
        closeable = in;
        // a .bslook file starts with this magic number
        if (in.readInt() == 1112755249)
        {
          int lookLength = in.readInt();
          // A negative length in any section makes the import return null.
          if (lookLength >= 0)
          {
            byte[] lookBytes = readSection(in, lookLength);
            int stackLength = in.readInt();
            if (stackLength >= 0)
            {
              byte[] stackBytes = readSection(in, stackLength);
              int imageLength = in.readInt();
              if (imageLength >= 0)
              {
                byte[] imageBytes = readSection(in, imageLength);
                // Parsing waits until all three sections are read; a look that fails to parse
                // leaves no files behind.
                FilterStackProto parsed = parseLook(lookBytes);
                if (parsed != null)
                {
                  String stackName = LookStorage.createUniqueName(".stacks");
                  String imageName = LookStorage.createUniqueName(".jpg");
                  String lookName = LookStorage.createUniqueName(".looks");
                  File stackDir = LookStorage.getDataDir(context);
                  FileUtils.writeBytes(resolver, Uri.fromFile(new File(stackDir, stackName)), stackBytes);
                  FileUtils.writeBytes(resolver, Uri.fromFile(new File(stackDir, imageName)), imageBytes);
                  Builder builder = (Builder) parsed.callDynamicMethod(5);
                  builder.mergeFrom(parsed);
                  // Fields are set directly on the builder's instance, so it must be a mutable
                  // copy first.
                  if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                  }
                  // The title is the new looks file name without its extension, not a name stored
                  // in the imported file.
                  String title = stripStem(lookName);
                  FilterStackProto f = (FilterStackProto) builder.instance;
                  // Each field write also sets a flag bit: 1 with name, 0x10 with path, 0x20 with
                  // url.
                  f.flags |= 1;
                  f.name = title;

                  FilterStackProto f2 = (FilterStackProto) builder.instance;
                  f2.flags |= 0x10;
                  f2.path = imageName;

                  FilterStackProto f3 = (FilterStackProto) builder.instance;
                  f3.flags |= 0x20;
                  f3.url = stackName;

                  FilterStackProto look = (FilterStackProto) builder.build();
                  File lookDir = LookStorage.getLooksDir(context);
                  File lookFile = new File(lookDir, lookName);
                  byte[] data = look.toByteArray();
                  FileUtils.writeBytes(resolver, Uri.fromFile(lookFile), data);
                  closeQuietly(closeable);
                  return look;
                }
              }
            }
          }
        }
      }
      closeQuietly(closeable);
    }
    catch (Throwable e)
    {
      // Any throwable, including EOFException from a short section, is logged and gives null.
      closeQuietly(closeable);
      Log.e("BelneRenDbg", "look import failed", e);
    }
    return null;
  }
  
  private static String stripStem(String path)
  {
    // Returns the file name without its last extension, or the fallback for a null or empty
    // result: a/look.1.looks gives look.1, and .looks gives the fallback.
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

  private static FilterStackProto parseLook(byte[] bytes) {
    FilterStackProto look = null;
    try {
      // Only InvalidProtocolException becomes null here; other throwables reach importLook's
      // catch.
      ProtoMessage message = ProtoMessage.parsePartialFrom(FilterStackProto.DEFAULT_INSTANCE, bytes, 0, bytes.length, ExtensionRegistry.EMPTY);
      ProtoMessage.checkInitialized(message);
      look = (FilterStackProto) message;
    } catch (InvalidProtocolException e) {
      // not a valid look, null is returned
    }
    return look;
  }
}
