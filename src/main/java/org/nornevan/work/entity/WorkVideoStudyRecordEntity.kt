package org.nornevan.work.entity

//添加作业学生学习记录信息
data class WorkVideoStudyRecordEntity(var recordId:String? = null)
