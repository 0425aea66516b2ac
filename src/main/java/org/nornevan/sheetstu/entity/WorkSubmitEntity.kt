/*
 * Holds one answer submission: the work, release, task, class and exercise ids, a state, the time
 * used, the client version and the per-question answer forms.
 */
package org.nornevan.sheetstu.entity

data class WorkSubmitEntity(
    var workId: String? = null,
    var releaseId: String? = null,
    var taskId: String? = null,
    var classId: String? = null,
    var exerciseId: String? = null,
    var state: Int = 0,
    var useTime: Int? = 0,
    var clientVersion: String? = null,
    var questionBizCommitFormList: MutableList<QuestionBizCommitFormList>? = null
)
