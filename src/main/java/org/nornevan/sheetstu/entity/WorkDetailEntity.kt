/*
 * Holds one work item's details as a mutable data class with nested enclosure, parent-question and
 * answer lists; equality, hashCode and copy cover all twenty constructor properties.
 */
package org.nornevan.sheetstu.entity

/**
 * Every property has a default, so a no-argument constructor exists. useTime is the only
 * non-nullable property. endTime and mergePath start as empty strings, while the other strings
 * start null.
 */
data class WorkDetailEntity(
    var appId: String? = null,
    var createrId: String? = null,
    var endTime: String? = "",
    var id: String? = null,
    var name: String? = null,
    var mergePath: String? = "",
    var moduleType: Int? = 0,
    var releaseMark: Int? = 0,
    var releaseStatus: Boolean? = false,
    var repair: Boolean? = false,
    var state: Int? = 0,
    var submitLimit: Int? = 0,
    var taskId: String? = null,
    var type: Int? = 0,
    var useTime: Int = 0,
    var useTimeLimit: Int? = 0,
    var workId: String? = null,
    var workEnclosure: List<Enclosure>? = listOf(),
    var parentQuestionList: List<ParentQuestion>? = mutableListOf(),
    var answerList: List<Answer>? = listOf()
)
