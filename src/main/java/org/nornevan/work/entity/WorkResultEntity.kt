/*
 * Holds one result of a piece of work: name, time used, ranking, scores and correct rates, plus
 * the per-question list.
 */
package org.nornevan.work.entity

/**
 * All properties have defaults, so a no-argument instance works; generated equals compares
 * questionList items by identity, as WorkResultQuestionEntity is a plain class.
 */
data class WorkResultEntity (
    /**
     * 姓名
     */
    var name: String? = null,
    /**
     * 用时
     */
    var useTime: Int = 0,
    /**
     * 排名
     */
    var rankingNum: Int = 0,
    /**
     * 得分
     */
    var gainScore: Double = 0.0,
    /**
     * 总分
     */
    var totalScore: Double = 0.0,
    /**
     * 最高得分
     */
    var highestScore: String? = null,
    /**
     * 平均分
     */
    var averageScore: String? = null,
    /**
     * 问题列表
     */
    var questionList: List<WorkResultQuestionEntity>? = null,

    var exerciseId : String? = null,
    var questionType : Long = 0,
    var reportMark : Boolean= false,
    var viewableResolution: Boolean = false,
    var parseDateTime : String? = null,
    var statisticsMark : String? = null,
    var moduleType :Int = 0,
    var correctRate: Float = 0f,
    var highestCorrectRate : Float= 0f,
    var averageCorrectRate : Float = 0f,
)
