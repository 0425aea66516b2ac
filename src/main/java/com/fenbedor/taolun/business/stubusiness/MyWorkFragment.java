/*
 * Shows the current student's own work for a release inside WritingDiscussActivity, which must be
 * the host, since the code casts to it to read releaseId, the discussion id and the isStuEdit
 * flag. On start, requestDetail asks queryMyWork for the work. A null result shows only the submit
 * entry, while a work hides that entry and fills the card through setData. The submit entry opens
 * SubmitWorkActivity and the card opens StudentWorkActivity, both carrying workId and releaseId.
 * An OK result from either marks the host as edited and reloads the card. Views are bound in
 * onCreateView and released in onDestroyView.
 */
package com.fenbedor.taolun.business.stubusiness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.WorkLabelAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.BaseFragment;
import com.fenbedor.taolun.business.teabusiness.discuss.StudentWorkActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.WritingDiscussActivity;
import com.fenbedor.taolun.editor.RichTextEditorManager;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.StuWorkEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.GlideUtil;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.utils.TextUtil;
import com.fenbedor.taolun.utils.TimeUtil;
import com.fenbedor.taolun.view.CircleImageView;
import com.fenbedor.taolun.view.XLHRatingBar;

import io.reactivex.Observable;

import java.util.Arrays;

/**
 * @description 我的作品
 */
public class MyWorkFragment extends BaseFragment {

    @BindView(R.id.rl_worklist_top)
    RelativeLayout rlWorklistTop;
    @BindView(R.id.civ_worklist_head)
    CircleImageView civWorklistHead;
    @BindView(R.id.rl_worklist_item)
    RelativeLayout rlWorklistItem;
    @BindView(R.id.tv_worklist_title)
    TextView tvWorklistTitle;
    @BindView(R.id.tv_worklist_name)
    TextView tvWorklistName;
    @BindView(R.id.tv_worklist_time)
    TextView tvWorklistTime;
    @BindView(R.id.rb_replylist_count)
    XLHRatingBar rbReplylistCount;
    @BindView(R.id.v_worklist_line)
    View vWorklistLine;
    @BindView(R.id.tv_worklist_content)
    TextView tvWorklistContent;
    @BindView(R.id.rv_worklist_image)
    RecyclerView rvWorklistImage;
    @BindView(R.id.rv_worklist_label)
    RecyclerView rvWorklistLabel;
    @BindView(R.id.btn_worklist_wordcount)
    Button btnWorklistWordcount;
    @BindView(R.id.ll_worklist_tab)
    LinearLayout llWorklistTab;
    @BindView(R.id.tv_worklist_comment)
    TextView tvWorklistComment;
    @BindView(R.id.tv_worklist_watch)
    TextView tvWorklistWatch;
    @BindView(R.id.tv_worklist_flower)
    TextView tvWorklistFlower;
    @BindView(R.id.rl_worklist_bottom)
    LinearLayout rlWorklistBottom;
    @BindView(R.id.rl_studentwork_content)
    RelativeLayout rlStudentworkContent;
    @BindView(R.id.tv_mywork_submit)
    TextView tvMyworkSubmit;
    @BindView(R.id.iv_mywork_submit)
    ImageView ivMyworkSubmit;
    @BindView(R.id.ll_mywork_submit)
    LinearLayout llMyworkSubmit;
    @BindView(R.id.iv_worklist_watch)
    ImageView ivWorklistWatch;
    @BindView(R.id.ll_worklist_watch)
    LinearLayout llWorklistWatch;
    @BindView(R.id.iv_worklist_comment)
    ImageView ivWorklistComment;
    @BindView(R.id.ll_worklist_comment)
    LinearLayout llWorklistComment;
    @BindView(R.id.iv_worklist_flower)
    ImageView ivWorklistFlower;
    @BindView(R.id.ll_worklist_flower)
    LinearLayout llWorklistFlower;

    /**
     * Created when the view is bound in onCreateView, and used to release those bindings in
     * onDestroyView.
     */
    Unbinder unbinder;

    public static final int REQUEST_CODE = 500;
    public String releaseId;

