package org.brarorel.http.utils;

/**
 * Request methods of HTTP/1.1. The workers serve GET alone.
 */
public enum HttpMethod {
    GET, HEAD, POST, PUT, DELETE, OPTIONS, TRACE, CONNECT, PATCH;

    /** The method named by a request line, or null when it names none of these. */
    public static HttpMethod fromName(String name) {
        for (HttpMethod method : values()) {
            if (method.name().equals(name)) {
                return method;
            }
        }
        return null;
    }
}
