/*
 * Carries the parameters for requesting a practice's details; all fields are nullable with
 * defaults, so callers set only the relevant ones.
 */
package org.nornevan.practice.entity

data class PracticeDetailParamEntity(
    var termId: Int? = 0,
    var subjectId: String? = "0", //试卷讲义id
    var userId: String? = null,
    var navigationCode: String? = null,//知识点code, 章节时传递
    var diff: Float? = 0f,//难度, 真题时传递
    var name: String? = null,//练习编码
    var isContentFinalFlag: Boolean? = false
)
