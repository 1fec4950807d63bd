/*
 * Relays a permission result to an EventSubject when the request code matches the one given at
 * construction: the first result's grant state goes to onNext, then onComplete ends the stream.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PermissionRequestCallback extends PermissionCallbackBase {

    final int requestCode;
    final EventSubject callback;

    public PermissionRequestCallback(int requestCode, EventSubject callback) {
        super();
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public final void onPermissionResult(int requestCode, int[] grantResults) {
        // Filter responses based on request codes
        if (this.requestCode == requestCode) {
            // An empty results array skips onNext but still completes.
            if (grantResults.length > 0) {
                this.callback.onNext(grantResults[0] == PackageManager.PERMISSION_GRANTED);
            }

            this.callback.onComplete();
        }
    }
}
