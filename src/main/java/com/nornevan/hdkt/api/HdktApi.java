/*
 * Builds JSON requests for screenshot, forum and vote submissions and sends them through the
 * shared HdktService.client via submitData, with an optional file path. Most requests wrap the
 * caller's JSON as {"method":…,"data":…}; the screenshot request is built field by field. Outcomes
 * are posted on the event bus as submit_success_event or submit_fail_event, each carrying true.
 * Screenshot, plain and vote submissions run on a new thread and return nothing. The rest block
 * the caller and return the send result, which is false when the client is null.
 */
package com.nornevan.hdkt.api;

import com.common.res.utils.EventBusUtilKt;
import com.common.res.utils.GsonUtil;
import com.nornevan.hdkt.entity.ConclusionEntity;
import com.nornevan.hdkt.entity.ReplyEntity;
import com.nornevan.hdkt.entity.ShotResultEntity;
import com.nornevan.hdkt.entity.ViewPointEntity;
import com.nornevan.hdkt.service.HdktService;

import org.json.JSONException;
import org.json.JSONObject;

public class HdktApi {

    /**
     * 提交截图交卷
     */
    public static void submitTcpShotData(ShotResultEntity shotResultEntity) {

        // The caller returns at once, so the outcome reaches it only as an event.
        new Thread(() -> {
            JSONObject jsObj = new JSONObject();
            try {
                // The outer envelope holds a fixed className and method, the user id, and dbId
                // fixed at 1.
                jsObj.put("className", "screenshotsubmit");
                jsObj.put("method", "screenshotsubmit");
                jsObj.put("userId", shotResultEntity.getUserid());
                jsObj.put("dbId", 1);
                JSONObject paramJsObj = new JSONObject();
                paramJsObj.put("id", shotResultEntity.getId());//获取任务单的id
                paramJsObj.put("userid", shotResultEntity.getUserid());
                paramJsObj.put("type", shotResultEntity.getType());
                // Null and empty answers both become "", so the key is always present.
                if (shotResultEntity.getAnswer() != null && !"".equals(shotResultEntity.getAnswer())) {
                    paramJsObj.put("answer", shotResultEntity.getAnswer());
                } else {
                    paramJsObj.put("answer", "");
                }
                paramJsObj.put("usertime", shotResultEntity.getUsetime());
                // The inner object nests under the outer "answer" key, so "answer" appears at both
                // levels: an object outside and a string inside.
                jsObj.put("answer", paramJsObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsonData = jsObj.toString();
            // With no client, nothing is sent and no event is posted.
            if (HdktService.client != null) {
                boolean flag = HdktService.client.submitData(jsonData, shotResultEntity.getFilePath());
                if (flag) {
                    EventBusUtilKt.eventBusPost("submit_success_event", true);
                } else {
                    EventBusUtilKt.eventBusPost("submit_fail_event", true);
                }
            }
        }).start();
    }

    /**
     * 提交数据
     *
     * @param jsonData 提交的json字符串
     */
    public static void submitTcpData(String jsonData) {

        new Thread(() -> {
            if (HdktService.client != null) {
                // The result is dropped, no event is posted and no file is attached.
                HdktService.client.submitData(jsonData, "");
            }
        }).start();
    }

    /**
     * 提交论坛评论交卷
     */
    public static boolean submitTcpForumComment(String jsonData) {
        // The caller's text is spliced in raw, so it must itself be valid JSON. For example,
        // {"a":1} becomes {"method":"forumcommensubmit","data":{"a":1}}.
        jsonData = "{\"method\":\"forumcommensubmit\",\"data\":" + jsonData + "}";
        boolean flag = false;
        // Runs on the calling thread and blocks until submitData returns. When there is no client,
        // it returns false without posting an event.
        if (HdktService.client != null) {
            flag = HdktService.client.submitData(jsonData, "");
            if (flag) {
                EventBusUtilKt.eventBusPost("submit_success_event", true);
            } else {
                EventBusUtilKt.eventBusPost("submit_fail_event", true);
            }
        }
        return flag;
    }

    /**
     * 提交观点交卷
     */
    public static boolean submitTcpForumViewPointComment(String jsonData) {
        // Uses the same wrapping and event pattern as the forum comment submit, with its own
        // method name.
        jsonData = "{\"method\":\"forumcommentviewpointsubmit\",\"data\":" + jsonData + "}";
        boolean flag = false;
        if (HdktService.client != null) {
            flag = HdktService.client.submitData(jsonData, "");
            if (flag) {
                EventBusUtilKt.eventBusPost("submit_success_event", true);
            } else {
                EventBusUtilKt.eventBusPost("submit_fail_event", true);
            }
        }
        return flag;
    }

    /**
     * 提交给敬献鲜花交卷
     */
    public static boolean submitTcpForumFlower(String jsonData) {
        // Same synchronous pattern; only the method name in the envelope differs.
        jsonData = "{\"method\":\"forumflowersubmit\",\"data\":" + jsonData + "}";
        boolean flag = false;
        if (HdktService.client != null) {
            flag = HdktService.client.submitData(jsonData, "");
            if (flag) {
                EventBusUtilKt.eventBusPost("submit_success_event", true);
            } else {
                EventBusUtilKt.eventBusPost("submit_fail_event", true);
            }
        }
        return flag;
    }

    /**
     * 提交投票结果
     */
    public static void submitTcpVoteResult(String jsonData) {
        new Thread(() -> {
            // The envelope is built on the worker thread, and the boolean result never reaches the
            // caller.
            String requestData = "{\"method\":\"forumvoteresultsubmit\",\"data\":" + jsonData + "}";
            if (HdktService.client != null) {
                boolean flag = HdktService.client.submitData(requestData, "");
                if (flag) {
                    EventBusUtilKt.eventBusPost("submit_success_event", true);
                } else {
                    EventBusUtilKt.eventBusPost("submit_fail_event", true);
                }
            }
        }).start();
    }

    /**
     * 提交结论帖交卷
     */
    public static boolean submitTcpForumConclusion(ConclusionEntity conclusionEntity, String filePath) {
        boolean flag = false;
        // Gson serializes the entity into the data part, and a null filePath is sent as an empty
        // string.
        String jsonData = GsonUtil.INSTANCE.toJson(conclusionEntity);
        jsonData = "{\"method\":\"forumconclusionsubmit\",\"data\":" + jsonData + "}";
        if (HdktService.client != null) {
            flag = HdktService.client.submitData(jsonData, filePath == null ? "" : filePath);
            // Only a failure posts an event here; on success the caller acts on the returned true.
            if (!flag) {
                EventBusUtilKt.eventBusPost("submit_fail_event", true);
            }
        }
        return flag;
    }

    /**
     * 提交回复帖交卷
     */
    public static boolean submitTcpForumReply(ReplyEntity replyEntity, String filePath) {
        boolean flag = false;
        // Same flow as the conclusion submit, with forumreplysubmit as the method.
        String jsonData = GsonUtil.INSTANCE.toJson(replyEntity);
        jsonData = "{\"method\":\"forumreplysubmit\",\"data\":" + jsonData + "}";
        if (HdktService.client != null) {
            flag = HdktService.client.submitData(jsonData, filePath == null ? "" : filePath);
            if (!flag) {
                EventBusUtilKt.eventBusPost("submit_fail_event", true);
            }
        }
        return flag;
    }

    /**
     * 提交论坛-我的观点交卷
     */
    public static boolean submitTcpForumViewPoint(ViewPointEntity viewPointEntity, String filePath) {
        boolean flag = false;
        // Same flow again, for forumviewpointsubmit; success posts no event.
        String jsonData = GsonUtil.INSTANCE.toJson(viewPointEntity);
        jsonData = "{\"method\":\"forumviewpointsubmit\",\"data\":" + jsonData + "}";
        if (HdktService.client != null) {
            flag = HdktService.client.submitData(jsonData, filePath == null ? "" : filePath);
            if (!flag) {
                EventBusUtilKt.eventBusPost("submit_fail_event", true);
            }
        }
        return flag;
    }
}
