/*
 * Carries one micro lesson record as a mutable data class whose fields are nullable.
 */
package org.nornevan.weike.entity

/**
 * Only watch is non-null, so every construction must supply it.
 */
data class MicroLessonEntity(
    var id:Long?,
    var contentId:Long?,
    var clickCount:Int?,
    var collectCount:Int?,
    var assetName:String?,
    var knowledgeCode:List<KnowledgeCodeModel>?,
    var speaker:String?,
    var dumpPath:String?,
    var resTime:String?,
    var watch:Boolean,
    var microLectureType: Int?
)
