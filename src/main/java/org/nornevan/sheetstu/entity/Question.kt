/*
 * Holds one question record as a mutable tree: each Question carries its options, labels and
 * rich-text stem, root stem, analysis and answer, and nests sub-questions through children.
 */
package org.nornevan.sheetstu.entity

/**
 * Every property has a default, so Question() builds with no arguments. Ids default to null while
 * text defaults to empty. Generated equals, hashCode and copy cover every property, recursing into
 * children, and copy shares the same lists.
 */
data class Question(
    var baseType : String? ="",
    var chooseDo : Int? =0,
    var createrId : String? =null,
    var grandfatherId : String? =null,
    var grandfatherName: String? ="",
    var id: String? =null,
    var labelList : List<Label>? = listOf(),
    var lxScore : Double? = 0.0,
    var number : Int?=0,
    var optionHtmlExist: Boolean? = false,
    var optionList : List<Option>? = listOf(),
    var optionNumber : Int? = 0,
    var order : String? = "",
    var parentId : String? = null,
    var score : Double? = 0.0,
    var sourceType : Int? = 0,
    var stem : QuestionInfo? = QuestionInfo(),
    var rootStem : QuestionInfo? = QuestionInfo(),
    var analysis : QuestionInfo? = QuestionInfo(),
    var answer : QuestionInfo? = QuestionInfo(),
    var subjectId : Int? = 0,
    var subquestionNumber : Int? = 0,
    var suggestTime : Int? = 0,
    var termId : Int? = 0,
    var thirdpartyType : Int? = 0,
    var typeCode : String? = "",
    var typeName : String? = "",
    var useNumber : Int? = 0,
    var rightAnswer : String? = "",

    var children : List<Question>? = listOf()
)
