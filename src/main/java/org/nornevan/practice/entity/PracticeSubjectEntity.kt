/*
 * Holds one subject's practice statistics: id, name, accuracy and question count.
 */
package org.nornevan.practice.entity

data class PracticeSubjectEntity (
    var subjectId:String="0",//科目id
    var subjectName:String?=null,//科目名称
    var accuracy:Float = 0.0f,//科目正确率
    var questionTotalNumber:Int = 0,//科目练习题量
)
