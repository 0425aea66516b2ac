/*
 * Plain record of one saved answer with ids for its question, task, record, release and version.
 * Each field is nullable but defaults to a non-null value.
 */
package org.nornevan.work.entity

data class AnswerHistory(
    var answer: String? = "",
    var answerState: Int? = 0,
    var appId: Int? = 0,
    var createTime: String? = "",
    var createrId: Long? = 0L,
    var deleteMark: Boolean? = false,
    var id: Long? = 0L,
    var questionId: Long? = 0L,
    var questionType: Int? = 0,
    var recordId: Long? = 0L,
    var releaseId: Long? = 0L,
    var taskId: Long? = 0L,
    var updateTime: String? = "",
    var versionId: Long? = 0L
)
