/*
 * Describes one class record with its ids, names, grades, image, creation time and member counts;
 * every field is mutable and has a default, so an empty instance can be built and filled in later.
 */
package com.common.res.entity

data class UserClassEntity(
    var id: Long = 0,
    var organizationId: Long = 0,
    var name: String? = null,
    var alias: String? = null,
    var englishName: String? = null,
    var createrId: Long = 0,
    var appId: Long = 0,
    var productType: Long = 0,
    var termId: Long = 0,
    var grades: String? = null,
    var image: String? = null,
    var code: Long = 0,
    var createTime: String? = null,
    var organizationName: String? = null,//学校名
    var yearClass: Long = 0,
    var teacherCount: Long = 0,//班级老师数量
    var studentCount: Long = 0//班级学生数量
)
