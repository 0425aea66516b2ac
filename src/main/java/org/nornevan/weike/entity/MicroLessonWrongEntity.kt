/*
 * Groups knowledge codes, wrong knowledge, questions, answerId and sourceName for one record, and
 * every field may be null.
 */
package org.nornevan.weike.entity

data class MicroLessonWrongEntity(
    var id:Long?,
    var knowledgeCodeList: List<KnowLedgeSonModel>?,
    var wrongKnowledge: List<WrongKnowLedgeSonModel>?,
    var questionList: List<QuestionModel>?,
    var answerId:Long?,
    var sourceName:String?
)
