/*
 * Adapts a client wrapper for connectionless use: enqueue passes each call to the wrapper with
 * code 1 and returns it unchanged, and getLooper returns the wrapper's looper.
 */
package unnamed;

import android.os.Looper;

/**
 * Client of connectionless Api. Only enqueueing calls and returning the looper are supported.
 */
public final class ConnectionlessClient<O extends Api.ApiOptions>
        extends hx {

    public final kw<O> clientWrapper;

    public ConnectionlessClient(kw<O> clientWrapper) {
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not "
                        + "call this method.");
        this.clientWrapper = clientWrapper;
    }

    @Override
    public final <A extends Api.b, T extends sw<? extends Result, A>>
    T enqueue(T call) {
        clientWrapper.c(1, call);
        return call;
    }

    @Override
    public final Looper getLooper() {
        return clientWrapper.looper;
    }
}
