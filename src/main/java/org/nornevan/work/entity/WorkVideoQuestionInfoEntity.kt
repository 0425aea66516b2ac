package org.nornevan.work.entity

//获得作业题目信息
data class WorkVideoQuestionInfoEntity(var mvAndDetailDto : MvAndDetailDto? = MvAndDetailDto(),   //视频和试题
                                       var questionGroups: List<QuestionGroup>? = emptyList()   //试题详细信息
) //总共有多少割点，每个点有多少问题
