package org.nornevan.work.entity

//题目选项实体类
 data class QuesContentEntity(
     var key: String? = null,
     var value: String? = null
)
