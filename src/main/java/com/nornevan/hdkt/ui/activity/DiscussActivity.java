/*
 * Shows a forum discussion inside a web page and relays data between that page and the server
 * APIs. A background thread reads the saved discussion JSON for a topic and parses it to get the
 * discussion type and, for group discussions, the user's panel. It then loads a bundled page in
 * teach or details mode. When the page finishes loading, the user info and the topic JSON are
 * pushed in through JavaScript calls. The page calls back through the "topic" bridge to submit
 * comments, flowers and votes, switch panels, save content or preview media. Incoming updates are
 * queued as ReplyTask objects and a polling thread drains them into page refresh calls.
 */
package com.nornevan.hdkt.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.arms.base.BaseActivity;
import com.common.res.config.AppConfig;
import com.common.res.entity.PictureSelectorEntity;
import com.common.res.entity.TakeAudioEntity;
import com.common.res.entity.UserEntity;
import com.common.res.entity.VideoSelectorEntity;
import com.common.res.media.MediaHelper;
import com.common.res.utils.EventBusUtilKt;
import com.common.res.utils.GsonUtil;
import com.common.res.utils.ToastUtilKt;
import com.luck.picture.lib.entity.LocalMedia;
import com.nornevan.hdkt.R;
import com.nornevan.hdkt.api.HdktApi;
import com.nornevan.hdkt.databinding.ActivityDiscussBinding;
import com.nornevan.hdkt.entity.ConclusionEntity;
import com.nornevan.hdkt.entity.DiscussContentEntity;
import com.nornevan.hdkt.entity.DiscussEntity;
import com.nornevan.hdkt.entity.PanelEntity;
import com.nornevan.hdkt.entity.PanelMemberRelEntity;
import com.nornevan.hdkt.entity.ReleaseEntity;
import com.nornevan.hdkt.entity.ReplyEntity;
import com.nornevan.hdkt.entity.ResourceEntity;
import com.nornevan.hdkt.entity.ViewPointEntity;
import com.nornevan.hdkt.utils.Dir;
import com.nornevan.hdkt.utils.ExtractUtil;
import com.nornevan.hdkt.utils.FileUtil;
import com.nornevan.hdkt.utils.IntentUtil;
import com.nornevan.hdkt.utils.Utils;
import com.nornevan.hdkt.view.DiscussTextDialog;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 论坛讨论
 */
public class DiscussActivity extends BaseActivity<ActivityDiscussBinding> implements View.OnClickListener {
    /**
     * Discussion type codes, compared with the discussType of the first discussList entry. They
     * decide which JavaScript refresh function a queued update calls and whether the bottom reply
     * bar can be shown.
     */
    public static final int DISCUSSTYPE_THEME = 1;//主题讨论
    public static final int DISCUSSTYPE_WRITING = 2;//习作互评
    public static final int DISCUSSTYPE_GROUP = 3;//组内讨论
    public static final int DISCUSSTYPE_VOTE = 4;//投票，群体决策

    /**
     * Null until the worker in initData() parses forum.json. submitData and previewres read it
     * later, and submitData reads it without a null check.
     */
    private DiscussContentEntity contentEntity;
    private WebView webview;
    /**
     * Raw forum.json text after the src rewrite. loadForumContent converts it into a JavaScript
     * literal and passes it to the page.
     */
    private String forumContent;
    private Button btnRefresh;
    /**
     * Bar holding the text, image, audio and video reply buttons. Its visibility is set in several
     * places from command, discussType and the selected panel.
     */
    private RelativeLayout layoutBottom;
    private TextView tvForumTitle;

    private ProgressDialog loadingDialog;
    /**
     * Written by forumReplyReceived and drained by the executeTask worker. Items are appended with
     * add and taken with firstElement, so the oldest update runs first even though the type is a
     * Stack.
     */
    private Stack<ReplyTask> replyTasks = new Stack<ReplyTask>();
    /**
     * Arrival time of the previous update. forumReplyReceived compares against it to delay bursts
     * that arrive less than 500 ms apart.
     */
    private long lastReplyTime;
    /**
     * Keeps the executeTask loop running. onDestroy clears it, and the loop exits the next time it
     * checks the flag.
     */
    private boolean isRun = true;
    /**
     * Entry file inside a multi-file resource. previewres sets it and downloadFile passes it to
     * Utils.openFile. It is reset to empty for single-file resources.
     */
    private String mutiFileName = "";
    /**
     * Makes onPageFinished inject the forum content only once. A reload from btnRefresh fires
     * onPageFinished again, but the content is not sent a second time.
     */
    private boolean isLoad = false;
    /**
     * Set by goto_teachpage_event before the page is asked for its content. transTopicContent
     * checks it to open the teach page after saving.
     */
    private boolean isGotoTeachPage = false;
    /**
     * Read from the intent. When false, onKeyDown swallows the back key.
     */
    private boolean canBack;
    private String topicid;
    /**
     * initData appends "teach" or "details" to this base page address before loading it.
     * shouldOverrideUrlLoading then treats any URL that does not contain the full value as a file
     * to open.
     */
    private String address = "file:///android_asset/classroom-frontend/index.html?page=";
    /**
     * Stays empty when the discussion is not a group discussion or the user belongs to no panel.
     * It is compared with currPanelId to decide whether the user may reply.
     */
    private String userPanelId = "";//假如是组内讨论，这个表示用户所在的小组id
    private String currPanelId = "";//当前选中的组id
    /**
     * Theme is the default until forum.json has been parsed.
     */
    private int discussType = DISCUSSTYPE_THEME;
    /**
     * Intent extra. "start" enables most live refreshes in executeTask, "teach" selects the teach
     * page and hides the reply bar, and any other value limits live updates to type 8.
     */
    private String command;


