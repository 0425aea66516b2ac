package com.common.res.entity

/**
 * 科目
 */
data class SubjectEntity(
    var id: String,
    var name: String,
    var code: String? = null,
    var orderNumber: Int = 0,
    var extend1: String?=null,
    var extend2: String?=null,
    var appId: Long = 0,
    var createrId: Long = 0
)
