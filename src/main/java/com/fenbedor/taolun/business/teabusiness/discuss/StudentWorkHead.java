/*
 * Builds the header of a work-detail screen: it inflates a layout, binds its views, loads one work
 * from the server and fills in the author, star rating, body, genre labels, teacher comment and
 * remark records, then routes taps to other screens or to server requests. The constructor runs
 * the steps in order: inflate and bind, set up the lists, the pop menu and the listeners, then
 * fetch the detail. The detail response stores stuWorkEntity and only then asks for remark
 * records, which need its opus id. Until that response arrives stuWorkEntity is null, so several
 * handlers return early. The stored user type ("1" or "2") decides whether rating, deleting and
 * teacher-comment controls are offered, and activity.inputComment.isNeedDisable() blocks taps and
 * touches while it is true.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.common.res.config.AppConfig;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.EditorShowAdapter;
import com.fenbedor.taolun.adapter.RemakRecordListAdapter;
import com.fenbedor.taolun.adapter.WorkLabelAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.business.stubusiness.SubmitWorkActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.works.MarkRecordActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.works.TeaCommentActivity;
import com.fenbedor.taolun.editor.RichTextEditorManager;
import com.fenbedor.taolun.entity.RemarkRecordEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.StuWorkEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.CommonRequest;
import com.fenbedor.taolun.utils.GlideUtil;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.fenbedor.taolun.utils.ShareUtil;
import com.fenbedor.taolun.utils.TextUtil;
import com.fenbedor.taolun.utils.TimeUtil;
import com.fenbedor.taolun.utils.ToastUtil;
import com.fenbedor.taolun.utils.UIUtils;
import com.fenbedor.taolun.view.CircleImageView;
import com.fenbedor.taolun.view.PopBarWindow;
import com.fenbedor.taolun.view.XLHRatingBar;
import com.fenbedor.taolun.view.flowlayout.FlowLayout;
import com.fenbedor.taolun.view.flowlayout.TagAdapter;
import com.fenbedor.taolun.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Owns no screen of its own: all views live under the public headview, and every action calls back
 * into the owning StudentWorkActivity for intents, results, keyboard and API access.
 */
public class StudentWorkHead {

    private StudentWorkActivity activity;
    private EditorShowAdapter contentAdapter;
    private RemakRecordListAdapter remakRecordListAdapter;
    public View headview;

    @BindView(R.id.rv_remark_list)
    RecyclerView rvRemarkList;
    @BindView(R.id.rl_studentwork_back)
    RelativeLayout rlStudentworkBack;
    @BindView(R.id.civ_studentwork_head)
    CircleImageView civStudentworkHead;
    @BindView(R.id.tv_studentwork_name)
    TextView tvStudentworkName;
    @BindView(R.id.tv_studentwork_lasttime)
    TextView tvStudentworkLasttime;
    @BindView(R.id.rb_studentwork_star)
    public XLHRatingBar rbStudentworkStar;
    @BindView(R.id.btn_studentwork_wordcount)
    Button btnStudentworkWordcount;
    @BindView(R.id.rv_studentwork_content)
    RecyclerView rvStudentworkContent;
    @BindView(R.id.ll_studentwork_teacomment)
    LinearLayout llStudentworkTeacomment;
    @BindView(R.id.fl_studentwork_teashow)
    TagFlowLayout flStudentworkTeashow;
    @BindView(R.id.rv_studentwork_teashow)
    RecyclerView rvStudentworkTeashow;
    @BindView(R.id.ll_studentwork_teashow)
    LinearLayout llStudentworkTeashow;
    @BindView(R.id.tv_studentwork_comment)
    TextView tvStudentworkComment;
    @BindView(R.id.tv_studentwork_flower)
    TextView tvStudentworkFlower;
    @BindView(R.id.tv_studentwork_title)
    TextView tvStudentworkTitle;
    @BindView(R.id.rl_studentwork_teacomment)
    RelativeLayout rlStudentworkTeacomment;
    @BindView(R.id.rv_studentwork_label)
    RecyclerView rvStudentworkLabel;
    @BindView(R.id.rl_studentwork_mark)
    RelativeLayout rlStudentworkMark;
    @BindView(R.id.btn_edit_comment)
    Button btnEditComment;
    @BindView(R.id.tv_discuss_headline)
    TextView tvDiscussHeadline;
    @BindView(R.id.rl_edit_mywork)
    RelativeLayout rlEditMywork;


