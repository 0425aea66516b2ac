/*
 * Carries four nullable string ids, all null by default, with data-class equality.
 */
package org.nornevan.sheetstu.entity

data class WorkDetailParamEntity(
    var userId:String? = null,
    var workId:String? = null,
    var taskId:String? = null,
    var releaseId:String? = null
)
