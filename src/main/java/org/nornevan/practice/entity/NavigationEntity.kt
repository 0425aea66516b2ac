/*
 * Holds one navigation entry; only termId is non-null, and it defaults to zero.
 */
package org.nornevan.practice.entity

data class NavigationEntity(
        var id: String? = null,
        var name: String? = null,
        var code: String? = null,
        var termId: Int = 0//年级code

)
