/*
 * Shared constants: two page addresses built on Api.H5_DOMAIN, and three parallel sets of keys for
 * five question kinds: an Int type, a baseType string and a typeCode string.
 */
package org.nornevan.sheettea.constant

import com.common.res.api.Api

object SheetTeaConstant {
    /**
     * Both addresses are var, so they can be reassigned at runtime; their starting values are
     * computed once when the object is first used.
     */
    var SELECT_KNOWLEDGE = Api.H5_DOMAIN + "new-wrong-books-app/index.html#/knowledge?source=sheet"
    var PUBLISH_SHEET = Api.H5_DOMAIN + "homework-mobile/#/pickQuestion/assignHomeWork?source=sheet&fromTag=homework"
    /**
     * The Int codes run 0xFF01 to 0xFF05, one per kind, in the same order as the two string groups
     * below.
     */
    const val TYPE_DANXUAN: Int = 0xFF01
    const val TYPE_DUOXUAN: Int = 0xFF02
    const val TYPE_PANDUAN: Int = 0xFF03
    const val TYPE_TIANKONG: Int = 0xFF04
    const val TYPE_JIEDA: Int = 0xFF05

    const val BASETYPE_DANXUAN = "radio"
    const val BASETYPE_DUOXUAN = "multiple"
    const val BASETYPE_PANDUAN = "determine"
    const val BASETYPE_TIANKONG = "fillblank-objective"
    const val BASETYPE_JIEDA: String = "subjective"

    const val TYPECODE_DANXUAN = "danxuan"
    const val TYPECODE_DUOXUAN = "duoxuan"
    const val TYPECODE_PANDUAN = "panduan"
    const val TYPECODE_TIANKONG = "tiankong"
    const val TYPECODE_JIEDA = "jianda"
}
