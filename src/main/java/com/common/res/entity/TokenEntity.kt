/*
 * Holds access and refresh tokens plus an expiry; every field has a default.
 */
package com.common.res.entity

data class TokenEntity(var accessToken: String? = null,
    var refreshToken: String? = null,
    var expires: Long = 0)
