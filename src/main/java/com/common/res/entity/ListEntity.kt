/*
 * Holds a list of T items with its PageEntity; both default to null.
 */
package com.common.res.entity

data class ListEntity<T>(
    var page: PageEntity? =null,
    var list: List<T>? = null
)
