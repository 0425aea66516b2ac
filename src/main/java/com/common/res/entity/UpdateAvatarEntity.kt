/*
 * Wraps one nullable avatar string; its default allows a no-argument constructor.
 */
package com.common.res.entity

data class UpdateAvatarEntity(
    var avatar: String? = null
)
