/*
 * Builds a SignInServiceClient from the context, looper, client settings and the connection and
 * failure callbacks; a non-null options object that is not a ClientOptions makes the cast throw.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class ClientBuilder extends BaseClientBuilder {

  @Override
  public final ClientInterface createClient(Context context, Looper looper,
      ClientConfig settings, Object options, ConnectionListener connectionCallbacks,
      FailureCallbacks failureCallbacks) {
    ClientOptions clientOptions = (ClientOptions) options;
    return new SignInServiceClient(context, looper, settings, connectionCallbacks, failureCallbacks);
  }

}
