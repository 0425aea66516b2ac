/*
 * Shows a paged comment list for one source, identified by sourceId and commentType, together with
 * an input bar for text, picture and audio comments. initRecylerView sets up the adapter, a header
 * view supplied by the subclass, load-more, item clicks and the input listeners. requestData
 * fetches a page, prepares its media and hands it to the list, then writes the server total into
 * the header. Text is sent at once, while pictures and audio are first uploaded after a one-second
 * delay and turned into the content string by MediaUploadUtil.dealEditData. Each successful send
 * or delete reloads the list with load type 1.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.common.emoji.Emoji;
import com.common.emoji.EmojiUtil;
import com.common.emoji.FaceFragment;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.CommentAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.dialog.VerticalDialog;
import com.fenbedor.taolun.editor.MediaUploadUtil;
import com.fenbedor.taolun.entity.CommentEntity;
import com.fenbedor.taolun.entity.EditorDataEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.CommonRequest;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.fenbedor.taolun.utils.TextUtil;
import com.fenbedor.taolun.utils.ToastUtil;
import com.fenbedor.taolun.view.TRecyclerView;
import com.fenbedor.taolun.view.inputview.AudioFunc;
import com.fenbedor.taolun.view.inputview.BaseInputBar;
import com.fenbedor.taolun.view.inputview.EasyInputBar;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 讨论中心 基类
 * 评论列表显示
 */
public abstract class BaseCommentActivity extends BaseActivity implements OnLoadMoreListener, FaceFragment.OnEmojiClickListener {

    /**
     * List widget of CommentEntity rows, bound from R.id.trv_comment; it is null until the binding
     * runs and again after unbind.
     */
    @BindView(R.id.trv_comment)
    TRecyclerView<CommentEntity> trvComment;
    /**
     * Its isNeedDisable result gates item clicks, keyboard hiding on scroll and touches on the
     * list.
     */
    @BindView(R.id.input_comment)
    public EasyInputBar inputComment;


