/*
 * Base screen for a discussion topic. It loads the topic header for classEntity's release id, sets
 * the category label and headline, and shows either a countdown, a closed notice, or no countdown
 * row at all. requestTitle stores the response in titleEntity before setTitle and setCountDown
 * run; its int overload also shows a not-found toast when onError300 fires and the argument is 3.
 * Leaving the screen by back sends an "actionRefresh" broadcast when isStuEdit is set, and
 * onDestroy stops the countdown view.
 */
package com.fenbedor.taolun.business.teabusiness.discuss;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.entity.DiscussTitleEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;
import com.fenbedor.taolun.network.exception.ResultException;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.utils.ToastUtil;
import com.fenbedor.taolun.view.TimeTextView;

import io.reactivex.Observable;

public class BaseDiscussActivity extends BaseActivity {
    public boolean isStuEdit;   //判断是否编辑过已经交流讨论
    public DiscussTitleEntity titleEntity; //讨论主题标题实体
    /**
     * Must be set before either requestTitle runs, since both read its release id.
     */
    public SelectClassEntity classEntity;
    public int type;
    @BindView(R.id.tv_discuss_title)
    TextView tvDiscussTitle;
    @BindView(R.id.tv_discuss_headline)
    TextView tvDiscussHeadline;
    @BindView(R.id.tv_writingdiscuss_lasttime)
    TimeTextView tvWritingdiscussLasttime;

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * rl_discuss_back goes through onBackPressed, so it sends the same refresh broadcast as the
     * system back key.
     */
    @OnClick({R.id.rl_discuss_back, R.id.iv_discuss_share})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_discuss_back) {
            onBackPressed();
        }
    }

    public void requestTitle() {
        Observable<ResultEntity<DiscussTitleEntity>> observable = activity.obtainMainApi(MainApi.class).queryDiscussTitle(classEntity.getReleaseId());
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<DiscussTitleEntity>() {
            @Override
            public void onNext(DiscussTitleEntity titleEntity) {
                // The outer field is assigned before the views are updated, so titleEntity already
                // matches what is on screen.
                BaseDiscussActivity.this.titleEntity = titleEntity;
                //标题
                setTitle(titleEntity);
                //设置讨论中心倒计时
                setCountDown(titleEntity);
            }

            // This overload takes no action on an onError300 response.
            @Override
            public void onError300(ResultException ex) {
            }
        });
    }

    public void requestTitle(final int type) {
        Observable<ResultEntity<DiscussTitleEntity>> observable = activity.obtainMainApi(MainApi.class).queryDiscussTitle(classEntity.getReleaseId());
        HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<DiscussTitleEntity>() {
            @Override
            public void onNext(DiscussTitleEntity titleEntity) {
                BaseDiscussActivity.this.titleEntity = titleEntity;
                //标题
                setTitle(titleEntity);
                //设置讨论中心倒计时
                setCountDown(titleEntity);
            }

            @Override
            public void onError300(ResultException ex) {
                // Only callers that pass type 3 get the not-found toast.
                if (type == 3) {
                    ToastUtil.show(BaseDiscussActivity.this, BaseDiscussActivity.this.getResources().getString(R.string.details_not_find));
                }
            }
        });
    }


    /**
     * 设置讨论中心的倒计时  是否显示   已关闭   时间
     */
    private void setCountDown(DiscussTitleEntity titleEntity) {

        // When isSetting is false the whole countdown row is hidden. Otherwise a closed topic
        // shows the countdown-over text, and an open one counts down to getEndTime.
        if (!titleEntity.isSetting()) {
            findViewById(R.id.rl_writingdiscuss_lasttime).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rl_writingdiscuss_lasttime).setVisibility(View.VISIBLE);
            if (titleEntity.isClose()) {
                tvWritingdiscussLasttime.setText(getString(R.string.discuss_countdown_over));
            } else {
                // getEndTime must be a numeric string; Long.parseLong throws NumberFormatException
                // otherwise.
                tvWritingdiscussLasttime.setTimes(Long.parseLong(titleEntity.getEndTime()));
            }
        }
    }

    public void setTitle(DiscussTitleEntity titleEntity) {
        String title = "";
        // Types 1 to 4 each pick a label; any other type leaves title empty, which blanks the
        // title view.
        switch (titleEntity.getType()) {
            case 1:
                title = getString(R.string.theme_text);
                break;
            case 2:
                title = getString(R.string.writing_text);
                break;
            case 3:
                title = getString(R.string.group_text);
                break;
            case 4:
                title = getString(R.string.vote_text);
                break;
        }
        tvDiscussTitle.setText(title);
        tvDiscussHeadline.setText(titleEntity.getTitle());
    }


    @Override
    public void onBackPressed() {
        if (isStuEdit) {
            //发送刷新广播
            activity.sendBroadcast(new Intent("actionRefresh"));
        }
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        // The countdown is stopped before the base class's teardown runs.
        tvWritingdiscussLasttime.stop();
        super.onDestroy();
    }

}
