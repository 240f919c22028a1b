// Stand-in for a Play services GoogleApiClient (library fragment support; not the real SDK).
package com.google.android.gms.common.api;
import android.os.Bundle;
import unnamed.ConnectionOutcome;
public class GoogleApiClient {
public interface OnConnectionFailedListener {
void onConnectionFailed(ConnectionOutcome r);
}
public interface ConnectionCallbacks {
void onConnected(Bundle b);
void onConnectionSuspended(int i);
}
}
