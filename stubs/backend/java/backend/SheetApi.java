/* Answer-sheet (答题卡) homework of the school platform stand-in (see Backend.java), seeded from
 * sheet.json beside data.json (reloaded on each reset):
 * - POST /api/work/matchingexercises/list-student-question {userId, workId, taskId}: the card work
 *   for the token's student (its class must be one the work was released to) with its sections
 *   and questions (the answer key stays here: options carry no correctFlag, fill-in blanks only
 *   their count), and the student's answers, state and used time saved so far;
 * - POST /api/work/matchingexercises/add-student-work (WorkSubmitEntity): saves the student's
 *   answers, state 2 (saved on leaving) or 3 (handed in, then no more changes); objective answers
 *   are scored here from the answer key (single choice, true/false: all or nothing; multiple: all,
 *   lxScore when only right options were picked; fill-in: per blank, any accepted text); subjective
 *   ones wait for the teacher (correct 0). Data: the total score of the objective answers;
 * - POST .../result-student-work and .../analysis-student-work (through WorkApi): the student's
 *   handed-in card work: score, ranking and the class's highest and average; the key (with the
 *   teacher's answer text and pictures of an assigned sheet's other questions) and the answers;
 * - for WorkApi: a student's state of a card work (the lists and the teacher's counts), the
 *   hand-ins to mark and the teacher's marks of subjective answers, which the result counts;
 * - GET /api/resRestAPI/v3.4/myMicroAsset?userId&formatType&page_size&page_num: the user's online
 *   files of that format type (0: all), a page of them;
 * - GET /api/resRestAPI/v3.3/myAssetDetail?id&userId: one of the user's files;
 * - POST /api/wisdom/qrcode-login/update {userId, userName, state, qrCodeId}: the teacher confirms
 *   a PC's QR login (state 2); kept as qrLogins, which tests read;
 * - POST /api/work/card-work/add-update (CardWorkAddUpdateEntity): stores the teacher's sheet as a
 *   card work of that teacher; data {id}. The assign page (SheetTeaPages) sends it with classIds
 *   (and endTime): then it is also a card work of those classes, its key taken from the sheet. */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.nz;
import static backend.Backend.obj;

final class SheetApi {
    static final String SEED = "stubs/backend/sheet.json";

    static final class Section {
        String name; String baseType; double score; double lxScore; int options; int count;
        List<String> keys; List<List<List<String>>> blanks;
        /** the teacher's answer texts of other questions (解答, 计算), shown in the analysis */
        List<String> rightAnswers;
        /** and their answer pictures (answerPath: upload save_path/save_file, joined by commas) */
        List<String> answerPaths;
    }

    static final class CardWork {
        String id; String name; String subjectId; String teacherId; List<Long> classIds; String releaseId;
        String endTime; int useTimeLimit; List<Map<String, Object>> workEnclosure; List<Section> sections;
    }

    static final class Asset {
        String id; String userId; String title; String fileExt; String format; int formatType; long assetSize; String assetPath;
    }

    static final class Seed {
        List<CardWork> cardWorks = new ArrayList<>();
        List<Asset> assets = new ArrayList<>();
    }

    /** A student's answers to one card work. */
    static final class Record {
        String taskId; int state; int useTime; double score; long handedIn;
        final Map<String, Map<String, Object>> answers = new LinkedHashMap<>();
    }

    private Seed seed = new Seed();
    /** hand-ins so far (their order) */
    private long handIns;
    /** workId + "/" + userId -> the student's record */
    private final Map<String, Record> records = new HashMap<>();
    /** card works the teachers saved: id -> the entity as sent */
    final Map<String, JsonObject> savedCardWorks = new LinkedHashMap<>();
    /** QR logins confirmed: qrCodeId -> {userId, userName, state} */
    final Map<String, JsonObject> qrLogins = new LinkedHashMap<>();

