/*
 * Carries one question's submitted answer together with its grading results as a Parcelable value,
 * so it can travel between Android components inside a Bundle or Intent.
 */
package org.nornevan.work.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionBizCommitFormList (
    var userId: String? = null,
    var answer: String? = null,
    var useTime: Int = 0,
    var workId: String? = null,
    var releaseId: String? = null,
    var taskId: String? = null,
    var questionId: String? = null,
    var allIndex: Int = 0,
    var questionIndex: Int = 0,
    var subQuestionIndex: Int = 0,
    var baseType: String? = null,
    var typeName: String? = null,
    var score: Double? = 0.0,
    var gainScore: Double? = 0.0,
    var correct:Int? = 0,
    var correctRate: Float? = 0f,
    var rightAnswer: String? = null,
    var answerEnclosures: List<AnswerEnclosures>? = null,
    var correctJsonObjectList: List<CorrectObject>? = null
) : Parcelable
