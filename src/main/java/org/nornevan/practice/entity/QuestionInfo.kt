/*
 * Mutable data holder for one question's file details; id starts null, the other strings empty and
 * size zero.
 */
package org.nornevan.practice.entity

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
