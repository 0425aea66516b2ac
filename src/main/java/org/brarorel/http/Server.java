/*
 * run() binds the listening socket, publishes it so stop() can close it, reports readiness, and
 * hands each accepted socket to serve() on a daemon thread. serve() reads the request line and
 * headers and maps the target under the root with toRootResource. It then has the WorkerFactory
 * worker write the response, closes the socket, and only after that tells the listener whether the
 * status was an error. The root is static state that workers read through getRoot(); the cipher
 * and listener are volatile and are read again for each request.
 */
package org.brarorel.http;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.brarorel.http.events.ServerEventListener;
import org.brarorel.http.utils.HttpMethod;
import org.brarorel.http.utils.HttpStatus;
import org.brarorel.http.workers.AbstractWorker;
import org.brarorel.http.workers.WorkerFactory;
import org.brarorel.utils.Logger;

/**
 * A small HTTP/1.1 server for the files under a root directory. run() listens on the interface
 * and port until stop() (or an interrupt of its thread); each connection is answered on its own
 * thread by the worker WorkerFactory gives for the resource, and then closed.
 *
 * Callers ask for files by their absolute path ("http://127.0.0.1:8080/" + "/storage/.../a.html"),
 * so leading slashes are collapsed and a leading root directory is taken off: the resource the
 * workers see lies below the root either way.
 */
public class Server implements Runnable {

    /**
     * Per-connection read timeout; a client that stops sending gets a SocketTimeoutException,
     * which serve() logs as a request that broke off.
     */
    private static final int READ_TIMEOUT_MS = 30000;
    /**
     * Cap on one request or header line, in bytes, enforced by readLine.
     */
    private static final int MAX_LINE = 16 * 1024;

    /**
     * Static, so constructing another Server replaces the root that getRoot() gives every worker;
     * it is volatile so request threads see the latest value.
     */
    private static volatile String sRoot = "";

    private final InetAddress mInterface;
    private final int mPort;
    private volatile String mCipher;
    private volatile ServerEventListener mListener;
    private volatile ServerSocket mServerSocket;

    /**
     * @param iface where to listen; null or 0.0.0.0 for every interface
     * @param root  the directory served; Server.getRoot() gives it to the workers
     */
    public Server(InetAddress iface, int port, String root) {
        mInterface = iface;
        mPort = port;
        // "/storage/x/" becomes "/storage/x", "/" becomes "" and null becomes "".
        sRoot = stripTrailingSlash(root == null ? "" : root);
    }

    /** The directory served, without a trailing separator ("" for the file system root). */
    public static String getRoot() {
        return sRoot;
    }

    /** The key handed to the workers for encrypted (tf*) files. */
    public void setCipher(String cipher) {
        mCipher = cipher;
    }

    public void setRequestListener(ServerEventListener listener) {
        mListener = listener;
    }

