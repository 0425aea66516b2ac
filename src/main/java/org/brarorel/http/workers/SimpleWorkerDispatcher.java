/*
 * handle splits the resource into path and query, decodes the path, and picks a
 * SimpleWorkerInterface or none. With no worker the file is sent from disk by sendFile; otherwise
 * the worker's bytes are sent, or the file is streamed through the encoder it returns by
 * sendEncrypted. Both senders share parseRange and contentRange, so plain and encrypted files
 * answer Range headers the same way. Each return path writes a single response and hands its
 * status back to the Server.
 */
package org.brarorel.http.workers;

import android.webkit.MimeTypeMap;

import com.pelbelor.common.Path;
import com.pelbelor.media.ZHLStreamEncoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.Map;

import org.brarorel.http.Server;
import org.brarorel.http.utils.HttpMethod;
import org.brarorel.http.utils.HttpStatus;
import org.brarorel.http.workers.simple.SimpleRequest;
import org.brarorel.http.workers.simple.SimpleResponse;
import org.brarorel.http.workers.simple.SimpleWorkerException;
import org.brarorel.http.workers.simple.SimpleWorkerInterface;
import org.brarorel.http.workers.simple.implementations.SimpleEncryptWorker;
import org.brarorel.http.workers.simple.implementations.SimpleFlashWorker;
import org.brarorel.utils.Logger;

/**
 * The worker for every resource that no WorkerFactory pattern claims. It picks by the file's
 * extension:
 * <ul>
 * <li>.swf / .tfswf asked with "playflash" in the query (as Utils.openFile asks): SimpleFlashWorker's
 * page embedding the movie;</li>
 * <li>"tf"-prefixed extensions (.tfmp4, .tfswf...), and a .swf that exists only as its .tfswf twin
 * (the page's embed asks for the .swf): SimpleEncryptWorker, then the file is streamed through its
 * ZHLStreamEncoder;</li>
 * <li>anything else: the file's own bytes.</li>
 * </ul>
 * Files resolve as Server.getRoot() + the URL-decoded path and must lie inside the root. Only GET
 * is served (405 otherwise); a missing or unreadable file is 404. A single "Range: bytes=" range
 * is honoured with 206; any other Range header gets the whole file.
 */
public class SimpleWorkerDispatcher extends AbstractWorker {

    /**
     * Chunk size for each read and write while streaming.
     */
    private static final int BUFFER_SIZE = 16 * 1024;

    public SimpleWorkerDispatcher() {
    }

    @Override
    public HttpStatus handle(HttpMethod method, String resource, Map<String, String> headers,
                             String cipher, OutputStream out) throws IOException {
        String path = resource;
        String query = "";
        // Split at the first '?': "/a.swf?playflash=1" gives path "/a.swf" and query
        // "playflash=1".
        int qmi = resource.indexOf('?');
        if (qmi >= 0) {
            path = resource.substring(0, qmi);
            query = resource.substring(qmi + 1);
        }
        String fileName;
        try {
            // '+' is escaped first so URLDecoder keeps it instead of turning it into a space:
            // "/a+b.mp4" stays "/a+b.mp4" while "%20" becomes a space; a malformed escape such as
            // "%zz" throws and gets 400.
            fileName = URLDecoder.decode(path.replace("+", "%2B"));
        } catch (IllegalArgumentException e) {
            writeError(out, HttpStatus.HTTP400);
            return HttpStatus.HTTP400;
        }
        // GetExtension gives "" rather than null for a non-null name, so lower-casing is always
        // possible; ".SWF" becomes ".swf".
        String extension = Path.GetExtension(fileName).toLowerCase(Locale.ROOT);
        boolean flash = ".swf".equals(extension) || ".tfswf".equals(extension);

        // The request carries the undecoded resource with its query; only the twin branch below
        // rewrites it.
        SimpleRequest request = new SimpleRequest(method, resource);
        SimpleWorkerInterface worker = null;
        // This test comes before the GET check, so the Flash page branch is taken whatever the
        // method.
        if (flash && query.contains("playflash")) {
            worker = new SimpleFlashWorker();
        } else if (method != HttpMethod.GET) {
            writeError(out, HttpStatus.HTTP405);
            return HttpStatus.HTTP405;
        } else if (isEncrypted(extension)) {
            worker = new SimpleEncryptWorker(cipher);
        } else if (".swf".equals(extension) && !fileOf(fileName).exists()) {
            String twin = Path.ChangeExtension(fileName, ".tfswf");
            if (fileOf(twin).exists()) {
                fileName = twin;
                request.setResource(Path.ChangeExtension(path, ".tfswf"));
                worker = new SimpleEncryptWorker(cipher);
            }
        }

        if (worker == null) {
            // The MIME type comes from the requested name's extension.
            return sendFile(fileOf(fileName), mimeTypeOf(extension), headers, out);
        }

        SimpleResponse response;
        try {
            response = worker.handlePackage(request);
        } catch (SimpleWorkerException e) {
            Logger.warn(resource + ": " + e.getStatus() + (e.getMessage() != null ? " " + e.getMessage() : ""));
            writeError(out, e.getStatus());
            return e.getStatus();
        }
        if (response.getEncryptFile() != null) {
            // Streams fileName, which is the twin when the branch above switched it.
            return sendEncrypted(response.getEncryptFile(), fileOf(fileName), response.getMimeType(), headers, out);
        }
        writeResponse(out, HttpStatus.HTTP200, response.getMimeType(), response.getResponse());
        return HttpStatus.HTTP200;
    }

