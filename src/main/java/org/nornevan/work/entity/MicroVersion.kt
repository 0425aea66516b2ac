/*
 * Holds one version record; each property is mutable, nullable and defaulted to zero, false or
 * empty, so a no-argument construction is possible.
 */
package org.nornevan.work.entity

/**
 * Unlike MicroversionInfo, id and fromFlag are strings here.
 */
data class MicroVersion(
        var appId: Int? = 0,
        var createTime: String? = "",
        var createrId: Long? = 0L,
        var deleteMark: Boolean? = false,
        var errorBackSeconds: Int? = 0,
        var fromFlag: String? = "",
        var id: String? = "",
        var objCount: Int? = 0,
        var resId: Int? = 0,
        var skipMark: Boolean? = false,
        var state: Int? = 0,
        var updateTime: String? = "",
        var version: String? = ""
)
