package org.nornevan.sheetstu.entity

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor. correct and diff
 * stay 0 when unset, which is outside their 1–2 and 1–3 codes. answerEnclosures can still be set
 * to null.
 */
data class Answer(var id: String? = null,//主键
                  var appId: String? = null,
                  var exerciseId:String? = null, //题目ID
                  var workId: String? = null, //作业ID
                  var releaseId:String? = null, //作业发布id
                  var questionId: String? = null, //题目ID
                  var answer:String? = null, //答案
                  var correct: Int = 0, //是否正确 1正确 2错误
                  var useTime:String? = null,//答题耗时
                  var diff: Int = 0,//选题难度 1简单 2中等 3难题
                  var gainScore: Double = 0.0,//最终得分
                  var createrId: String? = null,//创建人id
                  var createTime: String? = null, //创建时间
                  var updateTime: String? = null,//更新时间
                  var orderNumber: Int = 0,
                  var excellentAnswer: Int = 0,//是否优秀答案
                  var answerEnclosures:List<Enclosure>? = emptyList()//答案附件信息
)
