/* The H5 pages of the teacher's answer-sheet work, on the school platform stand-in (see Backend.java;
 * created by SheetApi). Plain pages that call the app's JS bridge (window.jsApi) as the platform's do:
 * - /homework-mobile/ #/homework/teacher/chooseCourse (WorkConstant.TEACHER_WORK_CARD_ASSIGN): a
 *   course per subject of the cookie's teacher; choosing one calls jsApi.createCardWork with it;
 * - /homework-mobile/ #/pickQuestion/assignHomeWork (SheetTeaConstant.PUBLISH_SHEET): reads the sheet
 *   with jsApi.getCardWorkData and shows it; 布置 sends it with the chosen classes to
 *   work/card-work/add-update, then sends the event updateHomeworkList and closes;
 * - /new-wrong-books-app/index.html #/knowledge (SheetTeaConstant.SELECT_KNOWLEDGE): the subject's
 *   knowledge points (WeikeApi's tree); 确定 sends selectKnowledgeList on the webframe event bus;
 * - /qdxt/index.html #/qrcode-login: the PC page of the QR login: a new code (its 4th '_' part is the
 *   qrCodeId that the tablet posts to wisdom/qrcode-login/update), and GET
 *   /api/wisdom/qrcode-login/state?qrCodeId, which it polls, tells whose login confirmed it. */
package backend;

import static backend.LoginApi.esc;

import backend.Backend.Req;

import com.google.gson.JsonObject;

final class SheetTeaPages {
    static final String HOMEWORK = "/homework-mobile/";
    static final String KNOWLEDGE = "/new-wrong-books-app/index.html";
    static final String QR_LOGIN = "/qdxt/index.html";

    private final SheetApi sheets;

    SheetTeaPages(Backend b, SheetApi sheets) {
        this.sheets = sheets;
        b.route("GET", HOMEWORK, this::homework);
        b.route("GET", KNOWLEDGE, req -> WebApi.page(req, "选择知识点", KNOWLEDGE_PART));
        b.route("GET", QR_LOGIN, this::qrPage);
        b.route("GET", "/api/wisdom/qrcode-login/state", this::qrState);
    }

    /** The user of the page's token cookie, else null. */
    private static Data.User cookieUser(Req req) {
        return req.data.userByToken(WebApi.cookies(req).get("token"));
    }

    /** The homework pages: the part of the route after '#' is shown (chooseCourse or assignHomeWork). */
    Object homework(Req req) {
        Data.User u = cookieUser(req);
        StringBuilder courses = new StringBuilder("<div id=\"chooseCourse\" style=\"display:none\"><h2>选择课程</h2><ul>");
        StringBuilder classes = new StringBuilder();
        if (u != null) {
            for (String id : Data.list(u.subjectIds)) {
                Data.Subject s = req.data.seed.subjects.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
                if (s == null) continue;
                JsonObject args = new JsonObject();
                args.addProperty("subjectId", s.id);
                args.addProperty("moduleType", 10);
                args.addProperty("navigationCode", s.code + u.termId);
                args.addProperty("navigationName", s.name + " 答题卡");
                args.addProperty("closenumpage", 1);
                courses.append("<li><button class=\"course\" data-args='").append(esc(args.toString()))
                        .append("' onclick=\"jsApi.createCardWork(this.getAttribute('data-args'))\">")
                        .append(esc(s.name + " 答题卡")).append("</button></li>");
            }
            for (long c : Data.list(u.classIds)) {
                classes.append("<label><input type=\"checkbox\" class=\"cls\" value=\"").append(c).append("\" checked> ")
                        .append(esc(req.data.schoolClass(c).name)).append("</label> ");
            }
        }
        courses.append("</ul></div>");
        String token = u == null ? "" : WebApi.cookies(req).get("token");
        return WebApi.page(req, "作业", courses + "<div id=\"assignHomeWork\" style=\"display:none\"><h2>布置答题卡</h2>"
                + "<p>答题卡: <span id=\"sheet\">（等待应用）</span></p><p>班级: " + classes + "</p>"
                + "<p>截止: <input id=\"endTime\" value=\"today+7 22:00:00\"></p>"
                + "<button id=\"assign\" onclick=\"assign()\">布置</button> <span id=\"result\"></span></div>"
                + "<script>\nvar token = '" + esc(token) + "', sheet = null;\n"
                + "var part = /assignHomeWork/.test(location.hash) ? 'assignHomeWork' : /chooseCourse/.test(location.hash) ? 'chooseCourse' : null;\n"
                + "if (part) document.getElementById(part).style.display = 'block';\n"
                + "function onCardWork(data) {\n"
                + "  sheet = JSON.parse(data);\n"
                + "  var n = 0, total = 0; sheet.largeQuestionList.forEach(function (g) { g.questionList.forEach(function (q) { n++; total += q.score; }); });\n"
                + "  document.getElementById('sheet').textContent = sheet.name + '，' + sheet.largeQuestionList.length + '个大题，' + n + '题，' + total + '分';\n"
                + "}\n"
                + "if (part === 'assignHomeWork' && window.jsApi) jsApi.getCardWorkData('{}', 'onCardWork');\n"
                + "function assign() {\n"
                + "  if (!sheet) return;\n"
                + "  sheet.classIds = []; document.querySelectorAll('.cls:checked').forEach(function (c) { sheet.classIds.push(Number(c.value)); });\n"
                + "  sheet.endTime = document.getElementById('endTime').value;\n"
                + "  var x = new XMLHttpRequest();\n"
                + "  x.open('POST', '/api/work/card-work/add-update?accessToken=' + token);\n"
                + "  x.setRequestHeader('Content-Type', 'application/json');\n"
                + "  x.onload = function () { var r = JSON.parse(x.responseText);\n"
                + "    document.getElementById('result').textContent = r.code === '1' ? '已布置' : r.message;\n"
                + "    if (r.code === '1') { jsApi.sendEvent(JSON.stringify({event: 'updateHomeworkList'})); jsApi.closePage(); } };\n"
                + "  x.send(JSON.stringify(sheet));\n"
                + "}\n</script>");
    }

