package org.nornevan.practice.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 练习历史的一行：itemType 0 为月份标题（month、year、questionNumber、accuracy），
 * 1 为一次练习记录（id 即练习 id）
 */
data class UserStatisContentEntity(
    override var itemType: Int = 0,
    var id: String? = null,
    var avgDiff: Float? = null,
    var navigationCode: String? = null,
    var name: String? = null,
    var accuracy: Float = 0f,
    var questionNumber: Int = 0,
    var month: Int = 0,
    var year: Int = 0,
    var subjectId: String = "0",
    var usedTime: Int = 0,
    var createTime: String? = null
) : MultiItemEntity
