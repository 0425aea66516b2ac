/*
 * Builds and runs the header of a reply detail screen from the activity's ReplyThemeEntity. It
 * inflates a layout, binds its views with ButterKnife and fills in the author, time, floor,
 * counts, star rating and two lists: the reply content and a review section. The constructor must
 * call init first, because every later step uses the bound views and the activity field. loadData
 * then copies activity.replyThemeEntity into entity, which the edit button, the click handlers and
 * the rating listener all read. While activity.inputComment.isNeedDisable() is true, clicks,
 * touches on the content list and rating touches are held back. Deleting, sending flowers and
 * rating go through network helpers and update entity and the views when they succeed.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.EditorShowAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.business.teabusiness.discuss.works.TeaCommentActivity;
import com.fenbedor.taolun.entity.ReplyThemeEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.CommonRequest;
import com.fenbedor.taolun.utils.GlideUtil;
import com.fenbedor.taolun.utils.SharePreUtil;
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

public class ReplyDetailHead {
    @BindView(R.id.civ_replylist_head)       CircleImageView civReplylistHead;
    @BindView(R.id.tv_replylist_name)        TextView tvReplylistName;
    @BindView(R.id.tv_replylist_time)        TextView tvReplylistTime;
    @BindView(R.id.tv_replylist_floor)       TextView tvReplylistFloor;
    @BindView(R.id.tv_replylist_comment)     public TextView tvReplylistComment;
    @BindView(R.id.tv_replylist_flower)      TextView tvReplylistFlower;
    @BindView(R.id.fl_replylist_teashow)     TagFlowLayout flReplylistTeashow;
    @BindView(R.id.ll_replylist_teashow)     LinearLayout llReplylistTeashow;
    @BindView(R.id.rl_replylist_teacomment)  RelativeLayout rlReplylistTeacomment;
    @BindView(R.id.ll_replylist_teacomment)  LinearLayout llReplylistTeacomment;
    @BindView(R.id.tv_studentwork_title)     TextView tvStudentworkTitle;
    @BindView(R.id.rv_replylist_content)     RecyclerView rvReplylistContent;
    @BindView(R.id.rv_replylist_teashow)     RecyclerView rvReplylistTeashow;
    @BindView(R.id.rb_replylist_count)       public XLHRatingBar rbReplylistCount;
    @BindView(R.id.ll_replylist_share)       public LinearLayout llReplylistShare;
    @BindView(R.id.btn_edit_comment)         Button btnEditComment;


    private ReplyDetailActivity activity;
    public View headview;
    private ReplyThemeEntity entity;
    /**
     * Last star count known to be saved; it is seeded in loadData and restored to the bar and
     * entity when a rating request fails.
     */
    private int startDefault;

    /**
     * Order matters: init binds the views, initPop registers the delete action on the shared pop
     * window, and loadData sets entity. setBtnEditComment reads entity, so it has to run after
     * loadData.
     */
    public ReplyDetailHead(final ReplyDetailActivity activity) {
        init(activity);
        initPop();
        loadData();
        llReplylistShare.setVisibility(View.GONE);
        rbReplylistCount.setOnRatingChangeListener(onRatingChangeListener);

        if (SharePreUtil.getInstance().loadUserType().equals("1") ){
            rbReplylistCount.setRatingBarStatus(false);
        }

        setBtnEditComment();
        rbReplylistCount.setOnRatingTouchListener(new XLHRatingBar.OnRatingTouchListener() {
            @Override
            public boolean getTouchStatus() {
                // Hands the comment input's disable state to the rating bar's touch handling.
                return activity.inputComment.isNeedDisable();
            }
        });
    }

    public void setBtnEditComment() {
        // The button shows only for user type "2" and only when a review already exists. For
        // example, type "2" with empty teacher content and seal name "A,B" makes it visible, while
        // type "1" always hides it.
        boolean isShowEdit = SharePreUtil.getInstance().loadUserType().equals("2") &&
                (!TextUtils.isEmpty(entity.getTeacherContent()) || !TextUtils.isEmpty(entity.getSealName()));
        if (isShowEdit) {
            btnEditComment.setVisibility(View.VISIBLE);
        } else {
            btnEditComment.setVisibility(View.GONE);
        }
    }

    private void init(final ReplyDetailActivity activity) {
        this.activity = activity;
        // Inflated without a parent; headview is public so the owner can place it.
        headview = LayoutInflater.from(activity).inflate(R.layout.layout_replydetail_head, null);
        ButterKnife.bind(this, headview);
        // Only user type "2" gets the more button forced visible; for anyone else it keeps the
        // visibility set in the layout.
        if (SharePreUtil.getInstance().loadUserType().equals("2")){
            headview.findViewById(R.id.iv_studentwork_more).setVisibility(View.VISIBLE);
        }
    }

    private void initPop() {
        // PopBarWindow is used as a singleton. Its first item closes the pop and then asks for
        // confirmation through the delete dialog before any request is sent.
        PopBarWindow.getInstance().createPop(activity).setFirstListener("删  除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopBarWindow.getInstance().dismiss();
                getDelDialog().show();
            }
        });

    }

    public void loadData() {
        // entity is read again from the activity on each call, so calling loadData again refreshes
        // the header from whatever replyThemeEntity holds at that time.
        entity = activity.replyThemeEntity;
        GlideUtil.show(activity, R.drawable.def_head, entity.getImageUrl(), civReplylistHead);
        tvStudentworkTitle.setText(entity.getFloor());
        tvReplylistName.setText(entity.getUserName());
        tvReplylistTime.setText(TimeUtil.getTimeText(entity.getUpdateTime()));
        tvReplylistFloor.setText(entity.getFloor());
        rbReplylistCount.setCountSelected(entity.getStarCount());
        // Seeding startDefault here means a failed first rating falls back to the loaded count.
        startDefault = entity.getStarCount();
        tvReplylistComment.setText(entity.getCommentCount());
        tvReplylistFlower.setText(entity.getFlowerCount());
        setContentRv(entity);
        setTeaComment(entity);

    }

    private void setContentRv(ReplyThemeEntity entity) {
        // Vertical scrolling is turned off, so the content list does not scroll by itself.
        rvReplylistContent.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        EditorShowAdapter adapter = new EditorShowAdapter();
        adapter.setNewData(entity.getContentList());
        rvReplylistContent.setAdapter(adapter);
        // Returning true consumes the touch while input is disabled. Returning false leaves the
        // RecyclerView's normal handling in place.
        rvReplylistContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (activity.inputComment.isNeedDisable()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void setTeaRv(ReplyThemeEntity entity) {
        rvReplylistTeashow.setLayoutManager(new LinearLayoutManager(activity));
        EditorShowAdapter adapter = new EditorShowAdapter();
        // The adapter runs in its review mode and is fed teacontentList rather than contentList.
        adapter.isTeaComment(true);
        adapter.setNewData(entity.getTeacontentList());
        rvReplylistTeashow.setAdapter(adapter);
    }

    /**
     * With no seal name and no teacher content, the review display is hidden: user type "2" gets
     * the entry to write one, and other users have rlReplylistTeacomment hidden. Otherwise the
     * display is shown, the entry is hidden, seal tags are drawn, and the review list is built.
     */
    public void setTeaComment(final ReplyThemeEntity entity) {
        if ((TextUtil.isEmpty(entity.getSealName())) && (TextUtil.isEmpty(entity.getTeacherContent()))) {
            llReplylistTeashow.setVisibility(View.GONE);
            if (SharePreUtil.getInstance().loadUserType().equals("2")) {
                llReplylistTeacomment.setVisibility(View.VISIBLE);

            } else {
                rlReplylistTeacomment.setVisibility(View.GONE);
            }
        } else {
            llReplylistTeashow.setVisibility(View.VISIBLE);
            llReplylistTeacomment.setVisibility(View.GONE);
            if (!TextUtil.isEmpty(entity.getSealName())) {
                // Comma-split tags: "A,B" gives two tags, "A,,B" gives an empty middle tag, and
                // String.split drops trailing empty pieces.
                final String[] ss = entity.getSealName().split(",");
                flReplylistTeashow.setVisibility(View.VISIBLE);
                flReplylistTeashow.setMaxSelectCount(5);
                flReplylistTeashow.setAdapter(new TagAdapter<String>(ss) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_teashow_item, flReplylistTeashow, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            } else {
                flReplylistTeashow.setVisibility(View.GONE);
            }
            setTeaRv(entity);

        }
    }

    /**
     * ll_replylist_share has no branch below, so its clicks end with no action; every click is
     * ignored while input is disabled.
     */
    @OnClick({R.id.iv_studentwork_back, R.id.iv_studentwork_more, R.id.ll_replylist_teacomment, R.id.ll_replylist_flower, R.id.ll_replylist_share,
            R.id.ll_replylist_comment, R.id.btn_edit_comment})
    public void onClick(View view) {
        if (activity.inputComment.isNeedDisable()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_studentwork_back) {
            activity.back();
        } else if (id == R.id.iv_studentwork_more) {
            PopBarWindow.getInstance().showPop(view);
        } else if (id == R.id.ll_replylist_teacomment) {
            if (entity == null) return;
            Intent intent = new Intent(activity, TeaCommentActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("objectId", entity.getRepliesId());
            // Opens the review screen for writing, with request code 101, the same code
            // toTeaComment uses for editing.
            activity.startActivityForResult(intent, 101);
        } else if (id == R.id.ll_replylist_flower) {
            if (entity==null)return;
            // When the logged-in user id matches the reply's student id, a toast is shown and no
            // flower request is sent.
            if (SharePreUtil.getInstance().loadUserId().equals(entity.getStudentId())) {
                ToastUtil.show(activity, UIUtils.getString(R.string.flower_me));
            } else {
                CommonRequest.queryIsSendFlower(activity, entity.getRepliesId(), 1, new CommonRequest.SendFinishListener() {
                    @Override
                    public void sendFinish(int ii) {
                        // Adds the helper's delta to the stored count. For example, "4" with ii =
                        // 1 becomes "5", and it is written back to entity so later sends start
                        // from it.
                        String s = String.valueOf(Integer.parseInt(entity.getFlowerCount()) + ii);
                        tvReplylistFlower.setText(s);
                        entity.setFlowerCount(s);
                    }
                });
            }
        } else if (id == R.id.ll_replylist_comment) {
            activity.showKeyboard(true);
        } else if (id == R.id.btn_edit_comment) {
            if (entity == null) {
                return;
            }
            toTeaComment(entity, true);
        }
    }

    /**
     * The button labelled dialog_ok runs the delete, and the one labelled dialog_cancel only
     * closes the dialog.
     */
    private AlertDialog getDelDialog(){
        return new AlertDialog.Builder(activity)
                .setTitle(UIUtils.getString(R.string.dialog_work))
                .setNegativeButton(UIUtils.getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        requestDel();
                    }
                }).setPositiveButton(UIUtils.getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                }).create();
    }


    /**
     * Only the success path is handled here: it shows the server message, sets result code 11 and
     * closes the activity.
     */
    private void requestDel() {
        MainApi mainApi = activity.obtainMainApi(MainApi.class);
        Observable<ResultEntity<String>> observable = mainApi.delReply(entity.getRepliesId());
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                ToastUtil.show(activity,s);
                activity.setResult(11);
                activity.finish();
            }
        });
    }

    /**
     * If the saved count is 3 and the user picks 5, a failed request puts the bar and entity back
     * to 3, and a success moves startDefault to 5.
     */
    XLHRatingBar.OnRatingChangeListener onRatingChangeListener = new XLHRatingBar.OnRatingChangeListener() {
        @Override
        public void onChange(final int countSelected) {
            // User type "1" already has the bar turned off in the constructor; this return also
            // skips the request for that type.
            if (SharePreUtil.getInstance().loadUserType().equals("1")){
                return;
            }
            // Marked as edited before the request returns, whether or not it succeeds.
            activity.isEdit = true;
            CommonRequest.requestSetUpStarts(activity, countSelected, entity.getRepliesId(), 1, new CommonRequest.SetUpFinishListener() {
                @Override
                public void sendFinish(boolean isOK) {
                    if (!isOK) {
                        // On failure both the bar and the entity go back to the last saved
                        // value. startDefault is updated on each success.
                        rbReplylistCount.setCountSelected(startDefault);
                        entity.setStarCount(startDefault);
                    } else {
                        entity.setStarCount(countSelected);
                        startDefault = countSelected;
                    }
                }
            });
        }
    };

    private void toTeaComment(ReplyThemeEntity entity, boolean isEdit) {
        // Editing goes on only when getAppraiseEditPhone() is exactly the string "true"; null or
        // any other value shows the tip and stops.
        if (!"true".equals(entity.getAppraiseEditPhone())) {
            ToastUtil.show(activity, activity.getString(R.string.can_not_edit_tip));
            return;
        }

        Intent intent = new Intent(activity, TeaCommentActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("objectId", entity.getRepliesId());
        intent.putExtra("isEdit", isEdit);
        // appraiseId and isEdit let the review screen open the existing review; request code 101
        // matches the write path.
        intent.putExtra("appraiseId", entity.getAppraiseId());
        activity.startActivityForResult(intent, 101);
    }

}
