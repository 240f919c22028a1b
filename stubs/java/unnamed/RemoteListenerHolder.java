// Stand-in for a remote listener holder (library fragment support; not the real SDK).
package unnamed;
import android.os.RemoteException;
public class RemoteListenerHolder {
public Listener listener;
public interface Listener {
void notifyEvent() throws RemoteException;
}
}
