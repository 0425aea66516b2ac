/*
 * Mutable holder for one reply record. Counts such as wordCount, commentCount, flowerCount and
 * starCount are held as nullable Strings rather than numbers. Each boolean flag defaults to false.
 */
package com.nornevan.hdkt.entity

class ReplyEntity {

    var id: String? = null
    var discussionId: String? = null

    var content: String? = null
    var filepath: String? = null
    var isTeach = false
    var isIsDelete = false
    var floor: String? = null
    var createTime: String? = null
    var wordCount: String? = null
    var isEditPhone = false
    var classId: String? = null
    var commentCount: String? = null
    var createrId: String? = null
    var releaseId: String? = null
    var flowerCount: String? = null
    var isVote = false
    var studentId: String? = null

    var starCount: String? = null

    var updateTime: String? = null
}
