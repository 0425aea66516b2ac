/*
 * Holds one question as a mutable record: its text parts as QuestionInfo values, plus options,
 * labels, scores, counters and child questions of the same type.
 */
package org.nornevan.practice.entity

/**
 * Every property is nullable with a default, so Question() builds with no arguments; id,
 * createrId, grandfatherId and parentId start null, subjectId starts "0", and each object gets new
 * QuestionInfo instances.
 */
data class Question(
    var baseType: String?=  "",
    var chooseDo: Int?=  0,
    var createrId: String?=  null,
    var grandfatherId: String?=  null,
    var grandfatherName: String?=  "",
    var id: String?= null,
    var labelList: List<Label>?=  listOf(),
    var lxScore: Double?= 0.0,
    var number: Int?= 0,
    var optionHtmlExist: Boolean?= false,
    var optionList: List<Option>?= listOf(),
    var optionNumber: Int?= 0,
    var order: Int?= 0,
    var parentId: String?= null,
    var score: Double?=  0.0,
    var sourceType: Int?= 0,
    var stem: QuestionInfo?=  QuestionInfo(),
    var rootStem: QuestionInfo?=  QuestionInfo(),
    var parsing: QuestionInfo?= QuestionInfo(),
    var analysis: QuestionInfo?= QuestionInfo(),
    var answer: QuestionInfo?= QuestionInfo(),
    var subjectId: String?=  "0",
    var subquestionNumber: Int?= 0,
    var suggestTime: Int?=  0,
    var termId: Int?=  0,
    var thirdpartyType: Int?=  0,
    var typeCode: String?=  "",
    var typeName: String?=  "",
    var useNumber: Int?=  0,
    var children: List<Question>?=  listOf()
)
