/* Homework endpoints of the school platform stand-in (see Backend.java), for org.nornevan.work's
 * WorkService / WorkRepository: the student's homework list (work/composite/list-student-work-task:
 * the works released to the user's classes, filtered by subject, state, module and object types,
 * in pages), a work's questions and saved answers (list-student-question, with the question pages
 * of its mergePath), saving and submitting answers (add-student-work: state 2 keeps them, state 3
 * hands them in and scores them), the result (result-student-work: score, ranking and the class's
 * highest and average among those who handed in) and the analysis (analysis-student-work); video
 * homework (micro-lecture/study-detail, mvstudentanswer/study-info, view-last-log, video-down,
 * micro-version-question, add/update-study-record, submit-work-answer, submit-log) with study
 * records per user; the teacher's list of released works with submit counts, and deleting one;
 * marking (the page homework-mobile/#/composeTest/chooseCorrectWay, the answers to mark, the scores
 * given, which the results count); timed works (countDownSecond from the student's first opening).
 * Answer cards' questions, hand-ins, results and analyses go on to SheetApi, which also gives
 * their states, the hand-ins to mark and keeps their marks.
 * Seed: work.json beside data.json (questions, works, submissions); answers, study records and
 * deletions last until reset. The resource view log (resRestAPI/v3.4/insert-view-log) is WeikeApi's,
 * the user's subjects (wisdom/usersubject/list4subject) PracticeApi's. */
package backend;

import static backend.Backend.GSON;
import static backend.Backend.fail;
import static backend.Backend.nz;
import static backend.Backend.obj;

