/* H5 endpoints of the school platform stand-in (see Backend.java): the upload URL and the upload it
 * names (files kept in a temp folder and served from the file server, fileServerUrl + "/nas/..." and
 * "/nor/" + save_path),
 * the trust code an EOS user's pages log in with (auth-sso/trust-code), and the H5 pages the app
 * opens in its WebView (Api.H5_DOMAIN and the EOS sites): plain pages that show what they were
 * asked for (path, query, the route after '#', the user of the token cookie that CookieUtil sets),
 * and a page whose buttons call the app's JS bridge (window.jsApi) and show what comes back.
 * Callers: CommonService / CommonRepository (WebFrameViewModel, ModuleViewModel), MainConstant. */
package backend;

import static backend.Backend.fail;
import static backend.Backend.nz;
import static backend.Backend.obj;
import static backend.LoginApi.esc;

import backend.Backend.Reply;
import backend.Backend.Req;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WebApi {

    static final String UPLOAD_PATH = "/file/upload";
    /** uploaded files: fileServerUrl (this server's origin) + "/nas/" + relativePath, and "/nor/" + save_path */
    static final String UPLOAD_DIR = "upload";

    /** the H5 pages on Api.H5_DOMAIN (MainConstant), by path */
    static final String CLASS_REVIEW = "/class-review/index.html";
    static final String WRONG_BOOK = "/wrong-books-mobile/";
    static final String EXAM_MANAGEMENT = "/exam-management/";
    static final String BRIDGE_PAGE = "/h5-bridge/index.html";
    /** the passport page of an EOS site (http://<site domain>/admin/#/preview-info-single?trustCode=...) */
    static final String PASSPORT = "/admin/";

    private final Backend backend;
    private Path folder;

    WebApi(Backend b) {
        backend = b;
        b.route("GET", "/api/wisdom/user/get-upload-url", this::uploadUrl);
        b.route("POST", UPLOAD_PATH, this::upload);
        b.route("GET", "/api/auth-sso/trust-code", this::trustCode);
        b.route("GET", "/", this::home);
        b.route("GET", CLASS_REVIEW, req -> page(req, "课堂回顾", ""));
        b.route("GET", WRONG_BOOK, req -> page(req, "错题本", ""));
        b.route("GET", EXAM_MANAGEMENT, req -> page(req, "考试分析", ""));
        b.route("GET", PASSPORT, this::passport);
        b.route("GET", BRIDGE_PAGE, req -> page(req, "JS桥测试", BRIDGE));
    }

    // ---- uploads ----

    /** An upload URL for the token's user: this server's upload with a ticket of that user. */
    Object uploadUrl(Req req) {
        Data.User me = req.user();
        String ticket = Data.randomHex(16);
        req.data.uploadTickets.put(ticket, me.id);
        return req.origin() + UPLOAD_PATH + "?ticket=" + ticket;
    }

    /**
     * A multipart upload to an upload URL, by the user it was given to: each file part is kept and
     * answered as a ServerUploadResultEntity (not in the envelope), in the order sent.
     */
    Object upload(Req req) throws IOException {
        String owner = req.data.uploadTickets.get(nz(req.param("ticket")));
        if (owner == null) throw fail("上传地址无效");
        Data.User me = req.user();
        if (!me.id.equals(owner)) throw fail("上传地址不属于当前用户");
        String type = nz(req.headers.getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (!type.toLowerCase().startsWith("multipart/form-data") || at < 0) throw fail("请用 multipart/form-data 上传文件");
        String boundary = type.substring(at + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        List<Object> results = new ArrayList<>();
        for (Part p : parts(req.bytes, boundary)) {
            if (p.filename == null) continue;
            String name = p.filename.replaceAll(".*[/\\\\]", "");
            if (name.isEmpty()) name = "file";
            String uuid = Data.randomHex(16);
            Path file = folder().resolve(uuid);
            Files.write(file, p.data);
            file.toFile().deleteOnExit();
            String savePath = UPLOAD_DIR + "/" + uuid;
            String relative = savePath + "/" + name;
            String contentType = p.contentType != null ? p.contentType : URLConnection.guessContentTypeFromName(name);
            req.data.uploads.put(relative, new Data.Upload(me.id, name, contentType, file));
            backend.route("GET", "/nas/" + relative, this::uploadedFile);
            // the discussion module loads it as fileServerUrl + "/nor/" + save_path
            req.data.uploads.put(savePath, req.data.uploads.get(relative));
            backend.route("GET", "/nor/" + savePath, this::uploadedFile);
            results.add(obj("uuid", uuid, "save_file", name, "save_path", savePath, "relativePath", relative,
                    "friendly_url", req.origin() + "/nas/" + savePath + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20")));
        }
        if (results.isEmpty()) throw fail("没有上传文件");
        return Reply.json(results);
    }

    /** An uploaded file (gone after a reset). */
    Object uploadedFile(Req req) throws IOException {
        Data.Upload u = req.data.uploads.get(req.path.substring("/nas/".length())); // or "/nor/"
        if (u == null) return new Reply(404, "text/plain; charset=utf-8", "文件不存在");
        return new Reply(200, u.contentType == null ? "application/octet-stream" : u.contentType, Files.readAllBytes(u.file));
    }

    private synchronized Path folder() throws IOException {
        if (folder == null) {
            folder = Files.createTempDirectory("backend-uploads");
            folder.toFile().deleteOnExit();
        }
        return folder;
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;
    }

    static List<Part> parts(byte[] body, String boundary) {
        List<Part> out = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headersEnd = indexOf(body, blank, start);
            if (headersEnd < 0) break;
            int end = indexOf(body, next, headersEnd + blank.length);
            if (end < 0) break;
            Part p = new Part();
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = attribute(line, "name");
                    p.filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring("content-type:".length()).trim();
                }
            }
            p.data = Arrays.copyOfRange(body, headersEnd + blank.length, end);
            out.add(p);
            pos = end + 2;
        }
        return out;
    }

    /** name="value" of a Content-Disposition line, else null. */
    private static String attribute(String line, String name) {
        for (String piece : line.split(";")) {
            String t = piece.trim();
            if (t.startsWith(name + "=")) {
                String v = t.substring(name.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- trust code ----

    /**
     * A one-time trust code for the token's own EOS user (eosUserId, eosSchoolId) on a site of the
     * user's school (domain), which auth-sso/auth-app-login takes (the passport page logs in with it).
     */
    Object trustCode(Req req) {
        Data.User me = req.user();
        if (!me.id.equals(req.required("eosUserId"))) throw fail("无权获取其他用户的信任码");
        if (!String.valueOf(me.schoolId).equals(req.required("eosSchoolId"))) throw fail("用户不属于该学校");
        String domain = req.required("domain").replaceFirst("^https?://", "").replaceAll("/+$", "");
        Data.Site site = req.data.site(domain.substring(domain.lastIndexOf('/') + 1));
        if (site == null || !domain.endsWith("/site/" + site.id)) throw fail("站点不存在: " + domain);
        if (site.schoolId != me.schoolId) throw fail("该站点不属于用户的学校");
        return req.data.issueAuthCode(me.id);
    }

    // ---- H5 pages ----

    /** An EOS site's home (五育量化, http://<site domain>), else the list of the H5 pages. */
    Object home(Req req) {
        if (req.site != null) {
            Data.School school = req.data.school(req.site.schoolId);
            return page(req, "五育量化", "<p class=\"site\">站点: " + esc(req.site.name) + " · " + esc(school.name) + "</p>");
        }
        StringBuilder links = new StringBuilder("<ul>");
        String[][] pages = {{CLASS_REVIEW, "课堂回顾"}, {WRONG_BOOK, "错题本"}, {EXAM_MANAGEMENT, "考试分析"}, {BRIDGE_PAGE, "JS桥测试"}};
        for (String[] p : pages) links.append("<li><a href=\"").append(p[0]).append("\">").append(p[1]).append("</a></li>");
        return page(req, "H5页面", links.append("</ul>").toString());
    }

    /** 素养护照 of an EOS site: the page logs in with the trust code after '#' and shows whose it is. */
    Object passport(Req req) {
        if (req.site == null) throw fail("素养护照在学校站点下: /site/<id>" + PASSPORT);
        Data.School school = req.data.school(req.site.schoolId);
        return page(req, "素养护照", "<p class=\"site\">站点: " + esc(req.site.name) + " · " + esc(school.name) + "</p>"
                + "<p class=\"passport\">护照: <span id=\"passport\">（等待信任码）</span></p>"
                + "<script>(function () {\n"
                + "  var m = /[?&]trustCode=([^&]*)/.exec(location.hash), out = document.getElementById('passport');\n"
                + "  if (!m) { out.textContent = '没有信任码'; return; }\n"
                + "  var x = new XMLHttpRequest();\n"
                + "  x.open('GET', '/api/auth-sso/auth-app-login?state=passport&clientAppId=0&terminalType=0&trustCode=' + m[1]);\n"
                + "  x.onload = function () { var r = JSON.parse(x.responseText);\n"
                + "    out.textContent = r.code === '1' ? r.data.eosUser.name + ' 的素养护照' : '信任码无效: ' + r.message; };\n"
                + "  x.send();\n"
                + "})();</script>");
    }

    /** A plain page: its title, what it was asked for, the user of the cookies, then more. */
    static Reply page(Req req, String title, String more) {
        StringBuilder b = new StringBuilder();
        b.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                .append("<title>").append(esc(title)).append("</title></head><body>")
                .append("<h1>").append(esc(title)).append("</h1>")
                .append("<p class=\"path\">页面: ").append(esc(req.method + " " + req.path)).append("</p>")
                .append("<p class=\"query\">参数: ").append(esc(queryText(req.query))).append("</p>")
                .append("<p class=\"route\">页内路由: <span id=\"route\"></span></p>")
                .append("<p class=\"user\">").append(esc(cookieUser(req))).append("</p>")
                .append(more)
                .append("<script>document.getElementById('route').textContent = location.hash ? decodeURIComponent(location.hash) : '无';</script>")
                .append("</body></html>");
        return Reply.html(200, b.toString());
    }

    private static String queryText(Map<String, String> query) {
        if (query.isEmpty()) return "无";
        StringBuilder s = new StringBuilder();
        query.forEach((k, v) -> s.append(s.length() == 0 ? "" : ", ").append(k).append('=').append(v));
        return s.toString();
    }

    /** Who the cookies say the user is: the token's user (with class), else why there is none. */
    static String cookieUser(Req req) {
        Map<String, String> cookies = cookies(req);
        if (cookies.isEmpty()) return "未登录: 没有Cookie";
        Data.User u = req.data.userByToken(cookies.get("token"));
        if (u == null) return "未登录: Cookie中的token无效";
        StringBuilder classes = new StringBuilder();
        for (long c : Data.list(u.classIds)) {
            classes.append(classes.length() == 0 ? "" : "、").append(req.data.schoolClass(c).name);
        }
        String userId = nz(cookies.get("userId")).replace("\"", "");
        String named = userCookieName(cookies.get("user"));
        return "登录用户: " + u.name + " (" + u.loginName + ")" + (classes.length() == 0 ? "" : " · " + classes)
                + (userId.equals(u.id) ? "" : " · Cookie userId 不符: " + userId)
                + (named == null ? "" : " · user Cookie: " + named);
    }

    /** The Cookie headers' pairs (a value may hold '=', as the user cookie's JSON does). */
    static Map<String, String> cookies(Req req) {
        Map<String, String> m = new LinkedHashMap<>();
        List<String> headers = req.headers.get("Cookie");
        if (headers == null) return m;
        for (String header : headers) {
            // the server reads header bytes as ISO-8859-1; the WebView sends UTF-8 (the user cookie's names)
            header = new String(header.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            for (String pair : header.split(";\\s*")) {
                int eq = pair.indexOf('=');
                if (eq > 0) m.put(pair.substring(0, eq).trim(), pair.substring(eq + 1));
            }
        }
        return m;
    }

    /** fullName (else name) of the user cookie's JSON (UserEntity), null if none can be read. */
    private static String userCookieName(String json) {
        if (json == null) return null;
        try {
            JsonElement e = JsonParser.parseString(json);
            if (!e.isJsonObject()) return null;
            JsonObject o = e.getAsJsonObject();
            JsonElement n = o.has("fullName") && !o.get("fullName").isJsonNull() ? o.get("fullName") : o.get("name");
            return n == null || n.isJsonNull() ? null : n.getAsString();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** The JS-bridge page's part: buttons that call window.jsApi, and what the app answers. */
    static final String BRIDGE = "<p>"
            + "<button id=\"takePicture\" onclick=\"call('takePicture', {maxSelectNum: 1, selectionMode: 1})\">拍照</button> "
            + "<button id=\"selectPictures\" onclick=\"call('selectPictures', {maxSelectNum: 3})\">选择图片</button> "
            + "<button id=\"takeVideo\" onclick=\"call('takeVideo', {})\">拍视频</button> "
            + "<button id=\"showRecordDialog\" onclick=\"call('showRecordDialog', {})\">录音</button></p>"
            + "<p class=\"result\">应用返回: <span id=\"result\">无</span></p><div id=\"files\"></div>"
            + "<script>\n"
            + "function call(method, args) {\n"
            + "  if (!window.jsApi) { document.getElementById('result').textContent = '不在应用内: 没有 window.jsApi'; return; }\n"
            + "  window.jsApi[method](JSON.stringify(args), 'onUploaded');\n"
            + "}\n"
            + "function onUploaded(data) {\n"
            + "  document.getElementById('result').textContent = data;\n"
            + "  var box = document.getElementById('files'); box.innerHTML = '';\n"
            + "  try { JSON.parse(data).forEach(function (f) {\n"
            + "    var a = document.createElement('a'); a.href = f.friendly_url; a.textContent = f.friendly_url; box.appendChild(a);\n"
            + "    if (/\\.(png|jpe?g|gif|webp)$/i.test(f.save_file)) { var i = document.createElement('img'); i.src = f.friendly_url; i.style.maxWidth = '240px'; box.appendChild(i); }\n"
            + "  }); } catch (e) { }\n"
            + "}\n"
            + "</script>";
}
