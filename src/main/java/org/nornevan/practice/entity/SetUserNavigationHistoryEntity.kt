/*
 * Mutable holder for a user's navigation record; subjectId defaults to the string "0", not to
 * null.
 */
package org.nornevan.practice.entity

data class SetUserNavigationHistoryEntity(
    var userId:String?=null,
    var termId:Int?=0,
    var subjectId:String?="0",
    var navigationCode:String?=null,
)
