/*
 * Coded, named entry grouped under a type code, with numeric extras.
 */
package org.nornevan.sheetstu.entity

data class Label(
    var code: String? = "",
    var intExtend: Int? = 0,
    var longExtend: Long? = 0,
    var name: String? = "",
    var typeCode: String? = "",
    var typeName: String? = ""
)
