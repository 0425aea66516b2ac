/*
 * Holds a coded label; every field is nullable and defaults to an empty string or zero.
 */
package org.nornevan.practice.entity

data class Label(var code: String? = "",
                 var intExtend: Int? = 0,
                 var longExtend: Long? = 0,
                 var name: String? = "",
                 var typeCode: String? = "",
                 var typeName: String? = "")
