/*
 * Shows four share or visibility scope options, checks the one the caller passed in, and returns
 * the tapped option as the activity result. The int extra "shareScopeType" picks the wording: 2
 * gives visibility labels, any other value gives share labels. initView builds the list, marks the
 * current entry and only then hands the list to the recycler view. A tap moves the check mark,
 * returns the chosen entity under "shareScope" with RESULT_OK and closes the screen, while the
 * back button closes it without setting a result.
 */
package com.fenbedor.taolun.business.teabusiness.create;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.SelectScopeAdapter;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.entity.ShareScopeEntity;
import com.fenbedor.taolun.view.TRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectShareScopeActivity extends BaseActivity {

    private List<ShareScopeEntity> data;
    private ShareScopeEntity shareScopeEntity;
    /**
     * Defaults to 1, the share wording; only the value 2 switches the title and labels to
     * visibility wording.
     */
    private int shareScopeType = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rvScopes)
    TRecyclerView rvScopes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectsharescope;
    }

    @Override
    public void initView() {
        shareScopeType = getIntent().getIntExtra("shareScopeType",1);
        tvTitle.setText(shareScopeType==2?"选择可见范围":"选择共享范围");
        shareScopeEntity = (ShareScopeEntity) getIntent().getSerializableExtra("shareScope");
        data = new ArrayList<>();
        // IDs 1 to 4 are added in this fixed order, so position i holds ID i+1; for example,
        // tapping position 3 returns the entity with ID 4.
        data.add(new ShareScopeEntity(1,getString(shareScopeType==2? R.string.total_visible: R.string.total_share)));
        data.add(new ShareScopeEntity(2,getString(shareScopeType==2? R.string.distinct_visible: R.string.area_share)));
        data.add(new ShareScopeEntity(3,getString(shareScopeType==2?R.string.school_visible:R.string.school_share)));
        data.add(new ShareScopeEntity(4,getString(shareScopeType==2? R.string.class_secret: R.string.no_share)));
        rvScopes.setAdapter(SelectScopeAdapter.class);
        // Called before setData, so the initial check flag is already set when the list is first
        // handed over.
        setScopeStatus(shareScopeEntity);
        rvScopes.setData(data);
        rvScopes.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                setScopeStatus(position);
                // Redraws the rows so the new check mark shows before the screen closes.
                rvScopes.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("shareScope",(Serializable)data.get(position));
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * Leaves exactly one entry checked, the one at position, and clears every other entry; an
     * out-of-range position leaves none checked.
     */
    private void setScopeStatus(int position){
        for (int i=0;i<data.size();i++){
            if (i==position){
                data.get(i).setCheck(true);
            }else {
                data.get(i).setCheck(false);
            }
        }
    }

    /**
     * Checks the first entry whose display name equals the given entity's name and leaves the
     * others untouched. The match is by label, not ID, so the passed scope must carry the same
     * wording as the current shareScopeType.
     */
    private void setScopeStatus(ShareScopeEntity entity){
        for (int i=0;i<data.size();i++){
            if (entity.getName().equals(data.get(i).getName())){
                data.get(i).setCheck(true);
                break;
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void backClick(View view){
       finish();
    }
}
