package com.fenbedor.taolun.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * The discussion fragments' base: inflates getLayoutId() once and binds it, keeps that view when
 * the fragment's view is made again (isFirstRun is then false), and runs initView each time.
 */
public abstract class FrameBaseFragment extends Fragment {
    protected boolean isFirstRun = true;
    private View rootView;

    public abstract int getLayoutId();

    public void initView() {
    }

    /** Back pressed while this fragment is selected: true when it handled it. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            isFirstRun = true;
        } else {
            isFirstRun = false;
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public interface OnFragmentInteractionListener {
        void setSelectedFragment(Fragment fragment);
    }
}
