/*
 * Holds login fields, all null by default except appId, which defaults to 100, and terminalType,
 * which defaults to 3.
 */
package com.common.res.entity

data class LoginEntity(
    var userId: String? = null,
    var name: String? = null,
    var password: String? = null,
    var appId: Int = 100,
    var terminalType : Int = 3,
    var user : User? = null,
    var eosUser : EosUserEntity? = null,
    var token : TokenEntity? = null
)
