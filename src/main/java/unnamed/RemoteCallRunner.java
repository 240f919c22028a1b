/*
 * Runs a remote listener's notifyEvent on whatever thread executes it, and logs a warning instead
 * of throwing if the remote call fails.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallRunner implements Runnable {
    public final RemoteListenerHolder callback;

    public RemoteCallRunner(RemoteListenerHolder callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            this.callback.listener.notifyEvent();
        } catch (RemoteException remoteException) {
            CommonUtils.logWarning("#007 Could not call remote method.", remoteException);
        }
    }
}
