/* The discussion server (tfedu-web-taolun, 互动讨论) that the app's com.fenbedor.taolun module
 * talks to at Api.API_DOMAIN + "tfedu-web-taolun/..." (see Backend.java). Seeded from taolun.json
 * (discussions, their releases to classes, replies, comments, works, votes, groups and group
 * viewpoints); users, classes and subjects come from data.json. State changed by calls (kept until
 * reset): replies, comments, works, votes, viewpoints, stars and flowers, and the themes and votes
 * teachers post to their classes' communities (the community lists a class's themes and votes).
 *
 * A student sees the releases to the student's classes only (a release of another class is refused
 * with "无权查看"). Lists are pages (currentPage, pageSize default 10). Vote results are counted
 * from the votes cast. The discussion server has an envelope of its own:
 * {code:"200", message, data} on success, {code:"300", message} for a refused call (the app shows
 * the message), {code:"301"} without a live accessToken. Times are sent as epoch milliseconds. */
package backend;

import backend.Backend.ApiError;
import backend.Backend.Reply;
import backend.Backend.Req;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.Backend.fail;
import static backend.Backend.nz;
import static backend.Backend.obj;

final class TaolunApi {
    static final Path SEED = Paths.get("stubs/backend/taolun.json");
    static final String BASE = "/api/tfedu-web-taolun/";
    static final int PAGE_SIZE = 10;

    // ---- seed records, field names as in taolun.json ----

    static final class Option { long id; int sort; String content; String opusId; }

    static final class Discussion {
        String id; int type; String title; String subjectId; String teacherId; String createTime; String content;
        String intro; int mostOption; boolean voteReason; List<Option> options;
        int sharedRange = 1; String specialId; String parentId;
    }

    static final class Release { String id; String discussionId; long classId; String releaseTime; String endTime; boolean voteReason; int markType; List<Long> markPersons; }

    static final class Reply_ { String id; String releaseId; String userId; String createTime; int starCount; int flowerCount; String content; }

    static final class Comment { String id; String sourceId; int sourceType; String userId; String createTime; String content; }

    static final class Opus { String id; String releaseId; String userId; String title; String createTime; String genreId; String content; int starCount; int flowerCount; }

    static final class Vote { String releaseId; String userId; List<Long> optionIds; String reason; }

    static final class Panel { long id; String releaseId; String name; String leaderId; List<String> memberIds; }

    static final class Point { String id; String releaseId; long panelId; String userId; String createTime; String content; }

    static final class Seed {
        List<Discussion> discussions = new ArrayList<>();
        List<Release> releases = new ArrayList<>();
        List<Reply_> replies = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Opus> opus = new ArrayList<>();
        List<Vote> votes = new ArrayList<>();
        List<Panel> panels = new ArrayList<>();
        List<Point> points = new ArrayList<>();
        List<Seal> seals = new ArrayList<>();
        List<Appraise> appraises = new ArrayList<>();
        List<Conclusion> conclusions = new ArrayList<>();
    }

    interface Call {
        Object handle(Req req);
    }

    private final Backend backend;
    private Seed seed = new Seed();
    /** flowers sent: "userId/sourceId" -> count */
    private final Map<String, Integer> flowers = new LinkedHashMap<>();
    private long nextId;

    TaolunApi(Backend b) {
        backend = b;
        b.onReset(this::reset);
        get("common/fileserver/getuploadurl", this::uploadUrl);
        get("student/task/list", this::tasks);
        get("student/task/listgrade", this::myClasses);
        get("common/community/list", this::community);
        get("discussion/get", this::title);
        get("discussion/phoneDetail", this::detail);
        get("replies/list", this::replies);
        post("replies/add", this::addReply);
        post("replies/update", this::updateReply);
        get("replies/delete", this::deleteReply);
        post("commentary/list", this::comments);
        post("commentary/add", this::addComment);
        get("commentary/delete", this::deleteComment);
        get("opus/myopus", this::myWork);
        get("opus/list", this::works);
        get("opus/detailopus", this::work);
        get("opus/get", this::editWork);
        post("opus/add4Phone", this::addWork);
        post("opus/update4Phone", this::updateWork);
        get("common/rank/listactive", this::activeRank);
        get("common/rank/listpopularity", this::popularRank);
        get("studentvote/isvoted", this::isVoted);
        get("studentvote/showvoteoptions", this::voteOptions);
        get("studentvote/submit", this::submitVote);
        get("teachervote/result", this::voteResult);
        get("panel/list", this::panels);
        get("panel/detail", this::panelDetail);
        get("panel/listmember", this::panelMembers);
        get("group/point/list", this::points);
        post("group/point/add", this::addPoint);
        get("group/point/delete", this::deletePoint);
        get("common/flower/get", this::flowerGet);
        get("common/flower/add", this::flowerAdd);
        get("commn/star/setup", this::starSetup);
        // the class community: a teacher's classes, and the theme or vote a teacher posts to a class
        get("teacher/grade/list", this::myClasses);
        post("teacher/discussion/add4community", this::addCommunity);
        // the platform's subjects of a class (only the discussion module asks, through its own envelope)
        b.route("GET", "/api/wisdom/subject/class4subject", wrap(this::classSubjects));
        teacherRoutes();
    }

    private void get(String path, Call c) {
        backend.route("GET", BASE + path, wrap(c));
    }

    private void post(String path, Call c) {
        backend.route("POST", BASE + path, wrap(c));
    }

    /** The discussion server's envelope around a call. */
    private static Backend.Handler wrap(Call c) {
        return req -> {
            try {
                return Reply.json(obj("code", "200", "message", "操作成功", "data", c.handle(req)));
            } catch (ApiError e) {
                return Reply.json(obj("code", "0".equals(e.code) ? "300" : e.code, "message", e.getMessage(), "data", null));
            }
        };
    }

