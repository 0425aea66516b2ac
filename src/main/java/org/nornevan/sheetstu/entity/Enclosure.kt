/*
 * Mutable record for one stored file and its location, with string fields defaulting to empty
 * rather than null.
 */
package org.nornevan.sheetstu.entity

data class Enclosure(
    var id: String? = "",
    var appId: String? = "",
    var name: String? = "",
    var fileType: Int = 0,
    var fromType: Int = 0,
    var extendType: Int = 0,
    var fromId: String? = "",
    var path: String? = "",
    var relativePath: String? = "",
    var deleteMark: Boolean? = false,
    var orderNumber: Int = 0,
    var pageNumber: Int = 0,
    var createTime: String? = "",
    var createrId: String? = "",
    var markingEncloures: List<Enclosure>? = listOf()
)
