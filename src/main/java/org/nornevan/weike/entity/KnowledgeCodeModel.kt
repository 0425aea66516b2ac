package org.nornevan.weike.entity

//微课视频附件的知识点对象
data class KnowledgeCodeModel(
    var id: Long?,
    var name: String?,
    var tfcode: String?,
    var subjectId: Long?,
    var termId: Long?,
    var pNodeId: Long?,
    var isKnowledge: Boolean?
)
