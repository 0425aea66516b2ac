package org.brarorel.http.workers;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.brarorel.http.utils.HttpMethod;
import org.brarorel.http.utils.HttpStatus;
import org.brarorel.utils.ByteUtils;

/**
 * Answers one request. WorkerFactory builds a new one for every request through its public
 * no-argument constructor; the Server then calls handle once and closes the connection.
 */
public abstract class AbstractWorker {

    /**
     * Writes the whole response (status line, headers, body) for the request to out.
     *
     * @param method   the request's method
     * @param resource the resource below the server's root, with its query string if any
     * @param headers  the request's headers, names in lower case
     * @param cipher   the key set on the Server for encrypted files
     * @return the status that was sent
     */
    public abstract HttpStatus handle(HttpMethod method, String resource, Map<String, String> headers,
                                      String cipher, OutputStream out) throws IOException;

    /** Status line and headers; the connection is closed after each response. */
    public static void writeHead(OutputStream out, HttpStatus status, String mimeType, long length,
                                 String contentRange) throws IOException {
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(status).append("\r\n");
        head.append("Content-Type: ").append(mimeType).append("\r\n");
        head.append("Content-Length: ").append(length).append("\r\n");
        if (contentRange != null) {
            head.append("Content-Range: ").append(contentRange).append("\r\n");
        }
        head.append("Accept-Ranges: bytes\r\n");
        head.append("Connection: close\r\n\r\n");
        out.write(ByteUtils.getBytesFromString(head.toString()));
    }

    public static void writeResponse(OutputStream out, HttpStatus status, String mimeType, byte[] body)
            throws IOException {
        writeHead(out, status, mimeType, body.length, null);
        out.write(body);
    }

    /** A small HTML page naming the status. */
    public static void writeError(OutputStream out, HttpStatus status) throws IOException {
        String page = "<html><head><title>" + status + "</title></head><body><h1>" + status
                + "</h1></body></html>";
        writeResponse(out, status, "text/html; charset=utf-8", ByteUtils.getBytesFromString(page));
    }
}
