/*
 * Wraps today's exercise count and an optional list of per-subject statistics.
 */
package org.nornevan.practice.entity

data class PracticeSubjectResultEntity(
    var todayExecriseNumber:Int=0,
    var list:List<PracticeSubjectEntity>?=null
)
