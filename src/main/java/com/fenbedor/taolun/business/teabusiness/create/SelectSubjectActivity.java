/*
 * Lets the user pick a discussion subject from a list loaded from the server for the stored user
 * ID. The caller's current subject is shown checked, and the pick is returned as the result.
 * initView reads the "subject" extra, wires the adapter and the tap handler, then starts the
 * request. The response callback refills the shared data list, shows it, and checks the entry
 * whose name matches the current subject. A tap checks only that row, returns the entity under
 * "subject" with RESULT_OK and closes the screen; back closes it with no result.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.SelectSubjectAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.entity.DiscussSubjectEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.fenbedor.taolun.view.TRecyclerView;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectSubjectActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rvSubjects)
    TRecyclerView<DiscussSubjectEntity> rvSubjects;
    /**
     * Not null after initView, because a new empty entity replaces a missing extra.
     */
    private DiscussSubjectEntity currentSubject;
    /**
     * The tap handler indexes this list by adapter position, so it must keep the same order as the
     * data handed to rvSubjects.
     */
    private List<DiscussSubjectEntity> data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectsubject;
    }

    @Override
    public void initView() {
        currentSubject = (DiscussSubjectEntity) getIntent().getSerializableExtra("subject");
        if (currentSubject ==null){
            currentSubject = new DiscussSubjectEntity();
        }
        data = new ArrayList<>();
        rvSubjects.setAdapter(SelectSubjectAdapter.class);
        rvSubjects.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps only arrive once rows exist, which means after the response has filled
                // data.
                setSubjectStatus(position);
                rvSubjects.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("subject", (Serializable) data.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        getSubjectList();
    }

    private void setSubjectStatus(int position) {
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).setCheck(true);
            } else {
                data.get(i).setCheck(false);
            }
        }
    }

    /**
     * Checks only the first entry whose name equals the given entity's name. Other entries keep
     * whatever check flags they already had.
     */
    private void setSubjectStatus(DiscussSubjectEntity entity) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getName().equals(entity.getName())) {
                data.get(i).setCheck(true);
                break;
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void backClick(View view) {
        finish();
    }

    /**
     * Only the success callback is overridden here, so nothing on this screen reacts when the
     * request fails.
     */
    private void getSubjectList() {
        Observable<ResultEntity<List<DiscussSubjectEntity>>> observable = ((MainApi) activity.obtainMainApi(MainApi.class))
                .getDiscussSubjectList(SharePreUtil.getInstance().loadUserId());
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<List<DiscussSubjectEntity>>() {
            @Override
            public void onNext(List<DiscussSubjectEntity> discussSubjectEntities) {
                // Clearing before addAll keeps a repeated response from duplicating rows.
                data.clear();
                data.addAll(discussSubjectEntities);
                rvSubjects.setData(data);
                // Runs after setData, so the check flag is applied to the same entities the list
                // now shows.
                setSubjectStatus(currentSubject);
            }
        });
    }
}
