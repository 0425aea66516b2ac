/*
 * Stand-in for the HTTP side of the teacher's classroom program: port 90 of the teacher's address,
 * which the tablet's in-class test (org.nornevan.work.repository.WorkRepository) calls:
 *  - GET  /wisdom/work/query-releaseid-taskid?userId&workId        -> {releaseId, taskId}
 *  - POST /wisdom/work/list-student-question  {userId,workId,taskId} -> WorkDetailEntity (no key)
 *  - POST /wisdom/work/single-question-submit QuestionBizCommitFormList -> kept, scored from the key
 *  - GET  /wisdom/work/work-question-submit?userId&workId&releaseId&taskId&state&useTime -> handed in (state 3)
 *  - GET  /wisdom/work/result-student-work?userId&workId&releaseId&taskId -> WorkResultEntity
 *  - GET  /wisdom/work/analysis-student-work?userId&workId&releaseId  -> WorkDetailEntity with key and scored answers
 *  - POST /wisdom/file/upload?userId&fileExt  (raw bytes)             -> {save_path, save_file}, file saved
 *  - GET  /<path>: files under fileDir() (uploaded answers, question stems), as the tablet builds
 *    http://<teacher>:90/<save_path>/<save_file>.
 * Replies use the app's envelope {"code":"1","msg":..,"data":..}; a refusal has code "0".
 * Ranking is the order of handing in, as the result screen says ("第N个提交作业").
 */
package teacher;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs an HTTP server on port 90 that answers a tablet's class-test requests and keeps every test
 * and every student's work in memory, keyed by work id and then user id. Each JSON route runs its
 * handler while holding the instance lock and wraps the result in a {code, msg, data} map; a Fail
 * becomes code "0" with status 200, and any other runtime error becomes code "0" with status 500.
 * A test must be registered with putTest before requests name its work id; until then they are
 * refused. Objective answers are scored against the key when they arrive, handing in with state 3
 * fixes a student's rank, and any other GET path is read as a file under fileDir.
 */
public final class TeacherHttp {
    public static final int PORT = 90;
    /** Student work states, as the app reads WorkDetailEntity.state (below 3: answer screen). */
    public static final int NEW = 1, ANSWERING = 2, SUBMITTED = 3;
    /** Answer marks (Answer.correct / WorkResultQuestionEntity.isCorrect). */
    public static final int UNMARKED = 0, RIGHT = 1, WRONG = 2, HALF = 3;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One question of a class test; options value -> text (objective questions), rightAnswer e.g. "B" or "AC". */
    public static final class Question {
        final String id, baseType, typeName, stem, rightAnswer;
        final Map<String, String> options;
        final double score;

        public Question(String id, String baseType, String typeName, String stem, Map<String, String> options, String rightAnswer, double score) {
            this.id = id;
            this.baseType = baseType;
            this.typeName = typeName;
            this.stem = stem;
            this.options = options == null ? new LinkedHashMap<>() : new LinkedHashMap<>(options);
            this.rightAnswer = rightAnswer;
            this.score = score;
        }

        boolean objective() {
            return "radio".equals(baseType) || "multiple".equals(baseType) || "determine".equals(baseType)
                    || "fillblank-objective".equals(baseType);
        }
    }

    /** A class test the teacher holds: its questions and the ids the tablet asks for. */
    public static final class ClassTest {
        final String workId, taskId, releaseId, name;
        final List<Question> questions;

        public ClassTest(long workId, String name, List<Question> questions) {
            this.workId = String.valueOf(workId);
            this.taskId = "t" + workId;
            this.releaseId = "r" + workId;
            this.name = name;
            this.questions = new ArrayList<>(questions);
        }

        public String workId() { return workId; }
        public String name() { return name; }

        double totalScore() {
            return questions.stream().mapToDouble(q -> q.score).sum();
        }

        Question question(String id) {
            for (Question q : questions) if (q.id.equals(id)) return q;
            return null;
        }
    }

    /** One answer a tablet submitted, scored from the key when it came. */
    public static final class Answer {
        final String questionId, answer;
        final JsonArray enclosures;
        final int correct;
        final double gainScore;

        Answer(String questionId, String answer, JsonArray enclosures, int correct, double gainScore) {
            this.questionId = questionId;
            this.answer = answer;
            this.enclosures = enclosures;
            this.correct = correct;
            this.gainScore = gainScore;
        }