    /** "tf" plus at least one more letter, as SimpleEncryptWorker strips it. */
    private static boolean isEncrypted(String extension) {
        // ".tf" alone is not counted as encrypted; ".tfmp4" and ".tfx" are.
        return extension.startsWith(".tf") && extension.length() > 3;
    }

    private static File fileOf(String decodedPath) {
        // Root "/storage/x" plus "/a.html" gives "/storage/x/a.html"; a decoded ".." can point
        // outside the root, which isInsideRoot checks before any read.
        return new File(Server.getRoot() + decodedPath);
    }

    private static HttpStatus sendFile(File file, String mimeType, Map<String, String> headers,
                                       OutputStream out) throws IOException {
        // Outside the root, a directory, a missing file and an unreadable file all get the same
        // 404.
        if (!isInsideRoot(file) || !file.isFile() || !file.canRead()) {
            Logger.warn(file + " can not be read.");
            writeError(out, HttpStatus.HTTP404);
            return HttpStatus.HTTP404;
        }
        try (RandomAccessFile input = new RandomAccessFile(file, "r")) {
            long length = input.length();
            // Example: length 1000 and "bytes=100-199" give start 100, count 100, status 206 and
            // Content-Range "bytes 100-199/1000".
            long[] range = parseRange(headers.get("range"), length);
            long start = range != null ? range[0] : 0;
            long count = range != null ? range[1] - range[0] + 1 : length;
            HttpStatus status = range != null ? HttpStatus.HTTP206 : HttpStatus.HTTP200;
            writeHead(out, status, mimeType, count, contentRange(range, length));
            input.seek(start);
            byte[] buffer = new byte[BUFFER_SIZE];
            while (count > 0) {
                // The cast cannot overflow, because the minimum is at most BUFFER_SIZE.
                int read = input.read(buffer, 0, (int) Math.min(buffer.length, count));
                // Stops at end of file even if fewer bytes were sent than the head announced.
                if (read <= 0) {
                    break;
                }
                out.write(buffer, 0, read);
                count -= read;
            }
            return status;
        }
    }

