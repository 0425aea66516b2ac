/*
 * Mutable holder for a submitted work. Every field, including wordCount, is a nullable String.
 */
package com.nornevan.hdkt.entity

class OpusEntity {
    var wordCount: String? = null
    var title: String? = null
    var filepath: String? = null
    var releaseId: String? = null
    var studentId: String? = null
    var discussionId: String? = null
    var genreId: String? = null
    var content: String? = null
}
