/*
 * Sets the title and a six-column grid, then observes the app list from AppViewModel, passing its
 * own package name as the exclusion list. Each emitted list gets a new AppAdapter, and tapping an
 * item resolves that app's launch intent and starts it.
 */
package org.nornevan.main.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.showShort
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.main.databinding.ActivityAppBinding
import org.nornevan.main.entity.AppInfoEntity
import org.nornevan.main.ui.adapter.AppAdapter
import org.nornevan.main.vm.AppViewModel

/**
 * 应用列表：a grid of this device's launchable apps (this app itself left out); a tap opens one.
 */
class AppActivity : BaseVMActivity<ActivityAppBinding, AppViewModel>() {

    override fun initVM(): AppViewModel = getViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        vBinding.toolbar.tvTitle.text = "应用"
        vBinding.recyclerview.layoutManager = GridLayoutManager(activity, 6)
        // Observing with this activity as owner ties updates to its lifecycle. Every new list
        // replaces the adapter rather than updating the old one.
        viewModel.getAllApp(packageManager, mutableListOf(packageName)).observe(this) { appList ->
            val adapter = AppAdapter(appList)
            adapter.setOnItemClickListener { _, _, position ->
                launchApp(adapter.data[position])
            }
            vBinding.recyclerview.adapter = adapter
        }
    }

    override fun bindViewClick() {
        bindViewClickListener(vBinding.toolbar.ivBack) {
            finish()
        }
    }

    /** Opens the app's launcher activity in its own task. */
    private fun launchApp(entity: AppInfoEntity) {
        // A null packageName and a package with no launcher activity both give a null intent,
        // which ends in the toast below.
        val intent = entity.packageName?.let { packageManager.getLaunchIntentForPackage(it) }
        if (intent == null) {
            showShort("无法打开该应用")
            return
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AppActivity::class.java))
        }
    }
}
