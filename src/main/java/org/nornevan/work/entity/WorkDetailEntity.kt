/*
 * Holds the details of one piece of work as a mutable data class, combining its timing and release
 * flags, its state codes and its enclosure, question and answer lists. Most scalar fields are
 * nullable with defaults, so an instance can be built empty and filled field by field. The three
 * lists default to empty lists rather than null.
 */
package org.nornevan.work.entity

/**
 * The last seven fields are non-null, unlike the nullable ones above; stuShowScore defaults to 1,
 * while the other numeric fields default to 0, and the generated equals compares every field
 * including the lists.
 */
data class WorkDetailEntity(
    var appId: String? = null,
    var createrId: String? = null,
    var endTime: String? = "",                      //结束时间
    var id: String? = null,
    var name: String? = null,
    var mergePath: String? = "",                    //合并错题路径
    var moduleType: Int? = 0,                       //模块枚举
    var releaseMark: Int? = 0,                      //发布标记
    var releaseStatus: Boolean? = false,            //发布状态
    var repair: Boolean? = false,                   //是否允许延长

    //作业状态
    var state: Int? = 0,
    var submitLimit: Int? = 0,                      //是否限制提交
    var taskId: String? = null,
    var type: Int? = 0,
    var useTime: Int? = 0,                          //用时（计时）
    var useTimeLimit: Int? = 0,                     //是否使用时间计时
    var workId: String? = null,
    var currentSystemTime: String? = null,          //当前系统时间
    var answerStarted: Boolean = false,             //是否已开始作答
    var stuShowScore: Int = 1,                      //学生阅卷 是否展示成绩
    var countDownSecond: Int = 0,                   //倒计时，计算当前做题时间
    var subjAnswerType: Int = 0,                    //作答类型
    var workEnclosure: List<Enclosure> = emptyList(),   //附件列表
    var questionList: List<Question> = emptyList(),     //题目列表
    var answerList: List<Answer> = emptyList(),         //作答列表
)