    /**
     * Reads the intent extras and wires the buttons. It sets up the web view with JavaScript, DOM
     * storage and mixed content, then registers the bridge and both clients. Only after that does
     * it start loading the data and the queue worker, so that MyWebViewClient is already attached
     * when the page finishes loading.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        command = getIntent().getStringExtra("command");
        topicid = getIntent().getStringExtra("topicid");
        canBack = getIntent().getBooleanExtra("canBack", false);

        layoutBottom = (RelativeLayout) findViewById(R.id.layoutBottom);
        btnRefresh = (Button) findViewById(R.id.btnRefresh);
        btnRefresh.setOnClickListener(this);
        tvForumTitle = (TextView) findViewById(R.id.tvForumTitle);
        ((Button) findViewById(R.id.btnText)).setOnClickListener(this);
        ((Button) findViewById(R.id.btnImage)).setOnClickListener(this);
        ((Button) findViewById(R.id.btnAudio)).setOnClickListener(this);
        ((Button) findViewById(R.id.btnVideo)).setOnClickListener(this);

        webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Page scripts reach the JsInterface methods under the name "topic".
        webview.addJavascriptInterface(new JsInterface(), "topic");

        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(new MyWebChromeClient());

        initData();
        // The worker starts at once, but it only polls every 500 ms until updates are queued.
        executeTask();
    }

    /**
     * Runs file reading and parsing off the UI thread. Only the title, the URL choice and the page
     * load are posted back to the UI thread.
     */
    private void initData() {
        new Thread(() -> {
            forumContent = FileUtil.readFile(Dir.getForumDir(AppConfig.INSTANCE.getUserName()) + topicid + "/forum.json");
            //把src="/替换为src="
            forumContent = forumContent.replace("src=\"/", "src=\"");
            // This check runs after the replace, so a missing or empty file ends the activity
            // before any parsing is tried.
            if (TextUtils.isEmpty(forumContent)) {
                ToastUtilKt.showShort("讨论内容为空");
                activity.finish();
                return;
            }
            try {
                contentEntity = GsonUtil.INSTANCE.fromJson(forumContent, DiscussContentEntity.class);
                // The type comes only from the first discussList entry. An empty list throws here
                // and is handled as a parse failure.
                discussType = contentEntity.getDiscussList().get(0).getDiscussType();
                if (discussType == DISCUSSTYPE_GROUP) {
                    userPanelId = getUserPanelId(contentEntity.getPanelList(), AppConfig.INSTANCE.getUserId());
                }
            } catch (Exception e) {
                activity.runOnUiThread(() -> {
                    ToastUtilKt.showShort("讨论内容解析失败");
                    activity.finish();
                });
                e.printStackTrace();
                return;
            }

            // On the UI thread, fills in the title and chooses the page. A command of "teach"
            // gives the teach page; every other command gives details.
            activity.runOnUiThread(() -> {
                if (contentEntity == null) {
                    ToastUtilKt.showShort("讨论数据有问题");
                    activity.finish();
                    return;
                }
                if (contentEntity != null && tvForumTitle != null) {
                    tvForumTitle.setText(contentEntity.getDiscussList().get(0).getTitle());
                }
                if (command.equals("teach"))
                    address = address + "teach";
                else
                    address = address + "details";
                // When loading finishes, onPageFinished calls loadForumContent, which pushes the
                // data into this page.
                webview.loadUrl(address);
            });
        }).start();
    }


