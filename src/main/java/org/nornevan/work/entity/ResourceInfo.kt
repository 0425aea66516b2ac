/*
 * Holds one resource record as plain mutable data, with no logic of its own.
 */
package org.nornevan.work.entity

/**
 * All seventeen properties are nullable but default to zero, false or an empty string, so an
 * instance can be built with no arguments.
 */
data class ResourceInfo(
    var clickTimes: Int? = 0,
    var createrId: Long? = 0,
    var des: String? = "",
    var dloadTimes: Int? = 0,//下载次数；
    var dwj: Boolean? = false,
    var fileExt: String? = "",
    var fname: String? = "",
    var fpath: String? = "",
    var fromFlag: Int? = 0,
    var id: Int? = 0,
    var isLocal: Int? = 0,
    var keyWord: String? = "",
    var mtype: String? = "",
    var resCode: String? = "",
    var thumbnailPath: String? = "",
    var title: String? = "",
    var typeId: Int? = 0
)
