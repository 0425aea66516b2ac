/*
 * Shows the replies to a topic, each with author, time, floor number, star rating, counts, a mixed
 * text and image body, and an optional teacher review made of seal tags and content. The stored
 * user type decides what is visible: type 1 is handled as a student and type 2 as a teacher. This
 * covers the review area, its entry, the edit button and the more icon; ownership of the reply by
 * the stored user also counts for the more icon. Star changes are sent to the server and undone if
 * the request does not finish.
 */
package com.fenbedor.taolun.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.entity.ReplyThemeEntity;
import com.fenbedor.taolun.utils.CommonRequest;
import com.fenbedor.taolun.utils.GlideUtil;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.fenbedor.taolun.utils.TimeUtil;
import com.fenbedor.taolun.view.CircleImageView;
import com.fenbedor.taolun.view.XLHRatingBar;
import com.fenbedor.taolun.view.flowlayout.FlowLayout;
import com.fenbedor.taolun.view.flowlayout.TagAdapter;
import com.fenbedor.taolun.view.flowlayout.TagFlowLayout;

import org.jetbrains.annotations.NotNull;

public class ReplyListAdapter extends BaseQuickAdapter<ReplyThemeEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * ButterKnife.bind fills these fields at the start of convert, so they refer to the row being
     * bound and are valid only during that call and the helpers it calls.
     */
    @BindView(R.id.civ_replylist_head)
    CircleImageView civReplylistHead;
    @BindView(R.id.tv_replylist_name)
    TextView tvReplylistName;
    @BindView(R.id.tv_replylist_time)
    TextView tvReplylistTime;
    @BindView(R.id.tv_replylist_floor)
    TextView tvReplylistFloor;
    @BindView(R.id.rb_replylist_count)
    XLHRatingBar rbReplylistCount;
    @BindView(R.id.tv_replylist_flower)
    TextView tvReplylistFlower;
    @BindView(R.id.tv_replylist_comment)
    TextView tvReplylistComment;
    @BindView(R.id.rv_replylist_content)
    RecyclerView rvReplylistContent;
    @BindView(R.id.fl_replylist_teashow)
    TagFlowLayout flReplylistTeashow;
    @BindView(R.id.rv_replylist_teashow)
    RecyclerView rvReplylistTeashow;
    @BindView(R.id.ll_replylist_teashow)
    LinearLayout llReplylistTeashow;
    @BindView(R.id.btn_edit_comment)
    Button btnEditComment;
    @BindView(R.id.ll_replylist_teacomment)
    LinearLayout llReplylistTeacomment;
    @BindView(R.id.rl_replylist_teacomment)
    RelativeLayout rlReplylistTeacomment;
    @BindView(R.id.iv_replylist_more)
    ImageView ivReplylistMore;

    public ReplyListAdapter() {
        super(R.layout.fragment_replylist_item, null);
        // Clicks on these views reach the adapter's child click listener; the rating bar is also
        // handled directly through its change listener.
        addChildClickViewIds(R.id.ll_replylist_teacomment, R.id.ll_replylist_comment, R.id.ll_replylist_flower, R.id.ll_replylist_share,
                R.id.rb_replylist_count, R.id.btn_edit_comment, R.id.iv_replylist_more);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, final ReplyThemeEntity item) {
        // Must run first: every helper below writes through these fields, and without it they
        // would act on the previously bound row.
        ButterKnife.bind(this, helper.itemView);
        GlideUtil.show(getContext(), R.drawable.def_head, item.getImageUrl(), civReplylistHead);
        tvReplylistName.setText(item.getUserName());
        tvReplylistTime.setText(TimeUtil.getTimeText(item.getUpdateTime()));
        // The floor text is built from the adapter position, stored on the entity and shown.
        item.setFloor(getContext().getString(R.string.reply_floor, String.valueOf(helper.getAdapterPosition())));
        tvReplylistFloor.setText(item.getFloor());
        rbReplylistCount.setCountSelected(item.getStarCount());
        rbReplylistCount.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                // setRatingChange runs before the entity is updated, so it still reads the old
                // star count and can restore it if the request fails.
                setRatingChange(countSelected, helper.getView(R.id.rb_replylist_count), item);
                item.setStarCount(countSelected);
            }
        });
        //如果是学生状态，进行设置 不可操作
        if (SharePreUtil.getInstance().loadUserType().equals("1")) {
            rbReplylistCount.setRatingBarStatus(false);
        }

        tvReplylistComment.setText(item.getCommentCount());
        tvReplylistFlower.setText(item.getFlowerCount());

        setContentRv(item);
        setTeaComment(item);
        controlReplylistMore(item);
        controlEditTeaComment(item, btnEditComment);
    }

    //内容图文 混排处理
    private void setContentRv(ReplyThemeEntity item) {
        // Each bind creates a fresh layout manager and EditorShowAdapter for the body. Nested
        // scrolling is turned off so the inner list moves with the outer one instead of scrolling
        // by itself.
        rvReplylistContent.setLayoutManager(new LinearLayoutManager(getContext()));
        EditorShowAdapter selectShowAdapter = new EditorShowAdapter();
        selectShowAdapter.setNewData(item.getContentList());
        rvReplylistContent.setNestedScrollingEnabled(false);
        rvReplylistContent.setAdapter(selectShowAdapter);
    }

    //老师点评内容列表数据
    private void setTeaRv(ReplyThemeEntity item) {
        rvReplylistTeashow.setLayoutManager(new LinearLayoutManager(getContext()));
        EditorShowAdapter selectShowAdapter = new EditorShowAdapter();
        selectShowAdapter.setNewData(item.getTeacontentList());
        selectShowAdapter.isTeaComment(true);
        rvReplylistTeashow.setNestedScrollingEnabled(false);
        rvReplylistTeashow.setAdapter(selectShowAdapter);
    }

    //老师评论处理
    private void setTeaComment(ReplyThemeEntity item) {

        //没印章状态和老师评论
        if (TextUtils.isEmpty(item.getSealName()) && TextUtils.isEmpty(item.getTeacherContent())) {
            // With no seal and no teacher content there is nothing to show: a teacher gets the
            // review entry, and for other users the whole review block is hidden.
            llReplylistTeashow.setVisibility(View.GONE);
            if (SharePreUtil.getInstance().loadUserType().equals("2")) { //如果是老师 显示点评入口
                llReplylistTeacomment.setVisibility(View.VISIBLE);
            } else {
                rlReplylistTeacomment.setVisibility(View.GONE);
            }
        } else {
            llReplylistTeashow.setVisibility(View.VISIBLE);
            llReplylistTeacomment.setVisibility(View.GONE);
            //印章处理
            if (!TextUtils.isEmpty(item.getSealName())) {
                flReplylistTeashow.setVisibility(View.VISIBLE);
                // Seal names are stored comma separated; for example 优秀,认真 becomes two tags.
                String[] strings = item.getSealName().split(",");
                flReplylistTeashow.setMaxSelectCount(5);
                flReplylistTeashow.setAdapter(new TagAdapter<String>(strings) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Each tag view is inflated with the flow layout as parent but not
                        // attached; the returned view is handed to the flow layout.
                        TextView tv = (TextView) LayoutInflater.from(ReplyListAdapter.this.getContext())
                                .inflate(R.layout.layout_teashow_item, flReplylistTeashow, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            } else {
                flReplylistTeashow.setVisibility(View.GONE);
            }
            // The teacher content list is set up whenever any review part exists, even when only
            // seals are present.
            setTeaRv(item);
        }
    }

    //老师对学生作品评星级
    public void setRatingChange(int countSelected, final XLHRatingBar ratingBar, final ReplyThemeEntity item) {
        // User type 1 never changes stars, so no request is sent.
        if (SharePreUtil.getInstance().loadUserType().equals("1")) {
            return;
        }
        // Read before the request so the failure callback can restore both the rating bar and the
        // entity to this value.
        final int previousCount = item.getStarCount();
        // This cast requires the list's context to be a BaseActivity. The chosen count and the
        // reply id are sent with the request.
        CommonRequest.requestSetUpStarts((BaseActivity) getContext(), countSelected, item.getRepliesId(), 1, new CommonRequest.SetUpFinishListener() {
            @Override
            public void sendFinish(boolean isFinish) {
                if (!isFinish) {
                    item.setStarCount(previousCount);
                    ratingBar.setCountSelected(previousCount);
                } else {
                    item.setStarCount(countSelected);
                }
            }
        });
    }

    //是否显示编辑老师点评按钮
    private void controlEditTeaComment(ReplyThemeEntity mItem, Button btnEditComment) {
        // True exactly when a teacher sees a reply that already has a seal or teacher content, the
        // same case in which setTeaComment shows the review area. True makes the button visible.
        boolean isHide = SharePreUtil.getInstance().loadUserType().equals("2") && (!TextUtils.isEmpty(mItem.getTeacherContent())
                || !TextUtils.isEmpty(mItem.getSealName()));

        if (isHide) {
            btnEditComment.setVisibility(View.VISIBLE);
        } else {
            btnEditComment.setVisibility(View.GONE);
        }
    }

    //老师能编辑 学生 自己能编辑
    private void controlReplylistMore(ReplyThemeEntity item) {
        // Teachers see the more icon on every reply; others see it only on replies whose student
        // id equals the stored user id.
        if (SharePreUtil.getInstance().loadUserType().equals("2")) {   //如果是老师
            ivReplylistMore.setVisibility(View.VISIBLE);
        } else if (SharePreUtil.getInstance().loadUserId().equals(item.getStudentId())) {   //如果是自己
            ivReplylistMore.setVisibility(View.VISIBLE);
        } else {
            ivReplylistMore.setVisibility(View.GONE);
        }
    }
}
