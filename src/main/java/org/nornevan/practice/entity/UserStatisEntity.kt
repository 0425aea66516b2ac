/*
 * User statistics holder: counts and ranking are nullable strings, and only usedTime is a non-null
 * Int.
 */
package org.nornevan.practice.entity

data class UserStatisEntity(
    var userId:String?=null,
    var currentQuestionNumber:String?=null,
    var exerciseNumber:String?=null,
    var usedTime:Int=0,
    var ranking:String?=null,
)
