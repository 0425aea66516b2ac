/*
 * A data holder for nullable old, new and plain password fields, plus a user id.
 */
package com.common.res.entity

data class ChangePwdEntity(var oldPassword: String?=null,var newPassword: String?=null,var userId: String?=null , var password:String?=null)