    SheetApi(Backend b) {
        b.onReset(this::load);
        b.route("POST", "/api/work/matchingexercises/list-student-question", this::studentQuestions);
        b.route("POST", "/api/work/matchingexercises/add-student-work", this::submit);
        b.route("GET", "/api/resRestAPI/v3.4/myMicroAsset", this::assets);
        b.route("GET", "/api/resRestAPI/v3.3/myAssetDetail", this::assetDetail);
        b.route("POST", "/api/wisdom/qrcode-login/update", this::qrLogin);
        b.route("POST", "/api/work/card-work/add-update", this::saveCardWork);
        // WorkApi hands on the card works' results and analyses
        b.route("POST", "/api/work/matchingexercises/result-student-work", this::result);
        b.route("POST", "/api/work/matchingexercises/analysis-student-work", this::analysis);
        new SheetTeaPages(b, this);
    }

    private void load() {
        Path file = Paths.get(SEED);
        try {
            seed = new Gson().fromJson(Files.readString(file, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read " + file.toAbsolutePath(), e);
        }
        records.clear();
        handIns = 0;
        savedCardWorks.clear();
        qrLogins.clear();
    }

    private CardWork cardWork(String id) {
        for (CardWork w : seed.cardWorks) if (w.id.equals(id)) return w;
        return null;
    }

    /** The card work for the token's student, who must be in a class it was released to. */
    private CardWork studentWork(Backend.Req req, Data.User u, String workId) {
        CardWork w = cardWork(workId);
        if (w == null) throw fail("作业不存在");
        for (long c : Data.list(u.classIds)) if (Data.list(w.classIds).contains(c)) return w;
        throw fail("该作业未布置给你");
    }

    private static String qid(CardWork w, int section, int index) {
        return w.id + "-" + section + "-" + index;
    }

    private static int count(Section s) {
        if (s.keys != null) return s.keys.size();
        if (s.blanks != null) return s.blanks.size();
        return s.count;
    }

    private static List<String> optionVals(Section s) {
        if ("determine".equals(s.baseType)) return Arrays.asList("T", "F");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < s.options; i++) out.add(String.valueOf((char) ('A' + i)));
        return out;
    }

    Object studentQuestions(Backend.Req req) {
        Data.User u = req.user();
        JsonObject body = req.json();
        String workId = str(body, "workId");
        if (workId == null) throw fail("缺少参数workId");
        if (str(body, "userId") != null && !u.id.equals(str(body, "userId"))) throw fail("无权查看");
        CardWork w = studentWork(req, u, workId);
        Record r = records.get(w.id + "/" + u.id);
        List<Object> parents = new ArrayList<>();
        int order = 0;
        for (int si = 0; si < w.sections.size(); si++) {
            Section s = w.sections.get(si);
            List<Object> questions = new ArrayList<>();
            for (int qi = 0; qi < count(s); qi++) {
                order++;
                List<Object> options = new ArrayList<>();
                if (s.keys != null) {
                    for (String v : optionVals(s)) options.add(obj("id", qid(w, si + 1, qi + 1) + "-" + v, "optionVal", v, "correctFlag", 0));
                }
                String blanks = null;
                if (s.blanks != null) {
                    // the number of blanks (the student's screen shows one field each), not the key
                    List<List<String>> shape = new ArrayList<>();
                    for (int k = 0; k < s.blanks.get(qi).size(); k++) shape.add(List.of(""));
                    blanks = Backend.GSON.toJson(shape);
                }
                questions.add(obj("id", qid(w, si + 1, qi + 1), "baseType", s.baseType, "grandfatherId", String.valueOf(si + 1),
                        "grandfatherName", s.name, "order", String.valueOf(order), "score", s.score, "lxScore", s.lxScore,
                        "optionList", options, "optionNumber", options.size(), "rightAnswer", blanks, "subjectId", Integer.parseInt(w.subjectId)));
            }
            parents.add(obj("grandfatherId", si + 1, "grandfatherName", s.name, "questionNumber", count(s),
                    "questionScore", s.score * count(s), "baseType", s.baseType, "questionList", questions));
        }
        List<Object> answers = r == null ? new ArrayList<>() : new ArrayList<>(r.answers.values());
        return obj("id", w.id, "workId", w.id, "taskId", str(body, "taskId"), "name", w.name, "type", 31,
                "createrId", w.teacherId, "endTime", Data.format(Data.time(w.endTime)), "state", r == null ? 1 : r.state,
                "useTime", r == null ? 0 : r.useTime, "useTimeLimit", w.useTimeLimit, "releaseStatus", true,
                "workEnclosure", w.workEnclosure, "parentQuestionList", parents, "answerList", answers);
    }

    Object submit(Backend.Req req) {
        Data.User u = req.user();
        JsonObject body = req.json();
        CardWork w = studentWork(req, u, str(body, "workId"));
        int state = body.has("state") ? body.get("state").getAsInt() : 0;
        if (state != 2 && state != 3) throw fail("state只能是2（保存）或3（提交）");
        String key = w.id + "/" + u.id;
        Record r = records.get(key);
        if (r != null && r.state == 3) throw fail("作业已提交");
        if (r == null) r = new Record();
        r.taskId = str(body, "taskId");
        r.state = state;
        r.useTime = body.has("useTime") && !body.get("useTime").isJsonNull() ? body.get("useTime").getAsInt() : 0;
        r.answers.clear();
        double total = 0;
        JsonArray forms = body.has("questionBizCommitFormList") && body.get("questionBizCommitFormList").isJsonArray()
                ? body.getAsJsonArray("questionBizCommitFormList") : new JsonArray();
        for (JsonElement e : forms) {
            JsonObject f = e.getAsJsonObject();
            String questionId = str(f, "questionId");
            int[] at = position(w, questionId);
            if (at == null) throw fail("题目不存在: " + questionId);
            Section s = w.sections.get(at[0]);
            String answer = nz(str(f, "answer"));
            List<Object> enclosures = new ArrayList<>();
            if (f.has("answerEnclosures") && f.get("answerEnclosures").isJsonArray()) {
                for (JsonElement a : f.getAsJsonArray("answerEnclosures")) {
                    JsonObject ae = a.getAsJsonObject();
                    int type = ae.has("answerType") ? ae.get("answerType").getAsInt() : 0;
                    // text: the text as path; picture: its URL as path, the stored name as relativePath
                    enclosures.add(obj("fileType", type, "path", type == 1 ? str(ae, "imageUrl") : str(ae, "content"),
                            "relativePath", type == 1 ? str(ae, "content") : ""));
                }
            }
            double gain = 0;
            int correct = 0;
            if (!"subjective".equals(s.baseType) && !answer.isEmpty()) {
                gain = score(s, at[1], answer);
                correct = gain >= s.score ? 1 : 2;
            } else if (!"subjective".equals(s.baseType)) {
                correct = 2;
            }
            total += gain;
            r.answers.put(questionId, obj("questionId", questionId, "workId", w.id, "releaseId", str(body, "releaseId"),
                    "answer", answer, "correct", correct, "gainScore", gain, "createrId", u.id, "answerEnclosures", enclosures));
        }
        r.score = total;
        if (state == 3) r.handedIn = ++handIns;
        records.put(key, r);
        return String.valueOf(total);
    }

    /** The token's student's handed-in record of a card work, else a failure. */
    private Record handedIn(Data.User u, CardWork w) {
        Record r = records.get(w.id + "/" + u.id);
        if (r == null || r.state != 3) throw fail("作业尚未提交");
        return r;
    }

    private static double total(CardWork w) {
        double t = 0;
        for (Section s : w.sections) t += s.score * count(s);
        return t;
    }

    /** WorkResultEntity of the token's student's handed-in card work: score, ranking, the class's highest and average. */
    Object result(Backend.Req req) {
        Data.User u = req.user();
        CardWork w = studentWork(req, u, str(req.json(), "workId"));
        Record mine = handedIn(u, w);
        double best = 0, sum = 0;
        int ranking = 1, n = 0;
        for (Map.Entry<String, Record> e : records.entrySet()) {
            Record r = e.getValue();
            Data.User other = req.data.user(e.getKey().substring(e.getKey().indexOf('/') + 1));
            if (!e.getKey().startsWith(w.id + "/") || r.state != 3 || other == null
                    || Data.list(other.classIds).stream().noneMatch(Data.list(u.classIds)::contains)) continue;
            n++;
            best = Math.max(best, r.score);
            sum += r.score;
            if (r.handedIn < mine.handedIn) ranking++;
        }
        List<Object> questions = new ArrayList<>();
        int order = 0, right = 0;
        for (int si = 0; si < w.sections.size(); si++) {
            for (int qi = 0; qi < count(w.sections.get(si)); qi++) {
                Map<String, Object> a = mine.answers.get(qid(w, si + 1, qi + 1));
                int correct = a == null ? 2 : (Integer) a.get("correct");
                if (correct == 1) right++;
                questions.add(obj("questionId", qid(w, si + 1, qi + 1), "orderNumber", ++order, "isCorrect", correct,
                        "baseType", w.sections.get(si).baseType, "typeName", w.sections.get(si).name));
            }
        }
        float rate = order == 0 ? 0 : Math.round(right * 1000f / order) / 10f;
        return obj("name", w.name, "useTime", mine.useTime, "rankingNum", ranking, "gainScore", mine.score, "totalScore", total(w),
                "highestScore", number(best), "averageScore", number(sum / n), "questionList", questions, "viewableResolution", true,
                "moduleType", 10, "correctRate", rate);
    }

    /** The card work with its key (WorkDetailEntity of org.nornevan.work) and the student's scored answers. */
    Object analysis(Backend.Req req) {
        Data.User u = req.user();
        CardWork w = studentWork(req, u, str(req.json(), "workId"));
        Record mine = handedIn(u, w);
        List<Object> questions = new ArrayList<>();
        int order = 0;
        for (int si = 0; si < w.sections.size(); si++) {
            Section s = w.sections.get(si);
            for (int qi = 0; qi < count(s); qi++) {
                String key = s.keys != null ? s.keys.get(qi) : s.blanks != null ? Backend.GSON.toJson(s.blanks.get(qi))
                        : s.rightAnswers != null ? s.rightAnswers.get(qi) : null;
                List<Object> options = new ArrayList<>();
                if (s.keys != null) for (String v : optionVals(s)) options.add(obj("optionVal", v, "correctFlag", key.contains(v) ? 1 : 0));
                order++;
                Map<String, Object> q = obj("id", qid(w, si + 1, qi + 1), "baseType", s.baseType, "typeName", s.name, "score", s.score,
                        "number", order, "order", order, "optionList", options, "optionNumber", options.size(), "rightAnswer", key);
                String pictures = s.answerPaths != null ? nz(s.answerPaths.get(qi)) : "";
                if (s.rightAnswers != null && !(nz(key).isEmpty() && pictures.isEmpty())) {
                    // AnalyzeView shows rightAnswer and the answersList pictures once the answer has a path (no .html page)
                    List<Object> files = new ArrayList<>();
                    for (String p : pictures.split(",")) if (!p.isEmpty()) files.add(obj("path", req.origin() + "/nas/" + p));
                    q.put("answer", obj("name", "正确答案", "path", "answer/" + q.get("id")));
                    q.put("answersList", files);
                }
                questions.add(q);
            }
        }
        return obj("id", w.id, "workId", w.id, "name", w.name, "taskId", mine.taskId, "moduleType", 10, "state", 3,
                "useTime", mine.useTime, "answerStarted", true, "workEnclosure", w.workEnclosure, "questionList", questions,
                "answerList", new ArrayList<>(mine.answers.values()));
    }

    // ---- hand-ins as WorkApi counts and marks them (the card work's Work in work.json has no questions) ----

    /** The student's task state of a card work: 1 not started, 2 saved, 3 handed in. */
    int state(String workId, String userId) {
        Record r = records.get(workId + "/" + userId);
        return r == null ? 1 : r.state;
    }

    /** The full score of a card work and a student's score (the list's row). */
    double total(String workId) {
        return total(cardWork(workId));
    }

    double score(String workId, String userId) {
        return records.get(workId + "/" + userId).score;
    }

    /** Whether a handed-in card work has a subjective answer not marked yet (correct 0). */
    boolean unmarked(String workId, String userId) {
        CardWork w = cardWork(workId);
        Record r = records.get(workId + "/" + userId);
        if (w == null || r == null || r.state != 3) return false;
        for (int si = 0; si < w.sections.size(); si++) {
            for (int qi = 0; qi < count(w.sections.get(si)); qi++) {
                Map<String, Object> a = r.answers.get(qid(w, si + 1, qi + 1));
                if ("subjective".equals(w.sections.get(si).baseType) && (a == null || (Integer) a.get("correct") == 0)) return true;
            }
        }
        return false;
    }

    /** WorkApi's marking list of a card work: each hand-in's subjective answers (texts, pictures) and the score given (null: not yet). */
    List<Object> toMark(Backend.Req req, String workId, String only) {
        CardWork w = cardWork(workId);
        List<Map.Entry<String, Record>> handedIn = new ArrayList<>();
        for (Map.Entry<String, Record> e : records.entrySet()) {
            if (e.getKey().startsWith(workId + "/") && e.getValue().state == 3) handedIn.add(e);
        }
        handedIn.sort((a, b) -> Long.compare(a.getValue().handedIn, b.getValue().handedIn));
        List<Object> students = new ArrayList<>();
        for (Map.Entry<String, Record> e : handedIn) {
            List<Object> answers = new ArrayList<>();
            int order = 0;
            for (int si = 0; si < w.sections.size(); si++) {
                Section s = w.sections.get(si);
                for (int qi = 0; qi < count(s); qi++) {
                    order++;
                    String id = qid(w, si + 1, qi + 1);
                    if (!"subjective".equals(s.baseType) || only != null && !only.isEmpty() && !only.equals(id)) continue;
                    Map<String, Object> a = e.getValue().answers.get(id);
                    List<Object> texts = new ArrayList<>(), images = new ArrayList<>();
                    for (Object o : a == null ? List.of() : (List<?>) a.get("answerEnclosures")) {
                        Map<?, ?> f = (Map<?, ?>) o;
                        (Integer.valueOf(1).equals(f.get("fileType")) ? images : texts).add(f.get("path"));
                    }
                    boolean marked = a != null && (Integer) a.get("correct") != 0;
                    answers.add(obj("questionId", id, "orderNumber", order, "typeName", s.name, "score", s.score, "texts", texts, "images", images, "gainScore", marked ? a.get("gainScore") : null));
                }
            }
            String userId = e.getKey().substring(e.getKey().indexOf('/') + 1);
            Data.User u = req.data.user(userId);
            if (!answers.isEmpty()) students.add(obj("userId", userId, "name", u == null ? null : u.name, "answers", answers));
        }
        return students;
    }

    /** The teacher's score of a handed-in subjective answer (WorkApi's marking): kept in the answer, counted in the total; the new total. */
    String mark(String workId, String userId, String questionId, double score) {
        CardWork w = cardWork(workId);
        Record r = records.get(workId + "/" + userId);
        if (w == null || r == null || r.state != 3) throw fail("该学生尚未提交");
        int[] at = position(w, questionId);
        Section s = at == null ? null : w.sections.get(at[0]);
        if (s == null || !"subjective".equals(s.baseType)) throw fail("只能批改主观题");
        if (score < 0 || score > s.score) throw fail("得分应在0到" + number(s.score) + "之间");
        Map<String, Object> a = r.answers.computeIfAbsent(questionId, k -> obj("questionId", k, "workId", workId, "answer", "",
                "correct", 0, "gainScore", 0.0, "createrId", userId, "answerEnclosures", new ArrayList<>()));
        r.score += score - ((Number) a.get("gainScore")).doubleValue();
        a.put("gainScore", score);
        a.put("correct", score >= s.score ? 1 : score <= 0 ? 2 : 3);
        return number(r.score);
    }

    private static String number(double d) {
        return java.math.BigDecimal.valueOf(Math.round(d * 10) / 10.0).stripTrailingZeros().toPlainString();
    }

    /** [section index, question index] of a question id of the work, else null. */
    private static int[] position(CardWork w, String questionId) {
        for (int si = 0; si < w.sections.size(); si++) {
            for (int qi = 0; qi < count(w.sections.get(si)); qi++) {
                if (qid(w, si + 1, qi + 1).equals(questionId)) return new int[]{si, qi};
            }
        }
        return null;
    }

    /** The score of a (non-empty) objective answer from the key. */
    private static double score(Section s, int index, String answer) {
        switch (s.baseType) {
            case "radio":
            case "determine":
                return answer.equals(s.keys.get(index)) ? s.score : 0;
            case "multiple": {
                String key = s.keys.get(index);
                String picked = sorted(answer);
                if (picked.equals(sorted(key))) return s.score;
                for (char c : picked.toCharArray()) if (key.indexOf(c) < 0) return 0;
                return s.lxScore;
            }
            case "fillblank-objective": {
                List<List<String>> key = s.blanks.get(index);
                List<List<String>> given;
                try {
                    given = new Gson().fromJson(answer, new com.google.gson.reflect.TypeToken<List<List<String>>>() { }.getType());
                } catch (RuntimeException e) {
                    return 0;
                }
                double each = s.score / key.size();
                double gain = 0;
                for (int i = 0; i < key.size() && given != null && i < given.size(); i++) {
                    List<String> g = given.get(i);
                    String text = g == null || g.isEmpty() || g.get(0) == null ? "" : g.get(0).trim();
                    if (!text.isEmpty() && key.get(i).contains(text)) gain += each;
                }
                return gain;
            }
            default:
                return 0;
        }
    }

    private static String sorted(String s) {
        char[] c = s.toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** The token's user must be the userId asked about. */
    private static Data.User self(Backend.Req req) {
        Data.User u = req.user();
        String userId = req.param("userId");
        if (userId != null && !userId.equals(u.id)) throw fail("无权查看");
        return u;
    }

    Object assets(Backend.Req req) {
        Data.User u = self(req);
        int formatType = parse(req.param("formatType"), 0);
        int size = Math.max(1, parse(req.param("page_size"), 12));
        int page = Math.max(1, parse(req.param("page_num"), 1));
        List<Object> mine = new ArrayList<>();
        for (Asset a : seed.assets) {
            if (a.userId.equals(u.id) && (formatType == 0 || a.formatType == formatType)) mine.add(asset(a));
        }
        int pages = (mine.size() + size - 1) / size;
        List<Object> list = mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size));
        return obj("page_num", page, "page_size", size, "total_rows", mine.size(), "total_pages", pages, "list", list);
    }

