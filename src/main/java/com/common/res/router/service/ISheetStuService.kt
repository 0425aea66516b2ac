/*
 * ARouter provider with one entry point that starts a card work from a Context and the given
 * identifiers; every parameter is nullable.
 */
package com.common.res.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ISheetStuService : IProvider {
    fun startCardWork(
        context: Context?,
        workId: String?,
        taskId: String?,
        releaseId: String?,
        receiverId: String?,
        workName: String?
    )
}
