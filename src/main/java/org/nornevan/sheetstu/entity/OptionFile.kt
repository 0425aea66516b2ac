/*
 * Mutable data holder for a file's id, name, paths, size, suffix and type; every field is
 * nullable.
 */
package org.nornevan.sheetstu.entity

data class OptionFile(
    var id: String? = null,
    var name: String? = "",
    var path: String? = "",
    var relativePath: String? = "",
    var size: Int? = 0,
    var suffix: String? = "",
    var typeCode: String? = "",
    var typeName: String? = ""
)