    /** The knowledge picker: the subject's knowledge points (from the query after '#'), checked ones sent back. */
    static final String KNOWLEDGE_PART = "<ul id=\"points\"></ul><button onclick=\"done()\">确定</button>"
            + "<script>\n"
            + "var q = {}; location.hash.replace(/.*\\?/, '').split('&').forEach(function (p) { var kv = p.split('='); q[kv[0]] = decodeURIComponent(kv[1] || ''); });\n"
            + "var token = (/(?:^|; )token=([^;]*)/.exec(document.cookie) || [])[1];\n"
            + "var x = new XMLHttpRequest();\n"
            + "x.open('GET', '/api/resRestAPI/v3.4/school-microlecture/knowledge?subjectId=' + q.subjectId + '&accessToken=' + token);\n"
            + "x.onload = function () { var r = JSON.parse(x.responseText); (function add(nodes) { (nodes || []).forEach(function (n) {\n"
            + "  var b = n.nodeBaseDto, li = document.createElement('li');\n"
            + "  li.innerHTML = '<label><input type=\"checkbox\" data-id=\"' + b.id + '\" data-code=\"' + b.tfcode + '\" data-name=\"' + b.name + '\"> ' + b.name + '</label>';\n"
            + "  if ((q.knowledgecodeArr || '').split(',').indexOf(b.tfcode) >= 0) li.firstChild.firstChild.checked = true;\n"
            + "  document.getElementById('points').appendChild(li); add(n.childNode); }); })(r.data); };\n"
            + "x.send();\n"
            + "function done() {\n"
            + "  var ids = [], codes = [], names = [];\n"
            + "  document.querySelectorAll('#points input:checked').forEach(function (c) { ids.push(c.dataset.id); codes.push(c.dataset.code); names.push(c.dataset.name); });\n"
            + "  jsApi.sendEvent(JSON.stringify({event: 'selectKnowledgeList', args: {knowledgeIds: ids.join(','), knowledgeCodes: codes.join(','), knowledgeNames: names.join(',')}}));\n"
            + "  jsApi.closePage();\n"
            + "}\n</script>";

    /** The PC's QR login page: a new code, and whose login confirmed it (polled). */
    Object qrPage(Req req) {
        String id = Data.randomHex(8);
        String code = "qdxt_qrcode_login_" + id;
        return WebApi.page(req, "扫码登录", "<p>用平板扫描此码: <b id=\"code\">" + code + "</b></p>"
                + "<p id=\"state\">等待扫码</p><script>\n"
                + "setInterval(function () { var x = new XMLHttpRequest();\n"
                + "  x.open('GET', '/api/wisdom/qrcode-login/state?qrCodeId=" + id + "');\n"
                + "  x.onload = function () { var r = JSON.parse(x.responseText); if (r.data && r.data.state === 2) document.getElementById('state').textContent = '已登录: ' + r.data.userName; };\n"
                + "  x.send(); }, 2000);\n</script>");
    }

    /** The state of a QR code: {state 2, userName} once a tablet confirmed it, else {state 1}. */
    Object qrState(Req req) {
        JsonObject confirmed = sheets.qrLogins.get(req.required("qrCodeId"));
        if (confirmed == null) return Backend.obj("state", 1);
        return Backend.obj("state", confirmed.get("state").getAsInt(), "userName", confirmed.get("userName").getAsString());
    }
}
