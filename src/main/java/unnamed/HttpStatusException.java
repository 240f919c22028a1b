/*
 * An IOException for failed HTTP requests, built from a status code, a message, or both.
 */
package unnamed;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public HttpStatusException(int statusCode) {
        // The message is the fixed prefix followed by the code, e.g. "...status code: 404".
        super(StringHelper.concat("Http request failed with status code: ", statusCode), null);
    }

    public HttpStatusException(String message) {
        super(message, null);
    }

    public HttpStatusException(String message, int statusCode) {
        super(message, null);
    }
}
