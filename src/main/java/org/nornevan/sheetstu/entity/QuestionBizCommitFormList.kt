package org.nornevan.sheetstu.entity

// 细目
data class QuestionBizCommitFormList (

    var userId: String? = null,
    // 答案
    var answer: String? = null,
    // 用时
    var useTime: Int = 0,

    var workId: String? = null,

    var releaseId: String? = null,

    var taskId: String? = null,

    var questionId: String? = null,

    var allIndex: Int = 0,
    var questionIndex: Int = 0,

    var subQuestionIndex: Int = 0,
    // 如QUESTION_ANSWER
    var baseType: String? = null,

    // 该题或小题的总分
    var score: Double? = 0.0,

    // 得分
    var gainScore: Double? = 0.0,

    var correct: Int? = 0,

    // 「阅读理解」题的子题序号
    var order: String? = "",

    // 爷爷的ID 「阅读理解」题的大题ID
    var grandfatherId: Int? = 0,

    // 附件
    var answerEnclosures: List<AnswerEnclosures>? = null,
)
