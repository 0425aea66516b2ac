/*
 * Holds one answer option; id and optionFile default to null, and the other fields default to
 * empty or zero.
 */
package org.nornevan.practice.entity

data class Option(
        var id: String? = null,
        var correctFlag: Int? = 0,
        var optionFile: OptionFile? = null,
        var optionVal: String? = "",
        var path: String? = "",
        var relativePath: String? = "")
