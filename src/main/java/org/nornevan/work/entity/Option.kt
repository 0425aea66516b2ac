/*
 * Mutable answer choice: id and optionFile default to null, and the text fields to empty strings.
 */
package org.nornevan.work.entity

data class Option(
    var id: String? = null, // 候选者ID
    var correctFlag: Int? = 0,
    var optionFile: OptionFile? = null,
    var optionVal: String? = "",    // 候选者内容
    var path: String? = "",
    var relativePath: String? = ""
)
