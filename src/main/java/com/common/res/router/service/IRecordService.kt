/*
 * ARouter provider that opens recording from a FragmentActivity; results come back through
 * IRecordCallBack.
 */
package com.common.res.router.service

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider

interface IRecordService: IProvider {
    fun openRecord(activity: FragmentActivity?, isUpload: Boolean, callBack: IRecordCallBack?)
}
