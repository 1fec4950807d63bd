/*
 * Passes every reported Status unchanged to the wrapped ResultHolder through notifyStatus.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

final class StatusListenerAdapter extends StatusCallbackBase {

  final ResultHolder callback;

  public StatusListenerAdapter(ResultHolder callback) {
    this.callback = callback;
  }

  @Override
  public final void reportStatus(Status status) {
    callback.notifyStatus(status);
  }
}
