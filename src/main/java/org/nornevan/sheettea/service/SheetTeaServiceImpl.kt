package org.nornevan.sheettea.service

import android.content.Context

import com.common.res.router.service.ISheetTeaService

import org.nornevan.sheettea.ui.activity.SheetTeaActivity

class SheetTeaServiceImpl : ISheetTeaService {

    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    override fun createCardWork(
        context: Context,
        subjectId: String?,
        moduleType: Int?,
        navigationCode: String?,
        navigationName: String?
    ) {
        // Launches with the caller's context, not the one kept by init.
        SheetTeaActivity.start(context, subjectId, moduleType, navigationCode, navigationName)
    }

    /**
     * Reads the value held on SheetTeaActivity rather than state of this service.
     */
    override fun getCardWorkData(): String? {
        return SheetTeaActivity.cardWorkData
    }
}
