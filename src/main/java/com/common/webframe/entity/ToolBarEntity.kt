package com.common.webframe.entity

/**
 * The title bar a page sets (JsApi.setWebPage, in WebPageEntity.toolbar): its title (none keeps
 * the current one), whether it is hidden, and the entries of its "more" menu.
 */
class ToolBarEntity {
    var title: String? = null
    var hidetoolbar: Boolean = false
    var morebtns: MutableList<MoreBtnEntity>? = null

    /**
     * A "more" menu entry: newpage true opens data as a new web page (without title bar when
     * hidetoolbar), else data names the page's handler that the tap calls.
     */
    class MoreBtnEntity {
        var name: String? = null
        var newpage: Boolean = false
        var hidetoolbar: Boolean = false
        var data: String? = null
    }
}
