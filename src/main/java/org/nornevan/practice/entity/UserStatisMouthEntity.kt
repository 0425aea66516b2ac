package org.nornevan.practice.entity

/**
 * 月统计：一个月的练习题量、正确率（0~1）与当月的练习记录
 */
data class UserStatisMouthEntity(
    var accuracy: Float = 0f,
    var questionNumber: Int = 0,
    var month: Int = 0,
    var year: Int = 0,
    var list: List<UserStatisContentEntity>? = null
)