    /**
     * Total comment count from the latest page response, written by setCommentSize.
     */
    public int commentCount;
    /**
     * commentType is sent as sourceType and sourceId as sourceId, both in the list query and in
     * addComment, so subclasses must set both before requestData or sendComment runs.
     */
    public String commentType;
    public String sourceId;
    /**
     * Set once in initRecylerView from addHeader, then rewritten after each successful list
     * response.
     */
    private View commnentView;
    /**
     * editorDataEntityList collects uploaded audio until a comment is sent.
     */
    private List<EditorDataEntity> editorDataEntityList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_studentwork;
    }

    /**
     * addHeader is called here, before any request, so commnentView exists by the time
     * setCommentSize runs.
     */
    @Override
    protected void initRecylerView() {
        trvComment.setAdapter(CommentAdapter.class);
        commnentView = addHeader();
        trvComment.setMiddleView(R.layout.empty_replylist, LinearLayout.LayoutParams.WRAP_CONTENT);
        trvComment.setOnLoadMoreListener(this);
        trvComment.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, final View view, int position) {
                // While the input bar reports it must be disabled, child clicks on items are
                // ignored entirely.
                if (inputComment.isNeedDisable()) {
                    return;
                }
                final CommentEntity commentEntity = (CommentEntity) adapter.getItem(position);
                int viewId = view.getId();
                if (viewId == R.id.ll_comment_item_flower) {
                    //防止给自己评论送鲜花
                    String myId = SharePreUtil.getInstance().loadUserId();
                    // myId is the receiver of equals, so a null stored user id would throw here,
                    // while a null creator id only counts as a different user.
                    if (myId.equals(commentEntity.getCreaterId())) {
                        ToastUtil.show(activity, getString(R.string.flower_me));
                    } else {
                        CommonRequest.queryIsSendFlower(activity, commentEntity.getId(), 6, new CommonRequest.SendFinishListener() {
                            @Override
                            public void sendFinish(int count) {
                                // The count TextView is looked up inside the clicked view, so it
                                // must be a child of ll_comment_item_flower.
                                TextView cmFlowerCount = view.findViewById(R.id.tv_comment_item_flower);
                                // The shown value is the entity's stored count plus the increment;
                                // for example, a count of "4" and an increment of 1 shows 5.
                                // Integer.parseInt throws NumberFormatException when getCount is
                                // null or not numeric.
                                int curCount = Integer.parseInt(commentEntity.getCount());
                                cmFlowerCount.setText(String.valueOf(curCount + count));
                            }
                        });
                    }
                } else if (viewId == R.id.iv_comment_item_more) {
                    clicCommentMore(commentEntity);
                }

            }
        });
        // Any vertical movement (dy not zero) hides the keyboard; scrolls that are purely
        // horizontal, or that have a zero delta, leave it as it is.
        trvComment.rvRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (inputComment.isNeedDisable()) {
                    return;
                }
                //评论列表上下滑动时，收起键盘
                if (dy > 0 || dy < 0) {
                    inputComment.hideKeyboard();
                }
            }
        });
        // Returning true consumes the touch, so the list can't be scrolled or tapped while input
        // is disabled; false lets the RecyclerView handle the touch normally.
        trvComment.rvRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (inputComment.isNeedDisable()) {
                    return true;
                }
                return false;

            }
        });
        //输入框输入监听
        setInputListener();
    }

    private void setInputListener() {
        inputComment.setSendListener(new EasyInputBar.OnSendListener() {
            @Override
            public void sendClick(String msg) {
                // Empty messages are rejected with a toast and never reach the server.
                if (TextUtil.isEmpty(msg)) {
                    ToastUtil.show(activity, "评论内容不能为空");
                } else {
                    sendComment(msg);
                }
            }
        });

        inputComment.setPictureListener(new BaseInputBar.PictureListener() {
            @Override
            public void onFinishPicture(List<LocalMedia> mData) {
                // Each batch counts and collects its own uploads, so overlapping batches and audio
                // are sent as separate comments.
                final int batchNum = mData.size();
                final List<EditorDataEntity> batchList = new ArrayList<>();
                final MediaUploadUtil.UploadSuccessListener batchListener = new MediaUploadUtil.UploadSuccessListener() {
                    @Override
                    public void onUploadSuccess(int type, EditorDataEntity editorDataEntity) {
                        batchList.add(editorDataEntity);
                        // The comment is sent once the number of successes reaches the batch size;
                        // for example, with 3 pictures the third success sends all three in one
                        // content string.
                        if (batchList.size() == batchNum) {
                            sendComment(MediaUploadUtil.dealEditData(batchList));
                        }
                    }
                };
                /**
                 * 图片上传
                 */
                for (int i = 0; i < mData.size(); i++) {
                    // Each picture uses its compressed path as both url and poster and is tagged
                    // imageTag. With an empty selection this loop never runs, so no comment is
                    // sent.
                    EditorDataEntity editorDataEntity = new EditorDataEntity();
                    editorDataEntity.setUrl(mData.get(i).getCompressPath());
                    editorDataEntity.setPoster(mData.get(i).getCompressPath());
                    editorDataEntity.setType("imageTag");
                    // Code 1001 marks a picture upload, 1002 an audio one.
                    startUpload(editorDataEntity, 1001, batchListener);
                }
            }
        });


        inputComment.setRecordListener(new AudioFunc.RecordListener() {

            @Override
            public void onFinishRecord(EditorDataEntity editorDataEntity) {
                // Audio uses the shared uploadSuccessListener rather than a per-batch listener, so
                // its 1002 result is sent right away along with anything already in
                // editorDataEntityList.
                startUpload(editorDataEntity, 1002);
            }

        });
    }

    /**
     * 获取数据
     */
    @Override
    protected void requestData(final int loadType) {
        Map<String, String> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("sourceType", commentType);
        // putPageNumber adds the paging fields for loadType. This class passes 1 after a send or
        // delete and 2 from onLoadMore.
        trvComment.putPageNumber(loadType, map);
        Observable<ResultEntity<ListEntity<CommentEntity>>> observable = activity.obtainMainApi(MainApi.class).queryCommentList(map);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<ListEntity<CommentEntity>>() {
            @Override
            public void onNext(final ListEntity<CommentEntity> listEntity) {
                // Rows and the total are applied only in handleMediaData's callback, after it has
                // processed the page's media.
                MediaDataUtil.handleMediaData(activity, 1, listEntity.getList(), new MediaDataUtil.MediaDataListener() {
                    @Override
                    public void onNext() {
                        trvComment.onResponse(listEntity.getPage(), listEntity.getList(), loadType);
                        setCommentSize(listEntity.getPage().getTotalCount());
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // On failure the list shows its error state, and its retry repeats the request
                // with the same loadType.
                trvComment.onError(new TRecyclerView.OnErrorListener() {
                    @Override
                    public void click() {
                        requestData(loadType);
                    }
                });
            }
        });
    }

    /**
     * For example, a totalCount of 12 shows "12" in the header and sets commentCount to 12.
     */
    private void setCommentSize(int size) {
        ((TextView) commnentView).setText(String.valueOf(size));
        this.commentCount = size;
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Load type 2 asks trvComment for the next page.
        requestData(2);
    }

    /**
     * Subclasses create and attach the list header here and return the view that shows the comment
     * total. It must be a TextView, because setCommentSize casts it.
     */
    protected abstract View addHeader();

    /**
     * 操作评论
     */
    private void clicCommentMore(final CommentEntity commentEntity) {
        // The dialog's top action replies and its bottom action deletes the given comment.
        Bundle textArgs = new Bundle();
        textArgs.putString("dialog_text_top", "回复");
        textArgs.putString("dialog_text_bottom", "删除");
        VerticalDialog.newInstance(textArgs, new VerticalDialog.ClickAction1Listener() {
            @Override
            public void click() {
                //回复别人 就把输入框前面加上"回复xxx："
                String hintReply = "回复" + commentEntity.getUserName() + ":";
                // The prefix goes in as editable text, so it is sent as part of the comment; for
                // example, the name "A" gives "回复A:".
                inputComment.setText(hintReply);
                inputComment.showKeyboard();
            }

        }, new VerticalDialog.ClickAction2Listener() {
            @Override
            public void click() {
                // The list is reloaded only after the server confirms the deletion.
                CommonRequest.delComment(activity, commentEntity.getId(), new CommonRequest.delCommentListener() {
                    @Override
                    public void onNext(String object) {
                        ToastUtil.show(activity, getString(R.string.delete_success));
                        requestData(1);
                    }
                });
            }
        }).show(activity.getFragmentManager(), "DiscussFragment");
    }


    /**
     * 发送评论
     */
    private void sendComment(String content) {
        // content is either typed text or the string dealEditData built from uploaded media. On
        // success the input is cleared and the keyboard hidden before the list reloads.
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("sourceId", sourceId);
        map.put("sourceType", commentType);
        Observable<ResultEntity<Object>> observable = activity.obtainMainApi(MainApi.class).addComment(map);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<Object>() {
            @Override
            public void onNext(Object content) {
                ToastUtil.show(activity, "评论成功");
                inputComment.clearEditText();
                inputComment.hideKeyboard();
                requestData(1);
            }
        }, true);
    }

    /**
     * Public toggle for the input bar's keyboard.
     */
    public void showKeyboard(boolean isShow) {
        if (isShow) {
            inputComment.showKeyboard();
        } else {
            inputComment.hideKeyboard();
        }

    }

    /**
     * Emoji deletes and picks both act on the input bar's EditText.
     */
    @Override
    public void onEmojiDelete() {
        EmojiUtil.deleteEmojiAction(inputComment.getEditText(), this);
    }

    @Override
    public void onEmojiClick(Emoji emoji) {
        EmojiUtil.clickEmojiAction(emoji, inputComment.getEditText(), this);
    }

    /**
     * The two-argument form sends results to the shared uploadSuccessListener, which only the
     * audio path uses here.
     */
    private void startUpload(final EditorDataEntity editorDataEntity, final int audioType) {
        startUpload(editorDataEntity, audioType, uploadSuccessListener);
    }

    private void startUpload(final EditorDataEntity editorDataEntity, final int audioType, final MediaUploadUtil.UploadSuccessListener listener) {
        // The upload starts one second after the call, on a Handler created on the calling thread,
        // so the call must be made from a thread with a Looper, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MediaUploadUtil.uploadMediaFile(editorDataEntity, audioType, activity, listener);
            }
        }, 1000);
    }

    MediaUploadUtil.UploadSuccessListener uploadSuccessListener = new MediaUploadUtil.UploadSuccessListener() {
        @Override
        public void onUploadSuccess(int type, EditorDataEntity editorDataEntity) {
            // Every success appends to the shared list, and the data is rebuilt from the whole
            // list. Picture batches have listeners of their own.
            editorDataEntityList.add(editorDataEntity);
            final String editorData = MediaUploadUtil.dealEditData(editorDataEntityList);
            // Only code 1002 sends and then clears the list. A result of any other type would stay
            // in the list and go out with the next audio comment.
            switch (type) {
                case 1002:
                    // editorData is built before the clear, so clearing right after sendComment
                    // doesn't change what is sent.
                    sendComment(editorData);
                    editorDataEntityList.clear();
                    break;
            }
        }
    };
    /**
     * Bottom edge of the root view's visible rectangle at the first layout pass; Integer.MIN_VALUE
     * marks it as not yet recorded.
     */
    private int beginBottomPosition = Integer.MIN_VALUE;

    //根布局：activity_studentwork，用于监听布局变化
    View contianerView;

    /**
     * onDestroy removes this listener again, but only if contianerView was set here.
     */
    private void listenLayoutChange() {
        contianerView = findViewById(R.id.activity_studentwork);
        contianerView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            contianerView.getGlobalVisibleRect(r);
            // The first layout pass only records the baseline. Later passes compare against it: a
            // bottom back at the baseline clears focus from the input, and any other bottom (for
            // example, after the window shrinks) requests focus.
            if (beginBottomPosition == Integer.MIN_VALUE) {
                beginBottomPosition = r.bottom;
                return;
            }
            if (r.bottom == beginBottomPosition) {
                inputComment.etEasybarInput.clearFocus();
            } else {
                inputComment.etEasybarInput.requestFocus();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除 listener
        if (null != contianerView && null != onGlobalLayoutListener) {
            contianerView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        inputComment.isNeedDisable();
        return super.dispatchTouchEvent(ev);
    }
}
