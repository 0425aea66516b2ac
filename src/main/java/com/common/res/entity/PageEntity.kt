/*
 * Mutable paging counters that each default to zero, so an instance can be built without
 * arguments.
 */
package com.common.res.entity

data class PageEntity(
    var totalCount: Int = 0,
    var currentPage: Int = 0,
    var pageSize: Int = 0,
    var pageCount: Int = 0
)
