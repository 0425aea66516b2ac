package com.nornevan.hdkt.entity

/**
 * 投票选项 of a vote discussion (discussType 4): voteCommitList holds the commits received for it,
 * totalVoteCommit the count over all options.
 */
class VoteOptionEntity {
    var id: String? = null
    var discussionId: String? = null
    var sort: String? = null
    var content: String? = null
    var voteCommitList: MutableList<VoteCommitEntity> = ArrayList()
    var totalVoteCommit: Int = 0
}
