/*
 * Mutable record of one answer with its ids, score, timing fields and attached Enclosure list.
 */
package org.nornevan.work.entity

/**
 * Every field has a default, so an instance can be built with no arguments; answerEnclosures
 * starts empty but correctJsonObjectList starts null.
 */
data class Answer(
    var id: String? = null,
    var appId: String? = null,
    var exerciseId: String? = null,
    var workId: String? = null,
    var releaseId: String? = null,
    var questionId: String? = null,
    var answer: String? = null,
    var correct: Int = 0,
    var useTime: String? = null,
    var diff: Int = 0,
    var gainScore: Double = 0.0,
    var createrId: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null,
    var orderNumber: Int = 0,
    var excellentAnswer: Int = 0,
    var correctRate:Float=0.0f,
    var answerEnclosures: List<Enclosure> = listOf(), //资料
    var correctJsonObjectList: List<CorrectObject>? = null,
)
