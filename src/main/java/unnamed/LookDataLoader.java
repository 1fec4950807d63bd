/*
 * Runs one of several background loads chosen by the kind code, casting source and target to the
 * types that kind expects. Kinds 0 and 1 and any kind outside 0–4 read a look's thumbnail bitmap
 * or packed filter stack from app storage or from assets. Kind 2 copies a content Uri into a cache
 * folder after pruning old copies. Kind 3 pairs each entry with its loaded image data. Kind 4
 * writes a snapshot entry to a store and logs any failure. Callers must pass objects that match
 * the kind, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.android.libraries.snapseed.core.NativeProtoPacker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Level;

public final class LookDataLoader implements Callable {
   private final int kind;
   public final Object target;
   public final Object source;

   /**
    * Puts the fragment in target and the Uri in source, as kind 2 expects. The argument order
    * differs from the generic constructor below, which takes source first.
    */
   public LookDataLoader(GradientToolFragment target, Uri source, int kind) {
      this.kind = kind;
      this.target = target;
      this.source = source;
   }

   public LookDataLoader(Object source, Object target, int kind) {
      this.kind = kind;
      this.source = source;
      this.target = target;
   }

   @Override
   public final Object call() throws IOException {
      switch (this.kind) {
         case 0:
            // The look's path field names the thumbnail file inside the looks data directory.
            File imageFile = new File(LookStorage.getDataDir((Context) this.source), ((FilterStackProto) this.target).path);
            String imagePath = imageFile.getPath();
            // The shared LRU cache is keyed by full file path, so a hit skips decoding and a miss
            // is decoded and stored under the same key.
            Bitmap imageBitmap = (Bitmap) LookStorage.bitmapCache.get(imagePath);
            Bitmap decodedBitmap = imageBitmap;
            if (imageBitmap == null) {
               decodedBitmap = BitmapFactory.decodeFile(imagePath);
               LookStorage.bitmapCache.put(imagePath, decodedBitmap);
            }

            return decodedBitmap;
         case 1:
            Context dataContext = (Context) this.source;
            File filtersFile = new File(LookStorage.getDataDir(dataContext), ((FilterStackProto) this.target).url);
            // The url field names the packed filter-stack file in the data directory, and its raw
            // bytes are unpacked natively into the returned object.
            return NativeProtoPacker.unpack(FileUtils.readBytes(dataContext.getContentResolver(), Uri.fromFile(filtersFile)));
         case 2:
            GradientToolFragment fragment = (GradientToolFragment) this.target;
            // mkdirs ensures the folder exists before it is listed, but listFiles can still return
            // null, and in that case pruning is skipped.
            File file = new File(fragment.context.getCacheDir(), "double_exposure");
            file.mkdirs();
            File[] cachedFiles = file.listFiles();
            if (cachedFiles != null) {
               long now = System.currentTimeMillis();
               int index = 0;

               while (true) {
                  if (index >= cachedFiles.length) {
                     break;
                  }

                  File cachedFile = cachedFiles[index];
                  // Drop copies older than three hours.
                  if (now - cachedFile.lastModified() >= 10800000L) {
                     cachedFile.delete();
                  }

                  ++index;
               }
            }

            Uri needleUri = (Uri) this.source;
            // The copy is named after the source Uri's hash code, so copying the same Uri again
            // writes to the same file name.
            File copyFile = new File(file, needleUri.hashCode() + "");

            // A successful copy returns this file URI string, and an empty string signals that the
            // copy failed or threw an IOException.
            String haystackHash = copyFile.toURI().toString();

            try (InputStream input = fragment.context.getContentResolver().openInputStream(needleUri);
                 OutputStream output = new FileOutputStream(copyFile)) {
               boolean copied = FileUtils.copyStream(input, output);
               input.close();
               output.close();
               if (!copied) {
                  return "";
               }
            } catch (IOException e) {
               return "";
            }

            return haystackHash;
         case 3:
            Object entries = this.target;
            List musicEntries = new ArrayList(((List) entries).size());
            Iterator iterator = ((List) entries).iterator();

            // Builds one LookResult per entry, in list order, each holding image data loaded
            // through the handler's loader.
            while (iterator.hasNext()) {
               ThumbnailHandler handler = (ThumbnailHandler) this.source;
               LookEntry musicEntry = (LookEntry) iterator.next();
               DataSource imageDataSource = handler.loader.loadImageData(musicEntry);
               musicEntries.add(new LookResult(musicEntry, imageDataSource));
            }

            return musicEntries;
         case 4:
            // Writes a single fresh snapshot entry under the record's uri. IO and runtime failures
            // are logged as warnings with the record's tag and are not rethrown, and this kind
            // always returns null.
            SnapshotEntry snapshotEntry = new SnapshotEntry(null);
            Object request = this.target;
            Object record = this.source;

            try {
               CardStore store = ((SnapshotOwner) ((SnapshotRecord) record).owner).getStore();
               Object uri = ((SnapshotRecord) record).uri;
               WriteRequest writeRequest = WriteRequest.create((Request) request);
               writeRequest.entries = new SnapshotEntry[]{snapshotEntry};
               Void cardData = (Void) store.write((Uri) uri, writeRequest);
            } catch (IOException | RuntimeException e) {
               SnapshotRecord failedRecord = (SnapshotRecord) record;
               LogUtil.log(Level.WARNING, ((SnapshotOwner) failedRecord.owner).getLogTag(), e, "Failed to update snapshot for %s flags may be stale.", failedRecord.tag);
            }

            return null;
         default:
            // Any other kind treats url as an asset path, reads as many bytes as available()
            // reports and unpacks them.
            InputStream styleStream = ((Context) this.source).getAssets().open(((FilterStackProto) this.target).url);
            byte[] styleBytes = new byte[styleStream.available()];
            styleStream.read(styleBytes);
            styleStream.close();
            return NativeProtoPacker.unpack(styleBytes);
      }
   }
}
