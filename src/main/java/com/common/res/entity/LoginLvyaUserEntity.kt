/*
 * Immutable value record of one user's fields, all strings except schoolid; the data class
 * supplies equality and copy.
 */
package com.common.res.entity

data class LoginLvyaUserEntity(
    val authorizationCode: String,
    val email: String,
    val id: String,
    val name: String,
    val nickname: String,
    val phone: String,
    val pic: String,
    val schoolid: Int,
    val sex: String,
    val type: String,
    val wxid: String
)
