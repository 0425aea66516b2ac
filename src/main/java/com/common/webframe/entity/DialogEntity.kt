package com.common.webframe.entity

/**
 * A dialog the page asks for (JsApi.showDialog / dismissDialog): type "progressdialog" (a loading
 * dialog with message) or "alertdialog" (message, messageDetial and two buttons: the first
 * confirms, the second cancels).
 */
class DialogEntity {
    var type: String? = null
    var message: String? = null
    var messageDetial: String? = null
    var buttons: MutableList<ButtonEntity>? = null

    /**
     * A dialog button: newpage "true" opens data as a new web page, else data names the page's
     * handler that the tap calls.
     */
    class ButtonEntity {
        var name: String? = null
        var newpage: String? = null
        var data: String? = null
    }
}
