/*
 * Settings screen with personal and system tabs held in a ViewPager and switched by a RadioGroup.
 * initData fills the fragment list in a fixed order, so pager index 0 is PersonalFragment and
 * index 1 is SystemFragment, which onCheckedChanged relies on. Logout asks for confirmation, calls
 * the view model, and then either ends the process or returns to login depending on the result.
 * CustomAdapt sizes the screen against a 960 dp width.
 */
package org.nornevan.main.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.RadioGroup
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.common.arms.base.BaseFragment
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.utils.hideLoadingDialog
import com.common.arms.utils.showLoadingDialog
import com.common.res.utils.appLogout
import com.common.res.utils.appLogoutToLogin
import com.common.res.utils.bindViewClickListener
import me.jessyan.autosize.internal.CustomAdapt
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.main.R
import org.nornevan.main.databinding.ActivitySettingBinding
import org.nornevan.main.ui.adapter.MainPagerAdapter
import org.nornevan.main.ui.fragment.PersonalFragment
import org.nornevan.main.ui.fragment.SystemFragment
import org.nornevan.main.vm.MainViewModel

/**
 * 设置界面
 */
class SettingActivity : BaseVMActivity<ActivitySettingBinding, MainViewModel>(),
    RadioGroup.OnCheckedChangeListener,CustomAdapt {
    /**
     * The order of the adds sets the pager indexes that the tab handler uses.
     */
    private val fragmentList: MutableList<BaseFragment<*>> = mutableListOf()

    override fun initVM(): MainViewModel = getViewModel<MainViewModel>()

    override fun initData(savedInstanceState: Bundle?) {
        fragmentList.add(PersonalFragment.newInstance())
        fragmentList.add(SystemFragment.newInstance())

        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        vBinding.viewPager.offscreenPageLimit = 2
        vBinding.viewPager.adapter = MainPagerAdapter(supportFragmentManager, fragmentList)
        vBinding.rgSettingTab.setOnCheckedChangeListener(this)
        // Called directly to show the personal page at start, since the listener fires only when
        // the checked button changes.
        onCheckedChanged(vBinding.rgSettingTab, R.id.rb_setting_personal)
    }

    override fun bindViewClick() {
        bindViewClickListener(vBinding.tvLogout, vBinding.layoutSettingBack) {
            when (this) {
                vBinding.tvLogout -> {
                    logout()
                }
                vBinding.layoutSettingBack -> {
                    onBackPressed()
                }
            }
        }
    }

    private fun logout() {
        EnsureDialog()
            .message("确定退出吗？")
            .confirmBtn("确定") { dialog, _, _ ->
                dialog.dismiss()

                showLoadingDialog("正在退出")
                // The loading dialog is hidden before either branch; true clears the session
                // through appLogout and then kills this process, false goes to the login screen.
                viewModel.logout(activity.applicationContext).observe(activity, {
                    hideLoadingDialog()
                    if (it) {
                        appLogout()
                        Process.killProcess(Process.myPid())
                    } else {
                        appLogoutToLogin()
                    }
                })
            }
            .dialogDismissListener {
                // Runs whenever the dialog closes, whether confirmed or cancelled, to hide the
                // navigation bar again in sticky immersive mode.
                activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
            .showInActivity(activity)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // An unknown id leaves the page unchanged, and passing false switches pages without a
        // scroll animation.
        if (checkedId == R.id.rb_setting_personal) {
            vBinding.viewPager.setCurrentItem(0, false)
        } else if (checkedId == R.id.rb_setting_system) {
            vBinding.viewPager.setCurrentItem(1, false)
        }
    }

    /**
     * With isBaseOnWidth true, AutoSize scales this screen so its width equals 960 dp.
     */
    override fun getSizeInDp(): Float = 960f
    override fun isBaseOnWidth(): Boolean = true

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}
