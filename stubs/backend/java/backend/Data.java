/* Stand-in for the school platform's store (part of stubs/backend, see Backend.java): the seed
 * records read from data.json, and the state that calls change (one-time codes, tokens, upload URLs
 * and uploaded files; messages' read state and deletions, made on the seed records). All of it lives
 * in memory and is thrown away on reset. */
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Data {

    // ---- seed records, field names as in data.json ----

    static final class Role { int id; String name; }

    /** An administrative area; code is its division code (the apps' "areaid"). */
    static final class Area { int id; String code; String name; int areaType; String logo; }

    /** areaPlatform: the school's users sign in through its area's platform (area login). */
    static final class School { long id; String name; int areaId; boolean areaPlatform; int termId; }

    /** An EOS site, naming the school it serves. */
    static final class Site { String id; String type; String name; String logo; String appId; long schoolId; String createTime; }

    static final class SchoolClass {
        long id; long schoolId; String name; String alias; String englishName; int termId;
        String grades; int yearClass; long code; long createrId; String createTime;
    }

    static final class Subject { String id; String name; String code; int orderNumber; List<Integer> termIds; }

    static final class NxAccount { String username; String password; }

    /** type: EOS user type, "1" student, "2" teacher. */
    static final class User {
        String id; String loginName; String password; String name; String nickname; String pinyin;
        String type; long schoolId; List<Long> classIds; int termId; List<Integer> roleIds; int gender;
        String phone; String email; String avatar; List<String> subjectIds; NxAccount ningxia;
    }

    /** An account of an area platform (areaId: the area whose platform holds it) linking users. */
    static final class AreaAccount { String id; String loginName; String password; int areaId; List<String> userIds; }

    static final class Release { String appKey; int versionCode; String versionName; String downloadUrl; long apkSize; String notes; }

    /** A lesson held in a class (start, end: see time()); absentUserIds: its students who missed it. */
    static final class Lesson { String id; long classId; String subjectId; String teacherId; String start; String end; List<String> absentUserIds; }

    /** A student's answer in a lesson: to a classroom question (quizId null) or in a quick test (quizId). */
    static final class LessonAnswer { String lessonId; String userId; String quizId; int questionNo; boolean correct; }

    /** A student's post in a lesson's group discussion. */
    static final class LessonPost { String lessonId; String userId; String content; }

    /** A lesson interaction that picked a student: subType 19 被表扬, 20 抢答成功, 21 被抽中, 26 被演示;
     *  objectType 1 题目, 2 课件, 3 教学助手, 4 白板. */
    static final class LessonInteraction { String lessonId; String userId; int subType; int objectType; }

    /** A message to receiveId from sendId (times: see time()); readState 1 unread, 2 read, changed by calls. */
    static final class Message {
        String id; String sendId; String receiveId; String sourceId; int sourceType; int appId; int moduleType;
        int subModuleType; String template; String describe; String endTime; int readState; String createTime; String updateTime;
    }

    static final class Seed {
        List<Role> roles = new ArrayList<>();
        List<Area> areas = new ArrayList<>();
        List<School> schools = new ArrayList<>();
        List<Site> sites = new ArrayList<>();
        List<SchoolClass> classes = new ArrayList<>();
        List<Subject> subjects = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<AreaAccount> areaAccounts = new ArrayList<>();
        List<Lesson> lessons = new ArrayList<>();
        List<LessonAnswer> lessonAnswers = new ArrayList<>();
        List<LessonPost> lessonPosts = new ArrayList<>();
        List<LessonInteraction> lessonInteractions = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        Release appRelease;
    }

    // ---- state changed by calls ----

    /** A one-time code (authorization / trust code, or a Ningxia sign-in code) for a user. */
    static final class Grant { final String userId; final long expiresAt; Grant(String u, long e) { userId = u; expiresAt = e; } }

    /** A login session: the token's user, refresh token and end. */
    static final class Session {
        final String userId; final String refreshToken; final long expiresAt;
        Session(String u, String r, long e) { userId = u; refreshToken = r; expiresAt = e; }
    }

    static final long CODE_TTL_MS = 5 * 60 * 1000L;
    static final long TOKEN_TTL_S = 7 * 24 * 3600L;

    final Seed seed;
    /** authorization codes and trust codes, both redeemed by auth-sso/auth-app-login */
    private final Map<String, Grant> authCodes = new HashMap<>();
    /** codes of the Ningxia sign-in stand-in, redeemed by auth-sso/nxedu/trust-code */
    private final Map<String, Grant> nxCodes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private Data(Seed seed) {
        this.seed = seed;
    }

    static Data load(Path file) throws IOException {
        Seed seed = new Gson().fromJson(Files.readString(file, StandardCharsets.UTF_8), Seed.class);
        if (seed == null) throw new IOException("empty data file " + file);
        Data data = new Data(seed);
        data.check();
        return data;
    }

    /** Every reference in the seed must name a record that exists. */
    private void check() {
        for (School s : seed.schools) need(area(s.areaId), "area " + s.areaId + " of school " + s.id);
        for (Site s : seed.sites) need(school(s.schoolId), "school " + s.schoolId + " of site " + s.id);
        for (SchoolClass c : seed.classes) need(school(c.schoolId), "school " + c.schoolId + " of class " + c.id);
        for (User u : seed.users) {
            need(school(u.schoolId), "school " + u.schoolId + " of user " + u.id);
            for (long c : list(u.classIds)) need(schoolClass(c), "class " + c + " of user " + u.id);
            for (int r : list(u.roleIds)) need(role(r), "role " + r + " of user " + u.id);
        }
        for (AreaAccount a : seed.areaAccounts) {
            need(area(a.areaId), "area " + a.areaId + " of area account " + a.id);
            for (String u : list(a.userIds)) need(user(u), "user " + u + " of area account " + a.id);
        }
        for (Lesson l : seed.lessons) {
            need(schoolClass(l.classId), "class " + l.classId + " of lesson " + l.id);
            need(user(l.teacherId), "teacher " + l.teacherId + " of lesson " + l.id);
            need(seed.subjects.stream().filter(s -> s.id.equals(l.subjectId)).findFirst().orElse(null), "subject " + l.subjectId + " of lesson " + l.id);
            for (String u : list(l.absentUserIds)) need(user(u), "user " + u + " absent from lesson " + l.id);
            time(l.start);
            time(l.end);
        }
        for (LessonAnswer a : seed.lessonAnswers) needLessonUser(a.lessonId, a.userId, "answer");
        for (LessonPost p : seed.lessonPosts) needLessonUser(p.lessonId, p.userId, "discussion post");
        for (LessonInteraction i : seed.lessonInteractions) needLessonUser(i.lessonId, i.userId, "interaction");
        for (Message m : seed.messages) {
            need(user(m.sendId), "sender " + m.sendId + " of message " + m.id);
            need(user(m.receiveId), "receiver " + m.receiveId + " of message " + m.id);
            time(m.createTime);
            if (m.updateTime != null) time(m.updateTime);
            if (m.endTime != null && !m.endTime.isEmpty()) time(m.endTime);
        }
    }

    private static void need(Object found, String what) {
        if (found == null) throw new IllegalStateException("data.json: no " + what);
    }

    private void needLessonUser(String lessonId, String userId, String what) {
        need(lesson(lessonId), "lesson " + lessonId + " of " + what + " by " + userId);
        need(user(userId), "user " + userId + " of " + what + " in lesson " + lessonId);
    }

    static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern RELATIVE_TIME = Pattern.compile("today([+-]\\d+)? (\\d{2}:\\d{2}:\\d{2})");

    /**
     * A time in data.json: "yyyy-MM-dd HH:mm:ss", or relative to the server's current date so that
     * seed days stay current: "today HH:mm:ss", "today-2 HH:mm:ss" (two days ago), "today+1 HH:mm:ss".
     */
    static LocalDateTime time(String s) {
        try {
            Matcher m = RELATIVE_TIME.matcher(Backend.nz(s));
            if (m.matches()) {
                LocalDate day = LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
                return LocalDateTime.parse(day + " " + m.group(2), TIME_FORMAT);
            }
            return LocalDateTime.parse(Backend.nz(s), TIME_FORMAT);
        } catch (DateTimeParseException e) {
            throw new IllegalStateException("data.json: bad time " + s, e);
        }
    }

    static String format(LocalDateTime t) {
        return t.format(TIME_FORMAT);
    }

    static <T> List<T> list(List<T> l) {
        return l == null ? List.of() : l;
    }

    // ---- lookups ----

    Role role(int id) {
        for (Role r : seed.roles) if (r.id == id) return r;
        return null;
    }

    Area area(int id) {
        for (Area a : seed.areas) if (a.id == id) return a;
        return null;
    }

    School school(long id) {
        for (School s : seed.schools) if (s.id == id) return s;
        return null;
    }

    School school(String id) {
        try {
            return id == null ? null : school(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    Site site(String id) {
        for (Site s : seed.sites) if (s.id.equals(id)) return s;
        return null;
    }

    SchoolClass schoolClass(long id) {
        for (SchoolClass c : seed.classes) if (c.id == id) return c;
        return null;
    }

    User user(String id) {
        for (User u : seed.users) if (u.id.equals(id)) return u;
        return null;
    }

    Lesson lesson(String id) {
        for (Lesson l : seed.lessons) if (l.id.equals(id)) return l;
        return null;
    }

    Area areaOf(School s) {
        return area(s.areaId);
    }

    /** Users in a class with the given EOS type ("1" students, "2" teachers). */
    int countInClass(long classId, String type) {
        int n = 0;
        for (User u : seed.users) if (type.equals(u.type) && list(u.classIds).contains(classId)) n++;
        return n;
    }

    // ---- codes and sessions ----

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String issueAuthCode(String userId) {
        return issue(authCodes, userId);
    }

    /** The user of a live authorization/trust code, which is used up; null if unknown, used or expired. */
    User redeemAuthCode(String code) {
        return redeem(authCodes, code);
    }

    String issueNxCode(String userId) {
        return issue(nxCodes, userId);
    }

    User redeemNxCode(String code) {
        return redeem(nxCodes, code);
    }

    private String issue(Map<String, Grant> codes, String userId) {
        purge(codes);
        String code = randomHex(16);
        codes.put(code, new Grant(userId, System.currentTimeMillis() + CODE_TTL_MS));
        return code;
    }

    private User redeem(Map<String, Grant> codes, String code) {
        Grant g = code == null ? null : codes.remove(code);
        if (g == null || g.expiresAt < System.currentTimeMillis()) return null;
        return user(g.userId);
    }

    private static void purge(Map<String, Grant> codes) {
        long now = System.currentTimeMillis();
        codes.values().removeIf(g -> g.expiresAt < now);
    }

    /** A new session for the user; returns its access token. */
    String newSession(String userId) {
        String token = randomHex(16);
        sessions.put(token, new Session(userId, randomHex(16), System.currentTimeMillis() + TOKEN_TTL_S * 1000));
        return token;
    }

    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s != null && s.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    /** The user a live access token belongs to, else null. */
    User userByToken(String token) {
        Session s = session(token);
        return s == null ? null : user(s.userId);
    }

    // ---- uploads (WebApi) ----

    /** A file sent to an upload URL: its sender, name and type, and where its bytes are kept. */
    static final class Upload {
        final String userId; final String name; final String contentType; final Path file;
        Upload(String u, String n, String t, Path f) { userId = u; name = n; contentType = t; file = f; }
    }

    /** tickets of the upload URLs handed out (wisdom/user/get-upload-url) → their user */
    final Map<String, String> uploadTickets = new HashMap<>();
    /** files uploaded, by their path on the file server ("upload/<uuid>/<name>") */
    final Map<String, Upload> uploads = new HashMap<>();
}
