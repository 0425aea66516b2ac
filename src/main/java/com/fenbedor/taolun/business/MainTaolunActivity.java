/*
 * Main discussion screen: a ViewPager with tabs holding two fragments chosen by the stored user
 * type. For type "2" the first page is DiscussFragment and the floating button is shown; otherwise
 * it is DisstuFragment. The second page is always ClassFragment. For type "2" the button is
 * visible only while page 0 is selected. Activity results are routed to the fragments by request
 * code. initView is overridden, so the base initRecylerView and requestData(0) hooks do not run
 * here.
 */
package com.fenbedor.taolun.business;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.res.router.RouterHub;
import com.common.res.utils.AndroidBug5497Workaround;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.adapter.MainPageAdapter;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.business.classfragment.ClassFragment;
import com.fenbedor.taolun.business.discussfragment.DiscussFragment;
import com.fenbedor.taolun.business.disstufragment.DisstuFragment;
import com.fenbedor.taolun.editor.MediaUploadUtil;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterHub.TAOLUN_MAIN_PAGE)
public class MainTaolunActivity extends BaseActivity {

    @BindView(R.id.vp_main)
    ViewPager vpMain;

    @BindView(R.id.tl_main)
    TabLayout tlMain;

    @BindView(R.id.fab)
    FloatingActionButton mFab;

    /**
     * Filled in the same order as the fragment list, so index i names page i.
     */
    private List<String> titles = new ArrayList<>();
    private ClassFragment classFragment;
    private DiscussFragment discussFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_taolun;
    }

    @Override
    public void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        init();
    }

    private void init() {
        List<Fragment> fragments = new ArrayList<>();
        // Must be non-null for equals to work; kept final so the page listener below can read it.
        final String userType = SharePreUtil.getInstance().loadUserType();
        // "2" is the teacher user type
        if (userType.equals("2")) {
            mFab.setVisibility(View.VISIBLE);
            discussFragment = new DiscussFragment();
            fragments.add(discussFragment);
            titles.add("发起讨论");
        } else {
            fragments.add(new DisstuFragment());
            titles.add("讨论任务");
        }
        titles.add("我的班级");
        classFragment = new ClassFragment();
        fragments.add(classFragment);

        MainPageAdapter adapter = new MainPageAdapter(getSupportFragmentManager(), fragments, titles);
        vpMain.setAdapter(adapter);
        // A limit of 3 exceeds the two pages, so both fragments stay alive and keep their state
        // while switching.
        vpMain.setOffscreenPageLimit(3);
        tlMain.setupWithViewPager(vpMain);
        // Indexes 0 and 1 always exist, because init always adds exactly two titles.
        setupTabIcons();

        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (userType.equals("2")) {
                    // For example, a teacher swiping to page 1 hides the button and returning to
                    // page 0 shows it again; other users never reach this line.
                    mFab.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // activity was set in BaseActivity.initData before initView ran, so it is non-null here.
        MediaUploadUtil.getUploadUrl(activity);
    }

    private void setupTabIcons() {
        tlMain.getTabAt(0).setText(titles.get(0));
        tlMain.getTabAt(1).setText(titles.get(1));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 goes to classFragment, which is always created; REQUEST_CREATE goes to
        // discussFragment, which exists only for type "2".
        if (null != classFragment && requestCode == 1) {
            classFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (null != discussFragment && requestCode == DiscussFragment.REQUEST_CREATE) {
            discussFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Lets fragments set the button directly; the page listener overrides this on the next page
     * change for type "2".
     */
    public void setFabVisibility(int visibility) {
        mFab.setVisibility(visibility);
    }

    @OnClick(R.id.fab)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                // discussFragment exists only for type "2", the only case in which init makes this
                // button visible.
                discussFragment.toCreateActivity(view);
                break;
        }
    }
}
