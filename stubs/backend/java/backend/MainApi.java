/* Main screen endpoints of the school platform stand-in (see Backend.java): the third-party server
 * addresses (wisdom/config/get), the student's classroom day on the home page (statistics and
 * interaction counts, computed from the day's lessons, answers, discussion posts and interactions
 * in data.json), and the message centre (list, mark read, delete, mark all read; read state and
 * deletions last until reset). Callers: CommonService / CommonRepository (MainViewModel,
 * MessageListViewModel), MainService / MainRepository (HomeViewModel). */
package backend;

import static backend.Backend.GSON;
import static backend.Backend.fail;
import static backend.Backend.nz;
import static backend.Backend.obj;

import backend.Backend.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class MainApi {

    /** MessageEntity.readState */
    static final int UNREAD = 1, READ = 2;

    MainApi(Backend b) {
        b.route("GET", "/api/wisdom/config/get", this::config);
        b.route("POST", "/api/classroom/student-statistics-classroom-day", this::statisticsDay);
        b.route("POST", "/api/classroom/student-interaction-distribute-day", this::interactionDay);
        b.route("GET", "/api/message/manage/list", this::messageList);
        b.route("GET", "/api/message/manage/update", this::messageRead);
        b.route("GET", "/api/message/manage/delete", this::messageDelete);
        b.route("GET", "/api/message/manage/update-all", this::messageReadAll);
    }

    // ---- config ----

    /**
     * ThirdConfigEntity: the servers are this one as the client reached it. The file server is the
     * bare origin, since the app builds file URLs as fileServerUrl + "/nas/" + path.
     */
    Object config(Req req) {
        req.user();
        String o = req.origin();
        return obj("fileServerUrl", o, "discussServerUrl", o + "/discuss", "routerServerUrl", o + "/router",
                "liveRoomServerUrl", o + "/live", "resourcesFileServerUrl", o + "/resources");
    }

    // ---- the student's classroom day ----

    /**
     * StudentStatisticsClassroomDayEntity of today's lessons in the body's classIdList (classes of
     * the user; empty or missing: all of them) for specifyUserId (default: the token's user):
     * attendanceRate = lessons attended / lessons held (%), druation = minutes of the lessons
     * attended, number / absenceNumber = students present / absent summed over the lessons,
     * questionNumber = the user's answers, wrongNumber = the wrong ones, correctRate = right
     * answers (%), examNumber = quick tests answered, discussNumber = discussion posts.
     * specifyUserQueryMark is accepted and has no effect.
     */
    Object statisticsDay(Req req) {
        Data.User me = req.user();
        JsonObject body = req.json();
        Data.User u = student(req, me, string(body, "specifyUserId"));
        List<Data.Lesson> lessons = todaysLessons(req.data, classes(req.data, u, body));
        int attended = 0, minutes = 0, present = 0, absent = 0;
        Set<String> lessonIds = new HashSet<>();
        for (Data.Lesson l : lessons) {
            lessonIds.add(l.id);
            List<String> away = Data.list(l.absentUserIds);
            for (Data.User s : req.data.seed.users) {
                if (!"1".equals(s.type) || !Data.list(s.classIds).contains(l.classId)) continue;
                if (away.contains(s.id)) absent++;
                else present++;
            }
            if (!away.contains(u.id)) {
                attended++;
                minutes += (int) Duration.between(Data.time(l.start), Data.time(l.end)).toMinutes();
            }
        }
        int answers = 0, wrong = 0;
        Set<String> quizzes = new HashSet<>();
        for (Data.LessonAnswer a : req.data.seed.lessonAnswers) {
            if (!a.userId.equals(u.id) || !lessonIds.contains(a.lessonId)) continue;
            answers++;
            if (!a.correct) wrong++;
            if (a.quizId != null && !a.quizId.isEmpty()) quizzes.add(a.quizId);
        }
        int posts = 0;
        for (Data.LessonPost p : req.data.seed.lessonPosts) {
            if (p.userId.equals(u.id) && lessonIds.contains(p.lessonId)) posts++;
        }
        return obj("attendanceRate", percent(attended, lessons.size()), "correctRate", percent(answers - wrong, answers),
                "druation", minutes, "number", present, "discussNumber", String.valueOf(posts),
                "absenceNumber", absent, "questionNumber", String.valueOf(answers),
                "examNumber", String.valueOf(quizzes.size()), "wrongNumber", String.valueOf(wrong));
    }

    /**
     * StudentInteractionDistributeDayEntity list: the user's interactions in today's lessons of
     * the body's classIdList, counted per subType and objectType (ordered by them).
     */
    Object interactionDay(Req req) {
        Data.User me = req.user();
        JsonObject body = req.json();
        Data.User u = student(req, me, string(body, "userId"));
        Set<String> lessonIds = new HashSet<>();
        for (Data.Lesson l : todaysLessons(req.data, classes(req.data, u, body))) lessonIds.add(l.id);
        Map<List<Integer>, Integer> counts = new TreeMap<>(
                Comparator.<List<Integer>>comparingInt(k -> k.get(0)).thenComparingInt(k -> k.get(1)));
        for (Data.LessonInteraction i : req.data.seed.lessonInteractions) {
            if (i.userId.equals(u.id) && lessonIds.contains(i.lessonId)) {
                counts.merge(List.of(i.subType, i.objectType), 1, Integer::sum);
            }
        }
        List<Object> list = new ArrayList<>();
        counts.forEach((k, n) -> list.add(obj("userId", Integer.parseInt(u.id), "number", String.valueOf(n),
                "subType", k.get(0), "objectType", k.get(1))));
        return list;
    }

    /** The user a statistics call asks about: the token's own (the default when id is empty). */
    private static Data.User student(Req req, Data.User me, String id) {
        if (id == null || id.isEmpty() || id.equals(me.id)) return me;
        if (req.data.user(id) == null) throw fail("用户不存在: " + id);
        throw fail("无权查看其他用户的统计");
    }

    /** The body's classIdList kept to the user's classes; empty or missing: all the user's classes. */
    private static Set<Long> classes(Data data, Data.User u, JsonObject body) {
        Set<Long> asked = new LinkedHashSet<>();
        JsonElement e = body.get("classIdList");
        if (e != null && e.isJsonArray()) {
            for (JsonElement c : (JsonArray) e) {
                try {
                    asked.add(c.getAsLong());
                } catch (RuntimeException ex) {
                    throw fail("classIdList 含无效的班级id: " + c);
                }
            }
        }
        Set<Long> mine = new LinkedHashSet<>(Data.list(u.classIds));
        if (asked.isEmpty()) return mine;
        asked.retainAll(mine);
        return asked;
    }

    /** The lessons of the given classes that start on the server's current date. */
    private static List<Data.Lesson> todaysLessons(Data data, Set<Long> classIds) {
        LocalDate today = LocalDate.now();
        List<Data.Lesson> list = new ArrayList<>();
        for (Data.Lesson l : data.seed.lessons) {
            if (classIds.contains(l.classId) && Data.time(l.start).toLocalDate().equals(today)) list.add(l);
        }
        return list;
    }

    private static int percent(int part, int whole) {
        return whole == 0 ? 0 : (int) Math.round(part * 100.0 / whole);
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString().trim();
    }

    // ---- messages ----

    /**
     * ListEntity<MessageEntity> of the user's messages, newest first; readState 1 or 2 keeps
     * those, 0 or none all of them. Pages count from 1.
     */
    Object messageList(Req req) {
        Data.User me = req.user();
        String userId = req.required("userId");
        if (!me.id.equals(userId)) throw fail("无权查看其他用户的消息");
        int readState = intParam(req, "readState", 0);
        int page = Math.max(1, intParam(req, "currentPage", 1));
        int size = Math.max(1, intParam(req, "pageSize", 20));
        List<Data.Message> mine = new ArrayList<>();
        for (Data.Message m : req.data.seed.messages) {
            if (m.receiveId.equals(me.id) && (readState == 0 || m.readState == readState)) mine.add(m);
        }
        mine.sort(Comparator.comparing((Data.Message m) -> Data.time(m.createTime)).thenComparing(m -> m.id).reversed());
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            list.add(messageEntity(req.data, mine.get(i)));
        }
        return obj("page", obj("totalCount", mine.size(), "currentPage", page, "pageSize", size,
                "pageCount", (mine.size() + size - 1) / size), "list", list);
    }

    /** MessageEntity; content is the JSON text the entity's getters read. */
    static Map<String, Object> messageEntity(Data data, Data.Message m) {
        Data.User sender = data.user(m.sendId);
        List<Integer> roles = Data.list(sender.roleIds);
        Map<String, Object> content = obj("template", nz(m.template), "senderName", sender.name,
                "describe", nz(m.describe));
        if (m.endTime != null && !m.endTime.isEmpty()) content.put("endTime", Data.format(Data.time(m.endTime)));
        content.put("senderRoleId", roles.isEmpty() ? "" : String.valueOf(roles.get(0)));
        String created = Data.format(Data.time(m.createTime));
        return obj("id", m.id, "sendId", Long.parseLong(m.sendId), "receiveId", Long.parseLong(m.receiveId),
                "sourceId", nz(m.sourceId), "sourceType", m.sourceType, "content", GSON.toJson(content),
                "readState", m.readState, "appId", m.appId, "moduleType", m.moduleType,
                "subModuleType", m.subModuleType, "createTime", created,
                "updateTime", m.updateTime == null ? created : Data.format(Data.time(m.updateTime)));
    }

    /** Marks one of the user's messages read. */
    Object messageRead(Req req) {
        Data.Message m = ownMessage(req);
        if (m.readState != READ) {
            m.readState = READ;
            m.updateTime = Data.format(LocalDateTime.now());
        }
        return true;
    }

    /** Deletes one of the user's messages. */
    Object messageDelete(Req req) {
        req.data.seed.messages.remove(ownMessage(req));
        return true;
    }

    /** Marks all the user's messages read. */
    Object messageReadAll(Req req) {
        Data.User me = req.user();
        String now = Data.format(LocalDateTime.now());
        for (Data.Message m : req.data.seed.messages) {
            if (m.receiveId.equals(me.id) && m.readState != READ) {
                m.readState = READ;
                m.updateTime = now;
            }
        }
        return true;
    }

    /** The token user's message named by messageId, else a failure. */
    private static Data.Message ownMessage(Req req) {
        Data.User me = req.user();
        String id = req.required("messageId");
        for (Data.Message m : req.data.seed.messages) {
            if (m.id.equals(id) && m.receiveId.equals(me.id)) return m;
        }
        throw fail("消息不存在: " + id);
    }

    private static int intParam(Req req, String name, int dflt) {
        String v = req.param(name);
        if (v == null || v.isEmpty()) return dflt;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw fail("参数" + name + "无效: " + v);
        }
    }
}