import backend.Backend.Req;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class WorkApi {

    static final String SEED = "stubs/backend/work.json";
    static final int PAGE_SIZE = 10;
    /** task states: not started, answers saved, handed in */
    static final int NEW = 1, SAVED = 2, SUBMITTED = 3;
    /** WorkResultQuestionEntity.isCorrect / Answer.correct: not marked yet, right, wrong, half right */
    static final int UNMARKED = 0, RIGHT = 1, WRONG = 2, HALF = 3;

    // ---- seed (work.json) ----

    static final class Question {
        String id; String baseType; String typeName; double score; String stem;
        Map<String, String> options; String rightAnswer; String parsing;
    }

    static final class Resource { String resourceId; String resourceName; String resourceType; long durationMillis; String versionId; String fromFlag; }

    static final class Anchor { int second; String questionId; }

    static final class Work {
        String id; String releaseId; String taskId; String name; int objectType; int moduleType; String subjectId;
        String teacherId; List<Long> classIds; String createTime; String endTime; String intro; List<String> questionIds;
        boolean viewableResolution; int stuShowScore; Resource resource; List<Anchor> anchors;
        /** a timed work: submitLimit 1, useTimeLimit seconds from the student's first opening */
        int submitLimit; int useTimeLimit;
    }

    /** A user's answers to a work: a question id maps to its option letters or, for subjective ones, enclosures. */
    static final class Submission {
        String workId; String userId; int state; int useTime; String submitTime;
        Map<String, String> answers = new LinkedHashMap<>();
        Map<String, List<Enclosure>> enclosures = new LinkedHashMap<>();
        /** the teacher's scores of subjective answers, by question id */
        Map<String, Double> marks = new LinkedHashMap<>();
    }

    /** AnswerEnclosures as the app sends them: answerType 4 text (content), 1 image (content = relative path, imageUrl). */
    static final class Enclosure { int answerType; String content; String imageUrl; }

    static final class Seed { List<Question> questions = new ArrayList<>(); List<Work> works = new ArrayList<>(); List<Submission> submissions = new ArrayList<>(); }

    /** A viewing of a video work: where it ended and how far the video got. */
    static final class StudyRecord {
        long id; String userId; String workId; String begin; String end; long leaveMillis; long videoMillis; int useTime;
    }

    /** An answer to a question that popped up in a video. */
    static final class VideoAnswer { long id; long recordId; String userId; String workId; String questionId; String answer; boolean right; String time; }

    private Map<String, Question> questions;
    private List<Work> works;
    private List<Submission> submissions;
    private List<StudyRecord> records;
    private List<VideoAnswer> videoAnswers;
    private Set<String> deleted;
    private long nextId;
    /** workId + "/" + userId -> when the student first opened a timed work */
    private Map<String, LocalDateTime> started;
    /** the answer cards' hand-ins */
    private final SheetApi sheets;

    WorkApi(Backend b, SheetApi sheets) {
        this.sheets = sheets;
        b.onReset(this::load);
        b.route("GET", "/api/work/composite/list-student-work-task", this::studentList);
        // answer-sheet works (SheetApi) come through the same two endpoints: the works not in
        // work.json go on to the handler registered before (WorkApi is created after SheetApi)
        Backend.Handler sheetQuestions = b.handler("POST /api/work/matchingexercises/list-student-question");
        Backend.Handler sheetSubmit = b.handler("POST /api/work/matchingexercises/add-student-work");
        b.route("POST", "/api/work/matchingexercises/list-student-question", req -> mine(req) || sheetQuestions == null ? studentQuestions(req) : sheetQuestions.handle(req));
        b.route("GET", "/api/work/matchingexercises/ques-content", this::quesContent);
        b.route("GET", "/api/work/page", this::page);
        b.route("POST", "/api/work/matchingexercises/add-student-work", req -> mine(req) || sheetSubmit == null ? submit(req) : sheetSubmit.handle(req));
        // a card work's result and analysis come from its own submissions (SheetApi)
        Backend.Handler sheetResult = b.handler("POST /api/work/matchingexercises/result-student-work");
        Backend.Handler sheetAnalysis = b.handler("POST /api/work/matchingexercises/analysis-student-work");
        b.route("POST", "/api/work/matchingexercises/result-student-work", req -> mine(req) || sheetResult == null ? result(req) : sheetResult.handle(req));
        b.route("POST", "/api/work/matchingexercises/analysis-student-work", req -> mine(req) || sheetAnalysis == null ? analysis(req) : sheetAnalysis.handle(req));
        b.route("GET", "/api/work/matchingexercises/list-teacher-work", this::teacherList);
        b.route("GET", "/api/wisdom/user/getUserClass", this::userClasses);
        b.route("POST", "/api/work/matchingexercises/delete-teacher-matchingexercises", this::delete);
        b.route("POST", "/api/work/assignmentsheet/delete-assignment-sheet", this::delete);
        b.route("POST", "/api/work/micro-lecture/study-detail", this::videoDetail);
        b.route("POST", "/api/work/mvstudentanswer/study-info", this::studyInfo);
        b.route("POST", "/api/work/micro-lecture/view-last-log", this::viewLastLog);
        b.route("POST", "/api/work/micro-lecture/video-down", this::videoUrl);
        b.route("POST", "/api/work/mvstudentanswer/micro-version-question", this::versionQuestions);
        b.route("POST", "/api/work/mvstudyrecord/add-study-record", this::addRecord);
        b.route("POST", "/api/work/mvstudyrecord/update-study-record", this::updateRecord);
        b.route("POST", "/api/work/mvstudentanswer/submit-work-answer", this::videoAnswer);
        b.route("POST", "/api/work/micro-lecture/submit-log", this::submitLog);
        // marking (IEndorseService.openCommentWork opens WorkConstant.TEACHER_WORK_MARK, a page of homework-mobile/)
        b.route("GET", "/api/work/matchingexercises/list-marking-student", this::markingList);
        b.route("POST", "/api/work/matchingexercises/marking-student-work", this::markAnswer);
        Backend.Handler otherPages = b.handler("GET " + H5);
        b.route("GET", H5, req -> otherPages == null ? WebApi.page(req, "作业", MARKING_PAGE) : withMarking(otherPages.handle(req)));
        // a sheet assigned to classes (SheetApi's add-update with classIds) is listed as their card work
        Backend.Handler sheetSave = b.handler("POST /api/work/card-work/add-update");
        if (sheetSave != null) b.route("POST", "/api/work/card-work/add-update", req -> assigned(req, sheetSave.handle(req)));
    }

    /** Adds an assigned answer sheet to the works (objectType 31, SheetApi's card work of the same id). */
    private Object assigned(Req req, Object saved) {
        JsonObject body = req.json();
        if (!body.has("classIds")) return saved;
        Work w = new Work();
        w.id = String.valueOf(((Map<?, ?>) saved).get("id"));
        w.releaseId = "rl" + w.id;
        w.taskId = "tk" + w.id;
        w.name = string(body, "name");
        w.objectType = 31;
        w.moduleType = body.has("moduleType") && body.get("moduleType").getAsInt() != 0 ? body.get("moduleType").getAsInt() : 10;
        w.subjectId = string(body, "subjectId");
        w.teacherId = req.user().id;
        w.classIds = new ArrayList<>();
        for (JsonElement c : body.getAsJsonArray("classIds")) w.classIds.add(c.getAsLong());
        w.createTime = Data.format(LocalDateTime.now());
        w.endTime = body.has("endTime") ? string(body, "endTime") : "today+7 22:00:00";
        works.add(w);
        return saved;
    }

    /** Whether the body's workId is a work of work.json (answer cards, objectType 31, are SheetApi's). */
    private boolean mine(Req req) {
        try {
            Work w = work(string(req.json(), "workId"));
            return w != null && w.objectType != 31;
        } catch (RuntimeException notJson) {
            return true;
        }
    }

    private void load() {
        Seed seed;
        try {
            seed = new Gson().fromJson(Files.readString(Paths.get(SEED), StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read " + SEED, e);
        }
        questions = new LinkedHashMap<>();
        for (Question q : seed.questions) questions.put(q.id, q);
        works = seed.works;
        for (Work w : works) {
            for (String q : Data.list(w.questionIds)) {
                if (!questions.containsKey(q)) throw new IllegalStateException(SEED + ": question " + q + " of work " + w.id);
            }
            for (Anchor a : Data.list(w.anchors)) {
                if (!questions.containsKey(a.questionId)) throw new IllegalStateException(SEED + ": question " + a.questionId + " of work " + w.id);
            }
        }
        submissions = new ArrayList<>();
        for (Submission s : seed.submissions) {
            if (s.enclosures == null) s.enclosures = new LinkedHashMap<>();
            if (s.marks == null) s.marks = new LinkedHashMap<>();
            submissions.add(s);
        }
        records = new ArrayList<>();
        videoAnswers = new ArrayList<>();
        deleted = new HashSet<>();
        nextId = 1;
        started = new LinkedHashMap<>();
    }

    // ---- lookups ----

    private Work work(String id) {
        for (Work w : works) if (w.id.equals(id) && !deleted.contains(w.id)) return w;
        return null;
    }

    /** The work if it was released to one of the user's classes, else a failure. */
    private Work myWork(Req req, Data.User me, String workId) {
        Work w = work(workId);
        if (w == null || classOf(me, w) == null) throw fail("作业不存在");
        return w;
    }

    private static Long classOf(Data.User u, Work w) {
        for (Long c : Data.list(u.classIds)) if (Data.list(w.classIds).contains(c)) return c;
        return null;
    }

    private Submission submission(String workId, String userId) {
        for (Submission s : submissions) if (s.workId.equals(workId) && s.userId.equals(userId)) return s;
        return null;
    }

    private int state(Work w, String userId) {
        if (w.objectType == 31) return sheets.state(w.id, userId);
        if (w.objectType == 33) {
            for (StudyRecord r : records) if (r.workId.equals(w.id) && r.userId.equals(userId)) return SUBMITTED;
            return NEW;
        }
        Submission s = submission(w.id, userId);
        return s == null ? NEW : s.state;
    }

    private List<Question> questionsOf(Work w) {
        return Data.list(w.questionIds).stream().map(questions::get).collect(Collectors.toList());
    }

    private double totalScore(Work w) {
        return questionsOf(w).stream().mapToDouble(q -> q.score).sum();
    }

    private static boolean objective(Question q) {
        return "radio".equals(q.baseType) || "multiple".equals(q.baseType) || "determine".equals(q.baseType);
    }

    /** RIGHT / HALF / WRONG for an objective answer, UNMARKED for a subjective question (the teacher marks it). */
    static int mark(Question q, String answer) {
        if (!objective(q)) return UNMARKED;
        String a = sorted(answer), right = sorted(q.rightAnswer);
        if (a.isEmpty()) return WRONG;
        if (a.equals(right)) return RIGHT;
        if ("multiple".equals(q.baseType) && a.chars().allMatch(c -> right.indexOf(c) >= 0)) return HALF;
        return WRONG;
    }

    static double gain(Question q, String answer) {
        int m = mark(q, answer);
        return m == RIGHT ? q.score : m == HALF ? q.score / 2 : 0;
    }

    /** mark() of a handed-in answer, with the teacher's score of a subjective one (full: right, none: wrong, else half). */
    static int mark(Question q, Submission s) {
        Double m = s.marks.get(q.id);
        if (objective(q) || m == null) return mark(q, s.answers.get(q.id));
        return m >= q.score ? RIGHT : m <= 0 ? WRONG : HALF;
    }

    static double gain(Question q, Submission s) {
        Double m = s.marks.get(q.id);
        return objective(q) || m == null ? gain(q, s.answers.get(q.id)) : m;
    }

    private static String sorted(String s) {
        char[] c = nz(s).replaceAll("[^A-Za-z]", "").toUpperCase().toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    private double gainScore(Work w, Submission s) {
        return questionsOf(w).stream().mapToDouble(q -> gain(q, s)).sum();
    }

    /** Right answers in % of all questions (one decimal). */
    private float correctRate(Work w, Submission s) {
        List<Question> qs = questionsOf(w);
        if (qs.isEmpty()) return 0;
        long right = qs.stream().filter(q -> mark(q, s) == RIGHT).count();
        return Math.round(right * 1000f / qs.size()) / 10f;
    }

    /** The handed-in submissions of the user's class for this work, in the order they came. */
    private List<Submission> classSubmissions(Req req, Work w, long classId) {
        List<Submission> out = new ArrayList<>();
        for (Submission s : submissions) {
            Data.User u = req.data.user(s.userId);
            if (s.workId.equals(w.id) && s.state == SUBMITTED && u != null && Data.list(u.classIds).contains(classId)) out.add(s);
        }
        out.sort(Comparator.comparing(s -> Data.time(s.submitTime)));
        return out;
    }

    private static String number(double d) {
        return BigDecimal.valueOf(Math.round(d * 10) / 10.0).stripTrailingZeros().toPlainString();
    }

    private String subjectName(Req req, String id) {
        for (Data.Subject s : req.data.seed.subjects) if (s.id.equals(id)) return s.name;
        return null;
    }

    private static int intParam(Req req, String name, int dflt) {
        try {
            String v = req.param(name);
            return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw fail("参数" + name + "不是数字");
        }
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int integer(JsonObject o, String key, int dflt) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? dflt : e.getAsInt();
    }

    private static Object page(List<Object> rows, int page) {
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) list.add(rows.get(i));
        return obj("page", obj("totalCount", rows.size(), "currentPage", page, "pageSize", PAGE_SIZE,
                "pageCount", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE)), "list", list);
    }

    // ---- the student's list ----

    /**
     * WorkListEntity rows of the works released to the user's classes: moduleType (0: any), types
     * (object types, comma-separated; empty: all), subjectId ("0": all), state (0 all, 3 handed in,
     * 2 not yet), newest first, PAGE_SIZE a page.
     */
    Object studentList(Req req) {
        Data.User me = req.user();
        if (req.param("userId") != null && !req.param("userId").equals(me.id)) throw fail("无权查看其他用户的作业");
        int moduleType = intParam(req, "moduleType", 0), state = intParam(req, "state", 0), page = Math.max(1, intParam(req, "currentPage", 1));
        String subjectId = nz(req.param("subjectId"));
        Set<String> types = new HashSet<>();
        for (String t : nz(req.param("types")).split(",")) if (!t.trim().isEmpty()) types.add(t.trim());
        List<Work> mine = new ArrayList<>();
        for (Work w : works) {
            if (deleted.contains(w.id) || classOf(me, w) == null) continue;
            if (moduleType != 0 && w.moduleType != moduleType) continue;
            if (!types.isEmpty() && !types.contains(String.valueOf(w.objectType))) continue;
            if (!subjectId.isEmpty() && !"0".equals(subjectId) && !subjectId.equals(w.subjectId)) continue;
            int st = state(w, me.id);
            if (state == SUBMITTED && st < SUBMITTED || state == SAVED && st >= SUBMITTED) continue;
            mine.add(w);
        }
        mine.sort(Comparator.comparing((Work w) -> Data.time(w.createTime)).reversed());
        List<Object> rows = new ArrayList<>();
        for (Work w : mine) {
            Submission s = submission(w.id, me.id);
            int st = state(w, me.id);
            Data.User teacher = req.data.user(w.teacherId);
            boolean scored = s != null && st >= SUBMITTED;
            Map<String, Object> row = obj("id", w.taskId, "name", w.name, "intro", w.intro, "productType", 0,
                    "moduleType", w.moduleType, "releaseId", w.releaseId, "senderId", w.teacherId, "objectId", w.id,
                    "receiverId", String.valueOf(classOf(me, w)), "receiverType", "2", "userId", me.id, "state", st,
                    "useTime", s == null ? 0 : s.useTime, "subjectId", Integer.parseInt(w.subjectId),
                    "subjectName", subjectName(req, w.subjectId), "teacherName", teacher == null ? null : teacher.name,
                    "createTime", Data.format(Data.time(w.createTime)), "releaseTime", Data.format(Data.time(w.createTime)),
                    "endTime", w.endTime == null ? null : Data.format(Data.time(w.endTime)), "objectType", w.objectType,
                    "totalScore", w.objectType == 31 ? sheets.total(w.id) : totalScore(w),
                    "gainScore", w.objectType == 31 && st >= SUBMITTED ? sheets.score(w.id, me.id) : scored ? gainScore(w, s) : 0.0,
                    "correctRate", scored ? correctRate(w, s) : 0f);
            rows.add(row);
        }
        return page(rows, page);
    }

    // ---- answering ----

    private Map<String, Object> question(Req req, Question q, int number, boolean withAnswers) {
        List<Object> options = new ArrayList<>();
        if (q.options != null) {
            q.options.forEach((k, v) -> options.add(obj("optionVal", k, "path", pageUrl(req, q, "option_" + k),
                    "correctFlag", withAnswers && nz(q.rightAnswer).contains(k) ? 1 : 0)));
        }
        Map<String, Object> m = obj("id", q.id, "baseType", q.baseType, "typeName", q.typeName, "score", q.score,
                "number", number, "order", number, "subquestionNumber", 0, "thirdpartyType", 0, "optionList", options,
                "optionNumber", options.size(), "stem", obj("path", pageUrl(req, q, "stem")), "children", new ArrayList<>());
        if (withAnswers) {
            m.put("rightAnswer", q.rightAnswer);
            m.put("parsing", obj("path", pageUrl(req, q, "parsing")));
            m.put("analysis", obj("path", pageUrl(req, q, "parsing")));
            m.put("answer", obj("path", pageUrl(req, q, "answer")));
        }
        return m;
    }

    private static String pageUrl(Req req, Question q, String part) {
        return req.origin() + "/api/work/page?q=" + q.id + "&part=" + part;
    }

    /** Answer records (Answer entity) of a submission; scored ones carry correct and gainScore. */
    private List<Object> answers(Work w, Submission s, boolean scored) {
        List<Object> out = new ArrayList<>();
        if (s == null) return out;
        int order = 0;
        for (Question q : questionsOf(w)) {
            order++;
            String a = s.answers.get(q.id);
            List<Enclosure> enc = s.enclosures.get(q.id);
            if (a == null && enc == null) continue;
            List<Object> files = new ArrayList<>();
            for (Enclosure e : Data.list(enc)) {
                files.add(e.answerType == 4 ? obj("fileType", 4, "path", e.content, "markingEncloures", new ArrayList<>())
                        : obj("fileType", e.answerType, "path", e.imageUrl, "relativePath", e.content, "markingEncloures", new ArrayList<>()));
            }
            out.add(obj("questionId", q.id, "workId", w.id, "answer", a, "orderNumber", order, "answerEnclosures", files,
                    "correct", scored ? mark(q, s) : 0, "gainScore", scored ? gain(q, s) : 0.0,
                    "correctRate", scored && mark(q, s) == RIGHT ? 100f : 0f));
        }
        return out;
    }

    /** WorkDetailEntity of a work for the token's user: its questions (no right answers) and the answers saved so far. */
    Object studentQuestions(Req req) {
        Data.User me = req.user();
        JsonObject body = req.json();
        Work w = myWork(req, me, string(body, "workId"));
        Submission s = submission(w.id, me.id);
        List<Object> qs = new ArrayList<>();
        int n = 0;
        for (Question q : questionsOf(w)) qs.add(question(req, q, ++n, false));
        return obj("id", w.id, "workId", w.id, "name", w.name, "taskId", w.taskId, "moduleType", w.moduleType,
                "state", state(w, me.id), "submitLimit", w.submitLimit, "useTime", s == null ? 0 : s.useTime, "useTimeLimit", w.useTimeLimit,
                "answerStarted", true, "stuShowScore", w.stuShowScore, "countDownSecond", secondsLeft(w, me.id), "subjAnswerType", 0,
                "endTime", w.endTime == null ? null : Data.format(Data.time(w.endTime)),
                "mergePath", req.origin() + "/api/work/matchingexercises/ques-content?workId=" + w.id,
                "currentSystemTime", Data.format(LocalDateTime.now()), "workEnclosure", new ArrayList<>(),
                "questionList", qs, "answerList", answers(w, s, false));
    }

    /** The seconds left of a timed work, counted from the student's first opening (0 for an untimed one). */
    private int secondsLeft(Work w, String userId) {
        if (w.useTimeLimit <= 0) return 0;
        LocalDateTime first = started.computeIfAbsent(w.id + "/" + userId, k -> LocalDateTime.now());
        return (int) Math.max(0, w.useTimeLimit - java.time.Duration.between(first, LocalDateTime.now()).getSeconds());
    }

    /** The question texts of a work as QuesContentEntity (a bare list, not an envelope): "<id>_0_stem", "<id>_0_option_<value>". */
    Object quesContent(Req req) {
        Work w = work(req.required("workId"));
        if (w == null) throw fail("作业不存在");
        JsonArray out = new JsonArray();
        for (Question q : questionsOf(w)) {
            out.add(GSON.toJsonTree(obj("key", q.id + "_0_stem", "value", "<p>" + esc(q.stem) + "</p>")));
            if (q.options != null) {
                q.options.forEach((k, v) -> out.add(GSON.toJsonTree(obj("key", q.id + "_0_option_" + k, "value", "<p>" + esc(v) + "</p>"))));
            }
        }
        return Backend.Reply.json(out);
    }

    /** A question's stem, option, parsing or answer as a small page (what QuesWebView loads). */
    Object page(Req req) {
        Question q = questions.get(nz(req.param("q")));
        if (q == null) return Backend.Reply.html(404, "<html><body>题目不存在</body></html>");
        String part = nz(req.param("part"));
        String text = part.equals("stem") ? q.stem : part.equals("parsing") ? q.parsing : part.equals("answer") ? q.rightAnswer
                : part.startsWith("option_") && q.options != null ? q.options.get(part.substring(7)) : null;
        if (text == null) return Backend.Reply.html(404, "<html><body>无此内容</body></html>");
        return Backend.Reply.html(200, "<html><head><meta charset=\"utf-8\"></head><body><p>" + esc(text) + "</p></body></html>");
    }

    private static String esc(String s) {
        return nz(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * WorkSubmitEntity: state 2 keeps the answers, state 3 hands them in (scored then; a second
     * hand-in is refused). Answers of questions not in the work are refused.
     */
    Object submit(Req req) {
        Data.User me = req.user();
        JsonObject body = req.json();
        Work w = myWork(req, me, string(body, "workId"));
        int state = integer(body, "state", SAVED);
        if (state != SAVED && state != SUBMITTED) throw fail("state只能为2或3");
        Submission s = submission(w.id, me.id);
        if (s != null && s.state == SUBMITTED) throw fail("作业已提交，不能重复提交");
        Set<String> ids = new HashSet<>(Data.list(w.questionIds));
        Submission next = new Submission();
        next.workId = w.id;
        next.userId = me.id;
        next.state = state;
        next.useTime = Math.max(0, integer(body, "useTime", 0));
        next.submitTime = Data.format(LocalDateTime.now());
        JsonElement forms = body.get("questionBizCommitFormList");
        if (forms != null && forms.isJsonArray()) {
            for (JsonElement e : forms.getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                String qid = string(f, "questionId");
                if (!ids.contains(qid)) throw fail("题目不属于该作业: " + qid);
                Question q = questions.get(qid);
                if (objective(q)) {
                    String a = string(f, "answer");
                    if (a != null && !a.isEmpty()) next.answers.put(qid, a);
                } else {
                    JsonElement enc = f.get("answerEnclosures");
                    if (enc != null && enc.isJsonArray() && enc.getAsJsonArray().size() > 0) {
                        List<Enclosure> list = new ArrayList<>();
                        for (JsonElement x : enc.getAsJsonArray()) list.add(GSON.fromJson(x, Enclosure.class));
                        next.enclosures.put(qid, list);
                    }
                }
            }
        }
        if (s != null) submissions.remove(s);
        submissions.add(next);
        return w.id;
    }

    /** WorkResultEntity of the token's user's handed-in work, with the class's figures. */
    Object result(Req req) {
        Data.User me = req.user();
        Work w = myWork(req, me, string(req.json(), "workId"));
        Submission s = submission(w.id, me.id);
        if (s == null || s.state != SUBMITTED) throw fail("作业尚未提交");
        List<Submission> cls = classSubmissions(req, w, classOf(me, w));
        double best = 0, sum = 0;
        float bestRate = 0, sumRate = 0;
        for (Submission o : cls) {
            best = Math.max(best, gainScore(w, o));
            sum += gainScore(w, o);
            bestRate = Math.max(bestRate, correctRate(w, o));
            sumRate += correctRate(w, o);
        }
        List<Object> qs = new ArrayList<>();
        int n = 0;
        for (Question q : questionsOf(w)) {
            qs.add(obj("questionId", q.id, "orderNumber", ++n, "isCorrect", mark(q, s), "baseType", q.baseType, "typeName", q.typeName));
        }
        return obj("name", w.name, "useTime", s.useTime, "rankingNum", cls.indexOf(s) + 1, "gainScore", gainScore(w, s),
                "totalScore", totalScore(w), "highestScore", number(best), "averageScore", number(sum / cls.size()),
                "questionList", qs, "exerciseId", w.taskId, "viewableResolution", w.viewableResolution, "parseDateTime", null,
                "statisticsMark", null, "moduleType", w.moduleType, "correctRate", correctRate(w, s),
                "highestCorrectRate", bestRate, "averageCorrectRate", Math.round(sumRate * 10 / cls.size()) / 10f);
    }

    /** WorkDetailEntity with the right answers and parsing, and the token's user's scored answers. */
    Object analysis(Req req) {
        Data.User me = req.user();
        Work w = myWork(req, me, string(req.json(), "workId"));
        Submission s = submission(w.id, me.id);
        if (s == null || s.state != SUBMITTED) throw fail("作业尚未提交");
        List<Object> qs = new ArrayList<>();
        int n = 0;
        for (Question q : questionsOf(w)) qs.add(question(req, q, ++n, true));
        return obj("id", w.id, "workId", w.id, "name", w.name, "taskId", w.taskId, "moduleType", w.moduleType,
                "state", s.state, "useTime", s.useTime, "stuShowScore", w.stuShowScore, "answerStarted", true,
                "mergePath", req.origin() + "/api/work/matchingexercises/ques-content?workId=" + w.id,
                "workEnclosure", new ArrayList<>(), "questionList", qs, "answerList", answers(w, s, true));
    }

    // ---- the teacher's side ----

    /** The token teacher's released works (moduleType; subjectId / classId 0: all) with the classes' submit counts. */
    Object teacherList(Req req) {
        Data.User me = req.user();
        if (!Data.list(me.roleIds).contains(2)) throw fail("只有教师可以查看布置的作业");
        int moduleType = intParam(req, "moduleType", 0), page = Math.max(1, intParam(req, "currentPage", 1));
        String subjectId = nz(req.param("subjectId"));
        long classId = intParam(req, "classId", 0);
        List<Object> rows = new ArrayList<>();
        List<Work> mine = works.stream().filter(w -> !deleted.contains(w.id) && me.id.equals(w.teacherId)
                && (moduleType == 0 || w.moduleType == moduleType)
                && (subjectId.isEmpty() || "0".equals(subjectId) || subjectId.equals(w.subjectId))
                && (classId == 0 || Data.list(w.classIds).contains(classId)))
                .sorted(Comparator.comparing((Work w) -> Data.time(w.createTime)).reversed()).collect(Collectors.toList());
        for (Work w : mine) {
            int students = 0, handedIn = 0, unmarked = 0;
            List<String> names = new ArrayList<>();
            for (Long c : Data.list(w.classIds)) {
                if (classId != 0 && c != classId) continue;
                Data.SchoolClass sc = req.data.schoolClass(c);
                if (sc != null) names.add(sc.name);
                for (Data.User u : req.data.seed.users) {
                    if (!"1".equals(u.type) || !Data.list(u.classIds).contains(c)) continue;
                    students++;
                    if (state(w, u.id) >= SUBMITTED) {
                        handedIn++;
                        Submission s = submission(w.id, u.id);
                        if (s != null && s.enclosures.keySet().stream().anyMatch(q -> !s.marks.containsKey(q))
                                || w.objectType == 31 && sheets.unmarked(w.id, u.id)) unmarked++;
                    }
                }
            }
            // id: the release id, which the app sends back as releaseId (delete, the detail and marking pages)
            rows.add(obj("id", w.releaseId, "name", w.name, "moduleType", w.moduleType, "releaseId", w.releaseId, "objectId", w.id,
                    "objectType", w.objectType, "subjectId", Integer.parseInt(w.subjectId), "subjectName", subjectName(req, w.subjectId),
                    "className", String.join("、", names), "submitCount", handedIn, "unSubmitCount", students - handedIn,
                    "submitRate", students == 0 ? "0%" : Math.round(handedIn * 100f / students) + "%", "noMarkingCount", unmarked,
                    "objectiveMark", !questionsOf(w).isEmpty() && questionsOf(w).stream().allMatch(WorkApi::objective) ? 1 : 0,
                    "createTime", Data.format(Data.time(w.createTime)), "releaseTime", Data.format(Data.time(w.createTime)),
                    "endTime", w.endTime == null ? null : Data.format(Data.time(w.endTime)), "teacherName", me.name));
        }
        return page(rows, page);
    }

    /** UserClassEntity list of a user's classes (the token user's own only), with their students and teachers counted. */
    Object userClasses(Req req) {
        Data.User me = req.user();
        if (!me.id.equals(req.required("userId"))) throw fail("无权查看其他用户的班级");
        List<Object> out = new ArrayList<>();
        for (Long c : Data.list(me.classIds)) {
            Data.SchoolClass sc = req.data.schoolClass(c);
            if (sc == null) continue;
            Data.School school = req.data.school(sc.schoolId);
            out.add(obj("id", sc.id, "organizationId", sc.schoolId, "organizationName", school == null ? null : school.name,
                    "name", sc.name, "alias", sc.alias, "englishName", sc.englishName, "termId", sc.termId, "grades", sc.grades,
                    "yearClass", sc.yearClass, "code", sc.code, "createrId", sc.createrId, "createTime", sc.createTime,
                    "studentCount", req.data.countInClass(sc.id, "1"), "teacherCount", req.data.countInClass(sc.id, "2")));
        }
        return out;
    }

    /** WorkDeleteParamEntity {id: the work, releaseId}: the token teacher's own release only. */
    Object delete(Req req) {
        Data.User me = req.user();
        JsonObject body = req.json();
        Work w = work(string(body, "id"));
        if (w == null || !w.releaseId.equals(string(body, "releaseId"))) throw fail("作业不存在");
        if (!me.id.equals(w.teacherId)) throw fail("只能删除自己布置的作业");
        deleted.add(w.id);
        return "删除成功";
    }

    // ---- marking ----

    static final String H5 = "/homework-mobile/";

    /** The token teacher's own work (of this release, when one is given: openCommentExam gives none), else a failure. */
    private Work teacherWork(Data.User me, String workId, String releaseId) {
        Work w = work(workId);
        if (w == null || !nz(releaseId).isEmpty() && !w.releaseId.equals(releaseId)) throw fail("作业不存在");
        if (!me.id.equals(w.teacherId)) throw fail("只能批改自己布置的作业");
        return w;
    }

    /**
     * The handed-in answers to mark (workId, releaseId; questionId: that question only): each student
     * with the subjective questions, their answer texts and pictures, and the score given so far (null: not marked).
     */
    Object markingList(Req req) {
        Work w = teacherWork(req.user(), req.required("workId"), req.param("releaseId"));
        String only = req.param("questionId");
        if (w.objectType == 31) return obj("workId", w.id, "name", w.name, "students", sheets.toMark(req, w.id, only));
        List<Object> students = new ArrayList<>();
        for (Submission s : submissions) {
            if (!s.workId.equals(w.id) || s.state != SUBMITTED) continue;
            List<Object> answers = new ArrayList<>();
            int n = 0;
            for (Question q : questionsOf(w)) {
                n++;
                if (objective(q) || only != null && !only.isEmpty() && !only.equals(q.id)) continue;
                List<String> texts = new ArrayList<>(), images = new ArrayList<>();
                for (Enclosure e : Data.list(s.enclosures.get(q.id))) (e.answerType == 4 ? texts : images).add(e.answerType == 4 ? e.content : e.imageUrl);
                answers.add(obj("questionId", q.id, "orderNumber", n, "typeName", q.typeName, "stem", q.stem, "score", q.score,
                        "texts", texts, "images", images, "gainScore", s.marks.get(q.id)));
            }
            Data.User u = req.data.user(s.userId);
            if (!answers.isEmpty()) students.add(obj("userId", s.userId, "name", u == null ? null : u.name, "answers", answers));
        }
        return obj("workId", w.id, "name", w.name, "students", students);
    }

    /** {workId, releaseId, userId, questionId, gainScore}: the teacher's score of a handed-in subjective answer. */
    Object markAnswer(Req req) {
        JsonObject body = req.json();
        Work w = teacherWork(req.user(), string(body, "workId"), string(body, "releaseId"));
        JsonElement g = body.get("gainScore");
        double score = g == null || g.isJsonNull() ? -1 : g.getAsDouble();
        String qid = nz(string(body, "questionId"));
        if (w.objectType == 31) return sheets.mark(w.id, nz(string(body, "userId")), qid, score);
        Submission s = submission(w.id, nz(string(body, "userId")));
        if (s == null || s.state != SUBMITTED) throw fail("该学生尚未提交");
        Question q = Data.list(w.questionIds).contains(qid) ? questions.get(qid) : null;
        if (q == null || objective(q)) throw fail("只能批改主观题");
        if (score < 0 || score > q.score) throw fail("得分应在0到" + number(q.score) + "之间");
        s.marks.put(qid, score);
        return number(gainScore(w, s));
    }

    /** Another part's page of homework-mobile/ with the marking script added. */
    private static Object withMarking(Object page) {
        if (!(page instanceof Backend.Reply)) return page;
        Backend.Reply r = (Backend.Reply) page;
        String html = new String(r.body, StandardCharsets.UTF_8).replace("</body>", MARKING_PAGE + "</body>");
        return Backend.Reply.html(r.status, html);
    }

    /**
     * The marking page (#/composeTest/chooseCorrectWay?workId&releaseId[&questionId]): lists the
     * handed-in subjective answers and posts each score given (with the token cookie the app sets).
     */
    static final String MARKING_PAGE = "<div id=\"marking\"></div><script>(function () {\n"
            + "  var m = /^#\\/composeTest\\/chooseCorrectWay\\?(.*)$/.exec(location.hash); if (!m) return;\n"
            + "  var q = new URLSearchParams(m[1]), t = /(?:^|; )token=([^;]*)/.exec(document.cookie), box = document.getElementById('marking');\n"
            + "  var auth = '?accessToken=' + (t ? t[1] : ''), api = '/api/work/matchingexercises/';\n"
            + "  function call(method, path, body, done) { var x = new XMLHttpRequest(); x.open(method, api + path);\n"
            + "    x.setRequestHeader('Content-Type', 'application/json');\n"
            + "    x.onload = function () { var r = JSON.parse(x.responseText); if (r.code === '1') done(r.data); else alert(r.message); }; x.send(body); }\n"
            + "  call('GET', 'list-marking-student' + auth + '&workId=' + q.get('workId') + '&releaseId=' + (q.get('releaseId') || '')\n"
            + "      + '&questionId=' + (q.get('questionId') || ''), null, function (d) {\n"
            + "    if (!d.students.length) { box.textContent = '没有待批改的作答'; return; }\n"
            + "    d.students.forEach(function (s) { s.answers.forEach(function (a) {\n"
            + "      var p = document.createElement('p'), input = document.createElement('input'), b = document.createElement('button');\n"
            + "      p.textContent = s.name + ' 第' + a.orderNumber + '题（' + a.score + '分）: ' + a.texts.join(' ') + ' ';\n"
            + "      a.images.forEach(function (src) { var i = document.createElement('img'); i.src = src; i.style.maxWidth = '240px'; p.appendChild(i); });\n"
            + "      input.type = 'number'; input.value = a.gainScore == null ? '' : a.gainScore; b.textContent = '评分';\n"
            + "      b.onclick = function () { call('POST', 'marking-student-work' + auth, JSON.stringify({workId: q.get('workId'),\n"
            + "        releaseId: q.get('releaseId') || '', userId: s.userId, questionId: a.questionId, gainScore: Number(input.value)}),\n"
            + "        function (total) { b.textContent = '已评分，总分' + total; }); };\n"
            + "      p.appendChild(input); p.appendChild(b); box.appendChild(p); }); });\n"
            + "  });\n"
            + "})();</script>";

    // ---- video homework ----

    private Work videoWork(Req req, Data.User me, String workId) {
        Work w = myWork(req, me, workId);
        if (w.resource == null) throw fail("不是视频作业");
        return w;
    }

    /** The video work of a task id (WorkVideoUrlParamEntity has no work id). */
    private Work videoWorkOfTask(Req req, Data.User me, String taskId) {
        for (Work w : works) if (w.taskId.equals(taskId) && w.resource != null && !deleted.contains(w.id)) return videoWork(req, me, w.id);
        throw fail("作业不存在");
    }

    private List<StudyRecord> myRecords(Work w, String userId) {
        return records.stream().filter(r -> r.workId.equals(w.id) && r.userId.equals(userId)).collect(Collectors.toList());
    }

    /** WorkVideoDetailEntity: the work, its video and the user's study summary. */
    Object videoDetail(Req req) {
        Data.User me = req.user();
        Work w = videoWork(req, me, string(req.json(), "workId"));
        List<StudyRecord> mine = myRecords(w, me.id);
        long furthest = mine.stream().mapToLong(r -> r.videoMillis).max().orElse(0);
        return obj("id", Long.parseLong(w.id), "name", w.name, "intro", w.intro, "moduleType", w.moduleType,
                "subjectId", Integer.parseInt(w.subjectId), "questionNumber", Data.list(w.anchors).size(),
                "createTime", Data.format(Data.time(w.createTime)), "endTime", w.endTime == null ? null : Data.format(Data.time(w.endTime)),
                "resourceList", List.of(obj("resourceId", w.resource.resourceId, "resourceName", w.resource.resourceName,
                        "resourceType", w.resource.resourceType, "resourceTime", (int) (w.resource.durationMillis / 1000),
                        "resourceImg", null)),
                "studyList", List.of(obj("workId", Long.parseLong(w.id), "taskId", Long.parseLong(w.taskId),
                        "releaseId", Long.parseLong(w.releaseId), "studyNumber", mine.size(),
                        "studySchedule", Math.min(1.0, furthest / (double) w.resource.durationMillis),
                        "useTime", mine.stream().mapToInt(r -> r.useTime).sum())),
                "studyMark", !mine.isEmpty(), "submitStatus", mine.isEmpty() ? 0 : 1,
                "useTime", mine.stream().mapToInt(r -> r.useTime).sum());
    }

    private List<VideoAnswer> myVideoAnswers(Work w, String userId) {
        return videoAnswers.stream().filter(a -> a.workId.equals(w.id) && a.userId.equals(userId)).collect(Collectors.toList());
    }

    private List<Object> histories(List<VideoAnswer> answers, Work w, String questionId) {
        List<Object> out = new ArrayList<>();
        for (VideoAnswer a : answers) {
            if (!a.questionId.equals(questionId)) continue;
            out.add(obj("id", a.id, "answer", a.answer, "answerState", a.right ? 1 : 2, "questionId", Long.parseLong(a.questionId),
                    "recordId", a.recordId, "releaseId", Long.parseLong(w.releaseId), "taskId", Long.parseLong(w.taskId),
                    "versionId", Long.parseLong(w.resource.versionId), "createTime", a.time));
        }
        return out;
    }

    /** WorkVideoStudyInfoEntity: each viewing (how far, wrong answers), the questions with the user's answers, the summary. */
    Object studyInfo(Req req) {
        Data.User me = req.user();
        Work w = videoWork(req, me, string(req.json(), "workId"));
        List<StudyRecord> mine = myRecords(w, me.id);
        List<VideoAnswer> answers = myVideoAnswers(w, me.id);
        List<Object> items = new ArrayList<>();
        for (StudyRecord r : mine) {
            long wrong = answers.stream().filter(a -> a.recordId == r.id && !a.right).count();
            items.add(obj("recordId", r.id, "beginTime", r.begin, "endTime", r.end, "studyMills", r.leaveMillis,
                    "completeRatio", (float) Math.min(1.0, r.videoMillis / (double) w.resource.durationMillis), "errorCount", String.valueOf(wrong)));
        }
        List<Object> qs = new ArrayList<>();
        int n = 0;
        for (Anchor a : Data.list(w.anchors)) {
            qs.add(obj("questionInfo", question(req, questions.get(a.questionId), ++n, true), "answerHistories", histories(answers, w, a.questionId)));
        }
        long furthest = mine.stream().mapToLong(r -> r.videoMillis).max().orElse(0);
        return obj("questions", qs, "recordItems", items,
                "stuSummary", obj("stuTimes", mine.size(), "errorCount", answers.stream().filter(a -> !a.right).count(),
                        "completeRatio", (float) Math.min(1.0, furthest / (double) w.resource.durationMillis),
                        "time", mine.stream().mapToLong(r -> r.useTime).sum()),
                "studentInfo", obj("userId", Long.parseLong(me.id), "name", me.name, "fullName", me.name));
    }

    /** Where the user's last viewing of the task's video left off (ms), 0 the first time. */
    Object viewLastLog(Req req) {
        Data.User me = req.user();
        Work w = videoWorkOfTask(req, me, string(req.json(), "taskId"));
        List<StudyRecord> mine = myRecords(w, me.id);
        return mine.isEmpty() ? 0 : (int) mine.get(mine.size() - 1).leaveMillis;
    }

    /** The address of a video of the user's video works (by resourceId). */
    Object videoUrl(Req req) {
        Data.User me = req.user();
        String resourceId = string(req.json(), "resourceId");
        for (Work w : works) {
            if (w.resource != null && w.resource.resourceId.equals(resourceId) && !deleted.contains(w.id) && classOf(me, w) != null) {
                return req.origin() + "/nas/video/" + w.resource.resourceId + ".mp4";
            }
        }
        throw fail("资源不存在");
    }

    /** The video's version and its questions grouped by anchor (ms), with what the user answered before. */
    Object versionQuestions(Req req) {
        Data.User me = req.user();
        Work w = videoWork(req, me, string(req.json(), "workId"));
        List<VideoAnswer> answers = myVideoAnswers(w, me.id);
        List<Object> details = new ArrayList<>(), groups = new ArrayList<>();
        int n = 0;
        for (Anchor a : Data.list(w.anchors)) {
            n++;
            details.add(obj("id", (long) n, "anchorSecond", a.second, "objId", Long.parseLong(a.questionId), "objOrder", n, "objType", 1,
                    "errorBackSeconds", 5, "versionId", Long.parseLong(w.resource.versionId)));
            List<Object> hist = histories(answers, w, a.questionId);
            groups.add(obj("anchor", a.second * 1000, "questionGroup", List.of(obj("id", (long) n, "anchorSecond", a.second,
                    "objId", a.questionId, "objOrder", n, "objType", 1, "question", question(req, questions.get(a.questionId), n, false),
                    "hadAnswered", !hist.isEmpty(), "answerHistories", hist, "versionId", w.resource.versionId, "errorBackSeconds", 5))));
        }
        return obj("mvAndDetailDto", obj("microVersion", obj("id", w.resource.versionId, "fromFlag", w.resource.fromFlag,
                "objCount", details.size(), "errorBackSeconds", 5, "state", 1), "details", details), "questionGroups", groups);
    }

    /** A new viewing of the task's video: WorkVideoStudyRecordEntity {recordId}. */
    Object addRecord(Req req) {
        Data.User me = req.user();
        JsonObject body = req.json();
        Work w = videoWorkOfTask(req, me, string(body, "taskId"));
        if (!w.resource.versionId.equals(string(body, "versionId"))) throw fail("视频版本不存在");
        StudyRecord r = new StudyRecord();
        r.id = nextId++;
        r.userId = me.id;
        r.workId = w.id;
        r.begin = Data.format(LocalDateTime.now());
        r.end = r.begin;
        records.add(r);
        return obj("recordId", String.valueOf(r.id));
    }

    private StudyRecord myRecord(Data.User me, String recordId) {
        for (StudyRecord r : records) if (String.valueOf(r.id).equals(recordId) && r.userId.equals(me.id)) return r;
        throw fail("学习记录不存在");
    }

    /** The viewing ends: where it was left (leaveMilliseconds) and how far the video got (videoMillis). */
    Object updateRecord(Req req) {
        Data.User me = req.user();
        JsonObject body = req.json();
        StudyRecord r = myRecord(me, string(body, "recordId"));
        r.leaveMillis = Math.max(0, integer(body, "leaveMilliseconds", 0));
        r.videoMillis = Math.max(r.videoMillis, Math.max(r.leaveMillis, integer(body, "videoMillis", 0)));
        r.end = Data.format(LocalDateTime.now());
        return obj("recordId", String.valueOf(r.id));
    }

    /** An answer to a popped-up question, marked against its right answer: WorkVideoSubmitAnswerEntity. */
    Object videoAnswer(Req req) {
        Data.User me = req.user();
        JsonObject body = req.json();
        StudyRecord r = myRecord(me, string(body, "recordId"));
        Work w = work(r.workId);
        String qid = string(body, "questionId");
        if (w == null || Data.list(w.anchors).stream().noneMatch(a -> a.questionId.equals(qid))) throw fail("题目不属于该视频");
        Question q = questions.get(qid);
        VideoAnswer a = new VideoAnswer();
        a.id = nextId++;
        a.recordId = r.id;
        a.userId = me.id;
        a.workId = w.id;
        a.questionId = qid;
        a.answer = nz(string(body, "answer"));
        a.right = mark(q, a.answer) == RIGHT;
        a.time = Data.format(LocalDateTime.now());
        videoAnswers.add(a);
        List<String> right = new ArrayList<>();
        for (char c : nz(q.rightAnswer).toCharArray()) right.add(String.valueOf(c));
        return obj("answerState", a.right ? 1 : 2, "answer", right, "userAnswer", a.answer);
    }

    /** The log of a viewing: its time is added to the user's latest record of the task. */
    Object submitLog(Req req) {
        Data.User me = req.user();
        JsonObject body = req.json();
        Work w = videoWorkOfTask(req, me, string(body, "taskId"));
        List<StudyRecord> mine = myRecords(w, me.id);
        if (mine.isEmpty()) throw fail("没有学习记录");
        mine.get(mine.size() - 1).useTime += Math.max(0, integer(body, "useTime", 0));
        return "ok";
    }
}
