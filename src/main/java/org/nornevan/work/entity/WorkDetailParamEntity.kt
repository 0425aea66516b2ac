/*
 * Groups four nullable string ids, each defaulting to null, in a mutable data class.
 */
package org.nornevan.work.entity

data class WorkDetailParamEntity(
    var userId: String? = null,
    var workId: String? = null,
    var taskId: String? = null,
    var releaseId: String? = null
)
