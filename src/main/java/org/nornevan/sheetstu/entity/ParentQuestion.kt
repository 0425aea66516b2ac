/*
 * Mutable data holder grouping a list of Question items with a number, score, base type and
 * grandfather id and name.
 */
package org.nornevan.sheetstu.entity

data class ParentQuestion(

    var grandfatherId: Int? = 0,
    var grandfatherName: String? = "",

    var questionNumber: Int? = 0,
    var questionScore: Float? = 0f,
    var baseType: String? = "",

    var questionList: MutableList<Question>? = ArrayList()
)