    /**
     * Null until requestDetail's first response, and replaced on every later call to
     * requestDetail.
     */
    public StuWorkEntity stuWorkEntity;

    /**
     * Last star count the server has confirmed. It is seeded from the detail response and advanced
     * only when a rating update succeeds, so a failed update can roll back to it.
     */
    private int startsDefault;

    public StudentWorkHead(StudentWorkActivity activity) {
        this.init(activity);
        initRv();
        initPop();
        initRemarkRecordList();
        requestDetail();

        rlEditMywork.setVisibility(activity.isMyWork ? View.VISIBLE : View.GONE);
        tvStudentworkTitle.setText(activity.isMyWork ? "我的作品" : "学生作品");
        // The rating bar asks this callback for its touch status, which simply passes on the
        // comment input's disable flag.
        rbStudentworkStar.setOnRatingTouchListener(new XLHRatingBar.OnRatingTouchListener() {
            @Override
            public boolean getTouchStatus() {
                return activity.inputComment.isNeedDisable();
            }
        });
    }

    private void init(StudentWorkActivity activity) {
        this.activity = activity;
        // The layout is inflated with no parent, so its root gets no layout params from a parent.
        headview = LayoutInflater.from(activity).inflate(R.layout.layout_studentwork_head, null);
        ButterKnife.bind(this, headview);
        // Only user type "2" sees the more button, which opens the pop whose only entry leads to
        // deleting the work.
        if (SharePreUtil.getInstance().loadUserType().equals("2")) {
            headview.findViewById(R.id.iv_studentwork_more).setVisibility(View.VISIBLE);
        }
    }

