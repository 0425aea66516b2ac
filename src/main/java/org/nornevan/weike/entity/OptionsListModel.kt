/*
 * Pairs an option value with a path; QuestionModel keeps a list of these.
 */
package org.nornevan.weike.entity

data class OptionsListModel(
    var optionVal:String?,
    var path:String?
)
