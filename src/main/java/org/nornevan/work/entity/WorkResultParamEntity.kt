/*
 * Bundles four nullable ids (user, work, task and release) as one parameter object.
 */
package org.nornevan.work.entity

data class WorkResultParamEntity (
    var userId: String? = null,
    var workId: String? = null,
    var taskId: String? = null,
    var releaseId:String? = null,
)
