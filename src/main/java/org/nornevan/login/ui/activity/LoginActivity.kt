/*
 * Login screen that collects a username, password and site, signs in through LoginViewModel and
 * then hands off to the main page. Setup in initData restores stored values from AppConfig and
 * starts the float-window permission check, which leads on to the storage permission request. A
 * login runs validate, then looks up the chosen site's domain, then takes one of two paths: an
 * area login that ends in area and user pickers, or a password login that returns a token. Both
 * paths finish in doLoginWithUserDetail and start(). AppConfig is the shared state, holding the
 * site, credentials, save-password flag and platform switch.
 */
package org.nornevan.login.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.coder.zzq.smartshow.dialog.ClickListDialog
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.utils.hideLoadingDialog
import com.common.arms.utils.showLoadingDialog
import com.common.arms.utils.PermissionUtil
import com.common.res.config.AppConfig
import com.common.res.entity.LoginLvyaEntity
import com.common.res.entity.LoginLvyaUserEntity
import com.common.res.ext.controlKeyboardLayout
import com.common.res.ext.hideKeyboard
import com.common.res.router.routerNavigation
import com.common.res.update.UpdateUtil
import com.common.res.utils.ClickTimesUtil
import com.common.res.utils.FastClickUtil
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.showShort
import com.common.res.vm.LoginViewModel
import com.nornevan.hdkt.utils.ControllerUtil
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import me.jessyan.autosize.internal.CustomAdapt
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.login.databinding.ActivityLoginBinding

/**
 * 登录
 */
