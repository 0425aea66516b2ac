package org.nornevan.work.entity

//添加作业学生学习记录信息
data class WorkVideoStudyRecordParamEntity(var releaseId:String? = null,
                                           var resId:String? = null,
                                           var resType:String?=null,
                                           var taskId:String?=null,
                                           var versionId:String?=null,
                                           var leaveMilliseconds:Int? = 0,
                                           var recordId:String?=null,
                                           var videoMillis:Int? = 0)
