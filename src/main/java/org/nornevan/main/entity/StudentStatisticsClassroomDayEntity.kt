package org.nornevan.main.entity

/**
 * No field has a default, so every value, even null, must be passed.
 */
data class StudentStatisticsClassroomDayEntity(
    var attendanceRate:Int?, //课程出勤率,
    var correctRate :Int?,   //课程正确率,
    var druation :Int?,      //学习时长,
    var number:Int?,       //累计学习人数,
    var discussNumber:String?, //小组讨论次数,
    var absenceNumber :Int?,  //缺勤人数,
    var questionNumber:String?, //课堂提问次数,
    var examNumber:String?,    //测验总次数,
    var wrongNumber:String?,

)