    private static Map<String, Object> asset(Asset a) {
        return obj("id", a.id, "title", a.title, "FileExt", a.fileExt, "format", a.format, "assetSize", a.assetSize,
                "assetPath", a.assetPath);
    }

    Object assetDetail(Backend.Req req) {
        Data.User u = self(req);
        String id = req.required("id");
        for (Asset a : seed.assets) {
            if (a.id.equals(id) && a.userId.equals(u.id)) {
                return obj("myAsset", obj("id", a.id, "name", a.title + "." + a.format, "assetpath", a.assetPath, "format", a.format),
                        "myAssetNav", new ArrayList<>(), "listKnowledge", new ArrayList<>());
            }
        }
        throw fail("文件不存在");
    }

    Object qrLogin(Backend.Req req) {
        Data.User u = req.user();
        JsonObject body = req.json();
        String qrCodeId = str(body, "qrCodeId");
        if (qrCodeId == null || qrCodeId.isEmpty()) throw fail("缺少参数qrCodeId");
        if (!u.id.equals(str(body, "userId"))) throw fail("用户不一致");
        body.addProperty("userName", nz(str(body, "userName")));
        qrLogins.put(qrCodeId, body);
        return "ok";
    }

    Object saveCardWork(Backend.Req req) {
        Data.User u = req.user();
        JsonObject body = req.json();
        if (!"2".equals(u.type)) throw fail("只有教师可以保存答题卡");
        if (!body.has("largeQuestionList") || !body.get("largeQuestionList").isJsonArray()
                || body.getAsJsonArray("largeQuestionList").size() == 0) throw fail("请添加试题");
        String id = str(body, "workId");
        if (id == null || id.isEmpty()) id = "cw" + Data.randomHex(4);
        body.addProperty("workId", id);
        body.addProperty("userId", u.id);
        savedCardWorks.put(id, body);
        if (body.has("classIds")) seed.cardWorks.add(released(body, u));
        return obj("id", id);
    }