    /** Closes the listening socket; run() then returns. Connections being served finish. */
    public void stop() {
        // The field is cleared before closing, so run()'s SocketException handler sees null and
        // treats the close as requested rather than logging an error.
        ServerSocket socket = mServerSocket;
        mServerSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Logger.warn("Problem closing the server socket: " + e.getMessage());
            }
        }
    }

    @Override
    public void run() {
        ServerSocket serverSocket = null;
        try {
            serverSocket = new ServerSocket();
            // Set before bind, where it must be set to take effect, so the port can be bound again
            // soon after an earlier socket on it closed.
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new InetSocketAddress(mInterface, mPort));
            // Published only once bound; an interrupt that came before this point ends run() here,
            // and the finally block closes the socket.
            mServerSocket = serverSocket;
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            // A wildcard or null interface is reported to the listener as loopback.
            String address = mInterface == null || mInterface.isAnyLocalAddress()
                    ? "127.0.0.1" : mInterface.getHostAddress();
            Logger.info("HTTP server on " + serverSocket.getLocalSocketAddress() + ", root " + sRoot);
            ServerEventListener listener = mListener;
            if (listener != null) {
                listener.onServerReady(address, serverSocket.getLocalPort());
            }
            // The interrupt and closed checks run between accepts; stop() ends a blocked accept()
            // by closing the socket, which throws SocketException.
            while (!Thread.currentThread().isInterrupted() && !serverSocket.isClosed()) {
                final Socket socket = serverSocket.accept();
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                }, "brarorel-http-request");
                // Daemon, so open connections never keep the process alive.
                thread.setDaemon(true);
                thread.start();
            }
        } catch (SocketException e) {
            // stop() closed the socket while accept() waited, unless it never got bound
            if (mServerSocket != null || serverSocket == null || !serverSocket.isBound()) {
                Logger.error("HTTP server stopped: " + e.getMessage());
            }
        } catch (IOException e) {
            Logger.error("HTTP server on port " + mPort + " failed: " + e.getMessage());
        } finally {
            if (serverSocket != null) {
                try {
                    serverSocket.close();
                } catch (IOException ignored) {
                }
            }
            // Cleared only if the field still holds this run's socket.
            if (mServerSocket == serverSocket) {
                mServerSocket = null;
            }
        }
    }

    /**
     * Serves exactly one request per connection; the listener hears of it only after the socket is
     * closed.
     */
    private void serve(Socket socket) {
        String target = null;
        String host = null;
        boolean failed = false;
        try {
            socket.setSoTimeout(READ_TIMEOUT_MS);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());

            String requestLine = readLine(in);
            // A connection that sends nothing, or only a blank first line, is closed without a
            // response, and no listener event follows because target stays null.
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            Map<String, String> headers = new HashMap<String, String>();
            String line;
            // Headers end at a blank line or end of stream; names are lower-cased, a repeated name
            // keeps its last value, and lines without a name before ':' are skipped.
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT),
                            line.substring(colon + 1).trim());
                }
            }
            host = headers.get("host");

            String[] parts = requestLine.split(" ");
            HttpStatus status;
            if (parts.length < 2 || !parts[1].startsWith("/")) {
                status = HttpStatus.HTTP400;
                AbstractWorker.writeError(out, status);
            } else {
                target = parts[1];
                // Names are matched case-sensitively, so "get" gets 405.
                HttpMethod method = HttpMethod.fromName(parts[0]);
                if (method == null) {
                    status = HttpStatus.HTTP405;
                    AbstractWorker.writeError(out, status);
                } else {
                    String resource = toRootResource(target);
                    AbstractWorker worker;
                    try {
                        worker = WorkerFactory.getInstance().getWorker(resource);
                    } catch (IllegalAccessException | InstantiationException e) {
                        Logger.error("No worker for " + resource + ": " + e);
                        worker = null;
                    }
                    if (worker == null) {
                        status = HttpStatus.HTTP500;
                        AbstractWorker.writeError(out, status);
                    } else {
                        status = worker.handle(method, resource, headers, mCipher, out);
                    }
                }
            }
            // The streams are buffered, so the response must be flushed before the socket is
            // closed.
            out.flush();
            failed = status.isError();
            Logger.debug(requestLine + " -> " + status);
        } catch (IOException e) {
            failed = true;
            Logger.debug("Request " + target + " broke off: " + e.getMessage());
        } catch (RuntimeException e) {
            failed = true;
            Logger.error("Request " + target + " failed: " + e);
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        ServerEventListener listener = mListener;
        if (listener != null && target != null) {
            String resource = (host != null ? host : "127.0.0.1:" + mPort) + target;
            if (failed) {
                listener.onRequestError(resource);
            } else {
                listener.onRequestServed(resource);
            }
        }
    }

    /** "//storage/x/a.html" with root "/storage/x" gives "/a.html"; "/a.html" stays as it is. */
    private static String toRootResource(String target) {
        String resource = target;
        // "///a.html" becomes "/a.html".
        while (resource.startsWith("//")) {
            resource = resource.substring(1);
        }
        String root = sRoot;
        if (!root.isEmpty() && resource.startsWith(root)) {
            String rest = resource.substring(root.length());
            // The root is taken off only at a segment boundary: with root "/storage/x",
            // "/storage/xy/a" is kept as it is, "/storage/x" gives "/" and "/storage/x?q" gives
            // "/?q".
            if (rest.isEmpty() || rest.startsWith("/") || rest.startsWith("?")) {
                resource = rest.startsWith("/") ? rest : "/" + rest;
            }
        }
        return resource;
    }

    private static String stripTrailingSlash(String path) {
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    /** One header line without its CRLF, read as ISO-8859-1; null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        // Bytes up to '\n'; every '\r' is dropped, wherever it is in the line.
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
            // A line reaching 16385 bytes throws, which ends the request without a response.
            if (line.size() > MAX_LINE) {
                throw new IOException("header line too long");
            }
        }
        // A bare "\n" gives "", which ends the headers; end of stream after some bytes returns the
        // partial line.
        if (c == -1 && line.size() == 0) {
            return null;
        }
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
