/*
 * Holds a practice result's per-question entries and totals; as a plain class, equality compares
 * references.
 */
package org.nornevan.practice.entity

class PracticeResultEntity {
    var answerList: List<PracticeResultQuestionEntity>? = null
    var exerciseId: String? = null
    var isReportMark = false
    var objectCorrectRate: Float = 0f
    var thirdpartyType: Int = 0
    var totalUsedTime: Int = 0
}
