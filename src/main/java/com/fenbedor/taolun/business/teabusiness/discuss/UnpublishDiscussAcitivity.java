/*
 * Shows a discussion that has not been published yet, read-only: a type title, the headline and
 * the editor content. initView first stores the DiscussEntity from the intent and sets up the list
 * with an EditorShowAdapter, then requests the discussion by that entity's id. The response sets
 * the titles and turns the first content item into editor rows. init must come before
 * requestContent, because the request reads discussEntity and the response writes to the adapter.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.EditorShowAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.entity.DiscussEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.UnpublishDiscussEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.MediaDataUtil;

import io.reactivex.Observable;

/**
 * 未发布
 */
public class UnpublishDiscussAcitivity extends BaseActivity {
    /**
     * Set from the "discussEntity" intent extra in init; only its id is used.
     */
    DiscussEntity discussEntity;
    @BindView(R.id.tv_discuss_title)
    TextView tvWritingdiscussTitle;
    @BindView(R.id.tv_discuss_headline)
    TextView tvDiscussHeadline;
    @BindView(R.id.tv_writingdiscuss_name)
    TextView tvWritingdiscussName;
    @BindView(R.id.tv_writingdiscuss_time)
    TextView tvWritingdiscussTime;
    @BindView(R.id.rv_writingdiscuss_content)
    RecyclerView rvWritingdiscussContent;
    private EditorShowAdapter editorShowAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_unpublishdiscuss;
    }

    @Override
    public void initView() {
        init();
        requestContent();
    }

    @OnClick({R.id.rl_discuss_back})
    public void onClick(View view) {
        // Only the back area is bound to this handler, so finish is the only outcome.
        switch (view.getId()) {
            case R.id.rl_discuss_back:
                finish();
                break;
        }
    }
    private void init() {
        discussEntity = (DiscussEntity) getIntent().getSerializableExtra("discussEntity");
        rvWritingdiscussContent.setLayoutManager(new LinearLayoutManager(activity));
        editorShowAdapter = new EditorShowAdapter();
        rvWritingdiscussContent.setAdapter(editorShowAdapter);
        // The share icon is not a bound field, so it is looked up directly and hidden.
        findViewById(R.id.iv_discuss_share).setVisibility(View.GONE);
    }
    private void requestContent() {
        Observable<ResultEntity<UnpublishDiscussEntity>> observable = activity.obtainMainApi(MainApi.class).queryUnpublishDiscuss(discussEntity.getId());
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<UnpublishDiscussEntity>() {
            @Override
            public void onNext(UnpublishDiscussEntity entity) {
                setTitle(entity);
                // Only the first content item is shown, and a null or empty list leaves the
                // adapter empty. MediaDataUtil converts that item's content string into the rows
                // the adapter expects.
                if(entity.getContentDTOs()!=null && !entity.getContentDTOs().isEmpty()){
                    editorShowAdapter.setNewData(MediaDataUtil.getEditorData(activity,entity.getContentDTOs().get(0).getContent()));
                }
            }
        });
    }

    /**
     * Maps the numeric type to a string resource: 1 theme_text, 2 writing_text, 3 group_text, 4
     * vote_text. For example, type 4 yields R.string.vote_text. Any other type leaves the label as
     * an empty string, so the title view is cleared rather than keeping old text.
     */
    public void setTitle(UnpublishDiscussEntity entity){
        String title = "";
        switch (entity.getType()) {
            case 1:
                title = getString(R.string.theme_text);
                break;
            case 2:
                title = getString(R.string.writing_text);
                break;
            case 4:
                title = getString(R.string.vote_text);
                break;
            case 3:
                title = getString(R.string.group_text);
                break;
        }
        tvWritingdiscussTitle.setText(title);
        tvDiscussHeadline.setText(entity.getTitle());
    }
}
