/*
 * Holds a nullable work id and task id, both null by default.
 */
package org.nornevan.work.entity

data class WorkVideoParamEntity(var workId:String?=null,
                                var taskId:String?=null)
