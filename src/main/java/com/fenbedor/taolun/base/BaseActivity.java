/*
 * Base activity that sets up an MVP trio on creation and ties EventBus registration to the
 * activity's lifetime. onCreate applies AndroidBug5497Workaround, then runs initialise, which
 * reads display metrics, then calls initData and finally initView. initData obtains the presenter
 * and model from TUtil.getT with indexes 0 and 1. It links them when the activity implements
 * BaseView and registers with EventBus when the class carries BindEventBus. By default initView
 * calls initRecylerView and then requestData(0). onDestroy unregisters under the same annotation
 * check.
 */
package com.fenbedor.taolun.base;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.common.res.utils.AndroidBug5497Workaround;
import com.fenbedor.taolun.utils.TUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 使用MVP的Activity
 */

public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends FrameBaseActivity
        implements FrameBaseFragment.OnFragmentInteractionListener, LifecycleOwner {
    /**
     * Created in initBaseMVP; given this activity and the model only when the activity implements
     * BaseView.
     */
    public P presenter;
    public M model;
    public BaseActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
        initialise();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    private void initialise() {
        getDisplayInfo();
        // initData must run before initView so that subclass initView code can already use
        // presenter, model and activity.
        initData();
        initView();
    }

    private void getDisplayInfo() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int densityValue = dm.densityDpi;
    }

    private void initData() {
        // Must be set before initBaseMVP, because setContext receives this field; reversing the
        // order would give the presenter a null activity.
        activity = this;
        initBaseMVP();
        // Registration here and unregistration in onDestroy test the same annotation, so they stay
        // paired for every subclass.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initBaseMVP() {
        presenter = (P) TUtil.getT(this, 0);
        model = (M) TUtil.getT(this, 1);
        // For non-BaseView activities the presenter and model exist but stay unlinked, and
        // model.activity remains null.
        if (this instanceof BaseView) {
            presenter.setContext(activity);
            presenter.setVM(this, model);
        }
    }

    /**
     * Subclasses that override this skip both hooks unless they call super.
     */
    protected void initView() {
        initRecylerView();
        requestData(0);
    }

    public Fragment getFragmentById(int fragmentId) {
        return getSupportFragmentManager().findFragmentById(fragmentId);
    }

    protected void initRecylerView() {
    }

    protected void requestData(int requestCode) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * ASYNC delivery runs on a background thread, so overrides must not touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventBusReceiver(BaseEvent event) {

    }

    /**
     * Takes a View so it can serve as a click handler; it only finishes the activity.
     */
    public void onTopBackClick(View view) {
        this.finish();
    }
}
