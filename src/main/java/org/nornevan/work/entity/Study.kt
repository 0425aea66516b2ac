/*
 * Holds one study record's ids, counters, progress and timing as mutable, nullable fields.
 */
package org.nornevan.work.entity

/**
 * Every parameter has a default, so a no-argument constructor is also generated.
 */
data class Study(
    var appId: Int? = 0,
    var createrId: Long? = 0,
    var deleteMark: Boolean? = false,
    var id: Long? = 0,
    var releaseId: Long? = 0,
    var resourceId: Int? = 0,
    var resourceType: Int? = 0,
    var studyNumber: Int? = 0,
    var studySchedule: Double? = 0.0,
    var taskId: Long? = 0,
    var useTime: Int? = 0,
    var workId: Long? = 0
)
