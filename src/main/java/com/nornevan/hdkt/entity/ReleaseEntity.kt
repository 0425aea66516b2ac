package com.nornevan.hdkt.entity

/**
 * 讨论的发布记录: the students it was released to.
 */
class ReleaseEntity {
    var id: String? = null
    var studentList: List<StudentEntity>? = null
}
