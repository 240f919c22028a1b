/*
 * Adapts Google Play services connection callbacks to RemoteClient.ConnectionListener by
 * forwarding each event to the wrapped callbacks.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionCallbacksForwarder implements RemoteClient.ConnectionListener {
    public final GoogleApiClient.ConnectionCallbacks callbacks;

    public ConnectionCallbacksForwarder(final GoogleApiClient.ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onConnected(final Bundle bundle) {
        // The received bundle is dropped; the wrapped callbacks always get null.
        this.callbacks.onConnected(null);
    }

    @Override
    public final void onConnectionSuspended(final int n) {
        this.callbacks.onConnectionSuspended(n);
    }
}
