package org.nornevan.practice.entity

/**
 *  作答答案
 */
data class Answer(

    var id: String? = null,
    var appId: String? = null, // APP id
    var exerciseId: String? = null, // 学生练习记录 id
    var workId: String? = null, // 学生作业记录 id
    var releaseId: String? = null, // 作业 id
    var questionId: String? = null, // 练习题目 id
    var answer: String? = null, // 作答结果
    var correct: Int = 0, // 是否正确
    var useTime: String? = null, // 作答所用时间
    var diff: Int = 0,
    var gainScore: Double = 0.0, // 获得分数
    var createrId: String? = null, // 创建人 id
    var createTime: String? = null, // 创建时间
    var updateTime: String? = null, // 更新时间
    var orderNumber: Int = 0, // 排序
    var excellentAnswer: Int = 0 // 是否是优秀答案
)
