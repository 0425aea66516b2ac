/*
 * Mutable holder for an optional update URL and a dialog flag.
 */
package com.common.webframe.entity

class CheckUpdateEntity {
    var updateUrl: String? = null

    /**
     * Starts true unless a caller sets it false.
     */
    var isShowDialog: Boolean = true
}
