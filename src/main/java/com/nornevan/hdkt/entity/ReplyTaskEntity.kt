/*
 * Data class, so equals, hashCode and copy use all four properties.
 */
package com.nornevan.hdkt.entity

data class ReplyTaskEntity(
    var contentType: Int = 0,
    var forumReplyContent: String? = null,
    var AttachFile: String? = null,
    var executeTime:Long = 0L
)
