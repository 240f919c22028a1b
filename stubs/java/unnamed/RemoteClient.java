// Stand-in for a Play services remote client (library fragment support; not the real SDK).
package unnamed;
import android.os.Bundle;
public class RemoteClient {
public interface ConnectionListener {
void onConnected(Bundle b);
void onConnectionSuspended(int i);
}
}
