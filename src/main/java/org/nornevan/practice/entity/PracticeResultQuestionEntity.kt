/*
 * Records one question's outcome within a practice result; being a plain class, it has no
 * generated equals, toString or copy.
 */
package org.nornevan.practice.entity

class PracticeResultQuestionEntity {
    var answer: String? = null
    var appId: Int = 0
    var correct: Int = 0
    var createrId: Long = 0
    var diff: Int = 0
    var efficiency: Double = 0.0
    var exerciseId: Long = 0
    var questionId: Long = 0
    var usedTime: Float = 0f
}
