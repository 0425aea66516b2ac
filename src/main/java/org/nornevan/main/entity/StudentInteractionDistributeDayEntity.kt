package org.nornevan.main.entity

/**
 * userId, subType and objectType have no default and must always be passed, even as null.
 */
data class StudentInteractionDistributeDayEntity(
    var userId: Int?,//学生id
    var number: String? = null,//互动次数
    var subType: Int?,//-1:全部互动 0:有效互动 1:专注互动 2:放纵互动 3:不能跟踪互动
    var objectType: Int? // -1未知题型(如未编辑运营数据的第三方互动) 1:题目 2:课件 3:教学助手 4:贝格白板
)
