/*
 * Shows a vote whose options are student writings, lets the user tick up to the allowed number of
 * options, and submits the picks with an optional or required reason. initRecylerView reads
 * releaseId and type from the arguments, adds a header with the count hint and a footer with the
 * reason box and submit button, then calls requestTitle. requestData fetches the vote and fills
 * the list. Item clicks update selectedOptionList and selectCount together, and submitVote sends
 * the selected ids and then asks WritingVoteActivity to swap in the result page.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.vote.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.StudentWritingVoteAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.StuWorksActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.WritingVoteActivity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.entity.VoteEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.ToastUtil;
import com.fenbedor.taolun.view.TRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作文类投票
 */
public class WritingVoteFragment extends VoteFragment {
    @BindView(R.id.trv_votelist)
    TRecyclerView<VoteEntity.OptionsEntity> trvVotelist;
    @BindView(R.id.rl_writingdiscuss_lasttime)
    RelativeLayout rlWritingdiscussLasttime;

    /**
     * These two labels live in the list header, so initRecylerView finds them by hand instead of
     * binding them from the fragment layout.
     */
    TextView tvVoteIntro;
    TextView tvVoteNum;


    private View headview;
    private EditText etReason;
    /**
     * Read from the 'type' argument and passed back unchanged when switching to the result page.
     */
    private int pageType;
    //是否必须填写理由
    private boolean voteReason;

    //最大可选择选项数量
    public int maxCount;
    //全部选项
    private List<VoteEntity.OptionsEntity> optionList = new ArrayList<>();
    //被选中的选项
    private List<VoteEntity.OptionsEntity> selectedOptionList = new ArrayList<>();

    /**
     * Tracks how many entries selectedOptionList holds; the click handler changes both together,
     * and the limit check compares this count with maxCount.
     */
    public int selectCount = 0;

    /**
     * The argument bundle starts empty, so the caller must put 'releaseId' and 'type' into it
     * before the views are created.
     */
    public static WritingVoteFragment newInstance() {
        WritingVoteFragment fragment = new WritingVoteFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_votediscuss;
    }

