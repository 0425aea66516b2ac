/*
 * Carries one answer with its question, record, release, task and version ids; every field is
 * nullable, defaulting to null.
 */
package org.nornevan.work.entity

data class WorkVideoSubmitAnswerParamEntity (
    var answer: String? = null,
    var questionId: String? = null,
    var questionType: String? = null,
    var recordId: String? = null,
    var releaseId: String? = null,
    var taskId: String? = null,
    var versionId: String? = null,
)
