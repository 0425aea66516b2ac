/*
 * Extends the version record with a list of details, a ResourceInfo and a play URL; all properties
 * are mutable, nullable and defaulted.
 */
package org.nornevan.work.entity

data class MicroversionInfo(
    var appId: Int? = 0,
    var createTime: String? = "",
    var createrId: Long? = 0,
    var deleteMark: Boolean? = false,
    var details: List<MicroversionInfoDetail>? = listOf(),
    var errorBackSeconds: Int? = 0,
    var fromFlag: Int? = 0,
    var id: Long? = 0,
    var objCount: Int? = 0,
    var resId: Int? = 0,
    var resourceInfo: ResourceInfo? = ResourceInfo(),
    var resourcePlayUrl: String? = "",
    var skipMark: Boolean? = false,
    var state: Int? = 0,
    var updateTime: String? = "",
    var version: String? = ""
)
