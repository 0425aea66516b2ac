/*
 * Lets a student cast a single-person vote. initRecylerView reads the release id and type from the
 * arguments, adds a header with the intro and limit and a footer with the reason field and submit
 * button, then asks the base class for the title. requestData loads the options and the rules,
 * namely the maximum number of choices and whether a reason is required, while operateOptions
 * keeps selectedOptionList in step with the checkboxes and enforces the maximum. Submit goes
 * through canVote; submitVote then posts the selected ids and, on success, has AloneVoteActivty
 * swap in fragment 0 with the same release id and type.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.vote.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.StudentVoteDiscussListAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.business.teabusiness.discuss.vote.AloneVoteActivty;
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
 * 单人投票
 */
public class AloneVoteFragment extends VoteFragment {
    @BindView(R.id.trv_votelist)
    TRecyclerView<VoteEntity.OptionsEntity> trvVotelist;

    private View headview;
    TextView tvVoteIntro;
    TextView tvVoteNum;

    private EditText etReason;
    /**
     * Options from loaded responses; submitVote reads the discussion id from its first entry, so a
     * load must succeed before submitting.
     */
    private List<VoteEntity.OptionsEntity> optionList = new ArrayList<>();
    private List<VoteEntity.OptionsEntity> selectedOptionList = new ArrayList<>();//已选中的选项

    private int pageType;
    /**
     * Before the first load this is 1; the response then sets it to mostOption, raised to 1 when
     * that is 0 or less.
     */
    public int maxCount = 1;//最多可投选项数量
    /**
     * Comes from the response; when true, canVote rejects an empty or whitespace-only reason.
     */
    private boolean voteReason;//是否必须填写原因

    public static AloneVoteFragment newInstance() {
        AloneVoteFragment newFragment = new AloneVoteFragment();
        Bundle bundle = new Bundle();
        newFragment.setArguments(bundle);
        return newFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_student_votediscuss;
    }

    @Override
    protected void initRecylerView() {
        // The arguments are read here, and classEntity must be set before the requestTitle call at
        // the end of this method.
        releasId = getArguments().getString("releaseId");
        pageType = getArguments().getInt("type");
        classEntity = new SelectClassEntity();
        classEntity.setReleaseId(releasId);

        trvVotelist.setAdapter(StudentVoteDiscussListAdapter.class);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setAutoMeasureEnabled(true);
        trvVotelist.setLayoutManager(manager);
        headview = LayoutInflater.from(activity).inflate(R.layout.activity_alone_vote_headview, null);
        tvVoteIntro = headview.findViewById(R.id.tv_vote_intro);
        tvVoteNum = headview.findViewById(R.id.tv_vote_num);
        trvVotelist.addHeaderView(headview);

        View footView = LayoutInflater.from(activity).inflate(R.layout.activity_student_votelist_footview, null);
        etReason = footView.findViewById(R.id.et_reason);
        Button btnSubmitVote = footView.findViewById(R.id.btn_submit_vote);
        // Any failed check shows one generic hint; nothing is sent until canVote passes.
        btnSubmitVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canVote()) {
                    submitVote();
                } else {
                    ToastUtil.show(activity, getString(R.string.submit_vote_hint));
                }
            }
        });

        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                etReason.getSelectionStart();
            }
        });
        trvVotelist.addFooterView(footView);

        requestTitle();
    }

    /**
     * 选中时加入已选列表，取消选中时从已选列表移除
     *
     * @param isSelect
     */
    public void operateOptions(CheckBox checkBox, VoteEntity.OptionsEntity data, boolean isSelect) {
        // Checking an option when maxCount are already selected is refused: a hint is shown and
        // the box is unchecked again. For example, with maxCount 2 and two picks, a third check
        // leaves the list at two.
        if (isSelect) {
            if (selectedOptionList.size() >= maxCount) {
                ToastUtil.show(activity, getString(R.string.max_select, String.valueOf(maxCount)));
                checkBox.setChecked(false);
                return;
            }
            selectedOptionList.add(data);
        } else {
            // Unchecking matches by option id, not by object identity, so a different instance
            // with the same id still matches.
            for (int i = 0; i < selectedOptionList.size(); i++) {
                if (selectedOptionList.get(i).getId() == data.getId()) {
                    selectedOptionList.remove(i);
                }
            }
        }
    }

    /**
     * 获取投票列表
     *
     * @param loadType
     */
    @Override
    protected void requestData(int loadType) {
        Observable<ResultEntity<VoteEntity>> studentChat = activity.obtainMainApi(MainApi.class).getStudentVoteList(releasId);
        HttpManager.getInstance().doHttpRequest(activity, studentChat, new HttpOnNextListener<VoteEntity>() {
            @Override
            public void onNext(VoteEntity vote) {
                AloneVoteFragment.this.vote = vote;
                voteReason = vote.getVoteInfo().isVoteReason();
                // The hint on the reason field tells the student whether a reason is required,
                // matching the check in canVote.
                if (voteReason) {
                    etReason.setHint(getString(R.string.vote_reason_must));
                } else
                    etReason.setHint(getString(R.string.vote_reason_optional));
                // mostOption 0 or negative becomes 1, so maxCount is at least 1 from here on;
                // mostOption 3 keeps 3.
                maxCount = Math.max(vote.getVoteInfo().getMostOption(), 1);
                optionList.addAll(vote.getOptions());
                trvVotelist.setData(vote.getOptions());
                tvVoteNum.setText(getString(R.string.vote_hint, String.valueOf(maxCount > 0 ? maxCount : 1)));
                tvVoteIntro.setText(vote.getVoteInfo().getIntro());
                tvVoteIntro.setVisibility(TextUtils.isEmpty(vote.getVoteInfo().getIntro()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 提交投票
     */
    public void submitVote() {
        // Builds a comma-separated id list in selection order without a trailing comma: ids 5 then
        // 8 give "5,8".
        StringBuilder option = new StringBuilder();
        for (int i = 0; i < selectedOptionList.size(); i++) {
            option.append(String.valueOf(selectedOptionList.get(i).getId()));
            if (i != selectedOptionList.size() - 1) {
                option.append(",");
            }
        }
        final String reason = etReason.getText().toString().trim();
        Map<String, String> map = new HashMap<String, String>();
        map.put("releaseId", releasId);
        // All options are taken to share one discussion, so the id of the first loaded option is
        // sent.
        map.put("discussionId", String.valueOf(optionList.get(0).getDiscussionId()));
        map.put("reason", reason);
        map.put("voteOptionIds", option.toString());
        Observable<ResultEntity<String>> studentChat = activity.obtainMainApi(MainApi.class).submitVote(map);
        HttpManager.getInstance().doHttpRequest(activity, studentChat, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                // On success a new bundle carries releaseId and the same type, and the activity
                // replaces this fragment with fragment 0.
                ToastUtil.show(activity, getString(R.string.submit_vote_success));
                Bundle bundle = new Bundle();
                bundle.putString("releaseId", releasId);
                bundle.putInt("type", pageType);
                ((AloneVoteActivty) activity).replaceFragment(0, bundle);
            }
        }, true);
    }

    /**
     * 是否可以点击投票
     *
     * @return
     */
    private boolean canVote() {
        // An empty selection fails first. A required reason then fails when the trimmed text is
        // empty, so a reason of only spaces counts as empty.
        if (selectedOptionList.size() == 0) {
            return false;
        } else if (voteReason && "".equals(etReason.getText().toString().trim())) {
            return false;
        }
        return true;
    }
}
