/*
 * Checked exception through which a worker reports an HTTP status instead of returning a response.
 * Each constructor pairs that status with the usual message and cause options of Exception.
 */
package org.brarorel.http.workers.simple;

import org.brarorel.http.utils.HttpStatus;

public class SimpleWorkerException extends Exception {
    private static final long serialVersionUID = 6399757752615173636L;

    /**
     * Set by every constructor and never reassigned; it is null only if the caller passes null.
     */
    private HttpStatus mStatus;

    public HttpStatus getStatus() {
        return mStatus;
    }

    public SimpleWorkerException(HttpStatus status) {
        super();
        mStatus = status;
    }

    public SimpleWorkerException(HttpStatus status, String message) {
        super(message);
        mStatus = status;
    }

    public SimpleWorkerException(HttpStatus status, Exception cause) {
        super(cause);
        mStatus = status;
    }

    public SimpleWorkerException(HttpStatus status, String message, Exception cause) {
        super(message, cause);
        mStatus = status;
    }
}
