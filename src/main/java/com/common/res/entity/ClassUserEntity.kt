/*
 * Holds one user's profile and account record as plain mutable fields, with no behaviour beyond
 * what a Kotlin data class generates.
 */
package com.common.res.entity

/**
 * Every field defaults to zero, false or an empty string, so an instance can be built with no
 * arguments; equals, hashCode and copy compare or copy all fields.
 */
data class ClassUserEntity (
    var id: Long = 0,
    var userId: String = "",
    var address: String = "",
    var appId: Long = 0,
    var avatar: String = "",
    var bindStatus: Boolean = false,
    var birthday: String = "",
    var birthplace: String = "",
    var createTime: String = "",
    var createrId: Long = 0,
    var email: String = "",
    var englishName: String = "",
    var fullName: String = "",
    var gender: Int = 0,
    var height: String = "",
    var mobilePhone: String = "",
    var name: String = "",
    var nation: Int = 0,
    var nativePlace: String = "",
    var nickname: String = "",
    var roleId: Int = 0,
    var schoolId: Long = 0,
    var state: Int = 0,
    var type: Int = 0,
    var weight: String = "",
    var schoolNumber: String = "",
)
