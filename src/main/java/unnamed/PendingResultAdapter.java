/*
 * Forwards every delivered Status unchanged to the wrapped IntroTracker through handleStatus.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class PendingResultAdapter extends StatusCallbackBase {

  final IntroTracker callback;

  public PendingResultAdapter(IntroTracker callback) {
    this.callback = callback;
  }

  @Override
  public final void deliverStatus(Status status) {
    callback.handleStatus(status);
  }
}
