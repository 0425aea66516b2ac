/*
 * Carries one vote submission; all six fields are nullable, defaulting to null.
 */
package com.nornevan.hdkt.entity

data class VoteCommitEntity(
    var releaseId: String? = null,
    var discussionId: String? = null,
    var voteOptionId: String? = null,
    var reason: String? = null,
    var userId: String? = null,
    var fullName: String? = null
)