    // ---- a sheet assigned to classes (the assign page sends classIds): a card work students answer ----

    /** The card work of an assigned sheet (CardWorkAddUpdateEntity + classIds, endTime): its key from the sheet. */
    private static CardWork released(JsonObject body, Data.User teacher) {
        CardWork w = new CardWork();
        w.id = str(body, "workId");
        w.name = str(body, "name");
        w.subjectId = str(body, "subjectId");
        w.teacherId = teacher.id;
        w.classIds = new ArrayList<>();
        for (JsonElement c : body.getAsJsonArray("classIds")) w.classIds.add(c.getAsLong());
        w.endTime = body.has("endTime") ? str(body, "endTime") : "today+7 22:00:00";
        w.workEnclosure = new ArrayList<>();
        if (body.has("workEnclosure") && body.get("workEnclosure").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("workEnclosure")) w.workEnclosure.add(Backend.GSON.fromJson(e, Map.class));
        }
        w.sections = new ArrayList<>();
        for (JsonElement g : body.getAsJsonArray("largeQuestionList")) {
            JsonObject group = g.getAsJsonObject();
            JsonArray questions = group.getAsJsonArray("questionList");
            JsonObject first = questions.get(0).getAsJsonObject();
            Section s = new Section();
            s.name = str(group, "grandfatherName");
            s.baseType = str(group, "baseType");
            s.score = first.has("score") ? first.get("score").getAsDouble() : 0;
            s.lxScore = first.has("lxScore") ? first.get("lxScore").getAsDouble() : 0;
            s.count = questions.size();
            for (JsonElement q : questions) {
                JsonObject question = q.getAsJsonObject();
                if (question.has("optionList") && question.get("optionList").isJsonArray()) {
                    JsonArray options = question.getAsJsonArray("optionList");
                    StringBuilder key = new StringBuilder();
                    for (JsonElement o : options) {
                        if (o.getAsJsonObject().get("correctFlag").getAsInt() == 1) key.append(str(o.getAsJsonObject(), "optionVal"));
                    }
                    if (s.keys == null) s.keys = new ArrayList<>();
                    s.keys.add(key.toString());
                    s.options = options.size();
                } else if ("fillblank-objective".equals(s.baseType)) {
                    if (s.blanks == null) s.blanks = new ArrayList<>();
                    s.blanks.add(new Gson().fromJson(str(question, "rightAnswer"),
                            new com.google.gson.reflect.TypeToken<List<List<String>>>() { }.getType()));
                } else {
                    if (s.rightAnswers == null) s.rightAnswers = new ArrayList<>();
                    s.rightAnswers.add(str(question, "rightAnswer"));
                    if (s.answerPaths == null) s.answerPaths = new ArrayList<>();
                    s.answerPaths.add(str(question, "answerPath"));
                }
            }
            w.sections.add(s);
        }
        return w;
    }

    private static int parse(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
