/*
 * Adapts GmsClientBase's connection-failure callback to a GoogleApiClient failure listener,
 * handing the outcome on unchanged.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionFailedForwarder
  implements GmsClientBase.ConnectionFailedListener
{
  public final GoogleApiClient.OnConnectionFailedListener listener;
  
  public ConnectionFailedForwarder(GoogleApiClient.OnConnectionFailedListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void onConnectionFailed(ConnectionOutcome result)
  {
    listener.onConnectionFailed(result);
  }
}
