/* Self practice (小题智练) on the school platform stand-in (see Backend.java): the app's
 * PracticeService (exercise/...) and the user's subjects (wisdom/usersubject/list4subject).
 * Seed from practice.json beside data.json: editions and books per subject and term with their
 * chapter trees, questions on the tree's nodes, practices already submitted and the book each user
 * last chose. State changed by calls: the book a user chooses, practices created from the
 * questions under a node (nearest the difficulty the user is at) and the answers submitted to
 * them, graded here against the questions' answers; subject counts, results, month statistics and
 * rankings are computed from those. Question texts are served as small pages (/practice/page).
 * All calls need the accessToken of a login, and a userId that is the token's user. */
package backend;

import static backend.Backend.fail;
import static backend.Backend.nz;
import static backend.Backend.obj;

import backend.Backend.Reply;
import backend.Backend.Req;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class PracticeApi {

    static final String SEED = "stubs/backend/practice.json";
    /** questions in a new practice */
    static final int PRACTICE_SIZE = 5;
    /** months in a page of exercise/userMonthStatis */
    static final int MONTH_PAGE_SIZE = 6;

    // ---- seed records (practice.json) ----

    /** A node of a book's chapter tree; tfcode is its parent's + "-NN" (set on load). */
    static final class Node { String name; String tfcode; List<Node> children = new ArrayList<>(); }

    static final class Book { String id; String name; String tfcode; List<Node> chapters = new ArrayList<>(); }

    static final class Edition { String id; String subjectId; int termId; String name; String tfcode; List<Book> books = new ArrayList<>(); }

    /** options: [value, text]; answer: the right values in option order ("BC"), or "T"/"F". */
    static final class Question {
        long id; String navigationCode; String baseType; String typeName; int diff; double score;
        String stem; List<List<String>> options = new ArrayList<>(); String answer; String parsing; String analysis;
    }

    static final class SeedPractice {
        long id; String userId; String subjectId; String navigationCode; String name; float avgDiff;
        String createTime; int totalUsedTime; List<List<String>> answers = new ArrayList<>();
    }

    static final class SeedNavigation { String userId; String subjectId; int termId; String bookId; }

    static final class Seed {
        List<Edition> editions = new ArrayList<>();
        List<Question> questions = new ArrayList<>();
        List<SeedPractice> practices = new ArrayList<>();
        List<SeedNavigation> navigations = new ArrayList<>();
    }

    // ---- state ----

    /** A graded answer: correct 0 unanswered, 1 right, 2 wrong, 3 half right (part of a multiple choice). */
    static final class Answer { String answer; int correct; double gainScore; }

    static final class Practice {
        long id; String userId; String subjectId; String navigationCode; String name; float avgDiff;
        int termId; List<Long> questionIds = new ArrayList<>(); LocalDateTime createTime;
        boolean submitted; int totalUsedTime; final Map<Long, Answer> answers = new LinkedHashMap<>();
    }

    private Seed seed;
    private final Map<String, Book> booksById = new HashMap<>();
    private final Map<String, Edition> editionOfBook = new HashMap<>();
    /** every node's tfcode and a book's tfcode → the subject of its book */
    private final Map<String, String> subjectOfCode = new HashMap<>();
    private final Map<Long, Question> questions = new LinkedHashMap<>();
    private final Map<Long, Practice> practices = new LinkedHashMap<>();
    /** userId|subjectId|termId → the id of the book the user last chose */
    private final Map<String, String> navigation = new HashMap<>();
    private long nextPracticeId;

    PracticeApi(Backend b) {
        b.onReset(this::load);
        b.route("GET", "/api/exercise/statisticsSubject", this::statisticsSubject);
        b.route("GET", "/api/exercise/userNavigationHistory", this::getNavigation);
        b.route("POST", "/api/exercise/userNavigationHistory", this::saveNavigation);
        b.route("GET", "/api/exercise/editionAndBook", this::editionAndBook);
        b.route("GET", "/api/exercise/bookContents", this::bookContents);
        b.route("GET", "/api/exercise/diffForNext", this::diffForNext);
        b.route("POST", "/api/exercise/createNextExericse", this::createNext);
        b.route("POST", "/api/exercise/sub-answer", this::submit);
        b.route("GET", "/api/exercise/answers-info", this::answersInfo);
        b.route("GET", "/api/exercise/student-answers-info", this::studentAnswersInfo);
        b.route("GET", "/api/exercise/userStatis", this::userStatis);
        b.route("GET", "/api/exercise/userMonthStatis", this::userMonthStatis);
        b.route("GET", "/api/wisdom/usersubject/list4subject", this::userSubjects);
        b.route("GET", "/practice/page", this::page);
    }

    private synchronized void load() {
        try {
            seed = new Gson().fromJson(Files.readString(Paths.get(SEED), StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException("backend: cannot read " + Path.of(SEED).toAbsolutePath(), e);
        }
        booksById.clear();
        editionOfBook.clear();
        subjectOfCode.clear();
        questions.clear();
        practices.clear();
        navigation.clear();
        for (Edition e : seed.editions) {
            for (Book book : e.books) {
                booksById.put(book.id, book);
                editionOfBook.put(book.id, e);
                subjectOfCode.put(book.tfcode, e.subjectId);
                number(book.tfcode, book.chapters, e.subjectId);
            }
        }
        for (Question q : seed.questions) {
            if (!subjectOfCode.containsKey(q.navigationCode)) {
                throw new IllegalStateException("practice.json: no node " + q.navigationCode + " of question " + q.id);
            }
            questions.put(q.id, q);
        }
        long maxId = 90000;
        for (SeedPractice s : seed.practices) {
            Practice p = new Practice();
            p.id = s.id;
            p.userId = s.userId;
            p.subjectId = s.subjectId;
            p.navigationCode = s.navigationCode;
            p.name = s.name;
            p.avgDiff = s.avgDiff;
            p.createTime = Data.time(s.createTime);
            p.totalUsedTime = s.totalUsedTime;
            for (List<String> a : s.answers) {
                long qid = Long.parseLong(a.get(0));
                if (!questions.containsKey(qid)) throw new IllegalStateException("practice.json: no question " + qid);
                p.questionIds.add(qid);
                p.answers.put(qid, grade(questions.get(qid), a.get(1)));
            }
            p.submitted = true;
            practices.put(p.id, p);
            maxId = Math.max(maxId, p.id);
        }
        nextPracticeId = maxId + 1;
        for (SeedNavigation n : seed.navigations) {
            navigation.put(n.userId + "|" + n.subjectId + "|" + n.termId, n.bookId);
        }
    }

    /** Gives the nodes their tfcodes (parent + "-NN") and notes their subject. */
    private void number(String parent, List<Node> nodes, String subjectId) {
        for (int i = 0; i < nodes.size(); i++) {
            Node n = nodes.get(i);
            n.tfcode = String.format("%s-%02d", parent, i + 1);
            subjectOfCode.put(n.tfcode, subjectId);
            number(n.tfcode, n.children, subjectId);
        }
    }

    // ---- helpers ----

    /** The token's user, who must be the userId asked about (when one is sent). */
    private static Data.User self(Req req, String userId) {
        Data.User u = req.user();
        if (userId != null && !userId.isEmpty() && !userId.equals(u.id)) throw fail("无权查看其他用户的练习");
        return u;
    }

    private static int termOf(Req req, Data.User u) {
        String t = req.param("termId");
        return t == null || t.isEmpty() ? u.termId : Integer.parseInt(t);
    }

    /** code is the node or one under it */
    private static boolean under(String code, String node) {
        return code.equals(node) || code.startsWith(node + "-");
    }

    private static String correctAnswer(Question q) {
        return q.answer == null ? "" : q.answer;
    }

    /** Grades one answer against the question's: objective types only. */
    static Answer grade(Question q, String given) {
        Answer a = new Answer();
        a.answer = given == null ? "" : given.trim();
        String right = correctAnswer(q);
        if (a.answer.isEmpty()) {
            a.correct = 0;
        } else if ("multiple".equals(q.baseType)) {
            boolean allIn = true;
            for (char c : a.answer.toCharArray()) if (right.indexOf(c) < 0) allIn = false;
            boolean same = allIn && a.answer.chars().distinct().count() == right.length();
            a.correct = same ? 1 : allIn ? 3 : 2;
        } else {
            a.correct = a.answer.equals(right) ? 1 : 2;
        }
        a.gainScore = a.correct == 1 ? q.score : a.correct == 3 ? q.score / 2 : 0;
        return a;
    }

    private List<Practice> submittedOf(String userId, String subjectId) {
        List<Practice> out = new ArrayList<>();
        for (Practice p : practices.values()) {
            if (p.submitted && p.userId.equals(userId) && (subjectId == null || "0".equals(subjectId) || subjectId.equals(p.subjectId))) {
                out.add(p);
            }
        }
        return out;
    }

    private static int rightCount(Practice p) {
        int n = 0;
        for (Answer a : p.answers.values()) if (a.correct == 1) n++;
        return n;
    }

    private static float accuracy(Practice p) {
        return p.questionIds.isEmpty() ? 0f : (float) rightCount(p) / p.questionIds.size();
    }

    private Practice practiceOf(Req req, Data.User u) {
        String id = req.required("exerciseId");
        Practice p;
        try {
            p = practices.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            p = null;
        }
        if (p == null || !p.userId.equals(u.id)) throw fail("练习不存在");
        return p;
    }

    private static String pageUrl(Req req, long qid, String part, String value) {
        return req.origin() + "/practice/page?q=" + qid + "&part=" + part
                + (value == null ? "" : "&val=" + URLEncoder.encode(value, StandardCharsets.UTF_8));
    }

    private static Map<String, Object> info(String url) {
        return obj("id", null, "name", "", "path", url, "relativePath", "", "size", 0, "suffix", "html", "typeCode", "", "typeName", "");
    }

    /** A Question of PracticeDetailEntity; withAnswers: the options' correctFlag, parsing and analysis. */
    private Map<String, Object> question(Req req, Question q, int order, boolean withAnswers) {
        List<Object> options = new ArrayList<>();
        for (List<String> o : q.options) {
            options.add(obj("id", q.id + "-" + o.get(0), "correctFlag", withAnswers && correctAnswer(q).contains(o.get(0)) ? 1 : 0,
                    "optionFile", null, "optionVal", o.get(0), "path", pageUrl(req, q.id, "option", o.get(0)), "relativePath", ""));
        }
        if ("determine".equals(q.baseType)) {
            for (String v : new String[] {"T", "F"}) {
                options.add(obj("id", q.id + "-" + v, "correctFlag", withAnswers && correctAnswer(q).equals(v) ? 1 : 0,
                        "optionFile", null, "optionVal", v, "path", "", "relativePath", ""));
            }
        }
        Map<String, Object> m = obj("baseType", q.baseType, "chooseDo", 0, "id", String.valueOf(q.id), "number", order + 1,
                "optionList", options, "optionNumber", options.size(), "order", order, "score", q.score,
                "stem", info(pageUrl(req, q.id, "stem", null)), "subjectId", subjectOfCode.get(q.navigationCode),
                "subquestionNumber", 0, "typeName", q.typeName, "children", List.of());
        if (withAnswers) {
            m.put("parsing", info(pageUrl(req, q.id, "parsing", null)));
            m.put("analysis", info(pageUrl(req, q.id, "analysis", null)));
        }
        return m;
    }

    private Map<String, Object> detail(Req req, Practice p, boolean withAnswers) {
        List<Object> list = new ArrayList<>();
        List<Object> answers = new ArrayList<>();
        for (int i = 0; i < p.questionIds.size(); i++) {
            Question q = questions.get(p.questionIds.get(i));
            list.add(question(req, q, i, withAnswers));
            Answer a = p.answers.get(q.id);
            if (a != null) {
                answers.add(obj("exerciseId", String.valueOf(p.id), "questionId", String.valueOf(q.id), "answer", a.answer,
                        "correct", a.correct, "diff", q.diff, "gainScore", a.gainScore, "createrId", p.userId));
            }
        }
        return obj("id", String.valueOf(p.id), "name", p.name, "termId", p.termId, "navigationCode", p.navigationCode,
                "questionNumber", list.size(), "suggestTime", list.size() * 60, "avgDifficulty", p.avgDiff,
                "questionList", list, "answerList", answers);
    }

    // ---- endpoints ----

    /** PracticeSubjectResultEntity: the user's subjects of the term with their answered questions and accuracy. */
    private Object statisticsSubject(Req req) {
        Data.User u = self(req, req.param("userId"));
        int term = termOf(req, u);
        LocalDate today = LocalDate.now();
        int todayCount = 0;
        for (Practice p : submittedOf(u.id, null)) if (p.createTime.toLocalDate().equals(today)) todayCount++;
        List<Object> list = new ArrayList<>();
        for (Data.Subject s : req.data.seed.subjects) {
            if (!Data.list(u.subjectIds).contains(s.id) || !Data.list(s.termIds).contains(term)) continue;
            int total = 0, right = 0;
            for (Practice p : submittedOf(u.id, s.id)) {
                total += p.questionIds.size();
                right += rightCount(p);
            }
            list.add(obj("subjectId", s.id, "subjectName", s.name, "accuracy", total == 0 ? 0f : (float) right / total,
                    "questionTotalNumber", total));
        }
        return obj("todayExecriseNumber", todayCount, "list", list);
    }

    /** NavigationEntity of the book the user chose for the subject and term (id: the book's), else null. */
    private Object getNavigation(Req req) {
        Data.User u = self(req, req.required("userId"));
        String bookId = navigation.get(u.id + "|" + req.required("subjectId") + "|" + termOf(req, u));
        Book book = bookId == null ? null : booksById.get(bookId);
        if (book == null) return null;
        return obj("id", book.id, "name", book.name, "code", book.tfcode, "termId", editionOfBook.get(book.id).termId);
    }

    /** Saves the book (navigationCode: its tfcode) the user chose for its subject and term. */
    private Object saveNavigation(Req req) {
        JsonObject body = req.json();
        Data.User u = self(req, str(body, "userId"));
        String code = str(body, "navigationCode");
        String subjectId = str(body, "subjectId");
        for (Book book : booksById.values()) {
            Edition e = editionOfBook.get(book.id);
            if (book.tfcode.equals(code)) {
                if (subjectId != null && !subjectId.equals(e.subjectId)) throw fail("教材不属于该学科");
                navigation.put(u.id + "|" + e.subjectId + "|" + e.termId, book.id);
                return book.id;
            }
        }
        throw fail("教材不存在");
    }

    /** BookEntity list: the editions of the subject and term, each with its books. */
    private Object editionAndBook(Req req) {
        Data.User u = req.user();
        String subjectId = req.required("subjectId");
        int term = termOf(req, u);
        List<Object> out = new ArrayList<>();
        for (Edition e : seed.editions) {
            if (!e.subjectId.equals(subjectId) || e.termId != term) continue;
            List<Object> books = new ArrayList<>();
            for (Book b : e.books) books.add(obj("id", b.id, "name", b.name, "tfcode", b.tfcode, "books", List.of()));
            out.add(obj("id", e.id, "name", e.name, "tfcode", e.tfcode, "books", books));
        }
        return out;
    }

    /** ChapterEntity list: the book as the root, its chapter tree as children, with the user's mastery (0-5) of each node. */
    private Object bookContents(Req req) {
        Data.User u = self(req, req.required("userId"));
        Book book = booksById.get(req.required("bookId"));
        if (book == null) throw fail("教材不存在");
        String subjectId = editionOfBook.get(book.id).subjectId;
        List<Practice> done = submittedOf(u.id, subjectId);
        return List.of(obj("id", book.id, "name", book.name, "tfcode", book.tfcode, "subjectId", subjectId, "userId", u.id,
                "isLeaf", false, "children", nodes(book.chapters, book.tfcode, subjectId, u.id, done)));
    }

    private List<Object> nodes(List<Node> nodes, String parent, String subjectId, String userId, List<Practice> done) {
        List<Object> out = new ArrayList<>();
        for (Node n : nodes) {
            int total = 0, right = 0, count = 0;
            for (Question q : questions.values()) if (under(q.navigationCode, n.tfcode)) count++;
            for (Practice p : done) {
                for (Map.Entry<Long, Answer> a : p.answers.entrySet()) {
                    if (under(questions.get(a.getKey()).navigationCode, n.tfcode)) {
                        total++;
                        if (a.getValue().correct == 1) right++;
                    }
                }
            }
            float mastery = total == 0 ? 0f : Math.round(10f * right / total) / 2f;
            out.add(obj("id", n.tfcode, "name", n.name, "tfcode", n.tfcode, "subjectId", subjectId, "userId", userId,
                    "isLeaf", n.children.isEmpty(), "i", String.valueOf(count), "masteryDegree", mastery, "pnodeId", parent,
                    "children", nodes(n.children, n.tfcode, subjectId, userId, done)));
        }
        return out;
    }

    /** The difficulty for the user's next practice on the node: the last one's, one up after ≥80% right, one down under 50%. */
    private Object diffForNext(Req req) {
        Data.User u = self(req, req.required("userId"));
        return nextDiff(u.id, req.required("navigationCode"));
    }

    private float nextDiff(String userId, String code) {
        Practice last = null;
        for (Practice p : submittedOf(userId, null)) {
            if (p.navigationCode.equals(code) && (last == null || !p.createTime.isBefore(last.createTime))) last = p;
        }
        if (last == null) return 1f;
        float acc = accuracy(last);
        float d = Math.round(last.avgDiff);
        if (acc >= 0.8f) d = Math.min(5f, d + 1);
        else if (acc < 0.5f) d = Math.max(1f, d - 1);
        return d;
    }

    /** PracticeDetailEntity of a new practice: up to PRACTICE_SIZE questions under the node, nearest the difficulty. */
    private Object createNext(Req req) {
        JsonObject body = req.json();
        Data.User u = self(req, str(body, "userId"));
        String code = str(body, "navigationCode");
        if (code == null || !subjectOfCode.containsKey(code)) throw fail("知识点不存在");
        float diff = body.has("diff") && !body.get("diff").isJsonNull() ? body.get("diff").getAsFloat() : 1f;
        List<Question> pool = new ArrayList<>();
        for (Question q : questions.values()) if (under(q.navigationCode, code)) pool.add(q);
        if (pool.isEmpty()) throw fail("该章节暂无练习题");
        pool.sort(Comparator.comparingDouble((Question q) -> Math.abs(q.diff - diff)).thenComparingLong(q -> q.id));
        List<Question> chosen = new ArrayList<>(pool.subList(0, Math.min(PRACTICE_SIZE, pool.size())));
        chosen.sort(Comparator.comparingLong(q -> q.id));
        Practice p = new Practice();
        p.id = nextPracticeId++;
        p.userId = u.id;
        p.subjectId = subjectOfCode.get(code);
        p.navigationCode = code;
        p.name = str(body, "name");
        p.termId = body.has("termId") && !body.get("termId").isJsonNull() ? body.get("termId").getAsInt() : u.termId;
        p.createTime = LocalDateTime.now();
        double sum = 0;
        for (Question q : chosen) {
            p.questionIds.add(q.id);
            sum += q.diff;
        }
        p.avgDiff = (float) (Math.round(10 * sum / chosen.size()) / 10.0);
        practices.put(p.id, p);
        return detail(req, p, false);
    }

    /** Grades and keeps the answers of the user's practice (once); true. */
    private Object submit(Req req) {
        JsonObject body = req.json();
        Data.User u = req.user();
        String id = str(body, "exerciseId");
        Practice p;
        try {
            p = id == null ? null : practices.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            p = null;
        }
        if (p == null || !p.userId.equals(u.id)) throw fail("练习不存在");
        if (p.submitted) throw fail("该练习已提交");
        Map<Long, String> given = new HashMap<>();
        JsonElement list = body.get("answerList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                long qid = Long.parseLong(nz(str(a, "questionId")));
                if (!p.questionIds.contains(qid)) throw fail("题目不属于该练习");
                given.put(qid, str(a, "answer"));
            }
        }
        for (long qid : p.questionIds) p.answers.put(qid, grade(questions.get(qid), given.get(qid)));
        p.totalUsedTime = body.has("totalUsedTime") ? body.get("totalUsedTime").getAsInt() : 0;
        p.createTime = LocalDateTime.now();
        p.submitted = true;
        return true;
    }

    /** PracticeResultEntity: the percentage right, time used and each question's grade. */
    private Object answersInfo(Req req) {
        Data.User u = self(req, req.required("userId"));
        Practice p = practiceOf(req, u);
        if (!p.submitted) throw fail("练习尚未提交");
        List<Object> list = new ArrayList<>();
        for (long qid : p.questionIds) {
            Answer a = p.answers.get(qid);
            list.add(obj("answer", a.answer, "appId", 0, "correct", a.correct, "createrId", Long.parseLong(p.userId),
                    "diff", questions.get(qid).diff, "efficiency", 0, "exerciseId", p.id, "questionId", qid, "usedTime", 0));
        }
        return obj("answerList", list, "exerciseId", String.valueOf(p.id), "isReportMark", false,
                "objectCorrectRate", Math.round(1000f * accuracy(p)) / 10f, "thirdpartyType", 0, "totalUsedTime", p.totalUsedTime);
    }

    /** PracticeDetailEntity of a submitted practice with the right answers, parsing, analysis and the user's answers. */
    private Object studentAnswersInfo(Req req) {
        Data.User u = self(req, req.required("userId"));
        Practice p = practiceOf(req, u);
        if (!p.submitted) throw fail("练习尚未提交");
        return detail(req, p, true);
    }

    /** UserStatisEntity of the user's practices in the subject ("0": all), with the user's place in the class; null when none. */
    private Object userStatis(Req req) {
        Data.User u = self(req, req.required("userId"));
        String subjectId = req.param("subjectId");
        List<Practice> mine = submittedOf(u.id, subjectId);
        if (mine.isEmpty()) return null;
        int questionsDone = 0, used = 0;
        for (Practice p : mine) {
            questionsDone += p.questionIds.size();
            used += p.totalUsedTime;
        }
        String classId = req.param("classId");
        List<Data.User> mates = new ArrayList<>();
        for (Data.User o : req.data.seed.users) {
            if (!"1".equals(o.type)) continue;
            boolean same = classId == null || classId.isEmpty()
                    ? Data.list(o.classIds).stream().anyMatch(c -> Data.list(u.classIds).contains(c))
                    : Data.list(o.classIds).contains(Long.parseLong(classId));
            if (same || o.id.equals(u.id)) mates.add(o);
        }
        int rank = 1;
        for (Data.User o : mates) {
            if (o.id.equals(u.id)) continue;
            int n = 0;
            for (Practice p : submittedOf(o.id, subjectId)) n += p.questionIds.size();
            if (n > questionsDone) rank++;
        }
        return obj("userId", u.id, "currentQuestionNumber", String.valueOf(questionsDone), "exerciseNumber", String.valueOf(mine.size()),
                "usedTime", used, "ranking", "第" + rank + "名");
    }

    /** ListEntity of UserStatisMouthEntity: the user's practices by month, newest first, MONTH_PAGE_SIZE months a page. */
    private Object userMonthStatis(Req req) {
        Data.User u = self(req, req.required("userId"));
        String page = req.param("currentPage");
        int current = page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
        TreeMap<String, List<Practice>> months = new TreeMap<>(Comparator.reverseOrder());
        for (Practice p : submittedOf(u.id, req.param("subjectId"))) {
            months.computeIfAbsent(String.format("%04d-%02d", p.createTime.getYear(), p.createTime.getMonthValue()), k -> new ArrayList<>()).add(p);
        }
        List<String> keys = new ArrayList<>(months.keySet());
        int pageCount = (keys.size() + MONTH_PAGE_SIZE - 1) / MONTH_PAGE_SIZE;
        List<Object> list = new ArrayList<>();
        for (int i = (current - 1) * MONTH_PAGE_SIZE; i < Math.min(keys.size(), current * MONTH_PAGE_SIZE); i++) {
            List<Practice> ps = months.get(keys.get(i));
            ps.sort(Comparator.comparing((Practice p) -> p.createTime).reversed());
            int total = 0, right = 0;
            List<Object> records = new ArrayList<>();
            for (Practice p : ps) {
                total += p.questionIds.size();
                right += rightCount(p);
                records.add(obj("itemType", 1, "id", String.valueOf(p.id), "avgDiff", p.avgDiff, "navigationCode", p.navigationCode,
                        "name", p.name, "accuracy", accuracy(p), "questionNumber", p.questionIds.size(),
                        "month", p.createTime.getMonthValue(), "year", p.createTime.getYear(), "subjectId", p.subjectId,
                        "usedTime", p.totalUsedTime, "createTime", Data.format(p.createTime)));
            }
            LocalDateTime first = ps.get(0).createTime;
            list.add(obj("accuracy", total == 0 ? 0f : (float) right / total, "questionNumber", total,
                    "month", first.getMonthValue(), "year", first.getYear(), "list", records));
        }
        return obj("page", obj("totalCount", keys.size(), "currentPage", current, "pageSize", MONTH_PAGE_SIZE, "pageCount", pageCount),
                "list", list);
    }

    /** SubjectEntity list: the user's subjects. */
    private Object userSubjects(Req req) {
        Data.User u = self(req, req.required("userId"));
        List<Object> out = new ArrayList<>();
        for (Data.Subject s : req.data.seed.subjects) {
            if (Data.list(u.subjectIds).contains(s.id)) {
                out.add(obj("id", s.id, "name", s.name, "code", s.code, "orderNumber", s.orderNumber));
            }
        }
        return out;
    }

    /** A question's stem, one option, parsing or analysis as a small page (what QuesWebView loads). */
    private Object page(Req req) {
        Question q;
        try {
            q = questions.get(Long.parseLong(nz(req.param("q"))));
        } catch (NumberFormatException e) {
            q = null;
        }
        if (q == null) return Reply.html(404, "<html><body><p>题目不存在</p></body></html>");
        String part = nz(req.param("part"));
        String text;
        switch (part) {
            case "stem": text = q.stem; break;
            case "parsing": text = q.parsing; break;
            case "analysis": text = q.analysis; break;
            case "option":
                text = null;
                for (List<String> o : q.options) if (o.get(0).equals(req.param("val"))) text = o.get(1);
                break;
            default: text = null;
        }
        if (text == null) return Reply.html(404, "<html><body><p>内容不存在</p></body></html>");
        return Reply.html(200, "<html><head><meta charset=\"utf-8\"></head><body><p><span>" + escape(text) + "</span></p></body></html>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
