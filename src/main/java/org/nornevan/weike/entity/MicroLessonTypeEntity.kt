/*
 * Pairs an Int id with a name, and either may be null.
 */
package org.nornevan.weike.entity

data class MicroLessonTypeEntity(
    var id:Int?,
    var name:String?
)
