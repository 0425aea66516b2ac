/*
 * A fixed set of statuses, each a code and a reason; toString gives the "206 Partial Content" form
 * that writeHead puts after "HTTP/1.1 ", and isError decides whether the Server reports a request
 * as served or failed.
 */
package org.brarorel.http.utils;

/**
 * Statuses the server answers with.
 */
public enum HttpStatus {
    HTTP200(200, "OK"),
    HTTP206(206, "Partial Content"),
    HTTP400(400, "Bad Request"),
    HTTP404(404, "Not Found"),
    HTTP405(405, "Method Not Allowed"),
    HTTP500(500, "Internal Server Error");

    private final int mCode;
    private final String mReason;

    HttpStatus(int code, String reason) {
        mCode = code;
        mReason = reason;
    }

    public int getCode() {
        return mCode;
    }

    public String getReason() {
        return mReason;
    }

    /** 1xx-3xx count as served, 4xx-5xx as errors. */
    public boolean isError() {
        return mCode >= 400;
    }

    /** "404 Not Found". */
    @Override
    public String toString() {
        return mCode + " " + mReason;
    }
}
