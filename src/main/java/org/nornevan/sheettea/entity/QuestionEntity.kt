package org.nornevan.sheettea.entity

import java.io.Serializable

/**
 * 题目的实体类
 */
data class QuestionEntity(
        var index: Int? = 0,
        var rightAnswer: String? = null,        //正确答案
        var answerPath: String? = null,         //当前选择的答案(题目为选择题时)
        var score: Float? = 0f,               //当前得分
        var lxScore: Float? = 0f,               //授课人员自定义分数
        var navigationCodeList: List<NavigationCodeEntity>? = null, //总体导航设置
        var knowledgeList: List<KnowledgeEntity>? = null,           //题目知识集合
        var optionList: List<OptionEntity>? = null,     //选项列表(题目为选择题时)
        var knowledgeIds: String? = "",
        var knowledgecodeArr: String? = "",
        var knowledgetextArr: String? = ""
) : Serializable
