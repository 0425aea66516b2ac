/*
 * Mutable holder for a discussion conclusion, with every field null by default.
 */
package com.nornevan.hdkt.entity

class ConclusionEntity {
    var conclusion: String? = null
    var discussionId: String? = null
    var filepath: String? = null
    var panelId: String? = null
    var releaseId: String? = null
}
