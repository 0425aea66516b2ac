/*
 * Carries a begin and end schedule pair as nullable integers defaulting to zero.
 */
package org.nornevan.work.entity

data class SubmitLogScheduleEntity(
    var beginSchedule: Int? = 0,
    var endSchedule: Int? = 0
)