    /**
     * Subscribes to event bus messages for this activity. The submit success and fail events close
     * the dialog that the JsInterface submit methods open, because those methods never close it
     * themselves.
     */
    @Override
    public void eventObserve() {
        EventBusUtilKt.eventBusObserve("submit_success_event", activity, o -> {//提交成功，就取消进度框
            dismissLoadingDialog();
            return null;
        });
        EventBusUtilKt.eventBusObserve("submit_fail_event", activity, o -> {//提交失败，就取消进度框
            dismissLoadingDialog();
            return null;
        });

        // Asks the page for its current content; the page answers through transTopicContent, which
        // writes forum.json. The posted block then sleeps one second on the UI thread before
        // finishing the activity.
        EventBusUtilKt.eventBusObserve("close_discuss_event", activity, o -> {
            //关闭，则从网页从获取讨论内容保存再退出界面
            webview.loadUrl("javascript:discuss.getTopicContent()");
            runOnUiThread(() -> {//1秒后退出
                Utils.threadSleep(1000L);
                activity.finish();
            });
            return null;
        });
        // The payload map carries contentType, receivedContent and AttachFile; forumReplyReceived
        // turns it into a queued task.
        EventBusUtilKt.eventBusObserve("forum_received_content_event", activity, o -> {
            forumReplyReceived((Map<String, Object>) o);
            return null;
        });
        // Observed, but nothing is done with this event.
        EventBusUtilKt.eventBusObserve("stop_discuss_event", activity, o -> {
            return null;
        });
        // Only an instance opened with the "teach" command closes itself on this event.
        EventBusUtilKt.eventBusObserve("teach_close_event", activity, o -> {
            if ("teach".equals(command)) {
                if (!activity.isFinishing()) {
                    //关闭教学界面，退出
                    activity.finish();
                }
            }
            return null;
        });

        EventBusUtilKt.eventBusObserve("goto_teachpage_event", activity, o -> {
            //转向教学界面，那么就从网页从获取讨论内容保存再跳转界面
            isGotoTeachPage = true;
            webview.loadUrl("javascript:discuss.getTopicContent()");
            return null;
        });
    }

