/*
 * Pairs a teacher's userId with fullName, and either may be null.
 */
package org.nornevan.weike.entity

data class MicroLessonTeacherEntity(
    var userId:Long?,
    var fullName:String?
)
