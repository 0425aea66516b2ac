/*
 * Class id list is required; specifyUserQueryMark defaults to true, user id to null.
 */
package org.nornevan.main.entity

data class StudentStatisticsClassroomDayParamEntity(
    var specifyUserId: String? = null,  //典型人员id
    var classIdList: MutableList<Long>,
    var specifyUserQueryMark: Boolean = true //是否查询典型人员 false-查询 true-不查询
)
