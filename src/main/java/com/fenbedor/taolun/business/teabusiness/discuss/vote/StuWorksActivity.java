/*
 * Displays one student work from a vote option: a header with title, author name and avatar sits
 * above a list of content items built by MediaDataUtil.getEditorData. When the option passed in
 * the intent already carries an opus title, everything is filled from it. Otherwise requestData
 * fetches the work's details by the option's fromId and fills the same views. Tapping the back
 * view closes the screen.
 */
package com.fenbedor.taolun.business.teabusiness.discuss.vote;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.EditorShowAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.StudentProductionDeatailEntity;
import com.fenbedor.taolun.entity.VoteEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.MediaDataUtil;
import com.fenbedor.taolun.view.CircleImageView;
import com.fenbedor.taolun.view.TRecyclerView;

import io.reactivex.Observable;

public class StuWorksActivity extends BaseActivity {
    @BindView(R.id.rv_writingdiscuss_content)
    TRecyclerView rvWritingdiscussContent;
    private View headview;
    private TextView tvAuthorName;
    private TextView tvProductionTitle;
    private CircleImageView civAuthorHead;
    /**
     * Read from the "option" extra in initRecylerView, and it must be present, since both display
     * paths read from it.
     */
    private VoteEntity.OptionsEntity optionsEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stuworks;
    }

    @Override
    protected void initRecylerView() {
        optionsEntity = (VoteEntity.OptionsEntity) getIntent().getSerializableExtra("option");
        rvWritingdiscussContent.setLayoutManager(new LinearLayoutManager(activity));
        rvWritingdiscussContent.setAdapter(EditorShowAdapter.class);
        // The header views are looked up here before either fill path runs, because both paths
        // write into tvProductionTitle, tvAuthorName and civAuthorHead.
        headview = LayoutInflater.from(activity).inflate(R.layout.layout_stu_work_detail, null);
        tvAuthorName = (TextView) headview.findViewById(R.id.tv_author_name);
        tvProductionTitle = (TextView) headview.findViewById(R.id.tv_production_title);
        civAuthorHead = (CircleImageView) headview.findViewById(R.id.civ_author_head);
        rvWritingdiscussContent.addHeaderView(headview);
        // A non-empty opus title means the option's own fields are shown without a request, while
        // a null or empty title triggers the fetch.
        if (!TextUtils.isEmpty(optionsEntity.getOpusTitle())) {
            tvProductionTitle.setText(optionsEntity.getOpusTitle());
            tvAuthorName.setText(optionsEntity.getName());
            Glide.with(activity).load(optionsEntity.getUserImage()).into(civAuthorHead);
            // setNewData replaces the whole adapter list with the parsed content items.
            rvWritingdiscussContent.quickAdapter.setNewData(MediaDataUtil.getEditorData(activity, optionsEntity.getOpusContent()));
        } else {
            requestData();
        }
    }

    @OnClick(R.id.rl_discuss_back)
    void onClick(View v) {
        finish();
    }

    /**
     * 请求作品详情
     */
    protected void requestData() {
        // fromId is converted with String.valueOf before it is sent as the work id.
        Observable<ResultEntity<StudentProductionDeatailEntity>> observable = ((MainApi) activity.obtainMainApi(MainApi.class)).getStudentProductionDeatail(String.valueOf(optionsEntity.getFromId()));
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<StudentProductionDeatailEntity>() {
            @Override
            public void onNext(StudentProductionDeatailEntity entity) {
                tvProductionTitle.setText(entity.getTitle());
                tvAuthorName.setText(entity.getUserName());
                Glide.with(activity).load(entity.getImageUrl()).into(civAuthorHead);
                rvWritingdiscussContent.quickAdapter.setNewData(MediaDataUtil.getEditorData(activity, entity.getContent()));
            }
        });
    }

}
