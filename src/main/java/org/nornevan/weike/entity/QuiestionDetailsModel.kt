/*
 * Holds name, path, relative path, size and suffix; QuestionModel uses it three times.
 */
package org.nornevan.weike.entity

data class QuiestionDetailsModel(
    var id: Long?,
    var name: String?,
    var path: String?,
    var relativePath: String?,
    var size: Int?,
    var suffix: String?
)
