/*
 * Constants for homework: integer codes for marking outcome, save status and answer media, page
 * addresses formed by appending hash-route paths to Api.H5_DOMAIN, and lowercase string tags for
 * question base types. The page addresses are plain vals rather than const, so they are computed
 * once when the object is first accessed and keep the domain value Api.H5_DOMAIN held then.
 */
package org.nornevan.work.constant

import com.common.res.api.Api

object WorkConstant {
    /**
     * Marking outcomes run from 0 to 3, and 3 stands between right and wrong as half right.
     */
    const val MARKING_UNCHECK = 0 // 未批改
    const val MARKING_RIGHT = 1 // 对
    const val MARKING_WRONG = 2 // 错
    const val MARKING_HALF_RIGHT = 3 //半对半错

    /**
     * Status codes start at 2; this object defines no status 0 or 1.
     */
    const val STATUS_SAVE = 2 // 保存但是没有提交
    const val STATUS_FINISH = 3 // 完成提交

    /**
     * Answer media kinds are numbered 1 to 4, one code per form of answer.
     */
    const val ANSWER_TYPE_IMAGE = 1
    const val ANSWER_TYPE_VIDEO = 2
    const val ANSWER_TYPE_AUDIO = 3
    const val ANSWER_TYPE_TEXT = 4

    //作业单页面
    val WORK_SHEET_DETAIL = Api.H5_DOMAIN + "homework-mobile/#/homework/student/offline-detail"

    //微课列表
    val MICRO_LECTURE_DETAIL = Api.H5_DOMAIN + "homework-mobile/#/homework/teacher/lectureItemDetails"

    //老师端作业列表详情
    val TEACHER_WORK_SHEET_DETAIL=Api.H5_DOMAIN + "homework-mobile/#/homework/teacher/offline-detail"

    //老师端微课详情
    val TEACHER_MICRO_LECTURE_DETAIL=Api.H5_DOMAIN + "homework-mobile/#/homework/teacher/microlectureinfo"

    //老师端作业卡详情
    val TEACHER_WORK_CARD_DETAIL=Api.H5_DOMAIN + "homework-mobile/#/composeTest/studentAnswerStat"
    //老师端作业卡批改方式选择页
    val TEACHER_WORK_MARK=Api.H5_DOMAIN + "homework-mobile/#/composeTest/chooseCorrectWay"

    //老师端作业单布置页
    val TEACHER_WORK_SHEET_ASSIGN=Api.H5_DOMAIN + "homework-mobile/#/homework/teacher/assign"

    //老师端从分配vue页面跳转到RN视频或者组卷题目列表页面
    val TEACHER_EXAM_ASSIGN = Api.H5_DOMAIN + "lyx/#/pickQuestion/index"

    //老师端从分配vue页面跳转到RN视频或者组卷详情页
    val TEACHER_EXAM_DETAIL = Api.H5_DOMAIN + "lyx/#/matching-exercises/workDetails"

    //老师端从作业列表点击+跳到RN选择课程页面
    val TEACHER_WORK_ASSIGN = Api.H5_DOMAIN + "homework-mobile/#/homework/teacher/chooseCourse?fromTag=homework"

    //老师端从作业列表点击+跳到RN选择课程页面
    val TEACHER_WORK_CARD_ASSIGN = Api.H5_DOMAIN + "homework-mobile/#/homework/teacher/chooseCourse?fromTag=homework&source=sheet"

    /**
     * Question base types are told apart by these string tags, not by numbers.
     */
    const  val BASETYPE_SUBJECTIVE="subjective" //简答题
    const  val BASETYPE_COMPOUND="compound" //综合体
    const  val BASETYPE_MULTIPLE="multiple" //多选题
    const  val BASETYPE_RADIO="radio" //单选题
    const  val BASETYPE_DETERMINE="determine" //判断题
    const  val BASETYPE_FILLBLANK="fillblank" //填空题
    const  val BASETYPE_LINKLINE="linkline" //连线题
    /**
     * The two scaffold tags are the fillblank and linkline tags plus an "-objective" suffix, so a
     * prefix test on "fillblank" or "linkline" also matches them.
     */
    const  val BASETYPE_FILLBLANK_OBJECTIVE="fillblank-objective" //脚手架填空
    const  val BASETYPE_LINKLINE_OBJECTIVE="linkline-objective" //脚手架连线

}
