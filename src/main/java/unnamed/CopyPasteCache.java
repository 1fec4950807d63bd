/*
 * Saves a list of edits to a file in the app's cache directory and reads it back. The file holds a
 * four-byte int version code followed by the bytes NativeProtoPacker produces. Reads first pass
 * through getValidCacheFile, which looks at the "CopyPaste" entry and deletes it when it is too
 * large or older than the current boot. readCachedList then rejects the file when its stored
 * version differs from the installed one. I/O failures never escape: they become null, false or 0.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.google.android.libraries.snapseed.core.NativeProtoPacker;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public final class CopyPasteCache {
    public static final List EMPTY_LIST = Collections.emptyList();
    public static boolean cacheLoaded;

    /**
     * The integer arguments go to the task and mapper constructors as they are; the pipeline's
     * work happens inside those classes.
     */
    public static RxSingle createCopyPasteTask(Context context) {
        BackgroundTaskCallable task = new BackgroundTaskCallable(context, 11);
        RxSingle callable = new SingleFromCallable(task);
        RxConsumer consumer = Checks.defaultConsumer;
        return callable.map(new ActionDispatcher(context, 12)).mapResult(new MappingFunction(14));
    }

    /**
     * Null means one of three things: no usable cache file, a version mismatch, or a read failure.
     */
    public static List loadCachedList(Context context) {
        File cacheFile = getValidCacheFile(context);
        return cacheFile != null ? readCachedList(context, cacheFile) : null;
    }

    /**
     * A null or empty list returns false before the file is opened, so it never replaces an
     * existing cache. The header is the current version code, so a file written by another install
     * version is later refused by readCachedList.
     */
    public static boolean writeCachedList(Context context, List list, File outFile) {
        if (list != null && !list.isEmpty()) {
            byte[] packedBytes = NativeProtoPacker.packEditList(list);
            OutputStream fos = null;
            DataOutputStream dos = null;

            try {
                fos = new FileOutputStream(outFile);
                dos = new DataOutputStream(fos);
                dos.writeInt(getVersionCode(context));
                dos.write(packedBytes);
                dos.flush();
                // The finally block still runs after this return, so the streams are closed on
                // success too.
                return true;
            } catch (IOException ignored) {
            } finally {
                try {
                    if (dos != null) {
                        dos.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }

    public static File getCopyPasteDir(Context context) {
        return new File(context.getCacheDir(), "CopyPaste");
    }

    /**
     * A missing package yields 0, so only a file whose header also reads 0 would then match.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
            return 0;
        }
    }

    /**
     * Both the age and size checks in getValidCacheFile and an exact version match must pass; a
     * file that fails the first checks is deleted as a side effect.
     */
    public static boolean isCacheValid(Context context) {
        File cacheFile = getValidCacheFile(context);
        return cacheFile != null && getVersionCode(context) == readVersionCode(cacheFile);
    }

    /**
     * readInt takes the first four bytes as a big-endian int. A file shorter than that throws
     * EOFException, an IOException, so the result falls through to 0.
     */
    public static int readVersionCode(File inFile) {
        InputStream fis = null;
        DataInputStream dis = null;
        try {
            fis = new FileInputStream(inFile);
            dis = new DataInputStream(fis);
            return dis.readInt();
        } catch (IOException ignored) {
        } finally {
            try {
                if (dis != null) {
                    dis.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException ignored) {
            }
        }
        return 0;
    }

    public static File getLastEditsDir(Context context) {
        return new File(context.getCacheDir(), "LastEdits");
    }

    private static File getValidCacheFile(Context context) {
        File cacheFile = getCopyPasteDir(context);
        if (!cacheFile.exists()) {
            return null;
        } else {
            long fileModifiedTime = cacheFile.lastModified();
            long realtimeMs = SystemClock.elapsedRealtime();
            long timeSinceEpoch = System.currentTimeMillis();
            long timeSinceBoot = SystemClock.elapsedRealtime();
            // The same limit of 10,000,000 serves as milliseconds of uptime and as bytes of file
            // length. While uptime is at most 10,000,000 ms, the before-boot test is skipped.
            // Example: uptime 20,000,000 and now 1,020,000,000 put boot at 1,000,000,000. A file
            // modified at 990,000,000 is then deleted; the same file at uptime 5,000,000 is kept,
            // size permitting.
            long rebootCheckValue = 10000000L;
            // Drop the cache if it was written before the last boot or has grown too large.
            if ((timeSinceEpoch - timeSinceBoot <= fileModifiedTime || realtimeMs <= rebootCheckValue) && cacheFile.length() <= rebootCheckValue) {
                return cacheFile;
            } else {
                // The delete result is not checked; the caller gets null either way.
                cacheFile.delete();
                return null;
            }
        }
    }

    public static List readCachedList(Context context, File inFile) {
        InputStream fis = null;
        DataInputStream dis = null;
        try {
            fis = new FileInputStream(inFile);
            dis = new DataInputStream(fis);
            if (dis.readInt() != getVersionCode(context)) {
                return null;
            } else {
                // The payload is everything after the four-byte version header, so its size is the
                // file length minus 4.
                byte[] data = new byte[(int) inFile.length() - 4];
                dis.read(data);
                return NativeProtoPacker.unpack(data);
            }
        } catch (IOException ignored) {
            return null;
        } finally {
            try {
                if (dis != null) {
                    dis.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException ignored) {

            }
        }
    }
}
