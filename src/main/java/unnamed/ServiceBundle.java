/*
 * Groups a service client, its config and a listener in three final fields set once by the
 * constructor.
 */
package unnamed;

public final class ServiceBundle {
    public final ServiceClient client;
    public final ServiceConfig config;
    public final ServiceListener listener;

    public ServiceBundle(ServiceClient client, ServiceConfig config, ServiceListener listener) {
        this.client = client;
        this.config = config;
        this.listener = listener;
    }
}
