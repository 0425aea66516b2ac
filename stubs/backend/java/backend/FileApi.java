/* Files of the school platform stand-in's file server (see Backend.java), reached as
 * fileServerUrl + "/nas/..." or "/nor/..." (fileServerUrl is this server's origin): a PDF document
 * that this class writes (three A4 pages, each saying its number), for the app's PDF viewer
 * (PDFActivity, from homework and answer-sheet screens), and a short video (2 s, 96x64 H.264, made
 * with ffmpeg's test pattern and kept below) for the video player (VideoPlayerActivity). Any other
 * path is a 404, which the app shows as 文件不存在哦. */
package backend;

import backend.Backend.Reply;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class FileApi {
    /** served documents and videos */
    static final String PDF_PATH = "/nas/pdf/sample.pdf";
    static final String VIDEO_PATH = "/nas/video/sample.mp4";
    static final String VIDEO_PATH_NOR = "/nor/video/sample.mp4";
    static final int PDF_PAGES = 3;

    private static final String SAMPLE_MP4 = "AAAAIGZ0eXBpc29tAAACAGlzb21pc28yYXZjMW1wNDEAAAOIbW9vdgAAAGxtdmhkAAAAAAAAAAAAAAAAAAAD6AAAB9AAAQAAAQAAAAAAAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAgAAAtd0cmFrAAAAXHRraGQAAAADAAAAAAAAAAAAAAABAAAAAAAAB9AAAAAAAAAAAAAAAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAABAAAAAAGAAAABAAAAAAAAkZWR0cwAAABxlbHN0AAAAAAAAAAEAAAfQAAAQAAABAAAAAAJPbWRpYQAAACBtZGhkAAAAAAAAAAAAAAAAAAAoAAAAUABVxAAAAAAALWhkbHIAAAAAAAAAAHZpZGUAAAAAAAAAAAAAAABWaWRlb0hhbmRsZXIAAAAB+m1pbmYAAAAUdm1oZAAAAAEAAAAAAAAAAAAAACRkaW5mAAAAHGRyZWYAAAAAAAAAAQAAAAx1cmwgAAAAAQAAAbpzdGJsAAAAwnN0c2QAAAAAAAAAAQAAALJhdmMxAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAAAAGAAQABIAAAASAAAAAAAAAABDExhdmMgbGlieDI2NAAAAAAAAAAAAAAAAAAAAAAAAAAAGP//AAAAOGF2Y0MBZAAK/+EAGmdkAAqscgRGJsBEAAADAAQAAAMAKDxIlhGAAQAHaOhDg5LIsP34+AAAAAAQcGFzcAAAAAEAAAABAAAAFGJ0cnQAAAAAAAAMOAAADDgAAAAYc3R0cwAAAAAAAAABAAAACgAACAAAAAAUc3RzcwAAAAAAAAABAAAAAQAAAFhjdHRzAAAAAAAAAAkAAAABAAAQAAAAAAEAACgAAAAAAQAAEAAAAAABAAAAAAAAAAEAAAgAAAAAAQAAMAAAAAABAAAQAAAAAAEAAAAAAAAAAgAACAAAAAAcc3RzYwAAAAAAAAABAAAAAQAAAAoAAAABAAAAPHN0c3oAAAAAAAAAAAAAAAoAAAHoAAAAUAAAABAAAAAPAAAADAAAAFsAAAAmAAAADgAAAA0AAAAPAAAAFHN0Y28AAAAAAAAAAQAAA7gAAAA9dWR0YQAAADVtZXRhAAAAAAAAACFoZGxyAAAAAAAAAABtZGlyYXBwbAAAAAAAAAAAAAAAAAhpbHN0AAAACGZyZWUAAAMWbWRhdAAAAeRliIEAF//PtRCdX9v/cbMV076K9CCzqDQXhhCzRcVzlpSJY/EdPQITjGUr++yHFcZW/e5/GM6yEo08Aqs6RrK2Ns79H1XzpAlDZ5FlJfanyQfQp4/Ab7IH7hr1Kh/Aa5EKrz1MBVWrFib1pY/H3Gmw0lUI2iSlu/1OS7KzPBV+pt+AjmkBRPe6+Zcf/4ArxOkncMJLVNbBtFWUa2ceQnvaZOTQQzPTX5KOZBjw9woL9sNp0TZ6ngiknCFB5PRzTJZWZggYa6R8NSaw8rvUppGndrDGfEDgk4gFRsdmXhvBa2GILKbNThEMpJLF+7qbu/PrwyLJvwZT0v9acXUD9HluUnLLxtYnsOtiDKtWJ3U+JsyKLY14K99rVZgQiLMCcZ+j67fuO/qCXEzb0XXbzdPHcxytXiRHVNuTrigwJFp8BGRbj7i3w+EBLG2wbnrLcraSESbUYivbiCIRDcZl+onYNPpGpEkNSnLkOWW+P3UOkPwe+jOYyiElfH2iuaOChBNH5imSktWsXXHvAN7bO6tSyJ/Vb/1rwIYJiKuzCO3TQd1sKKMOVW0lOYFtrj5nf8zOGdE1z9q9ra5AZLJMqnoh1pByFkzk8BaQIBD+ufC7ujW161J2jvzxZg2t6YdiNVnQ0u6xAAAATEGaCI2P/70Qxmi5nneacJHnNfcUbizSIEWLbhbC7DAP7FmgkZ5ls9+s/+Bq2n5O3/NPOUimmho3RxqJyFxKwKF/LO1uX3z/mojtVdQAAAAMQZ4QRxN/nE7FEVfxAAAACwGeGCaIr6S4S4/AAAAACAGeGG1Ir3tBAAAAV0GaGSk1AgLRMpgRX8xJ1RhyYGtlKivUxUY03KO9AaH+Kt5msFxswbzeVLGC0oREZJm47S9ReWr+cjLg+h1xh93Ml98FLq6BKe8QbsVpm4VBDXBPUwd/wQAAACJBniDNxJ+oPUZZzkYj5orRc++En4cUW1s3YsNdJUYBj6O9AAAACgGeKK2iK/+wrCUAAAAJAZ4o7JIr/3tAAAAACwGeKQySK/+ciXfA";

    FileApi(Backend b) {
        b.route("GET", PDF_PATH, req -> new Reply(200, "application/pdf", pdf("Sample document", PDF_PAGES)));
        b.route("GET", VIDEO_PATH, req -> new Reply(200, "video/mp4", Base64.getDecoder().decode(SAMPLE_MP4)));
        b.route("GET", VIDEO_PATH_NOR, req -> new Reply(200, "video/mp4", Base64.getDecoder().decode(SAMPLE_MP4)));
    }

    /** A plain PDF 1.4 (Helvetica, uncompressed): each page shows the title and "Page n of N". */
    static byte[] pdf(String title, int pages) {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [ " + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages; i++) {
            String content = "BT /F1 28 Tf 72 760 Td (" + title + ") Tj ET\n"
                    + "BT /F1 18 Tf 72 720 Td (Page " + (i + 1) + " of " + pages + ") Tj ET\n";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "endstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        byte[] bytes = pdf.toString().getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
        return out.toByteArray();
    }
}
