/*
 * Lists the group discussions for one release of a selected class and lets the teacher switch
 * classes. The screen reads the class, its origin and the discussion id from the Intent, then
 * loads groups by release id. The class button fetches the classes for the discussion id and shows
 * them in a MoreWindow popup. Picking one replaces the release, class id and name, then reloads
 * the list. Tapping a group opens GroupDiscussDetailActivity with the current class, the tapped
 * group and the whole loaded list. initRecylerView must run before requestData so that releasId is
 * filled from the Intent.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.GroupDiscussListAdapter;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.entity.GroupDiscussListEntity;
import com.common.res.entity.ListEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.view.TRecyclerView;
import com.fenbedor.taolun.view.morethemetype.MoreWindow;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

/**
 * 小组讨论列表页
 */

public class GroupDiscussActivity extends BaseDiscussActivity {
    @BindView(R.id.btn_group_class)
    Button btnGroupClass;
    @BindView(R.id.tv_group_class)
    TextView tvGroupClass;
    @BindView(R.id.rl_writingdiscuss_lasttime)
    RelativeLayout rlWritingdiscusslasttime;
    @BindView(R.id.iv_discuss_share)
    ImageView ivDiscussShare;
    //修改班级后的实体类
    private SelectClassEntity selectEntity = new SelectClassEntity();

    private MoreWindow mwDiscuss;
    private String from;
    //发布id
    private String releasId;
    //年级id
    private String classId;
    //名称
    private String className;
    //讨论id
    private String discussId;
    @BindView(R.id.trv_votelist)
    TRecyclerView<GroupDiscussListEntity> trvVotelist;

    @Override
    public int getLayoutId() {
        return R.layout.activity_groupdiscuss;
    }

    @Override
    public void initView() {
        initRecylerView();
        requestTitle();
        //请求列表
        requestData(0);
    }


    @OnClick(R.id.btn_group_class)
    void click(View v) {
        int id = v.getId();
        if (id == R.id.btn_group_class) {
            requestClassList(v);
        }
    }


    @Override
    protected void initRecylerView() {
        // The Intent must carry a SelectClassEntity under "classEntity" whose grade is set,
        // because getReleaseId and getGrade are called on it without null checks.
        classEntity = (SelectClassEntity) getIntent().getSerializableExtra("classEntity");
        from = getIntent().getStringExtra("come_from");
        // The constant comes first in equals, so a missing "come_from" extra gives null and leaves
        // the button visible; only "class_study" hides it.
        btnGroupClass.setVisibility("class_study".equals(from) ? View.GONE : View.VISIBLE);
        selectEntity = classEntity;
        discussId = getIntent().getStringExtra("discussId");
        releasId = classEntity.getReleaseId();
        // The numeric grade id becomes text by concatenation, so id 12 gives "12".
        classId = classEntity.getGrade().getId() + "";
        className = classEntity.getGrade().getClassName();
        tvGroupClass.setText(className);
        rlWritingdiscusslasttime.setVisibility(View.GONE);
        ivDiscussShare.setVisibility(View.GONE);

        trvVotelist.setAdapter(GroupDiscussListAdapter.class);
        trvVotelist.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(activity, GroupDiscussDetailActivity.class);
                intent.putExtra("classEntity", selectEntity);
                intent.putExtra("groupPosition", position);
                // The position indexes the data currently held by the list, so it matches the row
                // tapped in the last successful load.
                intent.putExtra("groupEntity", trvVotelist.getData().get(position));
                intent.putExtra("groupList", (Serializable) trvVotelist.getData());
                startActivity(intent);
            }
        });
        // The popup is built and initialised once and reused for every class switch.
        if (mwDiscuss == null) {
            mwDiscuss = new MoreWindow(activity);
            mwDiscuss.init();
        }

        // selectEntity is replaced here, so later item taps pass the newly chosen class to the
        // detail screen.
        mwDiscuss.setSelectListener(new MoreWindow.SelectClassListener() {
            @Override
            public void onSelect(SelectClassEntity entity) {
                selectEntity = entity;
                releasId = entity.getReleaseId() + "";
                classId = entity.getGrade().getId() + "";
                className = entity.getGrade().getClassName();
                // The label text only changes in the success callback of this reload, so a failed
                // request leaves the old class name shown.
                requestData(0);
            }
        });
        requestTitle();
        super.initRecylerView();
    }


    @Override
    protected void requestData(final int loadType) {
        // releasId is read when the request is built, so a retry after a class switch asks for the
        // new release.
        Observable<ResultEntity<ListEntity<GroupDiscussListEntity>>> observable = ((MainApi) activity.obtainMainApi(MainApi.class)).getGroupDiscussList(releasId);
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<ListEntity<GroupDiscussListEntity>>() {
            @Override
            public void onNext(ListEntity<GroupDiscussListEntity> entity) {
                trvVotelist.setData(entity.getList());
                tvGroupClass.setText(className);
            }

            @Override
            public void onError(Throwable e) {
                // On failure, the list shows its error state, and its click callback repeats the
                // same request with the same load type.
                trvVotelist.onError(new TRecyclerView.OnErrorListener() {
                    @Override
                    public void click() {
                        requestData(loadType);
                    }
                });
            }
        });
    }

    private void requestClassList(final View v) {
        // The class list is keyed by the discussion id from the Intent, not by the current
        // release.
        Observable<ResultEntity<List<SelectClassEntity>>> classListObservable = ((MainApi) activity.obtainMainApi(MainApi.class)).getClassList(discussId);
        HttpManager.getInstance().doHttpRequest(activity, classListObservable, new HttpOnNextListener<List<SelectClassEntity>>() {
            @Override
            public void onNext(List<SelectClassEntity> list) {
                // mwDiscuss exists here because initRecylerView creates it when the screen is set
                // up.
                mwDiscuss.showMoreWindow(v, 5, list);
            }
        });
    }


}