    private void reset() {
        Seed fresh;
        try {
            fresh = new Gson().fromJson(Files.readString(SEED, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException("taolun: cannot read " + SEED.toAbsolutePath(), e);
        }
        synchronized (backend) {
            seed = fresh;
            flowers.clear();
            nextId = 100000;
        }
    }

    // ---- lookups ----

    private String newId() {
        return String.valueOf(++nextId);
    }

    private Discussion discussion(String id) {
        for (Discussion d : seed.discussions) if (d.id.equals(id)) return d;
        throw fail("讨论不存在");
    }

    /** A release the token's user may see: one to a class of the user. */
    private Release release(Req req, String id) {
        Data.User me = req.user();
        for (Release r : seed.releases) {
            if (r.id.equals(nz(id))) {
                if (!Data.list(me.classIds).contains(r.classId)) throw fail("无权查看该讨论");
                return r;
            }
        }
        throw fail("讨论不存在");
    }

    private static String name(Req req, String userId) {
        Data.User u = req.data.user(userId);
        return u == null ? "" : u.name;
    }

    private static String avatar(Req req, String userId) {
        Data.User u = req.data.user(userId);
        return u == null ? null : u.avatar;
    }

    private static String className(Req req, long classId) {
        Data.SchoolClass c = req.data.schoolClass(classId);
        return c == null ? "" : c.name;
    }

    private static String subjectName(Req req, String subjectId) {
        for (Data.Subject s : req.data.seed.subjects) if (s.id.equals(subjectId)) return s.name;
        return "";
    }

    private static long millis(String time) {
        return Data.time(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Times go out as epoch milliseconds (decimal text), as the discussion server sends them. */
    private static String ms(String time) {
        return String.valueOf(millis(time));
    }

    private static String now() {
        return Data.format(LocalDateTime.now());
    }

    private static boolean over(Release r) {
        return r.endTime != null && Data.time(r.endTime).isBefore(LocalDateTime.now());
    }

    /** One page of items: {page:{totalCount,currentPage,pageSize,pageCount}, list}. */
    private static Map<String, Object> page(Req req, List<?> all) {
        int current = Math.max(1, parseInt(req.param("currentPage"), 1));
        int size = Math.max(1, parseInt(req.param("pageSize"), PAGE_SIZE));
        int from = Math.min(all.size(), (current - 1) * size);
        List<?> items = all.subList(from, Math.min(all.size(), from + size));
        return obj("page", obj("totalCount", all.size(), "currentPage", current, "pageSize", size,
                "pageCount", (all.size() + size - 1) / size), "list", new ArrayList<>(items));
    }

    private static int parseInt(String s, int dflt) {
        try {
            return s == null || s.isEmpty() ? dflt : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw fail("参数不正确: " + s);
        }
    }

    // ---- module home ----

    private Object uploadUrl(Req req) {
        Data.User me = req.user();
        String ticket = Data.randomHex(16);
        req.data.uploadTickets.put(ticket, me.id);
        return obj("uploadPath", req.origin() + "/file/upload?ticket=" + ticket);
    }

    /** The student's tasks: the releases to the student's classes, newest first. */
    private Object tasks(Req req) {
        Data.User me = req.user();
        List<Object> list = new ArrayList<>();
        seed.releases.stream()
                .filter(r -> Data.list(me.classIds).contains(r.classId) && discussion(r.discussionId).type != 5
                        && !Data.time(r.releaseTime).isAfter(LocalDateTime.now()))
                .sorted(Comparator.comparing((Release r) -> Data.time(r.releaseTime)).reversed())
                .forEach(r -> {
                    Discussion d = discussion(r.discussionId);
                    long taken = takers(r).size();
                    list.add(obj("releaseId", r.id, "discussionId", d.id, "classId", String.valueOf(r.classId),
                            "className", className(req, r.classId), "subjectName", subjectName(req, d.subjectId),
                            "type", d.type, "title", d.title, "userName", name(req, d.teacherId),
                            "createTime", ms(r.releaseTime), "activity", over(r) ? 0 : 1,
                            "activityCategoryName", over(r) ? "已结束" : "进行中", "takeCount", String.valueOf(taken),
                            "complete", takers(r).contains(me.id)));
                });
        return page(req, list);
    }

    /** Who took part in a release: replied, handed in a work, voted or wrote a viewpoint. */
    private java.util.Set<String> takers(Release r) {
        java.util.Set<String> s = new java.util.LinkedHashSet<>();
        seed.replies.stream().filter(x -> x.releaseId.equals(r.id)).forEach(x -> s.add(x.userId));
        seed.opus.stream().filter(x -> x.releaseId.equals(r.id)).forEach(x -> s.add(x.userId));
        seed.votes.stream().filter(x -> x.releaseId.equals(r.id)).forEach(x -> s.add(x.userId));
        seed.points.stream().filter(x -> x.releaseId.equals(r.id)).forEach(x -> s.add(x.userId));
        return s;
    }

    private Object myClasses(Req req) {
        Data.User me = req.user();
        List<Object> list = new ArrayList<>();
        for (long id : Data.list(me.classIds)) list.add(obj("id", String.valueOf(id), "className", className(req, id)));
        return list;
    }

    private Object classSubjects(Req req) {
        Data.User me = req.user();
        long classId = Long.parseLong(req.required("classId"));
        if (!Data.list(me.classIds).contains(classId)) throw fail("无权查看该班级");
        List<Object> list = new ArrayList<>();
        seed.releases.stream().filter(r -> r.classId == classId).map(r -> discussion(r.discussionId).subjectId).distinct()
                .forEach(id -> list.add(obj("id", id, "name", subjectName(req, id))));
        return list;
    }

    /** The class community: the class's theme and vote releases, newest first. */
    private Object community(Req req) {
        Data.User me = req.user();
        long classId = Long.parseLong(nz(req.param("classId")).isEmpty() ? String.valueOf(Data.list(me.classIds).get(0)) : req.param("classId"));
        if (!Data.list(me.classIds).contains(classId)) throw fail("无权查看该班级");
        List<Object> list = new ArrayList<>();
        List<Release> newest = new ArrayList<>(seed.releases);
        newest.sort(Comparator.comparing((Release r) -> Data.time(r.releaseTime)));
        java.util.Collections.reverse(newest);    // of two at one time, the later post first
        for (Release r : newest) {
            if (r.classId != classId) continue;
            Discussion d = discussion(r.discussionId);
            if (d.type != 1 && d.type != 4) continue;
            long count = d.type == 4 ? seed.votes.stream().filter(v -> v.releaseId.equals(r.id)).count()
                    : seed.replies.stream().filter(x -> x.releaseId.equals(r.id)).count();
            list.add(obj("id", d.id, "releaseId", r.id, "type", String.valueOf(d.type), "title", d.title,
                    "intro", d.type == 4 ? d.intro : d.content, "content", d.type == 4 ? null : d.content, "userName", name(req, d.teacherId),
                    "createTime", ms(r.releaseTime), "repliesCount", count));
        }
        return page(req, list);
    }

    /**
     * A teacher's post to the class community (PublishThemeEntity: type 1, title, contents; or
     * VoteCommunityEntity: type 4, title, intro, mostOption, endTime in ms, voteOptions): a new
     * discussion, released at once to each class of classId (ids separated by spaces or commas).
     */
    private Object addCommunity(Req req) {
        Data.User me = req.user();
        if (!"2".equals(me.type)) throw fail("只有老师可以发表");
        com.google.gson.JsonObject body = req.json();
        Discussion d = new Discussion();
        d.id = newId();
        d.type = body.has("type") ? body.get("type").getAsInt() : 0;
        d.title = text(body, "title");
        d.teacherId = me.id;
        d.createTime = now();
        if (d.type != 1 && d.type != 4) throw fail("只能发表主题或投票");
        if (d.title.isEmpty()) throw fail("标题不能为空");
        String end = null;
        if (d.type == 1) {
            com.google.gson.JsonArray contents = body.has("contents") && body.get("contents").isJsonArray() ? body.getAsJsonArray("contents") : new com.google.gson.JsonArray();
            d.content = contents.size() == 0 || contents.get(0).isJsonNull() ? "" : contents.get(0).getAsString();
            if (d.content.trim().isEmpty()) throw fail("内容不能为空");
        } else {
            d.intro = text(body, "intro");
            d.options = new ArrayList<>();
            if (body.has("voteOptions") && body.get("voteOptions").isJsonArray()) {
                for (com.google.gson.JsonElement e : body.getAsJsonArray("voteOptions")) {
                    Option o = new Option();
                    o.id = Long.parseLong(newId());
                    o.sort = d.options.size() + 1;
                    o.content = text(e.getAsJsonObject(), "content");
                    if (!o.content.isEmpty()) d.options.add(o);
                }
            }
            if (d.options.size() < 2) throw fail("至少需要两个选项");
            d.mostOption = Math.max(1, Math.min(d.options.size(), body.has("mostOption") ? body.get("mostOption").getAsInt() : 1));
            String ms = text(body, "endTime");
            try {
                end = ms.isEmpty() ? null : Data.format(LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(Long.parseLong(ms)), ZoneId.systemDefault()));
            } catch (NumberFormatException e) {
                throw fail("结束时间不正确: " + ms);
            }
        }
        List<Long> classes = new ArrayList<>();
        for (String id : text(body, "classId").split("[\\s,]+")) {
            if (id.isEmpty()) continue;
            long classId;
            try {
                classId = Long.parseLong(id);
            } catch (NumberFormatException e) {
                throw fail("班级不正确: " + id);
            }
            if (!Data.list(me.classIds).contains(classId)) throw fail("无权向该班级发表");
            classes.add(classId);
        }
        if (classes.isEmpty()) throw fail("请选择班级");
        seed.discussions.add(d);
        for (long classId : classes) {
            Release r = new Release();
            r.id = newId();
            r.discussionId = d.id;
            r.classId = classId;
            r.releaseTime = d.createTime;
            r.endTime = end;
            seed.releases.add(r);
        }
        return obj("id", d.id, "title", d.title, "type", d.type, "userId", me.id, "createTime", ms(d.createTime));
    }

    // ---- discussion centre ----

    private Object title(Req req) {
        Release r = release(req, req.required("releaseId"));
        Discussion d = discussion(r.discussionId);
        return obj("releaseId", r.id, "title", d.title, "type", d.type, "setting", r.endTime != null, "close", over(r),
                "endTime", r.endTime == null ? null : String.valueOf(millis(r.endTime)));
    }

    private Object detail(Req req) {
        Release r = release(req, req.required("releaseId"));
        Discussion d = discussion(r.discussionId);
        return obj("releaseId", r.id, "discussionId", d.id, "title", d.title, "userName", name(req, d.teacherId),
                "className", className(req, r.classId), "dateTime", ms(r.releaseTime),
                "content", d.type == 4 ? d.intro : d.content);
    }

    private Object replies(Req req) {
        Data.User me = req.user();
        Release r = release(req, req.required("releaseId"));
        String student = req.param("studentId");
        boolean descend = "true".equals(req.param("descend"));
        List<Reply_> all = seed.replies.stream().filter(x -> x.releaseId.equals(r.id))
                .sorted(Comparator.comparing((Reply_ x) -> Data.time(x.createTime))).collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            Reply_ x = all.get(i);
            if (student != null && !student.isEmpty() && !student.equals(x.userId)) continue;
            list.add(replyJson(req, me, x, i + 1));
        }
        if (descend) java.util.Collections.reverse(list);
        return page(req, list);
    }

    private Map<String, Object> replyJson(Req req, Data.User me, Reply_ x, int floor) {
        long comments = seed.comments.stream().filter(c -> c.sourceType == 1 && c.sourceId.equals(x.id)).count();
        return obj("repliesId", x.id, "userId", x.userId, "studentId", x.userId, "userName", name(req, x.userId),
                "imageUrl", avatar(req, x.userId), "floor", String.valueOf(floor), "starCount", x.starCount,
                "content", x.content, "updateTime", ms(x.createTime),
                "commentCount", String.valueOf(comments), "flowerCount", String.valueOf(x.flowerCount), "teach", "0",
                "editPhone", String.valueOf(x.userId.equals(me.id)), "appraiseEditPhone", "false",
                "appraiseId", appraiseOf(1, x.id, "id"), "sealName", appraiseOf(1, x.id, "sealName"), "teacherContent", appraiseOf(1, x.id, "content"));
    }

    private Object addReply(Req req) {
        Data.User me = req.user();
        Release r = release(req, req.required("releaseId"));
        if (over(r)) throw fail("讨论已结束");
        Reply_ x = new Reply_();
        x.id = newId();
        x.releaseId = r.id;
        x.userId = me.id;
        x.createTime = now();
        x.content = req.required("content");
        seed.replies.add(x);
        return replyJson(req, me, x, (int) seed.replies.stream().filter(y -> y.releaseId.equals(r.id)).count());
    }

    private Reply_ ownReply(Req req, String id) {
        Data.User me = req.user();
        for (Reply_ x : seed.replies) {
            if (x.id.equals(id)) {
                if (!x.userId.equals(me.id)) throw fail("只能修改自己的回复");
                return x;
            }
        }
        throw fail("回复不存在");
    }

    private Object updateReply(Req req) {
        Reply_ x = ownReply(req, req.required("id"));
        x.content = req.required("content");
        return replyJson(req, req.user(), x, 0);
    }

    private Object deleteReply(Req req) {
        Reply_ x = ownReply(req, req.required("id"));
        seed.replies.remove(x);
        seed.comments.removeIf(c -> c.sourceType == 1 && c.sourceId.equals(x.id));
        return "删除成功";
    }

    // ---- comments (sourceType 1 reply, 2 work, 3 group conclusion, 6 comment) ----

    private Object comments(Req req) {
        req.user();
        String source = req.required("sourceId");
        int type = parseInt(req.required("sourceType"), 1);
        List<Object> list = new ArrayList<>();
        seed.comments.stream().filter(c -> c.sourceType == type && c.sourceId.equals(source))
                .sorted(Comparator.comparing((Comment c) -> Data.time(c.createTime)).reversed())
                .forEach(c -> list.add(obj("id", c.id, "content", c.content, "createTime", ms(c.createTime),
                        "createrId", c.userId, "userName", name(req, c.userId), "imageUrl", avatar(req, c.userId))));
        return page(req, list);
    }

    private Object addComment(Req req) {
        Data.User me = req.user();
        Comment c = new Comment();
        c.id = newId();
        c.sourceId = req.required("sourceId");
        c.sourceType = parseInt(req.required("sourceType"), 1);
        c.userId = me.id;
        c.createTime = now();
        c.content = req.required("content");
        if (c.sourceType == 1 && seed.replies.stream().noneMatch(x -> x.id.equals(c.sourceId))) throw fail("回复不存在");
        if (c.sourceType == 2 && seed.opus.stream().noneMatch(x -> x.id.equals(c.sourceId))) throw fail("作品不存在");
        seed.comments.add(c);
        return c.id;
    }

    private Object deleteComment(Req req) {
        Data.User me = req.user();
        String id = req.required("id");
        Comment c = seed.comments.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> fail("评论不存在"));
        if (!c.userId.equals(me.id)) throw fail("只能删除自己的评论");
        seed.comments.remove(c);
        return "删除成功";
    }

    // ---- works ----

    private Map<String, Object> workJson(Req req, Data.User me, Opus o) {
        long comments = seed.comments.stream().filter(c -> c.sourceType == 2 && c.sourceId.equals(o.id)).count();
        return obj("opusId", o.id, "releaseId", o.releaseId, "title", o.title, "content", o.content, "userId", o.userId,
                "studentId", o.userId, "userName", name(req, o.userId), "imageUrl", avatar(req, o.userId),
                "updateTime", ms(o.createTime), "starCount", String.valueOf(o.starCount),
                "flowerCount", String.valueOf(o.flowerCount), "commentCount", String.valueOf(comments), "viewCount", "0",
                "wordCount", String.valueOf(o.content.replaceAll("<[^>]+>", "").length()), "genreId", nz(o.genreId),
                "editPhone", o.userId.equals(me.id), "appraiseEditPhone", false);
    }

    private Object myWork(Req req) {
        Data.User me = req.user();
        Release r = release(req, req.required("releaseId"));
        return seed.opus.stream().filter(o -> o.releaseId.equals(r.id) && o.userId.equals(me.id)).findFirst()
                .map(o -> (Object) workJson(req, me, o)).orElse(null);
    }

    private Object works(Req req) {
        Data.User me = req.user();
        Release r = release(req, req.required("releaseId"));
        List<Object> list = new ArrayList<>();
        seed.opus.stream().filter(o -> o.releaseId.equals(r.id))
                .sorted(Comparator.comparing((Opus o) -> Data.time(o.createTime)).reversed())
                .forEach(o -> list.add(workJson(req, me, o)));
        return page(req, list);
    }

    private Opus opus(Req req, String id) {
        Opus o = seed.opus.stream().filter(x -> x.id.equals(nz(id))).findFirst().orElseThrow(() -> fail("作品不存在"));
        release(req, o.releaseId);
        return o;
    }

    private Object work(Req req) {
        return workJson(req, req.user(), opus(req, req.required("opusId")));
    }

    private Object editWork(Req req) {
        Data.User me = req.user();
        Opus o = opus(req, req.required("opusId"));
        return obj("map", workJson(req, me, o), "list", List.of(obj("id", "18", "name", "文"), obj("id", "19", "name", "图")));
    }

    private Object addWork(Req req) {
        Data.User me = req.user();
        com.google.gson.JsonObject body = req.json();
        Release r = release(req, body.has("releaseId") && !body.get("releaseId").isJsonNull() ? body.get("releaseId").getAsString() : null);
        if (discussion(r.discussionId).type != 2) throw fail("该讨论不收作品");
        if (over(r)) throw fail("征稿已结束");
        if (seed.opus.stream().anyMatch(o -> o.releaseId.equals(r.id) && o.userId.equals(me.id))) throw fail("已经提交过作品");
        Opus o = new Opus();
        o.id = newId();
        o.releaseId = r.id;
        o.userId = me.id;
        o.createTime = now();
        o.title = text(body, "title");
        o.content = text(body, "content");
        o.genreId = body.has("genreId") && !body.get("genreId").isJsonNull() ? body.get("genreId").getAsString() : "18";
        if (o.title.isEmpty() || o.content.isEmpty()) throw fail("标题和内容不能为空");
        seed.opus.add(o);
        return obj("opusId", o.id, "title", o.title, "content", o.content);
    }

    private Object updateWork(Req req) {
        Data.User me = req.user();
        com.google.gson.JsonObject body = req.json();
        Opus o = opus(req, text(body, "opusId"));
        if (!o.userId.equals(me.id)) throw fail("只能修改自己的作品");
        o.title = text(body, "title");
        o.content = text(body, "content");
        return obj("opusId", o.id, "title", o.title, "content", o.content);
    }

    private static String text(com.google.gson.JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    // ---- ranks ----

    private Object activeRank(Req req) {
        Release r = release(req, req.required("releaseId"));
        Map<String, Integer> counts = new LinkedHashMap<>();
        seed.replies.stream().filter(x -> x.releaseId.equals(r.id)).forEach(x -> counts.merge(x.userId, 1, Integer::sum));
        seed.comments.stream().filter(c -> seed.replies.stream().anyMatch(x -> x.releaseId.equals(r.id) && x.id.equals(c.sourceId)))
                .forEach(c -> counts.merge(c.userId, 1, Integer::sum));
        return rank(req, counts);
    }

    private Object popularRank(Req req) {
        Release r = release(req, req.required("releaseId"));
        Map<String, Integer> counts = new LinkedHashMap<>();
        seed.replies.stream().filter(x -> x.releaseId.equals(r.id)).forEach(x -> counts.merge(x.userId, x.starCount + x.flowerCount, Integer::sum));
        seed.opus.stream().filter(x -> x.releaseId.equals(r.id)).forEach(x -> counts.merge(x.userId, x.starCount + x.flowerCount, Integer::sum));
        return rank(req, counts);
    }

    private static Object rank(Req req, Map<String, Integer> counts) {
        return counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(e -> obj("userName", name(req, e.getKey()), "imageUrl", avatar(req, e.getKey()), "count", e.getValue()))
                .collect(Collectors.toList());
    }

    // ---- votes ----

    private Object isVoted(Req req) {
        Data.User me = req.user();
        Release r = release(req, req.required("releaseId"));
        return obj("voted", seed.votes.stream().anyMatch(v -> v.releaseId.equals(r.id) && v.userId.equals(me.id)), "over", over(r));
    }

    /** The options of a vote; counts only when counted (else 0), selected: the options the user chose. */
    private Map<String, Object> voteJson(Req req, Release r, boolean counted) {
        Discussion d = discussion(r.discussionId);
        if (d.type != 4 && d.type != 5) throw fail("该讨论不是投票");
        String me = req.user().id;
        List<Long> mine = seed.votes.stream().filter(v -> v.releaseId.equals(r.id) && v.userId.equals(me))
                .findFirst().map(v -> Data.list(v.optionIds)).orElse(List.of());
        List<Object> options = new ArrayList<>();
        for (Option o : Data.list(d.options)) {
            long count = seed.votes.stream().filter(v -> v.releaseId.equals(r.id) && Data.list(v.optionIds).contains(o.id)).count();
            Map<String, Object> option = obj("id", o.id, "discussionId", d.id, "content", o.content, "sort", o.sort, "count", counted ? count : 0,
                    "selected", mine.contains(o.id));
            if (o.opusId != null) seed.opus.stream().filter(x -> x.id.equals(o.opusId)).findFirst().ifPresent(x -> option.putAll(obj(
                    "fromId", x.id, "opusTitle", x.title, "opusContent", x.content, "name", name(req, x.userId), "userImage", avatar(req, x.userId))));
            options.add(option);
        }
        long voters = seed.votes.stream().filter(v -> v.releaseId.equals(r.id)).count();
        return obj("options", options, "totalVotedCount", counted ? voters : 0,
                "voteInfo", obj("title", d.title, "intro", d.intro, "mostOption", d.mostOption, "voteReason", d.voteReason || r.voteReason));
    }

    /** A student's view: the results once the student voted or the vote is over, else the bare options. */
    private Object voteOptions(Req req) {
        Release r = release(req, req.required("releaseId"));
        String me = req.user().id;
        boolean voted = seed.votes.stream().anyMatch(v -> v.releaseId.equals(r.id) && v.userId.equals(me));
        return voteJson(req, r, voted || over(r));
    }

    private Object voteResult(Req req) {
        return voteJson(req, release(req, req.required("releaseId")), true);
    }

    private Object submitVote(Req req) {
        Data.User me = req.user();
        Release r = release(req, req.required("releaseId"));
        Discussion d = discussion(r.discussionId);
        if (d.type != 4 && d.type != 5) throw fail("该讨论不是投票");
        if (over(r)) throw fail("投票已结束");
        if (seed.votes.stream().anyMatch(v -> v.releaseId.equals(r.id) && v.userId.equals(me.id))) throw fail("你已经投过票了");
        List<Long> ids = new ArrayList<>();
        for (String s : req.required("voteOptionIds").split(",")) {
            long id;
            try {
                id = Long.parseLong(s.trim());
            } catch (NumberFormatException e) {
                throw fail("选项不正确: " + s);
            }
            if (Data.list(d.options).stream().noneMatch(o -> o.id == id)) throw fail("选项不存在: " + id);
            if (!ids.contains(id)) ids.add(id);
        }
        if (d.mostOption > 0 && ids.size() > d.mostOption) throw fail("最多可选" + d.mostOption + "项");
        String reason = nz(req.param("reason"));
        if ((d.voteReason || r.voteReason) && reason.isEmpty()) throw fail("请填写投票理由");
        Vote v = new Vote();
        v.releaseId = r.id;
        v.userId = me.id;
        v.optionIds = ids;
        v.reason = reason;
        seed.votes.add(v);
        return "投票成功";
    }

    // ---- groups ----

    private Object panels(Req req) {
        Data.User me = req.user();
        Release r = release(req, req.required("releaseId"));
        List<Object> list = new ArrayList<>();
        for (Panel p : seed.panels) {
            if (!p.releaseId.equals(r.id)) continue;
            long points = seed.points.stream().filter(x -> x.panelId == p.id).count();
            list.add(obj("panelId", p.id, "releaseId", Long.parseLong(r.id), "name", p.name, "flowerCount", 0, "starCount", 0,
                    "commentCount", (int) points, "publish", 0, "hasCurrentUser", Data.list(p.memberIds).contains(me.id)));
        }
        return page(req, list);
    }

    private Panel panel(Req req, String id) {
        long pid = parseInt(id, 0);
        Panel p = seed.panels.stream().filter(x -> x.id == pid).findFirst().orElseThrow(() -> fail("小组不存在"));
        release(req, p.releaseId);
        return p;
    }

    /** A group of a group discussion: the discussion's task and the group's scores. */
    private Object panelDetail(Req req) {
        Panel p = panel(req, req.required("panelId"));
        Release r = release(req, p.releaseId);
        Discussion d = discussion(r.discussionId);
        return withConclusion(req, p, obj("releaseId", Long.parseLong(r.id), "className", className(req, r.classId), "content", d.content,
                "updateTime", ms(r.releaseTime), "userId", d.teacherId, "userName", name(req, d.teacherId),
                "starCount", 0, "flowerCount", 0, "commentCount", (int) seed.points.stream().filter(x -> x.panelId == p.id).count(),
                "editPhone", false, "appraiseEditPhone", false, "conclusion", null));
    }

    private Object panelMembers(Req req) {
        Panel p = panel(req, req.required("panelId"));
        return Data.list(p.memberIds).stream().map(id -> obj("id", id, "name", name(req, id), "leader", id.equals(p.leaderId)))
                .collect(Collectors.toList());
    }

    private Object points(Req req) {
        Panel p = panel(req, req.required("panelId"));
        List<Object> list = new ArrayList<>();
        seed.points.stream().filter(x -> x.panelId == p.id)
                .sorted(Comparator.comparing((Point x) -> Data.time(x.createTime)).reversed())
                .forEach(x -> list.add(obj("id", x.id, "viewpointId", x.id, "userId", x.userId, "userName", name(req, x.userId),
                        "imageUrl", avatar(req, x.userId), "content", x.content, "updateTime", ms(x.createTime),
                        "commentCount", 0, "leader", x.userId.equals(p.leaderId))));
        return page(req, list);
    }

    private Object addPoint(Req req) {
        Data.User me = req.user();
        Panel p = panel(req, req.required("panelId"));
        if (!Data.list(p.memberIds).contains(me.id)) throw fail("你不在这个小组");
        Point x = new Point();
        x.id = newId();
        x.releaseId = p.releaseId;
        x.panelId = p.id;
        x.userId = me.id;
        x.createTime = now();
        x.content = req.required("content");
        seed.points.add(x);
        return obj("repliesId", x.id, "content", x.content, "userName", me.name);
    }

    private Object deletePoint(Req req) {
        Data.User me = req.user();
        String id = req.required("viewPointId");
        Point x = seed.points.stream().filter(y -> y.id.equals(id)).findFirst().orElseThrow(() -> fail("观点不存在"));
        if (!x.userId.equals(me.id)) throw fail("只能删除自己的观点");
        seed.points.remove(x);
        return "删除成功";
    }

    // ---- stars and flowers (type 1 reply, 2 work) ----

    private Object flowerGet(Req req) {
        Data.User me = req.user();
        return obj("flowerCount", String.valueOf(flowers.getOrDefault(me.id + "/" + req.required("sourceId"), 0)));
    }

    private Object flowerAdd(Req req) {
        Data.User me = req.user();
        String source = req.required("sourceId");
        int count = parseInt(req.required("count"), 0);
        if (count <= 0 || count > 5) throw fail("鲜花数不正确");
        if (flowers.containsKey(me.id + "/" + source)) throw fail("已经送过花了");
        for (Reply_ x : seed.replies) {
            if (x.id.equals(source)) {
                if (x.userId.equals(me.id)) throw fail("不能给自己送花");
                x.flowerCount += count;
            }
        }
        for (Opus o : seed.opus) {
            if (o.id.equals(source)) {
                if (o.userId.equals(me.id)) throw fail("不能给自己送花");
                o.flowerCount += count;
            }
        }
        flowers.put(me.id + "/" + source, count);
        return count;
    }

    private Object starSetup(Req req) {
        Data.User me = req.user();
        if (!"2".equals(me.type)) throw fail("只有老师可以评星");
        String source = req.required("sourceId");
        int stars = parseInt(req.required("starCount"), 0);
        for (Reply_ x : seed.replies) if (x.id.equals(source)) x.starCount = stars;
        for (Opus o : seed.opus) if (o.id.equals(source)) o.starCount = stars;
        return "设置成功";
    }

    // ==== the teacher's side: library, create and edit, publish, class study, appraisal, group conclusions ====
    // (types: 1 theme, 2 writing, 3 group, 4 vote, 5 a vote on the works of a writing call, 10 special folder)

    static final class Seal { String id; String name; }

    /** A teacher's appraisal (点评): type 1 reply, 2 work, 3 group conclusion; sealIds comma-separated. */
    static final class Appraise { String id; int type; String objectId; String userId; String content; String sealIds; String createTime; }

    /** A group's conclusion, written by its leader. */
    static final class Conclusion { String id; long panelId; String userId; String content; String createTime; }

    private void teacherRoutes() {
        get("teacher/subject/list", this::teacherSubjects);
        get("teacher/discussion/discussiontype", req -> List.of(obj("type", "1", "typeName", "主题讨论"),
                obj("type", "2", "typeName", "写作"), obj("type", "3", "typeName", "小组讨论"), obj("type", "4", "typeName", "投票"),
                obj("type", "10", "typeName", "专题")));
        get("teacher/discussion/isshowwrite", req -> String.valueOf("2".equals(req.user().type)));
        get("teacher/discussion/list", this::library);
        get("teacher/discussion/delete", this::deleteDiscussion);
        get("teacher/special/delete", this::deleteSpecial);
        post("teacher/discussion/add", this::addDiscussion);
        post("teacher/discussion/update", this::updateDiscussion);
        get("teacher/discussion/get4phone", req -> editJson(req, own(req, req.required("discussionId"))));
        post("teacher/special/add", this::addSpecial);
        get("teacher/special/get4phone", req -> editJson(req, own(req, req.required("specialId"))));
        post("teacher/special/update", this::updateSpecial);
        get("teacher/discussion/detailunpublished4phone", req -> {
            Discussion d = own(req, req.required("discussionId"));
            return obj("type", d.type, "title", d.title, "contentDTOs", contents(d));
        });
        get("teacher/discussion/detailunpublished", req -> {
            Discussion d = own(req, req.required("discussionId"));
            return obj("intro", d.intro, "contentDTOs", contents(d));
        });
        get("teacher/grade/list", req -> teacherClasses(req).stream()
                .map(id -> obj("id", String.valueOf(id), "className", className(req, id))).collect(Collectors.toList()));
        get("teacher/grade/list4unpublished", this::unpublishedClasses);
        get("teacher/grade/listgrade4release", req -> releasesOf(own(req, req.required("discussionId"))).stream()
                .map(r -> obj("releaseId", r.id, "discussionId", r.discussionId, "grade", obj("id", r.classId, "className", className(req, r.classId))))
                .collect(Collectors.toList()));
        get("teacher/discussion/release/listclass", req -> releasesOf(own(req, req.required("discussionId"))).stream()
                .map(r -> obj("className", className(req, r.classId), "releaseId", releaseNo(r))).collect(Collectors.toList()));
        post("teacher/discussion/release/add", this::publish);
        post("teacher/discussion/release/undo", this::revoke);
        post("teacher/user/liststudentbyclassids", this::classStudents);
        get("teacher/discussion/list4classstudy", this::classStudy);
        get("teacher/seal/list", req -> seed.seals);
        post("teacher/appraise/add", this::addAppraise);
        get("teacher/appraise/get", req -> appraiseJson(req, appraise(req.required("appraiseId"))));
        post("teacher/appraise/update", this::updateAppraise);
        get("teacher/marking/list4record", this::markings);
        post("group/conclusion/add", this::addConclusion);
        post("group/conclusion/update", this::updateConclusion);
        get("group/conclusion/detail", req -> {
            Conclusion c = conclusion(req.required("conclusionId"));
            panel(req, String.valueOf(c.panelId));
            return obj("conclusion", c.content, "editPhone", c.userId.equals(req.user().id) && appraiseOf(3, c.id) == null);
        });
        get("teachervote/result4discuss.json", req -> voteJson(req, release(req, req.required("releaseId")), true));
        get("student/write/opus/detailopus", req -> {
            Opus o = opus(req, req.required("opusId"));
            return obj("title", o.title, "userName", name(req, o.userId), "imageUrl", avatar(req, o.userId), "content", o.content);
        });
        get("launchvote/listlaunchvote", this::launchVotes);
    }

    private Data.User teacher(Req req) {
        Data.User me = req.user();
        if (!"2".equals(me.type)) throw fail("只有老师可以操作");
        return me;
    }

    private List<Long> teacherClasses(Req req) {
        return Data.list(teacher(req).classIds);
    }

    /** One of the token teacher's own discussions or special folders. */
    private Discussion own(Req req, String id) {
        Data.User me = teacher(req);
        Discussion d = discussion(nz(id));
        if (!d.teacherId.equals(me.id)) throw fail("只能操作自己的讨论");
        return d;
    }

    private List<Release> releasesOf(Discussion d) {
        return seed.releases.stream().filter(r -> r.discussionId.equals(d.id)).collect(Collectors.toList());
    }

    /** The number the teacher's screens know a release by (release ids of the seed may be text). */
    private static long releaseNo(Release r) {
        return r.id.matches("\\d+") ? Long.parseLong(r.id) : 1_000_000_000L + (r.id.hashCode() & 0xffffffL);
    }

    private Object teacherSubjects(Req req) {
        Data.User me = teacher(req);
        return req.data.seed.subjects.stream().filter(s -> Data.list(me.subjectIds).contains(s.id))
                .map(s -> obj("id", s.id, "name", s.name)).collect(Collectors.toList());
    }

    private Map<String, Object> discussJson(Req req, Discussion d) {
        List<Release> rs = releasesOf(d);
        return obj("id", d.id, "userId", d.teacherId, "subjectId", d.subjectId, "title", d.title, "type", d.type,
                "intro", d.intro, "sharedRange", d.sharedRange, "specialId", d.specialId == null ? 0 : Long.parseLong(d.specialId),
                "createTime", ms(d.createTime), "release", !rs.isEmpty(), "classCount", rs.size(),
                "classIds", rs.stream().map(r -> String.valueOf(r.classId)).collect(Collectors.joining(",")),
                "discussionCount", seed.discussions.stream().filter(x -> d.id.equals(x.specialId)).count(),
                "activity", rs.isEmpty() ? 0 : 1, "activityCategoryName", rs.stream().allMatch(TaolunApi::over) ? "已结束" : "进行中");
    }

    /** The teacher's library: own discussions at the top level (specialId 0) or in a special folder, newest first. */
    private Object library(Req req) {
        Data.User me = teacher(req);
        String subject = nz(req.param("subjectId")), type = nz(req.param("type")), special = nz(req.param("specialId"));
        List<Object> list = seed.discussions.stream()
                .filter(d -> d.teacherId.equals(me.id) && d.type != 5)
                .filter(d -> special.isEmpty() || "0".equals(special) ? d.specialId == null : special.equals(d.specialId))
                .filter(d -> subject.isEmpty() || "0".equals(subject) || subject.equals(d.subjectId))
                .filter(d -> type.isEmpty() || "0".equals(type) || type.equals(String.valueOf(d.type)))
                .sorted(Comparator.comparing((Discussion d) -> Data.time(d.createTime)).reversed())
                .map(d -> discussJson(req, d)).collect(Collectors.toList());
        return page(req, list);
    }

    private void remove(Discussion d) {
        seed.discussions.remove(d);
        seed.releases.removeIf(r -> r.discussionId.equals(d.id));
    }

    private Object deleteDiscussion(Req req) {
        Discussion d = own(req, req.required("discussionId"));
        if (d.type == 10) throw fail("请删除专题");
        remove(d);
        return "删除成功";
    }

    /** Deletes a special folder; the discussions in it go back to the top level. */
    private Object deleteSpecial(Req req) {
        Discussion d = own(req, req.required("specialId"));
        if (d.type != 10) throw fail("专题不存在");
        seed.discussions.stream().filter(x -> d.id.equals(x.specialId)).forEach(x -> x.specialId = null);
        remove(d);
        return "删除成功";
    }

    private static String str(com.google.gson.JsonObject o, String key) {
        com.google.gson.JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private String subjectOf(Req req, com.google.gson.JsonObject body) {
        String id = str(body, "subjectId");
        if (subjectName(req, id).isEmpty()) throw fail("请选择学科");
        return id;
    }

    /** Vote options as sent (content, sort), numbered anew. */
    private List<Option> options(com.google.gson.JsonObject body) {
        List<Option> list = new ArrayList<>();
        if (body.has("voteOptions") && body.get("voteOptions").isJsonArray()) {
            for (com.google.gson.JsonElement e : body.getAsJsonArray("voteOptions")) {
                Option o = new Option();
                o.id = Long.parseLong(newId());
                o.content = str(e.getAsJsonObject(), "content");
                o.sort = list.size() + 1;
                if (!o.content.isEmpty()) list.add(o);
            }
        }
        if (list.size() < 2) throw fail("投票选项不能少于2项");
        return list;
    }

    private void voteSettings(Discussion d, com.google.gson.JsonObject body) {
        d.intro = str(body, "intro");
        d.options = options(body);
        boolean multi = "true".equals(str(body, "multi"));
        d.mostOption = multi ? Math.min(Math.max(2, parseInt(str(body, "mostOption"), 2)), d.options.size()) : 1;
    }

    private Object addDiscussion(Req req) {
        Data.User me = teacher(req);
        com.google.gson.JsonObject body = req.json();
        Discussion d = new Discussion();
        d.type = parseInt(str(body, "type"), 0);
        if (d.type != 1 && d.type != 2 && d.type != 4) throw fail("讨论类型不正确");
        d.title = str(body, "title");
        if (d.title.isEmpty()) throw fail("请填写标题");
        d.subjectId = subjectOf(req, body);
        d.sharedRange = parseInt(str(body, "sharedRange"), 1);
        String special = str(body, "specialId");
        if (!special.isEmpty() && !"0".equals(special)) {
            Discussion folder = own(req, special);
            if (folder.type != 10) throw fail("专题不存在");
            d.specialId = folder.id;
            d.subjectId = folder.subjectId;
        }
        if (d.type == 4) {
            voteSettings(d, body);
        } else {
            d.content = body.has("contents") && body.get("contents").isJsonArray() && body.getAsJsonArray("contents").size() > 0
                    ? body.getAsJsonArray("contents").get(0).getAsString() : "";
            if (d.content.isEmpty()) throw fail("请填写内容");
        }
        return store(req, me, d);
    }

    /** Keeps a new discussion or special folder of the teacher; the library's row of it. */
    private Object store(Req req, Data.User me, Discussion d) {
        d.id = newId();
        d.teacherId = me.id;
        d.createTime = now();
        seed.discussions.add(d);
        return discussJson(req, d);
    }

    private Object updateDiscussion(Req req) {
        com.google.gson.JsonObject body = req.json();
        Discussion d = own(req, str(body, "id"));
        if (d.type == 10) throw fail("请修改专题");
        if (!str(body, "title").isEmpty()) d.title = str(body, "title");
        if (d.specialId == null) d.subjectId = subjectOf(req, body);
        d.sharedRange = parseInt(str(body, "sharedRange"), d.sharedRange);
        if (d.type == 4) {
            if (releasesOf(d).isEmpty()) {
                voteSettings(d, body);
            } else {
                d.intro = str(body, "intro");    // a published vote keeps its options
            }
        } else if (body.has("contentUpdateForms") && body.get("contentUpdateForms").isJsonArray()
                && body.getAsJsonArray("contentUpdateForms").size() > 0) {
            String content = str(body.getAsJsonArray("contentUpdateForms").get(0).getAsJsonObject(), "content");
            if (content.isEmpty()) throw fail("请填写内容");
            d.content = content;
        }
        return "修改成功";
    }

    /** The content as the edit and preview screens take it: the text, or a vote's options. */
    private static List<Object> contents(Discussion d) {
        List<Object> list = new ArrayList<>();
        if (d.type == 4 || d.type == 5) {
            for (Option o : Data.list(d.options)) list.add(obj("id", String.valueOf(o.id), "content", o.content, "sort", String.valueOf(o.sort)));
        } else if (d.content != null) {
            list.add(obj("id", d.id, "content", d.content, "sort", "1"));
        }
        return list;
    }

    private Object editJson(Req req, Discussion d) {
        return obj("id", d.id, "type", d.type, "title", d.title, "name", d.title, "intro", d.intro,
                "subjectId", Long.parseLong(d.subjectId), "subjectName", subjectName(req, d.subjectId), "sharedRange", d.sharedRange,
                "multi", d.mostOption > 1, "mostOption", d.mostOption, "contentDTOs", contents(d));
    }

    private Object addSpecial(Req req) {
        Data.User me = teacher(req);
        com.google.gson.JsonObject body = req.json();
        Discussion d = new Discussion();
        d.type = 10;
        d.title = str(body, "name");
        if (d.title.isEmpty()) throw fail("请填写专题名称");
        d.subjectId = subjectOf(req, body);
        d.intro = str(body, "intro");
        d.sharedRange = parseInt(str(body, "sharedRange"), 1);
        return store(req, me, d);
    }

    private Object updateSpecial(Req req) {
        com.google.gson.JsonObject body = req.json();
        Discussion d = own(req, str(body, "id"));
        if (d.type != 10) throw fail("专题不存在");
        if (!str(body, "name").isEmpty()) d.title = str(body, "name");
        d.intro = str(body, "intro");
        d.subjectId = subjectOf(req, body);
        d.sharedRange = parseInt(str(body, "sharedRange"), d.sharedRange);
        return "更新成功";
    }

    /** The teacher's classes that the discussion is not released to yet (null when none is left). */
    private Object unpublishedClasses(Req req) {
        Discussion d = own(req, req.required("discussionId"));
        List<Object> list = teacherClasses(req).stream().filter(c -> releasesOf(d).stream().noneMatch(r -> r.classId == c))
                .map(c -> obj("id", c, "className", className(req, c), "check", false)).collect(Collectors.toList());
        return list.isEmpty() ? null : list;
    }

    private static String fromMillis(String ms) {
        return Data.format(LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(Long.parseLong(ms)), ZoneId.systemDefault()));
    }

    /** Releases a discussion to classes of the teacher: now or at its releaseTime, open until endTime when set. */
    private Object publish(Req req) {
        List<Long> mine = teacherClasses(req);
        com.google.gson.JsonObject body = req.json();
        Discussion d = own(req, str(body, "discussionId"));
        if (d.type == 10 || d.type == 3) throw fail("该讨论不能发布");
        List<Long> classes = new ArrayList<>();
        if (body.has("classIds") && body.get("classIds").isJsonArray()) {
            for (com.google.gson.JsonElement e : body.getAsJsonArray("classIds")) classes.add(e.getAsLong());
        }
        if (classes.isEmpty()) throw fail("请选择发布班级");
        for (long c : classes) {
            if (!mine.contains(c)) throw fail("无权发布到该班级");
            if (releasesOf(d).stream().anyMatch(r -> r.classId == c)) throw fail(className(req, c) + "已发布过");
        }
        String start = "true".equals(str(body, "appoint")) ? fromMillis(str(body, "releaseTime")) : now();
        String end = "true".equals(str(body, "setting")) ? fromMillis(str(body, "endTime")) : null;
        if (end != null && !Data.time(end).isAfter(Data.time(start))) throw fail("结束时间须晚于发布时间");
        List<Long> markers = new ArrayList<>();
        if (body.has("markPersons") && body.get("markPersons").isJsonArray()) {
            for (com.google.gson.JsonElement e : body.getAsJsonArray("markPersons")) markers.add(e.getAsJsonObject().get("id").getAsLong());
        }
        for (long c : classes) {
            Release r = new Release();
            r.id = newId();
            r.discussionId = d.id;
            r.classId = c;
            r.releaseTime = start;
            r.endTime = end;
            r.voteReason = d.type == 4 && "true".equals(str(body, "voteReason"));
            r.markType = parseInt(str(body, "markType"), 1);
            r.markPersons = markers;
            seed.releases.add(r);
        }
        return "添加成功";
    }

    private Object revoke(Req req) {
        com.google.gson.JsonObject body = req.json();
        Discussion d = own(req, str(body, "discussionId"));
        List<Long> ids = new ArrayList<>();
        if (body.has("releaseIds") && body.get("releaseIds").isJsonArray()) {
            for (com.google.gson.JsonElement e : body.getAsJsonArray("releaseIds")) ids.add(e.getAsLong());
        }
        if (!seed.releases.removeIf(r -> r.discussionId.equals(d.id) && ids.contains(releaseNo(r)))) throw fail("请选择要撤销的班级");
        return "撤销成功";
    }

    /** The students of the teacher's classes in the body (a JSON array of class ids), by class. */
    private Object classStudents(Req req) {
        List<Long> mine = teacherClasses(req);
        List<Object> list = new ArrayList<>();
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(req.body).getAsJsonArray()) {
            long c = e.getAsLong();
            if (!mine.contains(c)) throw fail("无权查看该班级");
            list.add(obj("classId", c, "userList", req.data.seed.users.stream()
                    .filter(u -> "1".equals(u.type) && Data.list(u.classIds).contains(c))
                    .map(u -> obj("id", Long.parseLong(u.id), "name", u.loginName, "trueName", u.name, "classId", c,
                            "className", className(req, c))).collect(Collectors.toList())));
        }
        return list;
    }

    /** A class's discussions of one subject (课堂学习), newest first. */
    private Object classStudy(Req req) {
        long classId = Long.parseLong(req.required("classId"));
        if (!teacherClasses(req).contains(classId)) throw fail("无权查看该班级");
        String subject = nz(req.param("subjectId"));
        List<Object> list = new ArrayList<>();
        seed.releases.stream().filter(r -> r.classId == classId)
                .sorted(Comparator.comparing((Release r) -> Data.time(r.releaseTime)).reversed())
                .forEach(r -> {
                    Discussion d = discussion(r.discussionId);
                    if (d.type == 5 || !(subject.isEmpty() || subject.equals(d.subjectId))) return;
                    long count = d.type == 4 ? seed.votes.stream().filter(v -> v.releaseId.equals(r.id)).count()
                            : seed.replies.stream().filter(x -> x.releaseId.equals(r.id)).count();
                    list.add(obj("id", d.id, "releaseId", r.id, "type", String.valueOf(d.type), "title", d.title,
                            "intro", d.type == 4 ? d.intro : d.content, "userName", name(req, d.teacherId),
                            "imageUrl", avatar(req, d.teacherId), "createTime", ms(r.releaseTime), "repliesCount", count));
                });
        return page(req, list);
    }

    // ---- appraisals (点评) and marking records ----

    private Appraise appraise(String id) {
        return seed.appraises.stream().filter(a -> a.id.equals(nz(id))).findFirst().orElseThrow(() -> fail("点评不存在"));
    }

    private Appraise appraiseOf(int type, String objectId) {
        return seed.appraises.stream().filter(a -> a.type == type && a.objectId.equals(objectId)).findFirst().orElse(null);
    }

    /** A field of the appraisal of an object, for the lists that show it (null when not appraised). */
    private String appraiseOf(int type, String objectId, String field) {
        Appraise a = appraiseOf(type, objectId);
        return a == null ? null : "id".equals(field) ? a.id : "content".equals(field) ? a.content : sealNames(a);
    }

    private String sealNames(Appraise a) {
        List<String> ids = List.of(nz(a.sealIds).split(","));
        return seed.seals.stream().filter(s -> ids.contains(s.id)).map(s -> s.name).collect(Collectors.joining(","));
    }

    private Object appraiseJson(Req req, Appraise a) {
        return obj("id", a.id, "objectId", a.objectId, "content", a.content, "sealName", sealNames(a), "editPhone", a.userId.equals(req.user().id));
    }

    /** The object appraised must exist: a reply, a work or a group conclusion. */
    private void appraisable(int type, String objectId) {
        boolean found = type == 1 ? seed.replies.stream().anyMatch(x -> x.id.equals(objectId))
                : type == 2 ? seed.opus.stream().anyMatch(x -> x.id.equals(objectId))
                : type == 3 && seed.conclusions.stream().anyMatch(x -> x.id.equals(objectId));
        if (!found) throw fail("点评对象不存在");
    }

    private void appraiseContent(Req req, Appraise a) {
        a.content = nz(req.param("content"));
        a.sealIds = nz(req.param("sealId"));
        for (String id : a.sealIds.split(",")) {
            if (!id.isEmpty() && seed.seals.stream().noneMatch(s -> s.id.equals(id))) throw fail("印章不存在: " + id);
        }
        if (a.content.isEmpty() && a.sealIds.isEmpty()) throw fail("请填写点评内容");
    }

    private Object addAppraise(Req req) {
        Data.User me = teacher(req);
        Appraise a = new Appraise();
        a.type = parseInt(req.required("type"), 1);
        a.objectId = req.required("objectId");
        appraisable(a.type, a.objectId);
        if (appraiseOf(a.type, a.objectId) != null) throw fail("已经点评过了");
        appraiseContent(req, a);
        a.id = newId();
        a.userId = me.id;
        a.createTime = now();
        seed.appraises.add(a);
        return appraiseJson(req, a);
    }

    private Object updateAppraise(Req req) {
        Appraise a = appraise(req.required("id"));
        if (!a.userId.equals(teacher(req).id)) throw fail("只能修改自己的点评");
        appraiseContent(req, a);
        return "修改成功";
    }

    /** A work's marking records: its appraisals, seals first. */
    private Object markings(Req req) {
        Opus o = opus(req, req.required("opusId"));
        return seed.appraises.stream().filter(a -> a.type == 2 && a.objectId.equals(o.id)).map(a -> {
            String seals = sealNames(a);
            return obj("userName", name(req, a.userId), "thumbnailUrl", avatar(req, a.userId),
                    "content", (seals.isEmpty() ? "" : "<p>" + seals + "</p>") + nz(a.content));
        }).collect(Collectors.toList());
    }

    // ---- group conclusions ----

    private Conclusion conclusion(String id) {
        return seed.conclusions.stream().filter(c -> c.id.equals(nz(id))).findFirst().orElseThrow(() -> fail("结论不存在"));
    }

    /** A group's detail with its conclusion and the teacher's appraisal of it. */
    private Map<String, Object> withConclusion(Req req, Panel p, Map<String, Object> detail) {
        Conclusion c = seed.conclusions.stream().filter(x -> x.panelId == p.id).findFirst().orElse(null);
        if (c == null) return detail;
        Appraise a = appraiseOf(3, c.id);
        detail.putAll(obj("conclusion", c.content, "conclusionId", Long.parseLong(c.id), "contentUserId", c.userId,
                "appraiseEditPhone", a == null || a.userId.equals(req.user().id)));
        if (a != null) detail.putAll(obj("appraiseId", a.id, "teacherComment", sealNames(a), "teacherContent", nz(a.content)));
        return detail;
    }

    private Object addConclusion(Req req) {
        Data.User me = req.user();
        Panel p = panel(req, req.required("panelId"));
        if (!me.id.equals(p.leaderId)) throw fail("只有组长可以写结论");
        if (seed.conclusions.stream().anyMatch(x -> x.panelId == p.id)) throw fail("本组已有结论");
        Conclusion c = new Conclusion();
        c.id = newId();
        c.panelId = p.id;
        c.userId = me.id;
        c.createTime = now();
        c.content = req.required("conclusion");
        seed.conclusions.add(c);
        return obj("id", c.id, "objectId", String.valueOf(p.id), "content", c.content);
    }

    private Object updateConclusion(Req req) {
        Conclusion c = conclusion(req.required("id"));
        if (!c.userId.equals(req.user().id)) throw fail("只能修改自己的结论");
        if (appraiseOf(3, c.id) != null) throw fail("此结论已点评，不能修改");
        c.content = req.required("conclusion");
        return obj("id", c.id, "content", c.content);
    }

    // ---- votes on a writing call's works ----

    /** The votes on the works of a writing discussion released to a class (classId 0: the user's classes). */
    private Object launchVotes(Req req) {
        Data.User me = req.user();
        String discussion = nz(req.param("discussId"));
        long classId = parseInt(req.param("classId"), 0);
        List<Object> list = new ArrayList<>();
        seed.releases.stream().filter(r -> classId == 0 ? Data.list(me.classIds).contains(r.classId) : r.classId == classId)
                .filter(r -> Data.list(me.classIds).contains(r.classId))
                .sorted(Comparator.comparing((Release r) -> Data.time(r.releaseTime)).reversed())
                .forEach(r -> {
                    Discussion d = discussion(r.discussionId);
                    if (d.type == 5 && discussion.equals(d.parentId)) {
                        list.add(obj("releaseId", r.id, "title", d.title, "createTime", ms(r.releaseTime)));
                    }
                });
        return list;
    }
}
