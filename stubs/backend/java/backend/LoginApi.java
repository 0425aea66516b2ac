/* Login endpoints of the school platform stand-in (see Backend.java): the EOS site list, the EOS
 * site's school lookup and password login, the area platform's login, trust/authorization code to
 * token (auth-sso/auth-app-login), user detail, the Ningxia sign-in stand-in with its trust code,
 * and the app update check. Callers: CommonService / CommonRepository, LoginViewModel,
 * LoginActivity, LoginNingXiaActivity, UpdateUtil. */
package backend;

import static backend.Backend.fail;
import static backend.Backend.nz;
import static backend.Backend.obj;

import backend.Backend.Reply;
import backend.Backend.Req;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LoginApi {

    static final String WRONG_LOGIN = "用户名或密码错误";
    static final String BAD_CODE = "授权码无效或已过期";
    static final String AREA_LOGIN_PATH = "/auth/eos/login/area";

    LoginApi(Backend b) {
        b.route("GET", "/api/wisdom/eos-site/list-all", this::siteList);
        b.route("POST", "/auth/eos/school/getByDomain", this::schoolByDomain);
        b.route("POST", "/auth/eos/login/pwd", this::loginPwd);
        b.route("POST", AREA_LOGIN_PATH, this::loginArea);
        b.route("GET", "/api/auth-sso/auth-app-login", this::authAppLogin);
        b.route("GET", "/api/wisdom/user/detail", this::userDetail);
        b.route("GET", "/oauth2/v1/connect/authorize", this::nxAuthorizePage);
        b.route("POST", "/oauth2/v1/connect/authorize", this::nxAuthorizeSubmit);
        b.route("GET", "/api/auth-sso/nxedu/trust-code", this::nxTrustCode);
        b.route("GET", "/api/wisdom/app-version/check", this::updateCheck);
        b.route("POST", "/api/wisdom/app-version/check", this::updateCheck);
    }

    // ---- EOS sites and login ----

    /** Sites whose area code is areaCode or lies under it (640000 takes 64xxxx); empty: all. */
    Object siteList(Req req) {
        String want = nz(req.param("areaCode"));
        while (want.length() > 2 && want.endsWith("00")) want = want.substring(0, want.length() - 2);
        List<Object> list = new ArrayList<>();
        for (Data.Site s : req.data.seed.sites) {
            Data.School school = req.data.school(s.schoolId);
            Data.Area area = req.data.areaOf(school);
            if (!want.isEmpty() && !area.code.startsWith(want)) continue;
            list.add(obj("id", s.id, "type", s.type, "name", s.name, "logo", nz(s.logo), "appId", s.appId,
                    "areaId", String.valueOf(area.id), "domain", siteDomain(req, s), "areaCode", area.code,
                    "schoolId", String.valueOf(school.id), "createrId", "1",
                    "createTime", s.createTime, "updateTime", s.createTime));
        }
        return list;
    }

    /** A site's domain: this server, under /site/<id>, as the client reached it. */
    static String siteDomain(Req req, Data.Site s) {
        return req.host + "/site/" + s.id;
    }

    /** The school of the site named by the domain's last path segment. */
    Object schoolByDomain(Req req) {
        String domain = req.required("domain");
        String id = domain.replaceFirst("^https?://", "").replaceAll("/+$", "");
        id = id.substring(id.lastIndexOf('/') + 1);
        Data.Site site = req.data.site(id);
        if (site == null) throw fail("未找到该域名对应的学校: " + domain);
        Data.School school = req.data.school(site.schoolId);
        Data.Area area = req.data.areaOf(school);
        return obj("id", String.valueOf(school.id), "name", school.name, "areaid", area.code,
                "areaDomain", school.areaPlatform ? areaDomain(req, area) : "",
                "path", school.areaPlatform ? AREA_LOGIN_PATH : "");
    }

    /** An area platform's domain: this server, under /area/<area code>. */
    static String areaDomain(Req req, Data.Area a) {
        return req.host + "/area/" + a.code;
    }

    /** Password login of a school's user (name, pwd as typed, type, schoolId) → authorization code. */
    Object loginPwd(Req req) {
        String name = req.required("name");
        String pwd = req.required("pwd");
        String type = req.param("type");
        Data.School school = req.data.school(req.param("schoolId"));
        if (school == null) throw fail("学校不存在: " + nz(req.param("schoolId")));
        if (req.site != null && req.site.schoolId != school.id) throw fail("该学校不属于当前站点");
        for (Data.User u : req.data.seed.users) {
            if (u.schoolId == school.id && u.loginName.equals(name) && u.password.equals(pwd)
                    && (type == null || type.isEmpty() || type.equals(u.type))) {
                return req.data.issueAuthCode(u.id);
            }
        }
        throw fail(WRONG_LOGIN);
    }

    /**
     * Area platform login (name, pwd, areaId = area code): the account's linked users grouped by
     * the area of their school, in link order, each with a fresh authorization code.
     */
    Object loginArea(Req req) {
        String name = req.required("name");
        String pwd = req.required("pwd");
        String areaId = req.param("areaId");
        if (areaId == null || areaId.isEmpty()) areaId = req.areaCode;
        if (req.site != null && !req.data.school(req.site.schoolId).areaPlatform) {
            throw fail("该学校未开通区域平台登录");
        }
        Data.AreaAccount account = null;
        for (Data.AreaAccount a : req.data.seed.areaAccounts) {
            if (a.loginName.equals(name) && a.password.equals(pwd)
                    && (areaId == null || areaId.isEmpty() || req.data.area(a.areaId).code.equals(areaId))) {
                account = a;
                break;
            }
        }
        if (account == null) throw fail(WRONG_LOGIN);
        Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
        for (String userId : Data.list(account.userIds)) {
            Data.User u = req.data.user(userId);
            Data.Area area = req.data.areaOf(req.data.school(u.schoolId));
            Map<String, Object> group = groups.computeIfAbsent(area.id, k -> obj(
                    "areaType", area.areaType, "areaid", Integer.parseInt(area.code), "domain", areaDomain(req, area),
                    "id", area.id, "list", new ArrayList<>(), "logo", nz(area.logo), "name", area.name));
            @SuppressWarnings("unchecked")
            List<Object> users = (List<Object>) group.get("list");
            users.add(obj("authorizationCode", req.data.issueAuthCode(u.id), "email", nz(u.email), "id", u.id,
                    "name", u.name, "nickname", nz(u.nickname), "phone", nz(u.phone), "pic", nz(u.avatar),
                    "schoolid", u.schoolId, "sex", String.valueOf(u.gender), "type", u.type, "wxid", ""));
        }
        return new ArrayList<>(groups.values());
    }

    // ---- codes to token, user detail ----

    /** Uses up an authorization or trust code → LoginEntity with a new access token. */
    Object authAppLogin(Req req) {
        Data.User u = req.data.redeemAuthCode(req.param("trustCode"));
        if (u == null) throw fail(BAD_CODE);
        String token = req.data.newSession(u.id);
        Data.Session s = req.data.session(token);
        return obj("userId", u.id, "name", u.loginName,
                "user", obj("id", u.id),
                "eosUser", eosUser(req.data, u),
                "token", obj("accessToken", token, "refreshToken", s.refreshToken, "expires", Data.TOKEN_TTL_S));
    }

    /** EosUserEntity of a user. */
    static Map<String, Object> eosUser(Data data, Data.User u) {
        Data.Area area = data.areaOf(data.school(u.schoolId));
        StringBuilder roles = new StringBuilder();
        for (int r : Data.list(u.roleIds)) roles.append(roles.length() == 0 ? "" : ",").append(r);
        String role = roles.toString();
        return obj("id", u.id, "schoolid", String.valueOf(u.schoolId), "areaid", area.code,
                "nickname", nz(u.nickname), "pinyin", nz(u.pinyin), "idPhoto", "", "name", u.name,
                "phone", nz(u.phone), "email", nz(u.email), "wxid", "", "dingid", "",
                "sex", String.valueOf(u.gender), "roles", role, "orgs", String.valueOf(u.schoolId),
                "type", u.type, "pic", nz(u.avatar), "flg", "1", "ctime", "", "mtime", "",
                "islock", false, "idcard", "", "defaultRole", role.contains(",") ? role.substring(0, role.indexOf(',')) : role,
                "timecardNum", "");
    }

    /** UserEntity of the token's own user. */
    Object userDetail(Req req) {
        Data.User me = req.user();
        String userId = req.required("userId");
        if (req.data.user(userId) == null) throw fail("用户不存在: " + userId);
        if (!me.id.equals(userId)) throw fail("无权查看其他用户的信息");
        Data.School school = req.data.school(me.schoolId);
        List<Object> roles = new ArrayList<>();
        for (int r : Data.list(me.roleIds)) roles.add(obj("id", r, "name", req.data.role(r).name));
        List<Object> classes = new ArrayList<>();
        for (long c : Data.list(me.classIds)) classes.add(classEntity(req.data, req.data.schoolClass(c)));
        return obj("id", me.id, "username", me.loginName, "name", me.loginName, "fullName", me.name,
                "avatar", nz(me.avatar), "gender", me.gender, "termId", me.termId, "roleList", roles,
                "classDtoList", classes, "schoolInfo", obj("id", String.valueOf(school.id), "name", school.name));
    }

    /** ClassEntity of a class, with its teacher and student counts. */
    static Map<String, Object> classEntity(Data data, Data.SchoolClass c) {
        Data.School school = data.school(c.schoolId);
        return obj("applicationId", 0, "senderId", 0, "status", 1, "isChecked", false,
                "classId", c.id, "id", c.id, "organizationId", c.schoolId, "name", c.name,
                "alias", nz(c.alias), "englishName", nz(c.englishName), "createrId", c.createrId, "appId", 100,
                "productType", 1, "termId", c.termId, "grades", nz(c.grades), "image", "", "code", c.code,
                "createTime", nz(c.createTime), "organizationName", school.name, "yearClass", c.yearClass,
                "teacherCount", data.countInClass(c.id, "2"), "studentCount", data.countInClass(c.id, "1"));
    }

    // ---- Ningxia sign-in stand-in ----

    /** The sign-in form for an OAuth authorize request (response_type=code). */
    Object nxAuthorizePage(Req req) {
        if (!"code".equals(req.param("response_type"))) return nxError("unsupported_response_type: 只支持 response_type=code");
        if (nz(req.param("client_id")).isEmpty()) return nxError("invalid_request: 缺少 client_id");
        String redirect = nz(req.param("redirect_uri"));
        if (!redirect.matches("https?://.+")) return nxError("invalid_request: redirect_uri 无效");
        return nxForm(req.param("state"), redirect, null, "");
    }

    /** A right username/password → 302 to redirect_uri with a one-time code and the state. */
    Object nxAuthorizeSubmit(Req req) {
        String redirect = nz(req.param("redirect_uri"));
        if (!redirect.matches("https?://.+")) return nxError("invalid_request: redirect_uri 无效");
        String state = req.param("state");
        String username = nz(req.param("username"));
        String password = nz(req.param("password"));
        for (Data.User u : req.data.seed.users) {
            if (u.ningxia != null && username.equals(u.ningxia.username) && password.equals(u.ningxia.password)) {
                String code = req.data.issueNxCode(u.id);
                String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code)
                        + (state == null ? "" : "&state=" + enc(state));
                return Reply.redirect(location);
            }
        }
        return nxForm(state, redirect, WRONG_LOGIN, username);
    }

    /** Ningxia sign-in code → one-time trust code for auth-app-login. */
    Object nxTrustCode(Req req) {
        Data.User u = req.data.redeemNxCode(req.param("code"));
        if (u == null) throw fail(BAD_CODE);
        return req.data.issueAuthCode(u.id);
    }

    private static Reply nxForm(String state, String redirect, String error, String username) {
        return Reply.html(200, page("<h1>宁夏教育云 统一身份认证</h1>"
                + (error == null ? "" : "<p class=\"error\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"/oauth2/v1/connect/authorize\">"
                + "<p><label>用户名 <input name=\"username\" value=\"" + esc(username) + "\"></label></p>"
                + "<p><label>密码 <input name=\"password\" type=\"password\"></label></p>"
                + "<input type=\"hidden\" name=\"state\" value=\"" + esc(nz(state)) + "\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + esc(redirect) + "\">"
                + "<p><button type=\"submit\">登录</button></p></form>"));
    }

    private static Reply nxError(String message) {
        return Reply.html(400, page("<h1>宁夏教育云 统一身份认证</h1><p class=\"error\">" + esc(message) + "</p>"));
    }

    private static String page(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>宁夏教育云登录</title></head><body>"
                + body + "</body></html>";
    }

    static String esc(String s) {
        return nz(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    // ---- update check ----

    /** XUpdate's JSON: UpdateStatus 1 when the release is newer than the app's versionCode. */
    Object updateCheck(Req req) {
        int have;
        try {
            have = Integer.parseInt(req.required("versionCode"));
        } catch (NumberFormatException | Backend.ApiError e) {
            return Reply.json(obj("Code", 1, "Msg", "versionCode 无效", "UpdateStatus", 0));
        }
        Data.Release r = req.data.seed.appRelease;
        String appKey = req.param("appKey");
        if (r == null || (appKey != null && !appKey.isEmpty() && !appKey.equals(r.appKey))) {
            return Reply.json(obj("Code", 0, "Msg", "没有该应用的版本信息", "UpdateStatus", 0));
        }
        boolean newer = r.versionCode > have;
        String url = nz(r.downloadUrl);
        if (url.startsWith("/")) url = req.origin() + url;
        return Reply.json(obj("Code", 0, "Msg", newer ? "发现新版本" : "已是最新版本", "UpdateStatus", newer ? 1 : 0,
                "VersionCode", r.versionCode, "VersionName", r.versionName, "ModifyContent", nz(r.notes),
                "DownloadUrl", url, "ApkSize", r.apkSize, "ApkMd5", ""));
    }
}
