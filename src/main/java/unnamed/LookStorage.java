/*
 * Defines the on-disk layout for saved looks: a looks folder under the app's files directory holds
 * the .looks files, and its data subfolder holds thumbnails and packed stacks, each created on
 * first access. Also holds a shared bitmap cache and builds the background streams that list and
 * load looks.
 */
package unnamed;

import android.content.Context;
import android.util.LruCache;

import java.io.File;
import java.util.UUID;

public final class LookStorage {
   public static final LruCache bitmapCache;

   static {
      // The cache counts entries rather than bytes, so it keeps up to 20 entries.
      bitmapCache = new LruCache(20);
   }

   public static RxObservable loadLooks(Context context) {
      File looksDir = getLooksDir(context);
      BackgroundTaskCallable listTask = new BackgroundTaskCallable(looksDir, 2);
      RxObservable source = new BackgroundObservable(listTask);
      // Items from the looks directory are filtered, collected into one cached list, then sorted
      // with ValueComparator kind 0, which compares files by last-modified time.
      RxObservable sorted = source
              .filter(new FilterPredicate(2))
              .toList()
              .cache()
              .map(new SortMapper(new ValueComparator(0), 0));

      RxObservable looks = new ListObservable(sorted);
      return looks.map(new ActionDispatcher(context, 3));
   }

   public static RxSingle loadLook(Context context, FilterStackProto look) {
      return RxSingle.fromCallable(new LookDataLoader(context, look, 0));
   }

   public static File getDataDir(Context context) {
      return ensureDir(getLooksDir(context), "data");
   }

   public static File getLooksDir(Context context) {
      return ensureDir(context.getFilesDir(), "looks");
   }

   /**
    * Returns a random UUID followed by the suffix, such as a UUID string ending in .jpg.
    */
   public static String createUniqueName(String suffix) {
      return String.format("%s%s", UUID.randomUUID().toString(), suffix);
   }

   private static File ensureDir(File parent, String name) {
      File dir = new File(parent, name);
      if (!dir.exists()) {
         dir.mkdirs();
      }

      return dir;
   }
}
