/*
 * Exposes the answer-sheet screen as a router service registered under RouterHub.SHEETSTU_SERVICE.
 * Callers look it up and call startCardWork, which passes every argument straight to
 * SheetStuActivity.start.
 */
package org.nornevan.sheetstu.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.res.router.RouterHub

import com.common.res.router.service.ISheetStuService

import org.nornevan.sheetstu.ui.activity.SheetStuActivity

@Route(path = RouterHub.SHEETSTU_SERVICE)
class SheetStuServiceImpl:ISheetStuService {

    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    override fun startCardWork(
        context: Context?,
        workId: String?,
        taskId: String?,
        releaseId: String?,
        receiverId: String?,
        workName: String?
    ) {
        // The launch uses the context passed to this call, not the one kept by init; a null
        // context means no screen is started.
        SheetStuActivity.start(context, workId, taskId, releaseId, receiverId, workName)
    }
}
