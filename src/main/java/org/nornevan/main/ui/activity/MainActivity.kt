/*
 * Hosts the main screen: on start it checks for an app update, requests third-party config, starts
 * an HTTP server and a background service, registers a battery-change receiver, shows the stored
 * user and builds three pages in a view pager switched by a radio group. Bus events named
 * "on_line_event" and "off_line_event" recolor the user's name, and header clicks open other
 * screens or a logout dialog. onDestroy stops the HTTP server and unregisters the receiver that
 * initData registered, so those two steps form a pair. The back key is ignored, and layout scaling
 * uses a 960 dp width.
 */
package org.nornevan.main.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Process
import android.view.View
import android.widget.RadioGroup
import com.common.arms.base.BaseFragment
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.utils.hideLoadingDialog
import com.common.arms.utils.showLoadingDialog
import com.common.res.config.AppConfig
import com.common.res.ext.load
import com.common.res.update.UpdateUtil
import com.common.res.utils.appLogout
import com.common.res.utils.appLogoutToLogin
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.eventBusObserve
import com.common.res.utils.FastClickUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.nornevan.hdkt.receiver.BatteryReceiver
import com.nornevan.hdkt.utils.ControllerUtil
import me.jessyan.autosize.internal.CustomAdapt
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.main.R
import org.nornevan.main.databinding.ActivityMainBinding
import org.nornevan.main.ui.adapter.MainPagerAdapter
import org.nornevan.main.ui.fragment.HomeFragment
import org.nornevan.main.ui.fragment.RoomFragment
import org.nornevan.main.ui.fragment.StudyFragment
import org.nornevan.main.utils.ServiceHelper
import org.nornevan.main.vm.MainViewModel

@Route(path = "/main/MainPage")
class MainActivity : BaseVMActivity<ActivityMainBinding, MainViewModel>(),
    RadioGroup.OnCheckedChangeListener, CustomAdapt {
    /**
     * Order matters: positions 0, 1 and 2 are the page indices that onCheckedChanged selects for
     * home, room and study.
     */
    private val fragmentList = mutableListOf<BaseFragment<*>>()
    /**
     * Nullable so onDestroy unregisters only a receiver that initData actually registered.
     */
    private var batteryReceiver: BatteryReceiver? = null

    override fun initVM(): MainViewModel {
        return getViewModel();
    }

    override fun initData(savedInstanceState: android.os.Bundle?) {
        UpdateUtil.checkUpdate(getActivity(), false)
        viewModel.getThirdConfig();

        // 启动web服务
        ServiceHelper.startHttpServer();
        // 启动服务
        ServiceHelper.startService(this);

        batteryReceiver = BatteryReceiver();
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        showUserInfo()
        fragmentList.add(HomeFragment.newInstance());
        fragmentList.add(RoomFragment.newInstance());
        fragmentList.add(StudyFragment.newInstance());
        // With three pages and a limit of three, every page stays created once built, so switching
        // tabs does not rebuild fragments.
        vBinding.viewPager.offscreenPageLimit = 3;
        vBinding.viewPager.adapter = MainPagerAdapter(supportFragmentManager, fragmentList);
        vBinding.rgMainTab.setOnCheckedChangeListener(this);
        // Setting the listener does not fire it, so the home page is selected at start by calling
        // the handler directly.
        onCheckedChanged(vBinding.rgMainTab, R.id.rb_home)
    }

    /**
     * Does nothing when no user is stored; the class label shows only the first class and is left
     * untouched when the list is null or empty.
     */
    private fun showUserInfo() {
        val user = AppConfig.user;
        user?.apply {
            vBinding.ivAvatar.load(user.avatar);
            vBinding.tvFullname.text = user.fullName
            user.classDtoList?.run {
                if (this.isNotEmpty()) {
                    vBinding.tvClassname.text = this[0].name
                }
            }
        }
    }

    override fun eventObserve() {
        eventBusObserve("on_line_event", this) {
            vBinding.tvFullname.setTextColor(Color.GREEN);
        }
        eventBusObserve("off_line_event", this) {
            vBinding.tvFullname.setTextColor(Color.WHITE);
        }
    }

    override fun bindViewClick() {
        bindViewClickListener(
            vBinding.tvLogout,
            vBinding.tvApp,
            vBinding.tvMessage,
            vBinding.tvSetting,
            vBinding.ivAvatar
        ) {
            // A click is acted on only when FastClickUtil.isFastClick returns true; otherwise it
            // is dropped.
            if (FastClickUtil.isFastClick) {
                when (this) {
                    vBinding.tvLogout -> {
                        logout();
                    }
                    vBinding.tvApp -> {
                        AppActivity.start(getActivity())
                    }
                    vBinding.tvMessage -> {
                        MessageListActivity.start(getActivity())
                    }
                    vBinding.tvSetting -> {
                        SettingActivity.start(getActivity());
                    }
                    // The avatar opens the same settings screen as the settings text.
                    vBinding.ivAvatar -> {
                        SettingActivity.start(getActivity());
                    }
                }
            }
        }
    }

    private fun logout() {
        EnsureDialog()
            .message("确定退出吗？")
            .confirmBtn("确定") { dialog, _, _ ->
                dialog.dismiss();
                showLoadingDialog("正在退出");
                // The result is observed with this activity as lifecycle owner: true clears the
                // session and kills the process, false routes to the login screen instead.
                viewModel.logout(getActivity().applicationContext).observe(getActivity()) {
                    hideLoadingDialog();
                    if (it) {
                        appLogout();
                        Process.killProcess(Process.myPid());
                    } else {
                        appLogoutToLogin()
                    }
                }
            }
            .dialogDismissListener { dialog ->
                getActivity().window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            .showInActivity(getActivity())
    }

    override fun onResume() {
        // Applied on every resume, before the base class handles it.
        ControllerUtil.setCustomLauncher(this)
        super.onResume()
    }

    override fun onDestroy() {
        // Stops the server started in initData before the activity is torn down.
        ServiceHelper.stopHttpServer();
        batteryReceiver?.let {
            unregisterReceiver(it);
        }
        super.onDestroy();
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_home -> {
                // Passing false switches pages without a scroll animation.
                vBinding.viewPager.setCurrentItem(0, false)
            }
            R.id.rb_room -> {
                vBinding.viewPager.setCurrentItem(1, false)
            }
            R.id.rb_study -> {
                vBinding.viewPager.setCurrentItem(2, false)
            }
        }
    }

    override fun onBackPressed() {
        // 屏蔽返回键
    }

    /**
     * Together with isBaseOnWidth returning true, layouts are scaled so the screen width counts as
     * 960 dp.
     */
    override fun getSizeInDp(): Float {
        return 960f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }
}
