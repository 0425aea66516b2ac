/*
 * Lists the classes a discussion has been published to and lets the user withdraw it from the ones
 * they tick. initView reads the discussion id from the intent and loads the list through MainApi.
 * The select-all box and row taps flip the selected flag on entries of publishedClassList, and the
 * cancel path reads those same flags. On the cancel button, setUpReleaseIds gathers the release
 * ids of the ticked entries into unPublishedClassEntity; once the server accepts the request, the
 * list is cleared and fetched again.
 */
package com.fenbedor.taolun.business.teabusiness.publish;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.PublishedClassesAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.entity.PublishedClassEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.UnPublishedClassEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.ToastUtil;
import com.fenbedor.taolun.view.TRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
    已发布协商的班级
 */
public class PublishedClassesActivity extends BaseActivity {


    @BindView(R.id.tv_classes)
    TRecyclerView tvClasses;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.btn_cancel_publish)
    Button btnCancelPublish;
    /**
     * Discussion id exactly as it came in the intent. It is sent as a string for the list query
     * and parsed to a long for the cancel request.
     */
    private String discussId;
    private List<PublishedClassEntity> publishedClassList;
    /**
     * Release ids of the ticked classes, rebuilt on every cancel attempt and handed to
     * unPublishedClassEntity as its release-id list.
     */
    private List<Long> releaseList;
    private UnPublishedClassEntity unPublishedClassEntity;

    @OnCheckedChanged(R.id.cb_select_all)
    public void onCheckChanged(CompoundButton button, boolean isChecked) {

        if (isChecked) {
            setClassSelectAll(true);
        } else {
            setClassSelectAll(false);
        }
    }

    /**
     * Sets every entry's flag the same way and resubmits the whole list so the rows redraw. With
     * an empty list it simply resubmits nothing.
     */
    private void setClassSelectAll(boolean selected) {
        for (int i = 0; i < publishedClassList.size(); i++) {
            publishedClassList.get(i).setSelected(selected);
        }
        tvClasses.setData(publishedClassList);
    }

    @OnClick({R.id.btn_cancel_publish, R.id.iv_back})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_publish:
                cancelPublish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publishedclasses;
    }

    @Override
    public void initView() {
        releaseList = new ArrayList<>();
        Intent intent = getIntent();
        discussId = intent.getStringExtra("discussId");
        unPublishedClassEntity = new UnPublishedClassEntity();
        // The id is parsed once here, so the screen needs a numeric discussId extra; a missing or
        // non-numeric value makes Long.parseLong throw NumberFormatException.
        unPublishedClassEntity.setDiscussionId(Long.parseLong(discussId));
        publishedClassList = new ArrayList<>();
        tvClasses.setAdapter(PublishedClassesAdapter.class);
        tvClasses.setMiddleView(R.layout.empty_published_class);
        tvClasses.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PublishedClassEntity publishedClassEntity = (PublishedClassEntity) view.getTag();
                CheckBox checkBox = view.findViewById(R.id.cb_class_check);
                // Flips both the row's check box and the backing entry, so the choice survives a
                // later setData. The size check skips a position that lies outside the local list.
                if (publishedClassEntity.isSelected()) {
                    checkBox.setChecked(false);
                    if (position < publishedClassList.size()) {
                        publishedClassList.get(position).setSelected(false);
                    }
                } else {
                    checkBox.setChecked(true);
                    if (position < publishedClassList.size()) {
                        publishedClassList.get(position).setSelected(true);
                    }
                }
            }
        });
        getPublishedClassList();
    }

    private void getPublishedClassList() {
        Observable<ResultEntity<List<PublishedClassEntity>>> observable = ((MainApi) obtainMainApi(MainApi.class)).queryPublishedClassList(discussId);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<List<PublishedClassEntity>>() {
            @Override
            public void onNext(List<PublishedClassEntity> list) {
                // A null reply keeps whatever the list already holds. After a cancel that list has
                // just been emptied, so no stale rows come back.
                if (list != null) {
                    publishedClassList.clear();
                    publishedClassList.addAll(list);
                }
                tvClasses.setData(publishedClassList);
                tvClasses.setVisibility(View.VISIBLE);
            }
        });
    }

    private void cancelPublish() {
        boolean isSelected = setUpReleaseIds();
        if (!isSelected) {
            ToastUtil.show(activity, getString(R.string.select_cancel_class));
            return;
        } else {
            //发起网络连接
            Observable<ResultEntity<String>> result = ((MainApi) obtainMainApi(MainApi.class)).cancelPublish(unPublishedClassEntity);
            HttpManager.getInstance().doHttpRequest(activity, result, new HttpOnNextListener<String>() {
                @Override
                public void onNext(String str) {
                    ToastUtil.show(activity, "撤销成功！");
                    // Clearing before the refetch drops all ticked state, so the reloaded rows
                    // start unselected.
                    publishedClassList.clear();
                    getPublishedClassList();
                }
            });
        }
    }

    /**
     * Returns true when at least one class is ticked. With none ticked it still stores an empty
     * release-id list on the request, and cancelPublish stops with a toast before any request is
     * sent.
     */
    private boolean setUpReleaseIds() {
        boolean isSelected = false;
        releaseList.clear();
        for (int i = 0; i < publishedClassList.size(); i++) {
            if (publishedClassList.get(i).isSelected()) {
                isSelected = true;
                releaseList.add(publishedClassList.get(i).getReleaseId());
            }
        }
        unPublishedClassEntity.setReleaseIds(releaseList);
        return isSelected;
    }
}
