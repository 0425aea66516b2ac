package org.nornevan.work.constant

object ObjectType {
    /**
     * Shares the value 31 with CARDWORKTYPE, so a check on 31 cannot tell them apart.
     */
    const val OBJECT_TYPE_NUM = 31//现有的科目数量
    //在线检测参考值
    const val SMART_PRACTICE = 1  //智能高频作业
    const val GROUP_PRACTICE = 2  //小组合作作业
    const val WORK_SHEET = 3  //作业单
    const val AUTO_PAPER = 6  //智能组卷
    const val WORD_SPLIT = 8  //单词拆分
    const val ZK_SPECIALTOPIC = 11  //组卷专题批改
    const val GK_SPECIALTOPIC = 12  //给卷专题批改
    const val MICRO_LECTURE = 13  //课堂教学->学案
    const val PRACTICEAGAIN = 24  //订正作业
    const val CARDWORKTYPE = 31  //答题卡
    const val SUMMERACTIVIES = 32  //暑假作业
    const val VIDEOQUESTION = 33
}
