/*
 * Pairs a release id with a task id; both default to null.
 */
package org.nornevan.work.entity

data class ReleaseIdTaskIdEntity(
        var releaseId: String? = null,
        var taskId: String? = null
)
