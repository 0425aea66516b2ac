/*
 * One choice: its value, correctness flag, optional OptionFile and file paths.
 */
package org.nornevan.sheetstu.entity

data class Option(
    var id: String? = null,
    var correctFlag: Int? = 0,
    var optionFile: OptionFile? = null,
    var optionVal: String? = "",
    var path: String? = "",
    var relativePath: String? = "",
)
