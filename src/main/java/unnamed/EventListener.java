/*
 * Listener for state changes, errors, messages and connection status reports, each keyed by an id.
 */
package unnamed;

public interface EventListener {

    void onStateChanged(boolean enabled, int id);

    void onError(boolean sync, int id, String message);

    void onMessage(js message);

    void onConnectionStatus(boolean sync, int id, String packageName, String status);

}
