/*
 * Shows a list of LargeQuestionEntity rows using five registered item providers, and picks the
 * provider for each row from that row's own type field.
 */
package org.nornevan.sheettea.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import org.nornevan.sheettea.entity.LargeQuestionEntity
import org.nornevan.sheettea.ui.provider.DanXuanItemProvider
import org.nornevan.sheettea.ui.provider.DuoXuanItemProvider
import org.nornevan.sheettea.ui.provider.JieDaItemProvider
import org.nornevan.sheettea.ui.provider.PanDuanItemProvider
import org.nornevan.sheettea.ui.provider.TianKongItemProvider

class SheetMultiAdapter : BaseProviderMultiAdapter<LargeQuestionEntity>() {
    init{
        addItemProvider(DanXuanItemProvider())
        addItemProvider(DuoXuanItemProvider())
        addItemProvider(PanDuanItemProvider())
        addItemProvider(TianKongItemProvider())
        addItemProvider(JieDaItemProvider())
    }

    /**
     * The entity's type is returned as is. It must therefore equal the item type of one of the
     * five providers added in init, because the base adapter uses this value to choose the
     * provider for the row.
     */
    override fun getItemType(data: List<LargeQuestionEntity>, position: Int): Int {
        return data[position].type
    }
}
