/*
 * Holds one practice's metadata with its question and answer lists; every field is nullable and
 * defaulted, so a no-argument instance starts with empty lists.
 */
package org.nornevan.practice.entity

data class PracticeDetailEntity(
    var id: String? = null,
    var name: String? = null,
    var termId: Int? = 0,
    var workId: String? = null,
    var navigationCode: String? = null,
    var questionNumber: Int? = 0,
    var suggestTime: Int? = 0,
    var avgDifficulty: Float? = 0f,
    var thirdpartyType: Int? = 0,
    var questionList: List<Question>? = emptyList(),
    var answerList: List<Answer>? = emptyList(),

)
