/*
 * Mutable holder for one ordered entry of a version. Every field is nullable but defaults to zero,
 * false, an empty string or a new Question.
 */
package org.nornevan.work.entity

data class MicroversionInfoDetail(
    var anchorSecond: Int? = 0,
    var appId: Int? = 0,
    var createTime: String? = "",
    var createrId: Long? = 0,
    var deleteMark: Boolean? = false,
    var errorBackSeconds: Int? = 0,
    var id: Long? = 0,
    var objId: Long? = 0,
    var objOrder: Int? = 0,
    var objSubType: Int? = 0,
    var objType: Int? = 0,
    var question: Question? = Question(),
    var skipMark: Boolean? = false,
    var updateTime: String? = "",
    var versionId: Long? = 0
)
