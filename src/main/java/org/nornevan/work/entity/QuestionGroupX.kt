/*
 * Holds one question with its answer histories, flags, string timestamps and an optional submitted
 * answer.
 */
package org.nornevan.work.entity

/**
 * All properties are nullable with defaults, so it builds with no arguments; only submitAnswer
 * defaults to null.
 */
data class QuestionGroupX(
    //锚定小节
    var anchorSecond: Int? = 0,
    var answerHistories: List<AnswerHistory>? = emptyList(),
    var appId: Int? = 0,
    var createTime: String? = "",
    var createrId: Long? = 0,
    var deleteMark: Boolean? = false,
    var errorBackSeconds: Int? = 0,
    var hadAnswered: Boolean? = false,
    var id: Long? = 0,
    var objId: String? = "",
    var objOrder: Int? = 0,
    //课程
    var objSubType: String? = "",
    //课程和习题配套
    var objType: Int? = 0,
    var question: Question? = Question(),
    var skipMark: Boolean? = false,
    var updateTime: String? = "",
    var versionId: String? = "",
    var submitAnswer: WorkVideoSubmitAnswerEntity? = null
)
