/*
 * Holds one record's fields in a mutable data class, each field nullable but defaulting to zero,
 * false or an empty string.
 */
package org.nornevan.work.entity

/**
 * Generated equals, hashCode and copy cover all fourteen constructor properties.
 */
data class Detail(
    var anchorSecond: Int? = 0,
    var appId: Int? = 0,
    var createTime: String? = "",
    var createrId: Long? = 0,
    var deleteMark: Boolean? = false,
    var errorBackSeconds: Int? =  0,
    var id: Long? = 0 ,
    var objId: Long? = 0,
    var objOrder: Int? = 0 ,
    var objSubType: Int? = 0,
    var objType: Int? = 0,
    var skipMark: Boolean? = false,
    var updateTime: String? = "",
    var versionId: Long? = 0,
)
