/*
 * Pairs an anchor number with a list of question groups.
 */
package org.nornevan.work.entity

data class QuestionGroup(
    var anchor: Int? = 0,
    var questionGroup: List<QuestionGroupX>? = emptyList()
)
