/*
 * Pairs a version with its details, both non-null by default.
 */
package org.nornevan.work.entity

data class MvAndDetailDto(
    var details: List<Detail>? = listOf(),
    var microVersion: MicroVersion? = MicroVersion()
)
