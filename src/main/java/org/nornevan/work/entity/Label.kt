/*
 * Plain holder for a label's code, name, type and extension values.
 */
package org.nornevan.work.entity

data class Label(
    var code: String? = "",
    var intExtend: Int? = 0,
    var longExtend: Long? = 0,
    var name: String? = "",
    var typeCode: String? = "",
    var typeName: String? = ""
)
