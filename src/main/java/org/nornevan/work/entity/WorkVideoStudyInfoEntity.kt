package org.nornevan.work.entity

//get work microversion info
data class WorkVideoStudyInfoEntity(var microversionInfo: MicroversionInfo? = MicroversionInfo(),    //视频访问记录点信息
                             var questions : List<VideoQuestion>? = mutableListOf(), // 这个video所包含的全部问题
                             var recordItems : List<RecordItem>? = mutableListOf(),
                             var stuSummary: StuSummary? = StuSummary(),
                             var studentInfo: StudentInfo? = StudentInfo()
)
