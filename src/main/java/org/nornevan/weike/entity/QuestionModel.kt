/*
 * Combines stem, answer and analysis, each a QuiestionDetailsModel, with an OptionsListModel list.
 */
package org.nornevan.weike.entity

data class QuestionModel(
    var id: Long?,
    var stem: QuiestionDetailsModel?,
    var answer :QuiestionDetailsModel?,
    var optionList: List<OptionsListModel>?,
    var analysis: QuiestionDetailsModel?,
)
