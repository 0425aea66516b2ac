/*
 * Bundles one Question with its AnswerHistory list; defaults give a new empty list and Question.
 */
package org.nornevan.work.entity

import java.util.ArrayList

data class VideoQuestion(
    var answerHistories: MutableList<AnswerHistory>? = ArrayList(),
    var questionInfo: Question? = Question()
)