    /** Streams the decoded content of an encrypted file; its length is the original file's. */
    private static HttpStatus sendEncrypted(ZHLStreamEncoder encoder, File file, String mimeType,
                                            Map<String, String> headers, OutputStream out) throws IOException {
        // Only containment is checked here; whether the file exists is learned from OpenFile.
        if (!isInsideRoot(file)) {
            writeError(out, HttpStatus.HTTP404);
            return HttpStatus.HTTP404;
        }
        boolean opened;
        try {
            // OpenFile returning false or throwing FileNotFoundException leads to 404, any other
            // RuntimeException to 500; the encoder is closed before each error page.
            opened = encoder.OpenFile(file.getPath());
        } catch (FileNotFoundException e) {
            opened = false;
        } catch (RuntimeException e) {
            Logger.error(file + " can not be opened: " + e);
            encoder.CloseFile();
            writeError(out, HttpStatus.HTTP500);
            return HttpStatus.HTTP500;
        }
        if (!opened) {
            Logger.warn(file + " can not be read.");
            encoder.CloseFile();
            writeError(out, HttpStatus.HTTP404);
            return HttpStatus.HTTP404;
        }
        try {
            // The decoded length, so ranges address bytes of the decrypted content.
            long length = encoder.length();
            long[] range = parseRange(headers.get("range"), length);
            long count = range != null ? range[1] - range[0] + 1 : length;
            HttpStatus status = range != null ? HttpStatus.HTTP206 : HttpStatus.HTTP200;
            writeHead(out, status, mimeType, count, contentRange(range, length));
            // Positions the decoder at the first byte to send.
            encoder.Seek(range != null ? range[0] : 0, 0);
            byte[] buffer = new byte[BUFFER_SIZE];
            while (count > 0) {
                int read;
                try {
                    read = encoder.Read(buffer, (int) Math.min(buffer.length, count));
                } catch (IOException e) {
                    throw e;
                } catch (Exception e) {
                    // Other exceptions are wrapped, so the Server treats them as a broken-off
                    // request.
                    throw new IOException(e);
                }
                if (read <= 0) {
                    break;
                }
                out.write(buffer, 0, read);
                count -= read;
            }
            return status;
        } finally {
            // Runs on every path after a successful open, including a failure partway through the
            // stream.
            encoder.CloseFile();
        }
    }

    /**
     * {first, last} of a single "bytes=first-last", "bytes=first-" or "bytes=-suffix" range that
     * fits the length; null for no header or any other form.
     */
    private static long[] parseRange(String header, long length) {
        // An empty file or a missing header means no range, so the whole body is sent with 200.
        if (header == null || length <= 0) {
            return null;
        }
        header = header.trim();
        // Several ranges, as in "bytes=0-1,5-6", are answered with the whole file.
        if (!header.startsWith("bytes=") || header.indexOf(',') >= 0) {
            return null;
        }
        String spec = header.substring("bytes=".length()).trim();
        int dash = spec.indexOf('-');
        if (dash < 0) {
            return null;
        }
        try {
            String first = spec.substring(0, dash).trim();
            String last = spec.substring(dash + 1).trim();
            long start;
            long end;
            if (first.isEmpty()) {
                // Length 1000 and "bytes=-300" give 700-999; a suffix longer than the file starts
                // at 0, and a suffix of 0 gives null.
                long suffix = Long.parseLong(last);
                if (suffix <= 0) {
                    return null;
                }
                start = Math.max(0, length - suffix);
                end = length - 1;
            } else {
                start = Long.parseLong(first);
                // The end is clamped: length 1000 and "bytes=900-5000" give 900-999.
                end = last.isEmpty() ? length - 1 : Math.min(Long.parseLong(last), length - 1);
            }
            // "bytes=5-2" and "bytes=1000-" on length 1000 give null, so the whole file is sent
            // with 200.
            if (start < 0 || start > end || start >= length) {
                return null;
            }
            return new long[]{start, end};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String contentRange(long[] range, long length) {
        return range == null ? null : "bytes " + range[0] + "-" + range[1] + "/" + length;
    }

    /** By the platform's map, then a few common types; anything else is a byte stream. */
    private static String mimeTypeOf(String extension) {
        // ".mp4" becomes "mp4"; an empty extension skips the platform map and falls to the default
        // below.
        String ext = extension.startsWith(".") ? extension.substring(1) : extension;
        String mimeType = ext.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mimeType != null && !mimeType.isEmpty()) {
            return mimeType;
        }
        switch (ext) {
            case "html":
            case "htm":
                return "text/html";
            case "txt":
                return "text/plain";
            case "css":
                return "text/css";
            case "js":
                return "application/javascript";
            case "json":
                return "application/json";
            case "xml":
                return "text/xml";
            case "svg":
                return "image/svg+xml";
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "bmp":
                return "image/bmp";
            case "mp4":
                return "video/mp4";
            case "mp3":
                return "audio/mpeg";
            case "swf":
                return "application/x-shockwave-flash";
            case "pdf":
                return "application/pdf";
            default:
                return "application/octet-stream";
        }
    }

    /** As SimpleFlashWorker checks: the canonical path lies in the canonical root. */
    private static boolean isInsideRoot(File file) {
        try {
            String base = new File(String.valueOf(Server.getRoot())).getCanonicalPath();
            String path = file.getCanonicalPath();
            // The separator is appended so that "/storage/xy" does not count as inside
            // "/storage/x"; the root itself counts as inside.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.equals(base) || path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
