/*
 * Fragment counterpart of BaseActivity, doing all MVP and EventBus setup in onCreate. It keeps the
 * host when that host is a BaseActivity, gets presenter and model from TUtil.getT with indexes 0
 * and 1, and links them when the fragment implements BaseView. It registers with EventBus when
 * annotated with BindEventBus and unregisters in onDestroy under the same check. onViewCreated
 * forwards to a no-argument hook for subclasses.
 */
package com.fenbedor.taolun.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fenbedor.taolun.utils.TUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends FrameBaseFragment {
    public P presenter;
    public M model;
    public BaseActivity activity;
    public BaseFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity hostActivity = getActivity();
        // With any other host, activity stays null, so the presenter and model.activity get null
        // too.
        if (hostActivity instanceof BaseActivity) {
            activity = (BaseActivity) hostActivity;
        }
        fragment = this;
        presenter = (P) TUtil.getT(this, 0);
        model = (M) TUtil.getT(this, 1);
        if (this instanceof BaseView) {
            presenter.setContext(activity);
            presenter.setVM(this, model);
        }
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated();
    }

    /**
     * Delivered on a background thread; overrides must not touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventBusReceiver(BaseEvent event) {

    }

    public void onViewCreated() {

    }

    /**
     * Pops one back-stack entry when there is one, otherwise removes this fragment; does nothing
     * once the fragment has no manager.
     */
    public void onTopBackClick(View view) {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            manager.beginTransaction().remove(this).commit();
        }
    }
}
