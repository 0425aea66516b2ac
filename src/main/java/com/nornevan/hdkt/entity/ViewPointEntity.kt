package com.nornevan.hdkt.entity

/**
 * 我的观点 of a group discussion, submitted to the teacher (HdktApi.submitTcpForumViewPoint);
 * filepath is the name of the attached zip.
 */
class ViewPointEntity {
    var userId: String? = null
    var panelId: String? = null
    var releaseId: String? = null
    var content: String? = null
    var filepath: String? = null
}