    private RichTextEditorManager manager;
    /**
     * onActivityResult does not check which of the two request codes came back.
     */
    public static final int REQUEST_STUWORK = 104;//学生作品
    /**
     * Set from the work's opusId in setData, and 0 until a work has loaded. It is sent as a long
     * to SubmitWorkActivity and as a String to StudentWorkActivity.
     */
    public long workId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mywork;
    }

    @Override
    public void initView() {
        init();
        requestDetail();
    }

    private void init() {
        // The cast throws ClassCastException when the fragment sits in any other activity.
        releaseId = ((WritingDiscussActivity) activity).classEntity.getReleaseId();

    }

    @OnClick({R.id.ll_mywork_submit, R.id.rl_studentwork_content})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_mywork_submit) {
            Intent intent = new Intent(activity, SubmitWorkActivity.class);
            intent.putExtra("opusId",workId);
            intent.putExtra("releaseId", releaseId);
            startActivityForResult(intent, REQUEST_CODE);
        } else if (id == R.id.rl_studentwork_content) {
            // The discussion id is read from the host at click time and passed on with the mywork
            // flag set to true.
            String discussionId = ((WritingDiscussActivity) activity).writeEntity.getDiscussionId();
            Intent intent1 = new Intent(activity,StudentWorkActivity.class);
            intent1.putExtra("mywork", true);
            intent1.putExtra("opusId",String.valueOf(workId));
            intent1.putExtra("releaseId", releaseId);
            intent1.putExtra("discussionId",discussionId);
            startActivityForResult(intent1, REQUEST_STUWORK);
        }
    }

    private void requestDetail() {
        Observable<ResultEntity<StuWorkEntity>> observable = activity.obtainMainApi(MainApi.class).queryMyWork(releaseId);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<StuWorkEntity>() {
            @Override
            public void onNext(StuWorkEntity entity) {
                // A null entity means no work has been submitted yet, so the submit entry is shown
                // and the card is hidden.
                if (entity == null) {
                    llMyworkSubmit.setVisibility(View.VISIBLE);
                    rlStudentworkContent.setVisibility(View.GONE);
                } else {
                    llMyworkSubmit.setVisibility(View.GONE);
                    rlStudentworkContent.setVisibility(View.VISIBLE);
                    setData(entity);
                }
            }
        });
    }


    /**
     * 填充数据
     */
    private void setData(StuWorkEntity entity) {
        init();
        // Long.parseLong throws NumberFormatException when opusId is not numeric; the star count
        // below is parsed the same way with Integer.parseInt.
        workId = Long.parseLong(entity.getOpusId());
        GlideUtil.show(activity,R.drawable.def_head, entity.getImageUrl(),civWorklistHead);

        tvWorklistTitle.setText(entity.getTitle());
        tvWorklistName.setText(entity.getUserName());

        tvWorklistTime.setText(TimeUtil.getTimeText(entity.getUpdateTime()));
        int count = Integer.parseInt(entity.getStarCount());
        rbReplylistCount.setCountSelected(count);
        tvWorklistWatch.setText(entity.getViewCount());
        tvWorklistComment.setText(entity.getCommentCount());
        tvWorklistFlower.setText(entity.getFlowerCount());
        // The word count is formatted into the work_wordcount string resource.
        btnWorklistWordcount.setText(getString(R.string.work_wordcount, entity.getWordCount()));

        initLabelList(entity);
        // A fresh manager is built on every load. The text content is shown in the content view,
        // and the image items that the manager collects are then shown in the image list.
        manager = new RichTextEditorManager(activity);
        MediaDataUtil.loadWritingItemTextContent(manager, entity.getContent(), tvWorklistContent, activity);
        MediaDataUtil.loadWritingItemImageContent(manager.getEditorDataList(), rvWorklistImage, activity, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, from either screen, sets isStuEdit on the host and reloads the work from
        // the server.
        if (resultCode == Activity.RESULT_OK){
            ((WritingDiscussActivity) activity).isStuEdit = true;
            requestDetail();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initLabelList(StuWorkEntity entity) {
        // When genreId is empty, the label list is left untouched. Otherwise it is split on
        // commas, so "3,7" becomes two labels, "3" and "7", laid out five to a row.
        if (TextUtil.isEmpty(entity.getGenreId())) return;
        rvWorklistLabel.setLayoutManager(new GridLayoutManager(activity, 5));
        String[] strings = entity.getGenreId().split(",");
        WorkLabelAdapter adapter = new WorkLabelAdapter(Arrays.asList(strings));
        rvWorklistLabel.setNestedScrollingEnabled(false);
        rvWorklistLabel.setAdapter(adapter);
    }
}
