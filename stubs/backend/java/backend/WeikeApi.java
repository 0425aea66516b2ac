/* The school platform stand-in's micro-lesson library (校本微课, see Backend.java), for the app's
 * org.nornevan.weike screens. Seeded from weike.json (knowledge trees, the schools' lessons, question
 * pages, students' wrong questions); users, schools and subjects come from data.json. State changed by
 * calls (kept until reset): lessons' click and collect counts, each user's collected lessons and the
 * lessons the user watched (view logs).
 *
 * A user sees the lessons of the user's school for the user's term (学段, termId) unless the call
 * names another term. Lists come newest first, pageSize (default 8) a page. Question pages are
 * served as HTML at /nas/weike/question/<id>/{stem,option-<val>,answer,analysis}.html, covers at
 * /nas/weike/cover/<subjectId>.png, and every lesson plays the file server's sample video. */
package backend;

import backend.Backend.Req;
import backend.Backend.Reply;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static backend.Backend.fail;
import static backend.Backend.obj;

final class WeikeApi {
    static final Path SEED = Paths.get("stubs/backend/weike.json");
    static final int PAGE_SIZE = 8;

    // ---- seed records, field names as in weike.json ----

    static final class Node { long id; String name; String tfcode; String subjectId; int termId; Long pNodeId; }

    static final class Lesson {
        long id; long contentId; long schoolId; String subjectId; int termId; String teacherId; String assetName;
        int microLectureType; List<String> knowledgeCodes; String resTime; int clickCount; int collectCount;
        String createTime; long assetSize;
    }

    static final class Option { String val; String html; }

    static final class Question { long id; String stem; List<Option> options; String answer; String analysis; }

    static final class Wrong { long id; String userId; long lessonId; long questionId; String sourceName; List<String> knowledgeCodes; }

    static final class Seed {
        List<Node> knowledge = new ArrayList<>();
        List<Lesson> lessons = new ArrayList<>();
        List<Question> questions = new ArrayList<>();
        List<Wrong> wrongs = new ArrayList<>();
    }

    private final Backend backend;
    private Seed seed = new Seed();
    /** userId -> contentIds collected */
    private final Map<String, Set<Long>> collects = new HashMap<>();
    /** userId -> contentIds watched (insert-view-log) */
    private final Map<String, Set<Long>> watched = new HashMap<>();

    WeikeApi(Backend b) {
        backend = b;
        b.onReset(this::reset);
        b.route("GET", "/api/resRestAPI/v3.4/school-microlecture/subject", this::subjects);
        b.route("GET", "/api/resRestAPI/v3.4/school-microlecture/teacher", this::teachers);
        b.route("GET", "/api/resRestAPI/v3.4/school-microlecture/knowledge", this::knowledge);
        b.route("GET", "/api/share/manage/school-microlecture/list", this::list);
        b.route("GET", "/api/work-wrong/wrong-microlecture/school-microlecture/detail", this::detail);
        b.route("POST", "/api/resRestAPI/v3.4/insert-view-log", this::viewLog);
        b.route("POST", "/api/resRestAPI/v1.0/resCollect/add", this::collect);
        b.route("GET", "/api/resRestAPI/v1.0/resCollect/del", this::uncollect);
        b.route("POST", "/api/work-wrong/detail-student-wrong", this::wrongDetail);
    }