    /**
     * Builds the user info JSON and converts forumContent into a JavaScript literal, then posts
     * both page calls to the UI thread. User info goes in first, and refreshTopic follows after a
     * one-second pause. The reply bar is hidden for teach mode, for peer review of writing and for
     * votes, and shown otherwise.
     */
    private void loadForumContent() {
        try {
            String trueName = AppConfig.INSTANCE.getUser().getFullName();
            JSONObject userInfoJson = new JSONObject();
            userInfoJson.put("userId", AppConfig.INSTANCE.getUserId());
            userInfoJson.put("trueName", trueName);
            // toJsLiteral returns "null" when forumContent is not valid JSON, so the page receives
            // refreshTopic(null).
            String topicContent = toJsLiteral(forumContent);

            activity.runOnUiThread(() -> {
                if (webview != null) {
                    //转义后放入js单引号字符串
                    String userInfo = userInfoJson.toString().replace("\\", "\\\\").replace("'", "\\'");
                    webview.loadUrl("javascript:discuss.transUserInfo('" + userInfo + "')");
                    Utils.threadSleep(1000L);
                    webview.loadUrl("javascript:discuss.refreshTopic(" + topicContent + ")");
                }
                //教学界面、习作互评、投票不显示底部回复栏
                if (command.equals("teach") ||
                        discussType == DISCUSSTYPE_WRITING || discussType == DISCUSSTYPE_VOTE) {
                    layoutBottom.setVisibility(View.GONE);
                } else {
                    layoutBottom.setVisibility(View.VISIBLE);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the reply bar while the page shows a custom view. When that view closes, the bar comes
     * back only outside teach mode, and only for a theme discussion or a group discussion whose
     * selected panel is the user's own. Other discussion types keep the bar hidden.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            layoutBottom.setVisibility(View.GONE);
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation,
                                     IX5WebChromeClient.CustomViewCallback callback) {
            layoutBottom.setVisibility(View.GONE);
            super.onShowCustomView(view, requestedOrientation, callback);
        }

        @Override
        public void onHideCustomView() {
            if (!command.equals("teach")) {
                //关闭画面，假如是主题讨论或者在自己小组的组内讨论，那么可以回复
                if ((discussType == DISCUSSTYPE_THEME) ||
                        (discussType == DISCUSSTYPE_GROUP
                                && userPanelId.equals(currPanelId))) {
                    layoutBottom.setVisibility(View.VISIBLE);
                }
            }

            super.onHideCustomView();
        }
    }

    /**
     * Returns true for every navigation, so the web view never navigates away on its own. URLs
     * that do not contain the page address are passed to downloadFile.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.contains(address)) {
                downloadFile(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //防止多次运行
            if (!isLoad) {
                isLoad = true;
                loadForumContent();
            }
            super.onPageFinished(view, url);
        }
    }

    /**
     * Polling worker. It takes the oldest task, posts its page call to the UI thread, and then
     * sleeps for the task's executeTime (0 or 500 ms) before taking the next. When the queue is
     * empty, or the activity is finishing, it sleeps 500 ms.
     */
    private void executeTask() {
        new Thread(() -> {
            while (isRun) {
                if (replyTasks != null && !replyTasks.isEmpty()
                        && replyTasks.size() > 0 && !activity.isFinishing()) {
                    // Because add appends at the end, the first element is the earliest update
                    // received.
                    ReplyTask replyTask = replyTasks.firstElement();
                    replyTasks.remove(replyTask);
                    activity.runOnUiThread(() -> {
                        // In "start" mode, types 1–7, 9 and 11–13 are routed. For example, type 3
                        // in a group discussion calls refreshConclusionFlower. Combinations with
                        // no branch, such as type 6 in a group discussion, are dropped without any
                        // page call.
                        if ("start".equals(command)) {
                            //回复
                            if (replyTask.contentType == 1) {
                                // forumReplyContent is already a JavaScript literal from
                                // toJsLiteral, so concatenating it produces a complete call such
                                // as discuss.refreshReply({...}).
                                webview.loadUrl("javascript:discuss.refreshReply(" + replyTask.forumReplyContent + ")");
                            }
                            //评论,主题讨论、习作互评都使用
                            if (replyTask.contentType == 2) {
                                if (discussType == DISCUSSTYPE_THEME) { //主题讨论
                                    webview.loadUrl("javascript:discuss.refreshComment(" + replyTask.forumReplyContent + ")");
                                } else if (discussType == DISCUSSTYPE_WRITING) { //习作互评
                                    webview.loadUrl("javascript:discuss.refreshComment(" + replyTask.forumReplyContent + ")");
                                } else if (discussType == DISCUSSTYPE_GROUP) {//组内讨论
                                    webview.loadUrl("javascript:discuss.refreshViewpointComment(" + replyTask.forumReplyContent + ")");
                                }
                            }
                            //鲜花
                            if (replyTask.contentType == 3) {
                                if (discussType == DISCUSSTYPE_THEME) { //主题讨论
                                    webview.loadUrl("javascript:discuss.refreshFlower(" + replyTask.forumReplyContent + ")");
                                } else if (discussType == DISCUSSTYPE_WRITING) { //习作互评
                                    webview.loadUrl("javascript:discuss.refreshFlower(" + replyTask.forumReplyContent + ")");
                                } else if (discussType == DISCUSSTYPE_GROUP) {//组内讨论
                                    webview.loadUrl("javascript:discuss.refreshConclusionFlower(" + replyTask.forumReplyContent + ")");
                                }
                            }
                            //星星
                            if (replyTask.contentType == 4) {
                                if (discussType == DISCUSSTYPE_THEME) { //主题讨论
                                    webview.loadUrl("javascript:discuss.refreshStar(" + replyTask.forumReplyContent + ")");
                                } else if (discussType == DISCUSSTYPE_WRITING) { //习作互评
                                    webview.loadUrl("javascript:discuss.refreshStar(" + replyTask.forumReplyContent + ")");
                                } else if (discussType == DISCUSSTYPE_GROUP) {//组内讨论
                                    webview.loadUrl("javascript:discuss.refreshConclusionStar(" + replyTask.forumReplyContent + ")");
                                }
                            }
                            //评价
                            if (replyTask.contentType == 5) {
                                if (discussType == DISCUSSTYPE_THEME) { //主题讨论
                                    webview.loadUrl("javascript:discuss.refreshAppraise(" + replyTask.forumReplyContent + ")");
                                } else if (discussType == DISCUSSTYPE_WRITING) { //习作互评
                                    webview.loadUrl("javascript:discuss.refreshAppraise(" + replyTask.forumReplyContent + ")");
                                } else if (discussType == DISCUSSTYPE_GROUP) {//组内讨论
                                    webview.loadUrl("javascript:discuss.refreshConclusionAppraise(" + replyTask.forumReplyContent + ")");
                                }
                            }
                            //投票
                            if (replyTask.contentType == 6) {
                                if (discussType == DISCUSSTYPE_THEME) {//主题讨论的投票
                                    webview.loadUrl("javascript:discuss.refreshVote(" + replyTask.forumReplyContent + ")");
                                } else if (discussType == DISCUSSTYPE_WRITING) {//习作互评的投票
                                    webview.loadUrl("javascript:discuss.refreshWritingVote(" + replyTask.forumReplyContent + ")");
                                }
                            }
                            //教学
                            if (replyTask.contentType == 7) {
                                if (discussType == DISCUSSTYPE_THEME) {//主题讨论的教学端
                                    webview.loadUrl("javascript:discuss.refreshTeach(" + replyTask.forumReplyContent + ")");
                                } else if (discussType == DISCUSSTYPE_WRITING) {//习作互评的教学端
                                    webview.loadUrl("javascript:discuss.refreshTeach(" + replyTask.forumReplyContent + ")");
                                }
                            }

                            //观点
                            if (replyTask.contentType == 9) {
                                webview.loadUrl("javascript:discuss.refreshViewpoint(" + replyTask.forumReplyContent + ")");
                            }
                            //结论
                            if (replyTask.contentType == 11) {
                                webview.loadUrl("javascript:discuss.refreshConclusion(" + replyTask.forumReplyContent + ")");
                            }
                            //习作
                            if (replyTask.contentType == 12) {
                                webview.loadUrl("javascript:discuss.refreshWriting(" + replyTask.forumReplyContent + ")");
                            }
                            //投票结果
                            if (replyTask.contentType == 13) {
                                webview.loadUrl("javascript:discuss.addVoteResult(" + replyTask.forumReplyContent + ")");
                            }

                        } else {
                            //回复评语回来内容
                            if (replyTask.contentType == 8) {
                                if (discussType == DISCUSSTYPE_THEME) {//主题讨论的教学端
                                    webview.loadUrl("javascript:discuss.refreshTeachContent(" + replyTask.forumReplyContent + ")");
                                } else if (discussType == DISCUSSTYPE_WRITING) {//习作互评的教学端
                                    webview.loadUrl("javascript:discuss.refreshTeachContent(" + replyTask.forumReplyContent + ")");
                                }
                            }
                        }
                    });
                    // The sleep begins as soon as the call is posted, not when the UI thread has
                    // run it.
                    Utils.threadSleep(replyTask.executeTime);
                } else {
                    Utils.threadSleep(500L);
                }
            }
        }).start();
    }

    /**
     * Each reply button submits as an ordinary reply, not a conclusion. Refresh hides the bar and
     * reloads the page; because isLoad is already true, the forum content is not pushed again.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnText) {
            selectText(false);
        }
        if (id == R.id.btnImage) {
            selectImage(false);
        }
        if (id == R.id.btnAudio) {
            selectAudio(false);
        }
        if (id == R.id.btnVideo) {
            selectVideo(false);
        }
        if (id == R.id.btnRefresh) {
            btnRefresh.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            webview.reload();
        }
    }

    /**
     * Opens a text dialog and submits the entered text with no attachments.
     */
    private void selectText(boolean isConclusion) {
        DiscussTextDialog dialog = new DiscussTextDialog(activity);
        dialog.setOnSubmitListener(text -> {
            submitData(isConclusion, null, text);
        });
        dialog.show();
    }


    /**
     * Opens the image picker in multi-select mode and submits the compressed path of each chosen
     * image. It is also reached from openConclusion (as a conclusion) and from openOpus (as a
     * reply).
     */
    private void selectImage(boolean isConclusion) {
        PictureSelectorEntity entity = new PictureSelectorEntity();
        entity.setSelectionMode(2);//多选

        MediaHelper.INSTANCE.openSelectImage(this, entity, list -> {
            ArrayList<String> imageList = new ArrayList<>();
            for (LocalMedia media : list) {
                imageList.add(media.getCompressPath());
            }
            submitData(isConclusion, imageList, "");
        }, null);


    }

    /**
     * Records one audio clip and submits its path as the only attachment.
     */
    private void selectAudio(boolean isConclusion) {
        TakeAudioEntity entity = new TakeAudioEntity();
        MediaHelper.INSTANCE.openAudioRecord(activity, entity, (duration, bitRate, audioPath) -> {
            ArrayList<String> audioList = new ArrayList<>();
            audioList.add(audioPath);
            submitData(isConclusion, audioList, "");
        });
    }

    /**
     * Opens the video picker with the camera allowed and submits the real path of each chosen
     * video.
     */
    private void selectVideo(boolean isConclusion) {
        VideoSelectorEntity entity = new VideoSelectorEntity();
        entity.setCamera(true);
        MediaHelper.INSTANCE.openSelectVideo(this, entity, list -> {
            ArrayList<String> videoList = new ArrayList<>();
            for (LocalMedia media : list) {
                videoList.add(media.getRealPath());
            }
            submitData(isConclusion, videoList, "");
        });
    }


    /**
     * The discussion id and the first release id are read on the calling thread, before the dialog
     * opens. The worker thread then builds HTML content, zips any attachments, calls the API that
     * fits the case and reports the result on the UI thread.
     */
    private void submitData(boolean isConclusion, ArrayList<String> attachList, String content) {
        final String discussionId = contentEntity.getDiscussList().get(0).getId();
        final String releaseId = contentEntity.getDiscussList().get(0).getReleaseList().get(0).getId();
        showLoadingDialog("正在提交");

        new Thread(() -> {
            //新行替换为<br />
            String realContent = content.replaceAll("(\r\n|\r|\n|\n\r)", "<br/>");
            // Runs after the newline replacement and before tags are appended, so neither the
            // <br/> markers nor the attachment tags are affected.
            realContent = realContent.replace(" ", "&nbsp;");

            UserEntity user = AppConfig.INSTANCE.getUser();
            // The current time in milliseconds gives each submission its own folder under the
            // discussion folder; the zip sits next to it with a .zip suffix.
            String zipHome = Dir.getForumDir(user.getUsername()) +
                    discussionId + "/" + System.currentTimeMillis();
            String zipFilePath = zipHome + ".zip";

            //先把文件拷贝到附件的目录，再压缩
            if (attachList != null && attachList.size() > 0) {
                // Each attachment is copied under zipHome/upFile/2019/<schoolId>/<userId>/, and
                // the content refers to it by the same path without zipHome.
                for (String filePath : attachList) {
                    File file = new File(filePath);
                    //本地拷贝，远程路径
                    String localCopyPath = zipHome + "/upFile/2019/" + user.getSchoolInfo().getId()
                            + "/" + user.getId() + "/" + file.getName();
                    String remotePath = "/upFile/2019/" + user.getSchoolInfo().getId()
                            + "/" + user.getId() + "/" + file.getName();
                    FileUtil.copyFile(filePath, localCopyPath);
                    // Only names ending in .png, .jpg, .mp3 or .mp4 get a tag, and the match is
                    // case-sensitive. Files with any other suffix are copied and zipped but not
                    // referenced in the content.
                    if (filePath.endsWith(".png") || filePath.endsWith(".jpg")) {
                        realContent += "<img src=\"" + remotePath + "\" type=\"uploadImg\">";
                    }
                    if (filePath.endsWith(".mp3")) {
                        realContent += "<audio src=\"" + remotePath + "\" type=\"music\"></audio>";
                    }
                    if (filePath.endsWith(".mp4")) {
                        realContent += "<video src=\"" + remotePath + "\" type=\"video\"></video>";
                    }
                }
                //把upFile文件夹压缩
                ExtractUtil.zip(zipHome + "/upFile/", zipFilePath);
            } else {
                // With no attachments, the path is empty. The filepath fields below then get ""
                // because lastIndexOf returns -1 and substring starts at 0.
                zipFilePath = "";
            }

            //然后调用接口去提交
            boolean result = false;
            // The conclusion branch applies to every discussion type. For replies, only theme and
            // group discussions call an API; for writing and vote discussions, result stays false
            // and a failure toast is shown.
            if (isConclusion) {//结论
                ConclusionEntity conclusionEntity = new ConclusionEntity();
                conclusionEntity.setDiscussionId(discussionId);
                conclusionEntity.setReleaseId(releaseId);
                conclusionEntity.setPanelId(userPanelId);
                conclusionEntity.setConclusion(realContent);
                // Only the zip file name is stored. For example, a path ending in /d1/123.zip
                // gives "123.zip".
                conclusionEntity.setFilepath(zipFilePath.substring(zipFilePath.lastIndexOf("/") + 1));
                result = HdktApi.submitTcpForumConclusion(conclusionEntity, zipFilePath);
            } else {
                //论坛回复,主题讨论
                if (discussType == DISCUSSTYPE_THEME) {
                    ReplyEntity replyEntity = new ReplyEntity();
                    replyEntity.setStudentId(AppConfig.INSTANCE.getUserId());
                    replyEntity.setDiscussionId(discussionId);
                    replyEntity.setReleaseId(releaseId);
                    replyEntity.setContent(realContent);
                    replyEntity.setWordCount("0");
                    replyEntity.setFilepath(zipFilePath.substring(zipFilePath.lastIndexOf("/") + 1));
                    result = HdktApi.submitTcpForumReply(replyEntity, zipFilePath);
                }
                //观点中回复
                if (discussType == DISCUSSTYPE_GROUP) {
                    ViewPointEntity viewPointEntity = new ViewPointEntity();
                    viewPointEntity.setUserId(AppConfig.INSTANCE.getUserId());
                    viewPointEntity.setPanelId(userPanelId);
                    viewPointEntity.setReleaseId(releaseId);
                    viewPointEntity.setContent(realContent);
                    viewPointEntity.setFilepath(zipFilePath.substring(zipFilePath.lastIndexOf("/") + 1));
                    result = HdktApi.submitTcpForumViewPoint(viewPointEntity, zipFilePath);
                }
            }

            //删除压缩文件
            if (result) {
                // The zip is deleted only after a successful submit; after a failure it stays on
                // disk.
                FileUtil.deleteFile(new File(zipFilePath));
            }
            boolean finalResult = result;
            // Skipped if the activity is finishing; otherwise closes the dialog and shows a
            // success or failure toast.
            activity.runOnUiThread(() -> {
                if (activity.isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                if (finalResult) {
                    ToastUtilKt.showShort("提交成功");
                } else {
                    ToastUtilKt.showShort("提交失败");
                }

            });

        }).start();
    }

    /**
     * Methods the page calls through the "topic" bridge. Each submit method shows a dialog and
     * passes the page's JSON directly to HdktApi; the dialog is closed only by the submit success
     * or fail events. UI changes are posted with runOnUiThread.
     */
    public class JsInterface {
        //评论内容
        @JavascriptInterface
        public void transComment(String json) {
            showLoadingDialog("正在提交");
            HdktApi.submitTcpForumComment(json);
        }

        //观点中的回复
        @JavascriptInterface
        public void transViewpointComment(String json) {
            showLoadingDialog("正在提交");
            HdktApi.submitTcpForumViewPointComment(json);
        }

        //鲜花
        @JavascriptInterface
        public void transFlower(String json) {
            showLoadingDialog("正在提交");
            HdktApi.submitTcpForumFlower(json);
        }

        //投票内容
        @JavascriptInterface
        public void transVoteResult(String json) {
            showLoadingDialog("正在提交");
            HdktApi.submitTcpVoteResult(json);
        }

        //网页返回的当前讨论数据
        @JavascriptInterface
        public void transTopicContent(String json) {
            // Empty JSON leaves forum.json as it is, but the teach page is still opened if it was
            // requested.
            if (!TextUtils.isEmpty(json)) {
                //写入讨论数据到forum.json文件
                FileUtil.writeFile(json.getBytes(), Dir.getForumDir(
                        AppConfig.INSTANCE.getUserName()) + topicid, "forum.json");
            }
            activity.runOnUiThread(() -> {
                //跳转教学界面
                if (isGotoTeachPage) {
                    // Starts a new instance in teach mode, which reads the forum.json just
                    // written. This instance is not finished here.
                    start(activity, "teach", canBack, topicid);
                }
            });
        }

        //选择团队
        @JavascriptInterface
        public void switchPanel(String panelId) {
            // Stores the panel the page selected. The bar is shown only when that panel is the
            // user's own and the command is not "teach". For example, if the user's panel is p1
            // and the page selects p2, the bar is hidden.
            currPanelId = panelId;
            activity.runOnUiThread(() -> {
                if (userPanelId.equals(currPanelId) && !command.equals("teach")) {
                    layoutBottom.setVisibility(View.VISIBLE);
                } else {
                    layoutBottom.setVisibility(View.GONE);
                }
            });
        }

        /**
         * Flowers on a conclusion go through the same API as other flowers.
         */
        @JavascriptInterface
        public void transConclusionFlower(String json) {
            showLoadingDialog("正在提交");
            HdktApi.submitTcpForumFlower(json);
        }

        /**
         * Picks images and submits them as the user's panel conclusion.
         */
        @JavascriptInterface
        public void openConclusion() {
            selectImage(true);
        }

        /**
         * Picks images and submits them as an ordinary reply.
         */
        @JavascriptInterface
        public void openOpus() {
            selectImage(false);
        }

        /**
         * Splits the comma-separated source list into preview items, so a path that contains a
         * comma is split in two. index selects the item shown first.
         */
        @JavascriptInterface
        public void previewpic(String srcs, int index) {
            List<LocalMedia> images = new ArrayList<>();
            String[] splitThings = srcs.split(",");
            for (int i = 0; i < splitThings.length; i++) {
                LocalMedia image = new LocalMedia();
                image.setPath(splitThings[i]);
                images.add(image);
            }
            MediaHelper.INSTANCE.picturePreview(activity, index, images);
        }

        /**
         * Looks up the resource by id and builds its download URL from the teacher IP. When
         * isIsdwj() is "-1", it downloads the zip of the containing folder and records the entry
         * file. For example, res/a/main.swf gives res/a.zip with entry main.tfswf, and
         * res/a/index.html gives res/a.zip with entry index.html.
         */
        @JavascriptInterface
        public void previewres(String type, String resourceId) {
            if (contentEntity != null) {
                for (int i = 0; i < contentEntity.getResourcelist().size(); i++) {
                    ResourceEntity r_entity = contentEntity.getResourcelist().get(i);
                    if (resourceId.equals(r_entity.getId())) {
                        String teacherIp = AppConfig.INSTANCE.getTeacherIp();
                        String src = "http://" + teacherIp + ":90/forum/" + r_entity.getPath();
                        // Reset on every match, so a single-file resource opens with an empty
                        // entry name.
                        mutiFileName = ""; //检测到复杂文件，如果文件已经下载好了，直接打开index
                        if ("-1".equals(r_entity.isIsdwj())) {
                            String fileName = r_entity.getPath()
                                    .substring(0, r_entity.getPath().lastIndexOf("/")) + ".zip";
                            mutiFileName = r_entity.getPath()
                                    .substring(r_entity.getPath().lastIndexOf("/") + 1)
                                    .replace(".swf", ".tfswf");
                            if (r_entity.getPath().endsWith("index.html")) {
                                fileName = r_entity.getPath()
                                        .replace("//index.html", ".zip")
                                        .replace("/index.html", ".zip");
                                mutiFileName = r_entity.getPath()
                                        .substring(r_entity.getPath().lastIndexOf("/") + 1);
                            }
                            src = "http://" + teacherIp + ":90/" + fileName;
                        }
                        // Turns backslashes in stored paths into forward slashes so that the URL
                        // and the file name taken after the last slash are correct.
                        src = src.replace("\\", "/");

                        downloadFile(src);
                        break;
                    }
                }
            }

        }

    }

    /**
     * Closes the dialog and stops the queue worker. The worker leaves its loop after its current
     * sleep, which can last up to 500 ms.
     */
    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
        isRun = false;
        isLoad = false;
        if (webview != null) {
            webview.destroy();
        }
    }


    /**
     * Wraps an incoming update as a task. An update arriving less than 500 ms after the previous
     * one gets a 500 ms executeTime. For example, with arrivals at t=0 and t=200, the second task
     * makes the worker pause 500 ms after dispatching it.
     */
    private void forumReplyReceived(Map<String, Object> map) {
        ReplyTask replyTask = new ReplyTask();
        long executeTime = 0;
        //两次收到内容间隔太短，就延迟执行
        if (System.currentTimeMillis() - lastReplyTime < 500) {
            executeTime = 500;
        }
        // The cast unboxes an Object, so contentType must be an Integer. A null or a Long here
        // throws ClassCastException or NullPointerException.
        replyTask.contentType = (int) map.get("contentType");
        replyTask.forumReplyContent = toJsLiteral((String) map.get("receivedContent"));
        replyTask.AttachFile = (String) map.get("AttachFile");
        replyTask.executeTime = executeTime;

        replyTasks.add(replyTask);
        lastReplyTime = System.currentTimeMillis();
    }

    /**
     * 把JSON文本重新序列化为可直接作为js参数的字面量
     */
    private static String toJsLiteral(String json) {
        // A null input and JSON null both give the literal "null".
        if (json == null) {
            return "null";
        }
        try {
            // Reads only the first JSON value, so anything after it is ignored. Objects, arrays,
            // numbers and booleans are written out again as they are, and a string is re-quoted
            // with escapes so it stays a valid JavaScript string.
            Object value = new JSONTokener(json).nextValue();
            if (value instanceof JSONObject || value instanceof JSONArray
                    || value instanceof Number || value instanceof Boolean) {
                return value.toString();
            }
            if (value instanceof String) {
                return JSONObject.quote((String) value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also reached after a parse error, so malformed input still produces a valid literal.
        return "null";
    }

    /**
     * One queued page update: contentType picks the refresh function, forumReplyContent holds its
     * argument as a JavaScript literal, and executeTime is the pause the worker takes after
     * dispatching it.
     */
    private static class ReplyTask {
        public long executeTime;
        public int contentType;
        public String forumReplyContent;
        public String AttachFile;
    }

    /**
     * Opens a resource by URL. Names ending in mp4 are handed to an external video intent.
     * Otherwise the file name after the last slash, with .tfswf changed back to .swf, is looked up
     * in the topic's forum folder, and an existing file is opened together with mutiFileName.
     */
    private void downloadFile(String src) {


        if (src.endsWith("mp4")) { //视频使用外部系统程序打开
            startActivity(IntentUtil.getVideoFileIntent(activity, src));
            return;
        }
        // For example, a URL ending in /res/a.zip gives a.zip, which is looked up as
        // <forumDir>topicid/a.zip.
        String  fileName = src.substring(src.lastIndexOf("/") + 1).replace(".tfswf", ".swf");
        String localFile = Dir.getForumDir(AppConfig.INSTANCE.getUserName()) + topicid + "/";
        File file = new File(localFile + fileName);
        if (file.isFile() && file.exists()) {
            Utils.openFile(this, localFile + fileName, mutiFileName, null);
            return;
        }
        showLoadingDialog("正在下载");
        String suffix = fileName.substring(fileName.lastIndexOf("."));


        dismissLoadingDialog();

    }

    /**
     * Posts dialog creation to the UI thread, so the bridge methods and submitData can call this
     * from any thread. The dialog can be cancelled with back, but not by touching outside it.
     */
    private void showLoadingDialog(String msg) {
        activity.runOnUiThread(() -> {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setMessage(msg);
            loadingDialog.setCancelable(true);
            loadingDialog.show();
        });

    }

    /**
     * Clearing the reference makes repeated calls do nothing. It runs directly rather than being
     * posted, so callers must be on the UI thread.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Returns the panel id of the first membership whose user id matches, scanning panels in list
     * order, or "" when the user belongs to no panel. Every member's user id must be non-null,
     * because equals is called on it.
     */
    private String getUserPanelId(List<PanelEntity> panelList, String userId) {
        for (PanelEntity panelEntity : panelList) {
            List<PanelMemberRelEntity> panelMemberRelList = panelEntity.getPanelMemberRelList();
            for (PanelMemberRelEntity panelMemberRelEntity : panelMemberRelList) {
                if (panelMemberRelEntity.getUserId().equals(userId)) {
                    return panelMemberRelEntity.getPanelId();
                }
            }
        }
        return "";
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called from a context that is not an activity. The three
     * extras are exactly those read in initData.
     */
    public static void start(Context context, String command, boolean canBack, String topicid) {
        Intent starter = new Intent(context, DiscussActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("command", command);
        starter.putExtra("canBack", canBack);
        starter.putExtra("topicid", topicid);
        context.startActivity(starter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key when canBack is false; all other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !canBack) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
