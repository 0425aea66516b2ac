/*
 * Mutable record holder whose fields are all nullable but start with non-null defaults.
 */
package org.nornevan.work.entity

data class RecordItem(
    var beginTime: String? = "",
    var completeRatio: Float? = 0f,
    var endTime: String? = "",
    var errorCount: String? = "",
    var recordId: Long? = 0,
    var studyMills: Long? = 0,
)
