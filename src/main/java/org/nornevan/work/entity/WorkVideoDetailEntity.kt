/*
 * Holds one flat detail record as a mutable data class: numeric ids and codes, text fields, times
 * kept as strings, and lists of Resource and Study values.
 */
package org.nornevan.work.entity

/**
 * Every property has a non-null default of zero, empty string, empty list or false, so it can be
 * built with no arguments, yet any property may still be set to null.
 */
data class WorkVideoDetailEntity(
    var appId: Int? = 0,
    var avgDifficulty: String? = "",
    var classId: List<Long>? = emptyList(),
    var createTime: String? = "",
    var createrId: Long? = 0L,
    var endTime: String? = "",
    var extend1: String? = "",
    var extend2: String? = "",
    var id: Long? = 0L,
    var intro: String? = "",
    var moduleType: Int? = 0,
    var moduleType2: Int? = 0,
    var name: String? = "",
    var navigationCode: String? = "",
    var paperType: Int? = 0,
    var questionNumber: Int? = 0,
    var receiveTime: String? = "",
    var releaseMark: Int? = 0,
    var resourceList: List<Resource>? = emptyList(),
    var studyList: List<Study>? = emptyList(),
    var studyMark: Boolean? = false,
    var subjectId: Int? = 0,
    var submitStatus: Int? = 0,
    var termId: Int? = 0,
    var type: Int? = 0,
    var updateTime: String? = "",
    var useTime: Int? = 0
)
