/*
 * Immutable value record holding an area's fields together with its list of LoginLvyaUserEntity
 * users.
 */
package com.common.res.entity

data class LoginLvyaEntity(
    val areaType: Any,
    val areaid: Int,
    val domain: String,
    val id: Int,
    val list: List<LoginLvyaUserEntity>,
    val logo: String,
    val name: String
)
