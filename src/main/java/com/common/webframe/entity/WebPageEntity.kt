/*
 * Mutable holder of one optional ToolBarEntity, toolbar, null until assigned.
 */
package com.common.webframe.entity

class WebPageEntity {
    var toolbar: ToolBarEntity? = null
}
