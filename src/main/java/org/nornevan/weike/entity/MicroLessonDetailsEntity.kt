package org.nornevan.weike.entity

//微课视频详情实体类
data class MicroLessonDetailsEntity(
    var id: Long?,
    var contentId: Long?,
    var clickCount: Int?,
    var collectCount: Int?,
    var assetName: String?,
    var knowledgeName: List<String>?,
    var speaker: String?,
    var dumpPath: String?,
    var resTime: String?,
    var relPath: String?,
    var wrongId: Long?,
    var collect: Boolean?,
    var assetSize: Long?,
    var navigationCode: String?,
)
