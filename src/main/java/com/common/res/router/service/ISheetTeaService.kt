/*
 * ARouter provider that creates a card work from a Context and navigation details, and returns
 * card work data as a nullable String.
 */
package com.common.res.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ISheetTeaService : IProvider {
    fun createCardWork(
        context: Context?,
        subjectId: String?,
        moduleType: Int?,
        navigationCode: String?,
        navigationName: String?
    )

    fun getCardWorkData(): String?
}
