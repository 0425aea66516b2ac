/*
 * Registers, under the router path, the service that opens and reads back the sheet-tea card work:
 * createCardWork forwards its arguments to SheetTeaActivity.start, getCardWorkData returns
 * SheetTeaActivity.cardWorkData, and init only stores a context.
 */
package org.nornevan.sheettea.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.res.router.RouterHub
import android.content.Context

import com.common.res.router.service.ISheetTeaService

import org.nornevan.sheettea.ui.activity.SheetTeaActivity

@Route(path = RouterHub.SHEETTEA_SERVICE)
class SheetTeaServiceImpl : ISheetTeaService {

    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    override fun createCardWork(
        context: Context?,
        subjectId: String?,
        moduleType: Int?,
        navigationCode: String?,
        navigationName: String?
    ) {
        // The context passed to this call is the one handed to the activity, not the one kept by
        // init.
        SheetTeaActivity.start(context, subjectId, moduleType, navigationCode, navigationName)
    }

    override fun getCardWorkData(): String? {
        return SheetTeaActivity.cardWorkData
    }
}
