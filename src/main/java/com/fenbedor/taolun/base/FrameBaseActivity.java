package com.fenbedor.taolun.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.common.arms.utils.ArmsUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The discussion screens' activity base: shows getLayoutId() and binds its views, and lets the
 * fragment named by setSelectedFragment handle Back first.
 */
public abstract class FrameBaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private Fragment selectedFragment;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
    }

    /**
     * The Retrofit service of the app's repository (moved here from BaseActivity: callers hold a
     * raw BaseActivity, whose own generic methods would be erased to Object).
     */
    public <T> T obtainMainApi(Class<T> cls) {
        return ArmsUtil.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(cls);
    }

    public void setSelectedFragment(Fragment fragment) {
        selectedFragment = fragment;
    }

    @Override
    public void onBackPressed() {
        if (selectedFragment instanceof FrameBaseFragment && ((FrameBaseFragment) selectedFragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
