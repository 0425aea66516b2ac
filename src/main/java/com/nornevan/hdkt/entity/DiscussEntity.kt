/*
 * Mutable holder for one discussion item with its vote options and releases. Numeric fields
 * default to 0.
 */
package com.nornevan.hdkt.entity

class DiscussEntity {

    var id: String? = null
    var intro: String? = null
    var title: String? = null
    var discussType = 0
    var isSubmit = false
    var mostOption = 0
    var multi = 0
    var voteOptionList: List<VoteOptionEntity>? = null
    var releaseList: List<ReleaseEntity>? = null
}
