/*
 * Holds a resource's submission log: its ids, elapsed use time and an optional list of schedule
 * entries.
 */
package org.nornevan.work.entity

data class WorkVideoSubmitLogParamEntity (
    var releaseId: String? = null,
    var resourceId: String? = null,
    var resourceType: String? = null,
    var taskId: String? = null,
    var useTime: Int? = 0,
    var workId: String? = null,
    var videoLogList: List<SubmitLogScheduleEntity>? = null
)
