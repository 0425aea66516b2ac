package com.common.res.entity

/**
 * The user part of a login reply (LoginEntity.user); its id is the userId of later requests.
 */
data class User(
    var id: String? = null
)