        public String questionId() { return questionId; }
        public String answer() { return answer; }
        /** RIGHT, WRONG, HALF or UNMARKED (subjective). */
        public int correct() { return correct; }
        public double gainScore() { return gainScore; }
    }

    /** A student's work on a class test. */
    public static final class StudentWork {
        final String userId;
        final Map<String, Answer> answers = new LinkedHashMap<>();
        volatile int state = ANSWERING, useTime, submitOrder;

        StudentWork(String userId) {
            this.userId = userId;
        }

        public String userId() { return userId; }
        public int state() { return state; }
        public int useTime() { return useTime; }
        public synchronized Map<String, Answer> answers() { return new LinkedHashMap<>(answers); }

        synchronized double gainScore() {
            return answers.values().stream().mapToDouble(a -> a.gainScore).sum();
        }
    }

    private static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private interface Handler {
        Object handle(HttpExchange x, Map<String, String> query) throws IOException;
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final File fileDir;
    private final Map<String, ClassTest> tests = new LinkedHashMap<>();
    /** workId -> userId -> work. */
    private final Map<String, Map<String, StudentWork>> works = new HashMap<>();
    private int submitted;

    private TeacherHttp(InetAddress host, File fileDir) throws IOException {
        this.fileDir = fileDir;
        server = HttpServer.create(new InetSocketAddress(host, PORT), 16);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "teacher-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        route("GET", "/wisdom/work/query-releaseid-taskid", this::releaseIdTaskId);
        route("POST", "/wisdom/work/list-student-question", this::studentQuestions);
        route("POST", "/wisdom/work/single-question-submit", this::singleSubmit);
        route("GET", "/wisdom/work/work-question-submit", this::workSubmit);
        route("GET", "/wisdom/work/result-student-work", this::result);
        route("GET", "/wisdom/work/analysis-student-work", this::analysis);
        route("POST", "/wisdom/file/upload", this::upload);
        server.createContext("/", this::file);
    }

    /** Serves on host:90; files (uploads, stems) live under fileDir. */
    public static TeacherHttp start(InetAddress host, File fileDir) throws IOException {
        TeacherHttp h = new TeacherHttp(host, fileDir);
        h.server.start();
        Teacher.log("HTTP on " + host.getHostAddress() + ":" + PORT + ", files in " + fileDir);
        return h;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public File fileDir() {
        return fileDir;
    }

    /** Holds the test (its stems are written as pages under fileDir/question); replaces one with the same work id. */
    public synchronized void putTest(ClassTest test) throws IOException {
        File dir = new File(fileDir, "question");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        for (Question q : test.questions) {
            Files.write(new File(dir, q.id + "_stem.html").toPath(), ("<html><head><meta charset=\"utf-8\"></head><body><p>"
                    + esc(q.stem) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        tests.put(test.workId, test);
        works.put(test.workId, new LinkedHashMap<>());
    }

    /** The works the tablets handed in or are answering for this test. */
    public synchronized List<StudentWork> works(long workId) {
        Map<String, StudentWork> m = works.get(String.valueOf(workId));
        return m == null ? new ArrayList<>() : new ArrayList<>(m.values());
    }

    // ---- serving ----

    private void route(String method, String path, Handler h) {
        server.createContext(path, x -> {
            Object reply;
            int status = 200;
            try {
                if (!method.equals(x.getRequestMethod()) || !path.equals(x.getRequestURI().getPath())) {
                    status = 404;
                    reply = envelope("0", "接口不存在: " + x.getRequestMethod() + " " + x.getRequestURI().getPath(), null);
                } else {
                    Object data;
                    synchronized (this) {
                        data = h.handle(x, query(x.getRequestURI().getRawQuery()));
                    }
                    reply = envelope("1", "操作成功", data);
                }
            } catch (Fail f) {
                reply = envelope("0", f.getMessage(), null);
            } catch (RuntimeException e) {
                status = 500;
                reply = envelope("0", "服务器错误: " + e, null);
            }
            Teacher.log("HTTP " + x.getRequestMethod() + " " + x.getRequestURI() + " -> " + status);
            send(x, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        });
    }

    private void file(HttpExchange x) throws IOException {
        String path = URLDecoder.decode(x.getRequestURI().getPath(), "UTF-8");
        File f = new File(fileDir, path).getCanonicalFile();
        if (!"GET".equals(x.getRequestMethod()) || !f.toPath().startsWith(fileDir.getCanonicalFile().toPath()) || !f.isFile()) {
            send(x, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = f.getName().endsWith(".html") ? "text/html; charset=utf-8" : f.getName().endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        send(x, 200, type, Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> envelope(String code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            out.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    private static JsonObject body(HttpExchange x) throws IOException {
        try (InputStream in = x.getRequestBody()) {
            JsonElement e = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new Fail("请求体不是JSON对象");
            return e.getAsJsonObject();
        } catch (com.google.gson.JsonParseException e) {
            throw new Fail("请求体不是JSON: " + e.getMessage());
        }
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String required(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.isEmpty()) throw new Fail("缺少参数 " + key);
        return v;
    }

    private ClassTest test(String workId) {
        ClassTest t = workId == null ? null : tests.get(workId);
        if (t == null) throw new Fail("课堂测试不存在: " + workId);
        return t;
    }

    private StudentWork work(ClassTest t, String userId, boolean create) {
        if (userId == null || userId.isEmpty()) throw new Fail("缺少学生id");
        Map<String, StudentWork> m = works.get(t.workId);
        StudentWork w = m.get(userId);
        if (w == null && create) m.put(userId, w = new StudentWork(userId));
        return w;
    }

    private static void checkIds(ClassTest t, String releaseId, String taskId) {
        if (releaseId != null && !releaseId.equals(t.releaseId)) throw new Fail("发布id不符: " + releaseId);
        if (taskId != null && !taskId.equals(t.taskId)) throw new Fail("任务id不符: " + taskId);
    }

    // ---- scoring ----

    static int mark(Question q, String answer) {
        if (!q.objective()) return UNMARKED;
        String a = sorted(answer), right = sorted(q.rightAnswer);
        if (a.isEmpty()) return WRONG;
        if (a.equals(right)) return RIGHT;
        if ("multiple".equals(q.baseType) && a.chars().allMatch(c -> right.indexOf(c) >= 0)) return HALF;
        return WRONG;
    }

    static double gain(Question q, int mark) {
        return mark == RIGHT ? q.score : mark == HALF ? q.score / 2 : 0;
    }

    private static String sorted(String s) {
        char[] c = (s == null ? "" : s).replaceAll("[^A-Za-z]", "").toUpperCase().toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** Right answers in % of all questions (one decimal). */
    private static float correctRate(ClassTest t, StudentWork w) {
        if (t.questions.isEmpty()) return 0;
        long right = w.answers().values().stream().filter(a -> a.correct == RIGHT).count();
        return Math.round(right * 1000f / t.questions.size()) / 10f;
    }

    private static String number(double d) {
        return BigDecimal.valueOf(Math.round(d * 10) / 10.0).stripTrailingZeros().toPlainString();
    }

    // ---- replies ----

    private String stemUrl(HttpExchange x, Question q) {
        return "http://" + x.getLocalAddress().getAddress().getHostAddress() + ":" + PORT + "/question/" + q.id + "_stem.html";
    }

    private Map<String, Object> question(HttpExchange x, Question q, int number, boolean withKey) {
        List<Object> options = new ArrayList<>();
        q.options.forEach((k, v) -> options.add(obj("optionVal", k, "correctFlag",
                withKey && q.rightAnswer != null && q.rightAnswer.contains(k) ? 1 : 0)));
        Map<String, Object> m = obj("id", q.id, "baseType", q.baseType, "typeName", q.typeName, "score", q.score,
                "number", number, "order", number, "subquestionNumber", 0, "thirdpartyType", 0, "optionList", options,
                "optionNumber", options.size(), "stem", obj("path", stemUrl(x, q)), "children", new ArrayList<>());
        if (withKey) {
            m.put("rightAnswer", q.rightAnswer);
            m.put("answer", obj("name", q.rightAnswer));
        }
        return m;
    }

    /** Answer entities of a work; scored ones carry correct and gainScore. */
    private static List<Object> answers(ClassTest t, StudentWork w, boolean scored) {
        List<Object> out = new ArrayList<>();
        if (w == null) return out;
        Map<String, Answer> answers = w.answers();
        int order = 0;
        for (Question q : t.questions) {
            order++;
            Answer a = answers.get(q.id);
            if (a == null) continue;
            List<Object> files = new ArrayList<>();
            for (JsonElement e : a.enclosures) {
                JsonObject o = e.getAsJsonObject();
                int type = o.has("answerType") ? o.get("answerType").getAsInt() : 0;
                files.add(type == 4 ? obj("fileType", 4, "path", string(o, "content"), "markingEncloures", new ArrayList<>())
                        : obj("fileType", type, "path", string(o, "imageUrl"), "relativePath", string(o, "content"), "markingEncloures", new ArrayList<>()));
            }
            out.add(obj("questionId", q.id, "workId", t.workId, "releaseId", t.releaseId, "answer", a.answer, "orderNumber", order,
                    "answerEnclosures", files, "correct", scored ? a.correct : 0, "gainScore", scored ? a.gainScore : 0.0,
                    "correctRate", scored && a.correct == RIGHT ? 100f : 0f));
        }
        return out;
    }

    private Object releaseIdTaskId(HttpExchange x, Map<String, String> q) {
        ClassTest t = test(required(q, "workId"));
        required(q, "userId");
        return obj("releaseId", t.releaseId, "taskId", t.taskId);
    }

    /** The test's questions without the key, the state and the answers saved so far (unscored). */
    private Object studentQuestions(HttpExchange x, Map<String, String> query) throws IOException {
        JsonObject b = body(x);
        ClassTest t = test(string(b, "workId"));
        checkIds(t, string(b, "releaseId"), string(b, "taskId"));
        StudentWork w = work(t, string(b, "userId"), false);
        List<Object> qs = new ArrayList<>();
        int n = 0;
        for (Question q : t.questions) qs.add(question(x, q, ++n, false));
        return obj("id", t.workId, "workId", t.workId, "name", t.name, "taskId", t.taskId,
                "state", w == null ? NEW : w.state, "submitLimit", 0, "useTime", w == null ? 0 : w.useTime, "useTimeLimit", 0,
                "answerStarted", true, "stuShowScore", 1, "countDownSecond", 0, "subjAnswerType", 0, "mergePath", "",
                "workEnclosure", new ArrayList<>(), "questionList", qs, "answerList", answers(t, w, false));
    }

    /** Keeps one answer (replacing an earlier one to the same question), scored from the key. */
    private Object singleSubmit(HttpExchange x, Map<String, String> query) throws IOException {
        JsonObject b = body(x);
        ClassTest t = test(string(b, "workId"));
        checkIds(t, string(b, "releaseId"), string(b, "taskId"));
        Question q = t.question(string(b, "questionId"));
        if (q == null) throw new Fail("题目不属于该测试: " + string(b, "questionId"));
        StudentWork w = work(t, string(b, "userId"), true);
        if (w.state == SUBMITTED) throw new Fail("测试已提交，不能再作答");
        String answer = string(b, "answer");
        JsonElement enc = b.get("answerEnclosures");
        int mark = mark(q, answer);
        synchronized (w) {
            w.answers.put(q.id, new Answer(q.id, answer, enc != null && enc.isJsonArray() ? enc.getAsJsonArray() : new JsonArray(),
                    mark, gain(q, mark)));
        }
        Teacher.log("class test " + t.workId + ": " + w.userId + " answered " + q.id + " '" + answer + "' -> " + mark);
        return "保存成功";
    }

    /** state 3 hands the work in (once); the hand-in order is the ranking. */
    private Object workSubmit(HttpExchange x, Map<String, String> q) {
        ClassTest t = test(required(q, "workId"));
        checkIds(t, q.get("releaseId"), q.get("taskId"));
        StudentWork w = work(t, required(q, "userId"), true);
        int state;
        try {
            state = Integer.parseInt(required(q, "state"));
        } catch (NumberFormatException e) {
            throw new Fail("state不是数字");
        }
        if (state != ANSWERING && state != SUBMITTED) throw new Fail("state只能为2或3");
        if (w.state == SUBMITTED) throw new Fail("测试已提交，不能重复提交");
        try {
            w.useTime = Math.max(0, Integer.parseInt(q.getOrDefault("useTime", "0")));
        } catch (NumberFormatException e) {
            w.useTime = 0;
        }
        if (state == SUBMITTED) w.submitOrder = ++submitted;
        w.state = state;
        Teacher.log("class test " + t.workId + ": " + w.userId + " state " + state + ", score " + number(w.gainScore()));
        return state == SUBMITTED ? "提交成功" : "保存成功";
    }

    private List<StudentWork> handedIn(ClassTest t) {
        List<StudentWork> out = new ArrayList<>();
        for (StudentWork w : works.get(t.workId).values()) if (w.state == SUBMITTED) out.add(w);
        out.sort((a, b) -> Integer.compare(a.submitOrder, b.submitOrder));
        return out;
    }

    private Object result(HttpExchange x, Map<String, String> q) {
        ClassTest t = test(required(q, "workId"));
        checkIds(t, q.get("releaseId"), q.get("taskId"));
        StudentWork w = work(t, required(q, "userId"), false);
        if (w == null || w.state != SUBMITTED) throw new Fail("测试尚未提交");
        List<StudentWork> all = handedIn(t);
        double best = 0, sum = 0;
        float bestRate = 0, sumRate = 0;
        for (StudentWork o : all) {
            best = Math.max(best, o.gainScore());
            sum += o.gainScore();
            bestRate = Math.max(bestRate, correctRate(t, o));
            sumRate += correctRate(t, o);
        }
        Map<String, Answer> answers = w.answers();
        List<Object> qs = new ArrayList<>();
        int n = 0;
        for (Question qu : t.questions) {
            Answer a = answers.get(qu.id);
            qs.add(obj("questionId", qu.id, "orderNumber", ++n, "isCorrect", a == null ? (qu.objective() ? WRONG : UNMARKED) : a.correct,
                    "baseType", qu.baseType, "typeName", qu.typeName));
        }
        return obj("name", t.name, "useTime", w.useTime, "rankingNum", all.indexOf(w) + 1, "gainScore", w.gainScore(),
                "totalScore", t.totalScore(), "highestScore", number(best), "averageScore", number(sum / all.size()),
                "questionList", qs, "exerciseId", t.taskId, "viewableResolution", true, "moduleType", 0,
                "correctRate", correctRate(t, w), "highestCorrectRate", bestRate, "averageCorrectRate", Math.round(sumRate * 10 / all.size()) / 10f);
    }

    /** The questions with the key, and the student's scored answers (after handing in). */
    private Object analysis(HttpExchange x, Map<String, String> q) {
        ClassTest t = test(required(q, "workId"));
        checkIds(t, q.get("releaseId"), null);
        StudentWork w = work(t, required(q, "userId"), false);
        if (w == null || w.state != SUBMITTED) throw new Fail("测试尚未提交");
        List<Object> qs = new ArrayList<>();
        int n = 0;
        for (Question qu : t.questions) qs.add(question(x, qu, ++n, true));
        return obj("id", t.workId, "workId", t.workId, "name", t.name, "taskId", t.taskId, "state", w.state,
                "useTime", w.useTime, "stuShowScore", 1, "answerStarted", true, "mergePath", "",
                "workEnclosure", new ArrayList<>(), "questionList", qs, "answerList", answers(t, w, true));
    }

    /** Saves the body as upload/<userId>/<random><fileExt>; the tablet shows it from http://<teacher>:90/<save_path>/<save_file>. */
    private Object upload(HttpExchange x, Map<String, String> q) throws IOException {
        String userId = required(q, "userId");
        if (!userId.matches("[0-9A-Za-z_-]+")) throw new Fail("userId无效");
        String ext = q.getOrDefault("fileExt", "");
        if (!ext.isEmpty() && !ext.matches("\\.[0-9A-Za-z]{1,8}")) throw new Fail("fileExt无效");
        byte[] data;
        try (InputStream in = x.getRequestBody()) {
            data = in.readAllBytes();
        }
        if (data.length == 0) throw new Fail("文件为空");
        String savePath = "upload/" + userId;
        File dir = new File(fileDir, savePath);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        Files.write(new File(dir, name).toPath(), data);
        Teacher.log("upload from " + userId + ": " + savePath + "/" + name + " (" + data.length + " bytes)");
        return obj("save_path", savePath, "save_file", name);
    }

    private static String esc(String s) {
        return (s == null ? "" : s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