@Route(path = "/login/LoginPage")
class LoginActivity : BaseVMActivity<ActivityLoginBinding, LoginViewModel>(), CustomAdapt {
    /**
     * Koin supplies the view model through getViewModel.
     */
    override fun initVM(): LoginViewModel = getViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        vBinding.run {
            ControllerUtil.setCustomLauncher(activity)
            ControllerUtil.enableStatusbar(activity)
            // The permission check starts before the form is filled, so its dialog can appear
            // while the rest of this setup continues.
            checkFloatPermission()

            root.controlKeyboardLayout(btnLogin)
            etUsername.setText(AppConfig.userName)
            tvSite.text = AppConfig.eosSite?.name
            UpdateUtil.checkUpdate(activity, false)
            // The saved password is restored only when isSavePwd is on, while the username is
            // always restored.
            if (AppConfig.isSavePwd) {
                etPassword.setText(AppConfig.password)
                cbSavePwd.isChecked = true
            }
            // The listener only flips AppConfig.isSavePwd.
            cbSavePwd.setOnCheckedChangeListener { _, isChecked ->
                AppConfig.isSavePwd = isChecked
            }
            //是否是领创终端
            if (ControllerUtil.isLingChuang(activity)) {
                // The sync-time entry is made visible only when ControllerUtil.isLingChuang is
                // true, and nothing in this class hides it again.
                tvSyncTime.visibility = View.VISIBLE
            }
            //连续点击 5  次，显示切换弹窗
            ClickTimesUtil.setClickTimes(viewSwitch, 5, 2 * 1000) {
                // The title reflects AppConfig.isDebug as read at the moment the dialog opens.
                val title =
                    if (AppConfig.isDebug) "当前是：开发平台" else "当前是：正式平台"
                val content = mutableListOf("切换到开发平台", "切换到正式平台")
                // The third item is appended only on LingChuang terminals, so index 2, which the
                // else branch handles, can only be picked there.
                if (ControllerUtil.isLingChuang(activity)) {
                    content.add("去往领创管理员")

                }
                ClickListDialog().itemCenter(true)
                    .title(title)
                    .items(content)
                    .itemClickListener { clickDialog, index, _ ->
                        clickDialog.dismiss()
                        when (index) {
                            0, 1 -> {
                                // Index 0 sets isDebug to true and index 1 sets it to false; for
                                // example, picking "切换到正式平台" gives index 1, so isDebug becomes
                                // false.
                                AppConfig.isDebug = index == 0
                                showShort("切换成功，请重新登录")
                                // The process is killed after 1000 ms, so the toast has time to
                                // appear before the app exits.
                                root.postDelayed({
                                    Process.killProcess(Process.myPid())
                                }, 1000)
                            }
                            else -> {
                                ControllerUtil.lingChuangToAdmin(activity)
                            }
                        }
                    }.showInActivity(activity)
            }
        }
    }

    override fun bindViewClick() {
        vBinding.run {
            bindViewClickListener(
                btnLogin, ivLogo, tvSetting,tvSite,tvSyncTime
            ) {
                when (this) {
                    btnLogin -> {
                        // Login proceeds only when FastClickUtil.isFastClick is true.
                        if (FastClickUtil.isFastClick) {
                            // The fields are read at click time, and validate checks them again
                            // for emptiness inside startLogin.
                            val account: String = etUsername.text.toString()
                            val pwd: String = etPassword.text.toString()
                            startLogin(account, pwd)
                        }
                    }
                    ivLogo -> {//隐藏入口，宁夏登录方式
                        LoginNingXiaActivity.start(activity)
                    }
                    tvSetting -> {
                        /**
                         * 去设置WIFI连接页
                         */
                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                    tvSite->{//获取站点
                        getEosSiteList()
                    }
                    tvSyncTime -> {
                        ControllerUtil.lingChuangSyncTime(activity)
                    }
                }
            }
        }
    }

    //获取站点列表
    fun getEosSiteList(){
        vBinding.run {
            // Each tap on tvSite starts a new request with a new observer tied to this activity.
            viewModel.getEosSiteList(null).observe(activity){
                hideLoadingDialog()
                // The names are kept in the same order as the site list, so a dialog index maps
                // straight to it[index]; for example, three sites give indices 0 to 2.
                val items = arrayOfNulls<String>(it?.size!!)
                for (index in it?.indices!!) {
                    items[index] = it[index].name
                }
                ClickListDialog().itemCenter(true)
                    .items(*items).itemClickListener { clickDialog, index, _ ->
                        clickDialog.dismiss()
                        // The chosen site is stored in AppConfig.eosSite, which validate and
                        // startLogin read later.
                        AppConfig.eosSite = it[index]
                        tvSite.text = it[index].name
                    }.showInActivity(this@LoginActivity)
            }
        }
    }

    /**
     * 检查浮窗权限
     */
    fun checkFloatPermission(){
        // When the float permission is already granted, the code goes straight on to the storage
        // request; otherwise it shows a dialog that cannot be cancelled.
        if (PermissionUtils.checkPermission(activity)) {
            requestPermission()
        } else {
            val builder = AlertDialog.Builder(activity)
            builder.setCancelable(false);
            builder.setMessage("应用需要使用浮窗功能，需要您授权悬浮窗权限。");
            builder.setPositiveButton("去开启"){ dialog, which ->
                PermissionUtils.requestPermission(activity, object : OnPermissionResult{
                    override fun permissionResult(isOpen: Boolean) {
                        if (isOpen){
                            requestPermission()
                        }else{
                            // A refusal reopens the same dialog, so the user cannot get past it
                            // until the float permission is granted.
                            checkFloatPermission()
                        }
                    }
                })
            }
            builder.show()
        }
    }

    //获取文件管理权限
    fun requestPermission() {
        // A plain refusal requests again, so the storage prompt repeats until it is granted; with
        // never-ask-again a hint is shown instead. onSuccess does nothing further.
        PermissionUtil.externalStorage(activity, object : PermissionUtil.PermissionCallBack {
            override fun onSuccess() {

            }

            override fun onFailure(permissions: List<String>) {
               requestPermission()
            }

            override fun onFailureWithAskNeverAgain(permissions: List<String>) {
                showShort("请在设置中开启存储权限")
            }
        })
    }

    /**
     * start General
     *
     * @param accountStr 用户名
     * @param pwdStr     密码
     */
    fun startLogin(accountStr: String, pwdStr: String) {
        vBinding.run {
            //隐藏软件盘
            btnLogin.hideKeyboard()
            // Nothing is sent unless validate passes, and validate reports only one problem per
            // tap.
            if (validate()) {
                // The site's domain lookup decides which login path is taken.
                viewModel.eosGetschoolByDomain(AppConfig.eosSite?.domain).observe(activity){
                    // Area login needs both areaDomain and path to be non-empty; if either is
                    // empty, the code falls back to password login with it.id.
                    if (!it.areaDomain.isNullOrEmpty() && !it.path.isNullOrEmpty()){
                        viewModel.eosAreaLogin(accountStr, pwdStr,it.areaid)
                            .observe(activity){area->
                                showAreaDialog(area)
                            }
                    }else{
                        viewModel.eosLoginPwd(accountStr, pwdStr,"1",it.id)
                            .observe(activity){ token->
                                viewModel.doLoginWithUserDetail(token).observe(activity){
                                    // The token path skips both the area picker and the user
                                    // picker.
                                    start()
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * 切换区域选择弹窗
     */
    private fun showAreaDialog(result: List<LoginLvyaEntity>?){
        // A single area skips the picker, and its user list goes straight to showUserDialog.
        if (result?.size == 1){
            showUserDialog(result[0].list)
        }else{
            // The loading dialog is hidden while the user picks, and it is shown again once an
            // area is chosen.
            hideLoadingDialog()
            val items = Array(result!!.size) {
                result[it].name
            }
            ClickListDialog().itemCenter(true)
                .items(*items).itemClickListener { clickDialog, index, _ ->
                    clickDialog.dismiss()
                    showLoadingDialog("正在登录")
                    val list = result?.get(index)?.list
                    showUserDialog(list)
                }.showInActivity(this)
        }
    }

    /**
     * 多用户登录
     */
    private fun showUserDialog(list: List<LoginLvyaUserEntity>?){
        // 取最后一个学生角色
        val entity: LoginLvyaUserEntity? = list!!.findLast {
            // For example, entries typed "1", "2", "1" give the third entry, because findLast
            // returns the last match.
            it.type == "1"
        }
        // With no entry of type "1", login stops at the toast and the loading dialog is hidden
        // here.
        if (entity == null){
            hideLoadingDialog()
            showShort("该账号没有学生角色")
        }else{
            // The entry's authorizationCode takes the place that the token fills on the password
            // path.
            viewModel.doLoginWithUserDetail(entity.authorizationCode).observe(activity){
                start()
            }
        }
    }

    private fun start() {
        // start ends both login paths, and finishing the activity keeps the login screen off the
        // back stack.
        hideLoadingDialog()
        routerNavigation("/main/MainPage")
        // 销毁登录界面
        activity.finish()
    }

    private fun validate(): Boolean {
        vBinding.run {
            // The checks run in order: username, then password, then site. Only the first failure
            // shows a toast; for example, an empty username with no site gives only "请输入用户名".
            return if (TextUtils.isEmpty(etUsername.text)) {
                showShort("请输入用户名")
                false
            } else if (TextUtils.isEmpty(etPassword.text)) {
                showShort("请输入密码")
                false
            }else if (AppConfig.eosSite == null) {
                showShort("请选择站点")
                false
            } else {
                true
            }
        }
    }

    override fun onResume() {
        // The custom launcher is applied again on every resume, before super.onResume.
        ControllerUtil.setCustomLauncher(this)
        super.onResume()
    }

    /**
     * The empty body without a call to super means the back key is ignored, so this screen cannot
     * be left that way.
     */
    override fun onBackPressed() {
    }

    /**
     * Through AutoSize's CustomAdapt, the layout is scaled against screen width.
     */
    override fun isBaseOnWidth(): Boolean = true

    /**
     * The design width used for that scaling is 960 dp.
     */
    override fun getSizeInDp(): Float = 960f
}