    private void reset() {
        Seed fresh;
        try {
            fresh = new Gson().fromJson(Files.readString(SEED, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException("weike: cannot read " + SEED.toAbsolutePath(), e);
        }
        synchronized (backend) {
            seed = fresh;
            collects.clear();
            watched.clear();
            for (Question q : seed.questions) {
                String dir = "/nas/weike/question/" + q.id + "/";
                backend.route("GET", dir + "stem.html", req -> html(question(q.id).stem));
                backend.route("GET", dir + "answer.html", req -> html(question(q.id).answer));
                backend.route("GET", dir + "analysis.html", req -> html(question(q.id).analysis));
                for (Option o : Data.list(q.options)) {
                    String val = o.val;
                    backend.route("GET", dir + "option-" + val + ".html", req -> html(option(question(q.id), val).html));
                }
            }
            for (Lesson l : seed.lessons) {
                String subject = l.subjectId;
                backend.route("GET", "/nas/weike/cover/" + subject + ".png", req -> new Reply(200, "image/png", cover(subject)));
            }
        }
    }

    /** Checks the seed against data.json (teachers, schools, subjects) once the shared data is there. */
    private void check(Data data) {
        for (Lesson l : seed.lessons) {
            if (data.school(l.schoolId) == null) throw new IllegalStateException("weike.json: no school " + l.schoolId + " of lesson " + l.id);
            if (data.user(l.teacherId) == null) throw new IllegalStateException("weike.json: no teacher " + l.teacherId + " of lesson " + l.id);
            if (subject(data, l.subjectId) == null) throw new IllegalStateException("weike.json: no subject " + l.subjectId + " of lesson " + l.id);
        }
    }

    // ---- filters ----

    private static Data.Subject subject(Data data, String id) {
        for (Data.Subject s : data.seed.subjects) if (s.id.equals(id)) return s;
        return null;
    }

    /** The term asked for (a positive termId parameter), else the user's. */
    private static int term(Req req, Data.User me) {
        String t = req.param("termId");
        try {
            if (t != null && !t.isEmpty() && Integer.parseInt(t) > 0) return Integer.parseInt(t);
        } catch (NumberFormatException e) {
            throw fail("termId不正确: " + t);
        }
        return me.termId;
    }

    /** A filter id: null, empty or 0 mean "all". */
    private static String filter(Req req, String name) {
        String v = req.param(name);
        return v == null || v.isEmpty() || "0".equals(v) || "null".equals(v) ? null : v;
    }

    private List<Lesson> schoolLessons(Data.User me, int termId) {
        List<Lesson> out = new ArrayList<>();
        for (Lesson l : seed.lessons) if (l.schoolId == me.schoolId && l.termId == termId) out.add(l);
        return out;
    }

    /** The code is the node's or one below it (tfcodes nest as prefix + "-"). */
    private static boolean under(String code, String node) {
        return code.equals(node) || code.startsWith(node + "-");
    }

    private static boolean hasKnowledge(Lesson l, String node) {
        for (String c : Data.list(l.knowledgeCodes)) if (under(c, node)) return true;
        return false;
    }

    private Node node(String tfcode) {
        for (Node n : seed.knowledge) if (n.tfcode.equals(tfcode)) return n;
        return null;
    }

    // ---- endpoints ----

    /** MicroLessonSubjectEntity list: the subjects of the user's term that the school has lessons in, in subject order. */
    Object subjects(Req req) {
        Data.User me = req.user();
        check(req.data);
        int termId = term(req, me);
        Set<String> withLessons = new LinkedHashSet<>();
        for (Lesson l : schoolLessons(me, termId)) withLessons.add(l.subjectId);
        List<Data.Subject> subjects = new ArrayList<>();
        for (Data.Subject s : req.data.seed.subjects) {
            if (withLessons.contains(s.id) && Data.list(s.termIds).contains(termId)) subjects.add(s);
        }
        subjects.sort(Comparator.comparingInt(s -> s.orderNumber));
        List<Object> out = new ArrayList<>();
        for (Data.Subject s : subjects) out.add(obj("id", Long.parseLong(s.id), "name", s.name));
        return out;
    }

    /** MicroLessonTeacherEntity list: the teachers with lessons of the subject at the user's school and term. */
    Object teachers(Req req) {
        Data.User me = req.user();
        String subjectId = filter(req, "subjectId");
        Set<String> ids = new LinkedHashSet<>();
        for (Lesson l : schoolLessons(me, term(req, me))) {
            if (subjectId == null || subjectId.equals(l.subjectId)) ids.add(l.teacherId);
        }
        List<Object> out = new ArrayList<>();
        for (String id : ids) out.add(obj("userId", Long.parseLong(id), "fullName", req.data.user(id).name));
        return out;
    }

    /** MicroLessonKnowledgeEntity tree of the subject and term, each node with the number of the school's lessons under it. */
    Object knowledge(Req req) {
        Data.User me = req.user();
        String subjectId = req.required("subjectId");
        int termId = term(req, me);
        return children(null, subjectId, termId, schoolLessons(me, termId));
    }

    private List<Object> children(Long parent, String subjectId, int termId, List<Lesson> lessons) {
        List<Object> out = new ArrayList<>();
        for (Node n : seed.knowledge) {
            if (!n.subjectId.equals(subjectId) || n.termId != termId) continue;
            if (parent == null ? n.pNodeId != null : !parent.equals(n.pNodeId)) continue;
            List<Object> kids = children(n.id, subjectId, termId, lessons);
            int count = 0;
            for (Lesson l : lessons) if (l.subjectId.equals(subjectId) && hasKnowledge(l, n.tfcode)) count++;
            out.add(obj("nodeBaseDto", obj("id", n.id, "name", n.name, "leaf", kids.isEmpty(), "tfcode", n.tfcode,
                    "termId", n.termId, "subjectId", Long.parseLong(n.subjectId), "pNodeId", n.pNodeId),
                    "childNode", kids, "microLectureNum", count));
        }
        return out;
    }

    /**
     * ListEntity of MicroLessonEntity: the school's lessons of the term, filtered by subjectId,
     * teacherId, knowledgeCode (that node and those below it) and microLectureType (0 or empty: all),
     * newest first, page currentPage of pageSize.
     */
    Object list(Req req) {
        Data.User me = req.user();
        String subjectId = filter(req, "subjectId");
        String teacherId = filter(req, "teacherId");
        String code = filter(req, "knowledgeCode");
        String type = filter(req, "microLectureType");
        int page = Math.max(1, intParam(req, "currentPage", 1));
        int size = Math.max(1, intParam(req, "pageSize", PAGE_SIZE));
        List<Lesson> found = new ArrayList<>();
        for (Lesson l : schoolLessons(me, term(req, me))) {
            if (subjectId != null && !subjectId.equals(l.subjectId)) continue;
            if (teacherId != null && !teacherId.equals(l.teacherId)) continue;
            if (code != null && !hasKnowledge(l, code)) continue;
            if (type != null && !type.equals(String.valueOf(l.microLectureType))) continue;
            found.add(l);
        }
        found.sort(Comparator.comparing((Lesson l) -> Data.time(l.createTime)).thenComparing(l -> l.id).reversed());
        List<Object> list = new ArrayList<>();
        Set<Long> seen = watched.getOrDefault(me.id, Set.of());
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            Lesson l = found.get(i);
            List<Object> codes = new ArrayList<>();
            for (String c : Data.list(l.knowledgeCodes)) {
                Node n = node(c);
                codes.add(obj("id", n == null ? null : n.id, "name", n == null ? c : n.name, "tfcode", c,
                        "subjectId", Long.parseLong(l.subjectId), "termId", l.termId, "pNodeId", n == null ? null : n.pNodeId,
                        "isKnowledge", true));
            }
            list.add(obj("id", l.id, "contentId", l.contentId, "clickCount", l.clickCount, "collectCount", l.collectCount,
                    "assetName", l.assetName, "knowledgeCode", codes, "speaker", req.data.user(l.teacherId).name,
                    "dumpPath", cover(req, l), "resTime", l.resTime, "watch", seen.contains(l.contentId),
                    "microLectureType", l.microLectureType));
        }
        return obj("page", obj("totalCount", found.size(), "currentPage", page, "pageSize", size,
                "pageCount", (found.size() + size - 1) / size), "list", list);
    }

    private Lesson lessonOfSchool(Data.User me, long shareId) {
        for (Lesson l : seed.lessons) if (l.id == shareId && l.schoolId == me.schoolId) return l;
        throw fail("微课不存在");
    }

    private Lesson lessonByContent(Data.User me, long contentId) {
        for (Lesson l : seed.lessons) if (l.contentId == contentId && l.schoolId == me.schoolId) return l;
        throw fail("资源不存在");
    }

    private static int intParam(Req req, String name, int dflt) {
        String v = req.param(name);
        if (v == null || v.isEmpty()) return dflt;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw fail(name + "不正确: " + v);
        }
    }

