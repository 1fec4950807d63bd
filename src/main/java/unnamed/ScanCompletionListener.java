/*
 * Hands a media-scan result back to a thread waiting on FileUtils.LOCK. It sets the shared flag,
 * stores the URI and wakes one waiter, all under that lock.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    final boolean[] completed;
    final unnamed.MediaResult result;

    public ScanCompletionListener(boolean[] completedFlag, unnamed.MediaResult mediaResult) {
        completed = completedFlag;
        result = mediaResult;
    }

    /**
     * The flag is set before notify, so a waiter that loops on completed[0] cannot miss the
     * result. The scanner passes a null uri when the scan failed.
     */
    public final void onScanCompleted(String s, Uri uri) {
        synchronized (FileUtils.LOCK) {
            completed[0] = true;
            result.uri = uri;
            FileUtils.LOCK.notify();
        }
    }
}