    private void initRv() {
        rvStudentworkContent.setLayoutManager(new LinearLayoutManager(activity));
        contentAdapter = new EditorShowAdapter();
        rvStudentworkContent.setAdapter(contentAdapter);
        // Returning true consumes the touch so the content list cannot be scrolled or tapped while
        // the comment input is disabling the header; false leaves normal handling in place.
        rvStudentworkContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (activity.inputComment.isNeedDisable()) {
                    return true;
                }
                return false;
            }
        });
        rbStudentworkStar.setOnRatingChangeListener(onRatingChangeListener);

        // Type "1" users get a rating bar with its status off, and onRatingChangeListener also
        // ignores them, so they cannot change stars.
        if (SharePreUtil.getInstance().loadUserType().equals("1")) {
            rbStudentworkStar.setRatingBarStatus(false);
        }
    }

    private void initPop() {
        // PopBarWindow is reached through getInstance, so this pop is created on that shared
        // instance. Its first entry closes the pop before showing the confirm dialog.
        PopBarWindow.getInstance().createPop(activity).setFirstListener("删  除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopBarWindow.getInstance().dismiss();
                getDelDialog().show();
            }
        });
    }

    /**
     * One handler serves all bound click targets. Every tap is dropped while the comment input is
     * disabling the header, so nothing here runs until it is released.
     */
    @OnClick({R.id.rl_studentwork_back, R.id.iv_studentwork_more, R.id.ll_studentwork_comment, R.id.ll_studentwork_teacomment, R.id.ll_studentwork_flower, R.id.ll_studentwork_share, R.id.rl_edit_mywork, R.id.btn_edit_comment})
    public void onClick(View view) {
        if (activity.inputComment.isNeedDisable()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.rl_studentwork_back) {
            activity.back();
        } else if (id == R.id.iv_studentwork_more) {
            PopBarWindow.getInstance().showPop(view);
        } else if (id == R.id.ll_studentwork_teacomment) {
            if (stuWorkEntity == null) {
                return;
            }
            Intent intent = new Intent(activity, TeaCommentActivity.class);
            // Type 2 opens TeaCommentActivity for a new comment on this opus. toTeaComment uses
            // type 1 for editing, and both use request code 101.
            intent.putExtra("type", 2);
            intent.putExtra("objectId", stuWorkEntity.getOpusId());
            activity.startActivityForResult(intent, 101);
        } else if (id == R.id.ll_studentwork_comment) {
            activity.showKeyboard(true);
        } else if (id == R.id.ll_studentwork_flower) {
            if (stuWorkEntity == null) {
                return;
            }
            // Users cannot send flowers to their own work, judged by comparing the stored user id
            // with the work's owner id.
            if (SharePreUtil.getInstance().loadUserId().equals(stuWorkEntity.getUserId())) {
                ToastUtil.show(activity, UIUtils.getString(R.string.flower_me));
                return;
            }
            CommonRequest.queryIsSendFlower(activity, stuWorkEntity.getOpusId(), 2, new CommonRequest.SendFinishListener() {
                @Override
                public void sendFinish(int count) {
                    // The callback's count is added to the stored flower string, e.g. "3" plus 1
                    // gives 4, which is shown and written back so the next send adds to 4. The
                    // stored count must be a numeric string or parseInt throws.
                    int total = Integer.parseInt(stuWorkEntity.getFlowerCount()) + count;
                    tvStudentworkFlower.setText(String.valueOf(total));
                    stuWorkEntity.setFlowerCount(String.valueOf(total));
                }
            });
        } else if (id == R.id.ll_studentwork_share) {
            if (stuWorkEntity == null) {
                return;
            }
            // The share description is the first text found in the work's rich content.
            String desc = new RichTextEditorManager(activity).getFirstTextData(stuWorkEntity.getContent());
            ShareUtil.shareWritingOpus(activity, activity.releaseId, activity.discussionId, activity.sourceId, stuWorkEntity.getTitle(), desc);
        } else if (id == R.id.rl_edit_mywork) {
            toEditMyWork();
        } else if (id == R.id.btn_edit_comment) {
            toEditTeacherComment();
        }
    }

    /**
     * Editing an existing teacher comment is allowed only when the entity's isAppraiseEditPhone
     * flag is set; otherwise a tip is shown and nothing opens.
     */
    private void toEditTeacherComment() {
        if (stuWorkEntity == null) {
            return;
        }
        if (!stuWorkEntity.isAppraiseEditPhone()) {
            ToastUtil.show(activity, activity.getString(R.string.can_not_edit_tip));
            return;
        }
        toTeaComment(stuWorkEntity, true);
    }

    /**
     * Passes the appraise id and isEdit so the comment screen can load the existing comment.
     * Request code 101 is shared with the new-comment path, so the request code alone cannot tell
     * the two apart.
     */
    private void toTeaComment(StuWorkEntity entity, boolean isEdit) {
        Intent intent = new Intent(activity, TeaCommentActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("objectId", entity.getOpusId());
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("appraiseId", entity.getAppraiseId());
        activity.startActivityForResult(intent, 101);
    }

    private void toEditMyWork() {
        if (stuWorkEntity == null) {
            return;
        }
        // The student's own work can be reopened in SubmitWorkActivity only when isEditPhone is
        // set. The opus id string is parsed to a long, so it must be numeric.
        if (!stuWorkEntity.isEditPhone()) {
            ToastUtil.show(activity, activity.getString(R.string.can_not_edit_tip));
            return;
        }
        Intent intent = new Intent(activity, SubmitWorkActivity.class);
        intent.putExtra("opusId", Long.parseLong(stuWorkEntity.getOpusId()));
        intent.putExtra("releaseId", activity.releaseId);
        activity.startActivityForResult(intent, 11);
    }

    /**
     * Reads the opus id from the launching intent, not from stuWorkEntity, so it works before any
     * detail has loaded.
     */
    public void requestDetail() {
        Observable<ResultEntity<StuWorkEntity>> observable = ((MainApi) activity.obtainMainApi(MainApi.class)).queryStuWork(activity.getIntent().getStringExtra("opusId"));
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<StuWorkEntity>() {
            @Override
            public void onNext(StuWorkEntity data) {
                // The teacher content is parsed into editor items before the entity is stored,
                // because setTeaRv later reads getTeacontentList rather than the raw content.
                data.setTeacontentList(MediaDataUtil.getEditorData(activity, data.getTeacherContent()));
                stuWorkEntity = data;
                // setBtnEditComment runs before the next line overwrites teacherComment, so the
                // edit button follows the server's teacher comment. setTeaComment, called further
                // down, sees the seal name instead.
                setBtnEditComment();
                // the seal name is shown as the teacher's comment tags
                stuWorkEntity.setTeacherComment(stuWorkEntity.getSealName());
                tvDiscussHeadline.setText(data.getTitle());
                // The avatar URL is the file server base plus "/nor/" plus the image path, with
                // def_head as the placeholder.
                GlideUtil.show(activity, R.drawable.def_head, AppConfig.INSTANCE.getFileServerUrl() + "/nor/" + data.getImageUrl(), civStudentworkHead);
                tvStudentworkName.setText(data.getUserName());
                tvStudentworkLasttime.setText(TimeUtil.getTimeText(data.getUpdateTime()));
                rbStudentworkStar.setCountSelected(Integer.parseInt(data.getStarCount()));
                // The star count string is parsed twice, once for the bar and once to seed the
                // rollback value, so it must be an integer string.
                startsDefault = Integer.parseInt(data.getStarCount());
                btnStudentworkWordcount.setText(activity.getString(R.string.work_wordcount, data.getWordCount()));
                contentAdapter.setNewData(MediaDataUtil.getEditorData(activity, data.getContent()));
                tvStudentworkComment.setText(data.getCommentCount());
                tvStudentworkFlower.setText(data.getFlowerCount());
                initLabelList(data);
                setTeaComment(data);
                // Remark records are requested only here, after stuWorkEntity is set, because
                // requestRemarkRecordList reads its opus id.
                requestRemarkRecordList();
            }
        }, true);
    }

    /**
     * genreId is a comma-separated list shown in a five-column grid. For example "a,b,c,d,e,f"
     * gives six labels over two rows. When it is empty the grid is left without an adapter.
     */
    private void initLabelList(StuWorkEntity data) {
        if (TextUtil.isEmpty(data.getGenreId())) {
            return;
        }
        rvStudentworkLabel.setLayoutManager(new GridLayoutManager(activity, 5));
        String[] labels = data.getGenreId().split(",");
        WorkLabelAdapter adapter = new WorkLabelAdapter(Arrays.asList(labels));
        rvStudentworkLabel.setAdapter(adapter);
    }

    /**
     * Builds a fresh adapter on each call, flagged for teacher-comment display, over the items
     * parsed in requestDetail.
     */
    private void setTeaRv(StuWorkEntity data) {
        rvStudentworkTeashow.setLayoutManager(new LinearLayoutManager(activity));
        EditorShowAdapter adapter = new EditorShowAdapter();
        adapter.isTeaComment(true);
        adapter.setNewData(data.getTeacontentList());
        rvStudentworkTeashow.setAdapter(adapter);
    }

    public void setTeaComment(StuWorkEntity data) {
        // With neither tags nor teacher content, the show block is hidden. A type "2" user then
        // sees the entry for writing a comment, while other users have the whole teacher-comment
        // row hidden.
        if (TextUtil.isEmpty(data.getTeacherComment()) && TextUtil.isEmpty(data.getTeacherContent())) {
            llStudentworkTeashow.setVisibility(View.GONE);
            if (SharePreUtil.getInstance().loadUserType().equals("2"))
                llStudentworkTeacomment.setVisibility(View.VISIBLE);
            else
                rlStudentworkTeacomment.setVisibility(View.GONE);
        } else {
            llStudentworkTeashow.setVisibility(View.VISIBLE);
            llStudentworkTeacomment.setVisibility(View.GONE);
            // Tags come from splitting teacherComment on commas, e.g. "x,y" gives two tags.
            // Without tags the flow layout is hidden, but the teacher content list is still set up
            // below.
            if (!TextUtil.isEmpty(data.getTeacherComment())) {
                String[] teashows = data.getTeacherComment().split(",");
                flStudentworkTeashow.setVisibility(View.VISIBLE);
                flStudentworkTeashow.setMaxSelectCount(5);
                flStudentworkTeashow.setAdapter(new TagAdapter<String>(teashows) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_teashow_item,
                                flStudentworkTeashow, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            } else {
                flStudentworkTeashow.setVisibility(View.GONE);
            }
            setTeaRv(data);
        }
    }

    /**
     * Fires when the rating bar's selected count changes. It sends the new count at once and keeps
     * the bar and the entity in step with the server's answer.
     */
    XLHRatingBar.OnRatingChangeListener onRatingChangeListener = new XLHRatingBar.OnRatingChangeListener() {
        @Override
        public void onChange(final int countSelected) {
            if (SharePreUtil.getInstance().loadUserType().equals("1")) {
                return;
            }
            // Marks the activity as edited before the request is sent, so the flag is set even if
            // the update later fails.
            activity.isEdit = true;
            CommonRequest.requestSetUpStarts(activity, countSelected, activity.getIntent().getStringExtra("opusId"), 2, new CommonRequest.SetUpFinishListener() {
                @Override
                public void sendFinish(boolean status) {
                    // On failure both the bar and the entity go back to startsDefault, which holds
                    // the last saved count and is updated on success.
                    if (!status) {
                        rbStudentworkStar.setCountSelected(startsDefault);
                        stuWorkEntity.setStarCount(String.valueOf(startsDefault));
                    } else {
                        startsDefault = countSelected;
                        stuWorkEntity.setStarCount(String.valueOf(countSelected));
                    }
                }
            });
        }
    };


    /**
     * Remark records scroll horizontally. A tap opens MarkRecordActivity with the whole list and
     * the tapped position, so that screen can start at that record.
     */
    private void initRemarkRecordList() {
        remakRecordListAdapter = new RemakRecordListAdapter();
        rvRemarkList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvRemarkList.setAdapter(remakRecordListAdapter);
        remakRecordListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                if (activity.inputComment.isNeedDisable()) {
                    return;
                }
                Intent intent = new Intent(activity, MarkRecordActivity.class);
                // The adapter's list is passed as a Serializable extra, so its runtime type must
                // implement Serializable.
                intent.putExtra("remark_record", (Serializable) remakRecordListAdapter.getData());
                intent.putExtra("remark_position", position);
                activity.startActivity(intent);
            }
        });
        rvRemarkList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (activity.inputComment.isNeedDisable()) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The mark block is made visible only for a non-empty result. A null or empty list leaves its
     * visibility and the adapter unchanged.
     */
    private void requestRemarkRecordList() {
        long opusId = Long.parseLong(stuWorkEntity.getOpusId());
        Observable<ResultEntity<List<RemarkRecordEntity>>> observable = ((MainApi) activity.obtainMainApi(MainApi.class)).queryRemarkRecordList(opusId);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<List<RemarkRecordEntity>>() {
            @Override
            public void onNext(List<RemarkRecordEntity> data) {
                if (data != null && data.size() > 0) {
                    rlStudentworkMark.setVisibility(View.VISIBLE);
                    remakRecordListAdapter.setNewData(data);
                }
            }
        });
    }

    /**
     * The button labelled with dialog_ok is set as the negative button and triggers the delete,
     * while the dialog_cancel button, set as positive, only dismisses.
     */
    private AlertDialog getDelDialog() {
        return new AlertDialog.Builder(activity).setTitle(UIUtils.getString(R.string.dialog_work)).setNegativeButton(UIUtils.getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestDel();
            }
        }).setPositiveButton(UIUtils.getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
    }

    /**
     * On success the server's message is shown, result code 11 is set for the caller, and the
     * activity finishes.
     */
    private void requestDel() {
        if (stuWorkEntity == null) {
            return;
        }
        Observable<ResultEntity<String>> observable = ((MainApi) activity.obtainMainApi(MainApi.class)).delWork(stuWorkEntity.getOpusId());
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                ToastUtil.show(activity, data);
                activity.setResult(11);
                activity.finish();
            }
        });
    }


    public void setBtnEditComment() {
        // The edit button shows only for type "2" users when the work already has teacher content
        // or a teacher comment. It reads stuWorkEntity without a null check, so it must only be
        // called once the detail has loaded.
        boolean showBtn = SharePreUtil.getInstance().loadUserType().equals("2")
                && (!TextUtils.isEmpty(stuWorkEntity.getTeacherContent()) || !TextUtils.isEmpty(stuWorkEntity.getTeacherComment()));
        if (showBtn) {
            btnEditComment.setVisibility(View.VISIBLE);
        } else {
            btnEditComment.setVisibility(View.GONE);
        }
    }

}
