package org.brarorel.http.events;

/**
 * Told by the Server when it listens and after each request. The calls come on the server's own
 * threads.
 */
public interface ServerEventListener {
    /** The server listens on pAddress:pPort. */
    void onServerReady(String pAddress, int pPort);

    /** A request was answered with a success status; pResource is "host:port/resource". */
    void onRequestServed(String pResource);

    /** A request was answered with an error status; pResource is "host:port/resource". */
    void onRequestError(String pResource);
}
