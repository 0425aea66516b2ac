/*
 * Mutable holder whose counts start at 0, nullable strings at null, and non-null subjectId at "0".
 */
package com.common.webframe.entity

class CardWorkEntity {
    var moduleType //模块类型
            = 0
    var closenumpage //关闭当前页面的个数
            = 0
    var navigationCode //作业类型
            : String? = null
    var subjectId
            : String
    var navigationName //名称
            : String? = null

    /**
     * Required, because subjectId is non-null and declared without an initializer.
     */
    init {
        subjectId = "0"
    }
}
