/*
 * Mutable data class describing one file, with every field nullable and defaulted for no-argument
 * construction.
 */
package org.nornevan.practice.entity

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
