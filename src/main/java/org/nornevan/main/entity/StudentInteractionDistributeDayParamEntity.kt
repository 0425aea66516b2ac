/*
 * Optional user id plus a required, non-null list of class ids.
 */
package org.nornevan.main.entity

data class StudentInteractionDistributeDayParamEntity(
    var userId: String? = null,//典型人员id
    var classIdList: MutableList<Long> //所有班级id
)
