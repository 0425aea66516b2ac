/*
 * Holds summary figures as plain mutable data, with no logic.
 */
package org.nornevan.work.entity

/**
 * All properties are nullable but default to zero, so no arguments are needed.
 */
data class StuSummary(
    var completeRatio: Float? = 0f,
    var errorCount: Int? = 0,
    var stuTimes: Int? = 0,
    var time: Long? = 0
)