    private static long longParam(String v, String name) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException | NullPointerException e) {
            throw fail(name + "不正确: " + v);
        }
    }

    /**
     * MicroLessonDetailsEntity of the lesson shareId; updateClick=true counts a play (clickCount + 1).
     * wrongId: the user's wrong question that the lesson explains, if any; collect: whether the user
     * collected it; relPath: the video.
     */
    Object detail(Req req) {
        Data.User me = req.user();
        Lesson l = lessonOfSchool(me, longParam(req.required("shareId"), "shareId"));
        if ("true".equals(req.param("updateClick"))) l.clickCount++;
        List<String> names = new ArrayList<>();
        for (String c : Data.list(l.knowledgeCodes)) {
            Node n = node(c);
            names.add(n == null ? c : n.name);
        }
        Long wrongId = null;
        for (Wrong w : seed.wrongs) if (w.userId.equals(me.id) && w.lessonId == l.id) wrongId = w.id;
        List<String> codes = Data.list(l.knowledgeCodes);
        return obj("id", l.id, "contentId", l.contentId, "clickCount", l.clickCount, "collectCount", l.collectCount,
                "assetName", l.assetName, "knowledgeName", names, "speaker", req.data.user(l.teacherId).name,
                "dumpPath", cover(req, l), "resTime", l.resTime, "relPath", req.origin() + FileApi.VIDEO_PATH,
                "wrongId", wrongId, "collect", collects.getOrDefault(me.id, Set.of()).contains(l.contentId),
                "assetSize", l.assetSize, "navigationCode", codes.isEmpty() ? null : codes.get(0));
    }

    /** WatchRecordEntity {assetId (contentId), assetName, fromFlags}: the user watched the lesson. */
    Object viewLog(Req req) {
        Data.User me = req.user();
        JsonObject body = req.json();
        Lesson l = lessonByContent(me, longParam(string(body, "assetId"), "assetId"));
        watched.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(l.contentId);
        return true;
    }

    /** CollectEntity {resid (contentId), tfcode, ...}: the user collects the lesson; answers its new collect count. */
    Object collect(Req req) {
        Data.User me = req.user();
        JsonObject body = req.json();
        Lesson l = lessonByContent(me, longParam(string(body, "resid"), "resid"));
        if (!collects.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(l.contentId)) throw fail("已收藏");
        l.collectCount++;
        return l.collectCount;
    }

    /** resIds (comma-separated contentIds): the user's collects of them are removed; answers how many were. */
    Object uncollect(Req req) {
        Data.User me = req.user();
        Set<Long> mine = collects.getOrDefault(me.id, new LinkedHashSet<>());
        int removed = 0;
        for (String id : req.required("resIds").split(",")) {
            if (id.trim().isEmpty()) continue;
            Lesson l = lessonByContent(me, longParam(id, "resIds"));
            if (mine.remove(l.contentId)) {
                l.collectCount = Math.max(0, l.collectCount - 1);
                removed++;
            }
        }
        if (removed == 0) throw fail("未收藏");
        return removed;
    }

    /** MicroLessonWrongEntity of the user's wrong question wrongId: its knowledge points and the question's pages. */
    Object wrongDetail(Req req) {
        Data.User me = req.user();
        long wrongId = longParam(string(req.json(), "wrongId"), "wrongId");
        Wrong w = null;
        for (Wrong x : seed.wrongs) if (x.id == wrongId && x.userId.equals(me.id)) w = x;
        if (w == null) throw fail("错题不存在");
        Question q = question(w.questionId);
        List<Object> knowledge = new ArrayList<>();
        for (String c : Data.list(w.knowledgeCodes)) {
            Node n = node(c);
            knowledge.add(obj("knowledgeCodeName", n == null ? c : n.name, "knowledgeCode", c));
        }
        String dir = req.origin() + "/nas/weike/question/" + q.id + "/";
        List<Object> options = new ArrayList<>();
        for (Option o : Data.list(q.options)) options.add(obj("optionVal", o.val, "path", dir + "option-" + o.val + ".html"));
        Map<String, Object> question = obj("id", q.id, "stem", file(q.id, dir, "stem"), "answer", file(q.id, dir, "answer"),
                "optionList", options, "analysis", file(q.id, dir, "analysis"));
        return obj("id", w.id, "knowledgeCodeList", knowledge, "wrongKnowledge", knowledge, "questionList", List.of(question),
                "answerId", null, "sourceName", w.sourceName);
    }

    // ---- files ----

    private static Map<String, Object> file(long questionId, String dir, String name) {
        return obj("id", questionId, "name", name + ".html", "path", dir + name + ".html",
                "relativePath", "weike/question/" + questionId + "/" + name + ".html", "size", null, "suffix", "html");
    }

    private Question question(long id) {
        for (Question q : seed.questions) if (q.id == id) return q;
        throw fail("试题不存在");
    }

    private static Option option(Question q, String val) {
        for (Option o : Data.list(q.options)) if (o.val.equals(val)) return o;
        throw fail("选项不存在");
    }

    private static Reply html(String fragment) {
        return Reply.html(200, Backend.nz(fragment));
    }

    private static String cover(Req req, Lesson l) {
        return req.origin() + "/nas/weike/cover/" + l.subjectId + ".png";
    }

    /** A 160x90 cover in the subject's colour. */
    private static byte[] cover(String subjectId) {
        int[] colours = {0x3485FF, 0xF5A623, 0x7ED321, 0x9013FE, 0x50E3C2, 0xD0021B};
        int rgb = colours[Math.floorMod(subjectId.hashCode(), colours.length)];
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 90; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
