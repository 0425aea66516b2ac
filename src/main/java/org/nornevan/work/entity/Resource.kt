/*
 * Mutable resource description: every field is nullable, numbers and flags start at zero or false,
 * strings start empty.
 */
package org.nornevan.work.entity

data class Resource(
        var appId: Int? = 0,
        var createrId: Int? = 0,
        var deleteMark: Boolean? = false,
        var fileExt: String? = "",
        var id: Long? = 0,
        var innerType: Int? = 0,
        var microLectureMark: Int? = 0,
        var resourceId: String? = "",
        var resourceImg: String? = "",
        var resourceName: String? = "",
        var resourceTime: Int? = 0,
        var resourceType: String? = ""
)
