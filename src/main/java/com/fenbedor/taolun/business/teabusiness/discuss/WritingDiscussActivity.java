/*
 * Shows one writing-discussion topic. It reads the class and discussion type from the launching
 * intent, builds a tabbed pager whose fragments depend on that type and on the stored user type,
 * then fetches the topic and fills the header, the rich-content list and the vote tab. The fetched
 * WriteEntity is kept in a field and reused by the reply button and the share icon. Replies come
 * back under request code 103 and are passed on to the discussion list fragments, and requestData
 * lets callers reload both of those lists.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.DiscussPageAdapter;
import com.fenbedor.taolun.adapter.EditorShowAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.business.stubusiness.MyWorkFragment;
import com.fenbedor.taolun.business.stubusiness.ReplyThemeActivity;
import com.fenbedor.taolun.business.teabusiness.discuss.fragment.DiscussListFragment;
import com.fenbedor.taolun.business.teabusiness.discuss.fragment.RankListFragment;
import com.fenbedor.taolun.business.teabusiness.discuss.fragment.VoteListFragment;
import com.fenbedor.taolun.business.teabusiness.discuss.fragment.WorkListFragment;
import com.fenbedor.taolun.editor.RichTextEditorManager;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.entity.WriteEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.fenbedor.taolun.utils.ShareUtil;
import com.fenbedor.taolun.utils.TimeUtil;
import com.fenbedor.taolun.view.NoScrollLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class WritingDiscussActivity extends BaseDiscussActivity {
    @BindView(R.id.abl_writingdiscuss)
    AppBarLayout ablWritingdiscuss;
    @BindView(R.id.vp_writingdiscuss)
    ViewPager vpWritingdiscuss;
    @BindView(R.id.tl_writingdiscuss)
    TabLayout tlWritingdiscuss;
    @BindView(R.id.nsv_writingdiscuss)
    NestedScrollView nsvWritingdiscuss;
    @BindView(R.id.tv_writingdiscuss_name)
    TextView tvWritingdiscussName;
    @BindView(R.id.tv_writingdiscuss_time)
    TextView tvWritingdiscussTime;
    @BindView(R.id.tv_writingdiscuss_class)
    TextView tvWritingdiscussClass;
    @BindView(R.id.rv_writingdiscuss_content)
    RecyclerView rvWritingdiscussContent;
    @BindView(R.id.btn_writingdiscuss)
    Button btnWritingdiscuss;

    private EditorShowAdapter editorShowAdapter;
    private DiscussListFragment discussListFragment, myDiscussFragment;
    private VoteListFragment voteListFragment;
    /**
     * Stays null until the topic request delivers; the share branch checks for this before using
     * it.
     */
    public WriteEntity writeEntity;

    /**
     * Compared against the string "1", which adds extra tabs and, for type 1, shows the reply
     * button.
     */
    private String userType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_writingdiscuss;
    }

    @Override
    public void initView() {
        // Must run first: requestContent reads classEntity and type set here, and its callback
        // uses voteListFragment, which getFragmentList creates.
        init();
        requestTitle();
        requestContent();
    }

    private void init() {
        classEntity = (SelectClassEntity) getIntent().getSerializableExtra("classEntity");
        // Falls back to 1 when the intent has no "type" extra, which selects the discussion-list
        // tabs.
        type = getIntent().getIntExtra("type", 1);

        nsvWritingdiscuss.setFillViewport(true);
        //绑定
        tlWritingdiscuss.setupWithViewPager(vpWritingdiscuss);
        userType = SharePreUtil.getInstance().loadUserType();
        // Declared final so the page listener below can look up the selected fragment by position.
        final List<Fragment> fragmentList = getFragmentList(type, userType);
        DiscussPageAdapter adapter = new DiscussPageAdapter(getSupportFragmentManager(), fragmentList, type, userType);
        vpWritingdiscuss.setAdapter(adapter);
        // There are at most four tabs, at positions 0 to 3, so a limit of 3 keeps every fragment
        // alive while the user switches tabs.
        vpWritingdiscuss.setOffscreenPageLimit(3);
        rvWritingdiscussContent.setLayoutManager(new NoScrollLayoutManager(activity));
        editorShowAdapter = new EditorShowAdapter();
        rvWritingdiscussContent.setAdapter(editorShowAdapter);
        vpWritingdiscuss.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the rank tab reloads on selection; the other tabs keep the data they
                // already loaded.
                if (fragmentList.get(position) instanceof RankListFragment) {
                    ((RankListFragment) fragmentList.get(position)).onRefresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only ever shows the button, for type 1 with user type "1"; nothing here hides it again.
     */
    private void setBtnTheme(int type, String userType) {
        if (type == 1 && userType.equals("1")) {
            btnWritingdiscuss.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Tab order, for example: type 1 with user "1" gives [discuss(1), discuss(2), vote, rank];
     * type 2 with another user gives [work list, vote, rank]; any other type gives only [vote,
     * rank]. myDiscussFragment is set only for type 1 with user "1", and discussListFragment only
     * for type 1.
     */
    private List<Fragment> getFragmentList(int type, String userType) {
        List<Fragment> fragmentList = new ArrayList<>();
        if (type == 1) {
            fragmentList.add(discussListFragment = DiscussListFragment.newInstance(1));
            if (userType.equals("1"))
                fragmentList.add(myDiscussFragment = DiscussListFragment.newInstance(2));
        } else if (type == 2) {//作品
            if (userType.equals("1"))
                fragmentList.add(new MyWorkFragment());
            fragmentList.add(new WorkListFragment());
        }
        fragmentList.add(voteListFragment = new VoteListFragment());
        fragmentList.add(new RankListFragment());

        return fragmentList;
    }

    /**
     * Fetches the topic for the class's release id and the type, sent as a string, then fills the
     * views in the success callback.
     */
    private void requestContent() {
        Observable<ResultEntity<WriteEntity>> observable = activity.obtainMainApi(MainApi.class)
                .queryWriteTheme(classEntity.getReleaseId(), String.valueOf(type));
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<WriteEntity>() {
            @Override
            public void onNext(WriteEntity writeEntity) {

                WritingDiscussActivity.this.writeEntity = writeEntity;

                tvWritingdiscussName.setText(writeEntity.getUserName());
                tvWritingdiscussTime.setText(TimeUtil.getTimeText(writeEntity.getDateTime()));
                // Uses the selected class's name unless it is the empty string, in which case it
                // falls back to the class name stored on the topic.
                tvWritingdiscussClass.setText("".equals(classEntity.getGrade().getClassName()) ? writeEntity.getClassName() :
                        classEntity.getGrade().getClassName());
                editorShowAdapter.setNewData(MediaDataUtil.getEditorData(activity, writeEntity.getContent()));
                nsvWritingdiscuss.setVisibility(View.VISIBLE);
                tlWritingdiscuss.setVisibility(View.VISIBLE);
                // The vote tab is loaded here rather than in init because it needs the discussion
                // id, which only the topic supplies.
                voteListFragment.requestData(writeEntity.getDiscussionId()
                        , String.valueOf(classEntity.getGrade().getId()));
                // Runs after the topic arrives, so the reply button stays hidden until writeEntity
                // has been set.
                setBtnTheme(type, userType);
            }
        });

    }

    @OnClick(R.id.btn_writingdiscuss)
    public void onClick() {
        // Hands the fetched topic to the reply screen; the result comes back to onActivityResult
        // under code 103.
        Intent intent = new Intent(activity, ReplyThemeActivity.class);
        intent.putExtra("writeEntity", writeEntity);
        startActivityForResult(intent, 103);
    }

    @Override
    @OnClick(R.id.iv_discuss_share)
    public void onClick(View view) {
        // Besides the share icon bound here, this also handles the control with id
        // rl_discuss_back.
        switch (view.getId()) {
            case R.id.rl_discuss_back:
                onBackPressed();
                break;
            case R.id.iv_discuss_share:
                if (writeEntity != null) {
                    // The shared text is the first text item pulled from the topic's rich content.
                    String text = new RichTextEditorManager(activity).getFirstTextData(writeEntity.getContent());
                    ShareUtil.shareTopic(activity, writeEntity.getReleaseId(), writeEntity.getDiscussionId(),
                            type, writeEntity.getTitle(), text);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled reply changes nothing, so the lists are not touched.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 103: {
                // Reads the user type from preferences again, which matches the condition under
                // which myDiscussFragment was created.
                if (SharePreUtil.getInstance().loadUserType().equals("1")) {
                    myDiscussFragment.onActivityResult(requestCode, resultCode, data);
                }
                discussListFragment.onActivityResult(requestCode, resultCode, data);
            }
            break;
        }
    }

    /**
     * Passes 1 to each discussion list that exists; the null checks cover types other than 1,
     * where these fragments are never created.
     */
    public void requestData() {
        if (discussListFragment != null) {
            discussListFragment.requestData(1);
        }
        if (myDiscussFragment != null) {
            myDiscussFragment.requestData(1);
        }
    }
}
