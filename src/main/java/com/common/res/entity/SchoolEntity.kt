package com.common.res.entity

/**
 * 学校（wisdom/school/search 的列表项）。
 */
data class SchoolEntity(
    var id: String? = null,
    var name: String? = null
)
