/*
 * Names one resource by id and type within a task; all three fields default to null.
 */
package org.nornevan.work.entity

data class WorkVideoUrlParamEntity (
    var resourceId: String? = null,
    var resourceType: String? = null,
    var taskId: String? = null,
)
