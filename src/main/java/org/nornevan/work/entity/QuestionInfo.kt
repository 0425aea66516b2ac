/*
 * Describes an item by name, paths, size, suffix and type; every field has a default, with id
 * defaulting to null.
 */
package org.nornevan.work.entity

data class QuestionInfo(
    var id: String? = null,
    var name: String? = "",
    var path: String? = "",
    var relativePath: String? = "",
    var size: Int? = 0,
    var suffix: String? = "",
    var typeCode: String? = "",
    var typeName: String? = ""
)
