/*
 * Pairs a token string with an EosUserEntity; both default to null.
 */
package com.common.res.entity

data class EosTokenEntity(
    var token: String? = null,
    var user: EosUserEntity? = null
)