    @Override
    protected void initRecylerView() {
        // A missing 'releaseId' gives null and a missing 'type' gives 0, since those are the
        // Bundle getter defaults.
        releasId = getArguments().getString("releaseId");
        pageType = getArguments().getInt("type");
        classEntity = new SelectClassEntity();
        classEntity.setReleaseId(releasId);
        trvVotelist.setAdapter(StudentWritingVoteAdapter.class);

        // The header is inflated without a parent and added above the options; it carries the
        // vote-count hint, and its intro text is hidden just below.
        headview = LayoutInflater.from(activity).inflate(R.layout.activity_alone_vote_headview, null);
        tvVoteIntro = headview.findViewById(R.id.tv_vote_intro);
        tvVoteNum = headview.findViewById(R.id.tv_vote_num);
        trvVotelist.addHeaderView(headview);
        rlWritingdiscussLasttime.setVisibility(View.GONE);
        tvVoteIntro.setVisibility(View.GONE);
        trvVotelist.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<VoteEntity.OptionsEntity> mDatas = trvVotelist.getData();
                VoteEntity.OptionsEntity bean = mDatas.get(position);
                CheckBox cbCheck = view.findViewById(R.id.cb_student_select);
                int viewId = view.getId();
                if (viewId == R.id.cb_student_select) {
                    // With maxCount 0 nothing can be ticked, and the toast reports a maximum of 0.
                    if (maxCount == 0) {
                        //不可选择
                        ToastUtil.show(activity, getString(R.string.max_select, String.valueOf(maxCount)));
                        return;
                    }

                    // Deselecting removes the option from selectedOptionList by matching id and
                    // decrements selectCount, which keeps the two in step.
                    if (bean.isSelected()) {
                        //取消选中
                        for (int i = 0; i < selectedOptionList.size(); i++) {
                            if (selectedOptionList.get(i).getId() == bean.getId()) {
                                selectedOptionList.remove(i);
                            }
                        }
                        selectCount--;
                        cbCheck.setChecked(false);
                        mDatas.get(position).setSelected(false);
                    } else {
                        // The limit only applies once something is already selected, so the first
                        // tick always succeeds. For example, with maxCount 2 and two options
                        // ticked, a third tap shows the toast and changes nothing.
                        if (selectedOptionList.size() != 0) {
                            if (selectCount == maxCount) {
                                ToastUtil.show(activity, getString(R.string.max_select, String.valueOf(maxCount)));
                                return;
                            }
                        }
                        selectCount++;
                        //选中
                        selectedOptionList.add(bean);
                        cbCheck.setChecked(true);
                        // The flag is stored on the entity, so the adapter draws the right
                        // checkbox state when the list is refreshed below.
                        mDatas.get(position).setSelected(true);
                    }
                } else if (viewId == R.id.rl_option) {
                    //去查看选项作品
                    Intent intent = new Intent(activity, StuWorksActivity.class);
                    // The whole option entity goes into the intent, so OptionsEntity must be
                    // Serializable or Parcelable.
                    intent.putExtra("option", bean);
                    startActivity(intent);
                }
                // Reached only by clicks that no limit toast rejected; it redraws the checkboxes
                // from the entities' flags.
                trvVotelist.notifyDataSetChanged();
            }
        });

        View footview = LayoutInflater.from(activity).inflate(R.layout.activity_student_votelist_footview, null);
        etReason = footview.findViewById(R.id.et_reason);
        Button btnSubmit = footview.findViewById(R.id.btn_submit_vote);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canVote()) {
                    //可以投票
                    submitVote();
                } else {
                    //不能投票
                    ToastUtil.show(activity, getString(R.string.submit_vote_hint));
                }
            }
        });
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        trvVotelist.addFooterView(footview);
        requestTitle();
    }

    @Override
    protected void requestData(int page) {
        // The vote is looked up by releasId, which initRecylerView sets from the arguments.
        Observable<ResultEntity<VoteEntity>> observable = ((MainApi) activity.obtainMainApi(MainApi.class)).getPageVoteList(releasId);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<VoteEntity>() {
            @Override
            public void onNext(VoteEntity voteEntity) {
                vote = voteEntity;
                //初始化投票数据
                voteReason = vote.getVoteInfo().isVoteReason();
                // The hint tells the user whether a reason is required; canVote checks the same
                // flag again before submitting.
                if (voteReason) {
                    etReason.setHint(getString(R.string.vote_reason_must));
                } else {
                    etReason.setHint(getString(R.string.vote_reason_optional));
                }
                // This is the limit the click handler checks selectCount against.
                maxCount = vote.getVoteInfo().getMostOption();
                optionList.addAll(vote.getOptions());
                trvVotelist.setData(vote.getOptions());
                // The hint shows maxCount when it is positive and 1 otherwise, so 3 shows 3 and 0
                // shows 1.
                tvVoteNum.setText(getString(R.string.vote_hint, String.valueOf(maxCount > 0 ? maxCount : 1)));
            }
        });
    }

    public void submitVote() {
        // The submit button calls this only after canVote passes, which ensures selectedOptionList
        // is not empty for get(0) below.
        String reason = etReason.getText().toString().trim();
        StringBuilder optionIds = new StringBuilder();
        // Ids are joined with commas in selection order; picking 7 and then 3 gives "7,3".
        for (int i = 0; i < selectedOptionList.size(); i++) {
            optionIds.append(String.valueOf(selectedOptionList.get(i).getId()));
            if (i != selectedOptionList.size() - 1) {
                optionIds.append(",");
            }
        }
        Map<String, String> param = new HashMap<>();
        param.put("releaseId", releasId);
        // The discussion id is taken from the first selected option.
        param.put("discussionId", String.valueOf(selectedOptionList.get(0).getDiscussionId()));
        param.put("reason", reason);
        param.put("voteOptionIds", optionIds.toString());
        Observable<ResultEntity<String>> observable = ((MainApi) activity.obtainMainApi(MainApi.class)).submitVote(param);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                ToastUtil.show(activity, getString(R.string.submit_vote_success));
                //切换到投票结果页面
                Bundle bundle = new Bundle();
                bundle.putString("releaseId", releasId);
                // The result page receives the same releaseId and type that this page was opened
                // with.
                bundle.putInt("type", pageType);
                ((WritingVoteActivity) activity).replaceFragment(0, bundle);
            }
        });
    }

    /**
     * 是否满足投票条件
     *
     * @return 已选择选项且在必须填写理由时已填写理由
     */
    private boolean canVote() {
        if (selectedOptionList.size() == 0) {
            return false;
        }
        // A reason made only of spaces counts as empty once trimmed, so it fails when a reason is
        // required.
        if (voteReason) {
            if ("".equals(etReason.getText().toString().trim())) {
                return false;
            }
        }
        return true;
    }
}
