/*
 * Serializable answer option pairing its value with a nullable correctFlag.
 */
package org.nornevan.sheettea.entity

import java.io.Serializable

data class OptionEntity(
    //是否正确
    var correctFlag: Int? = null,
    //题目选项val
    var optionVal: String? = null
) : Serializable
