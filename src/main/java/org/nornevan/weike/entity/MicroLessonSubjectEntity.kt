/*
 * Pairs a subject id with its name, and either may be null.
 */
package org.nornevan.weike.entity

data class MicroLessonSubjectEntity(
    var id:Long?,
    var name:String?
)
