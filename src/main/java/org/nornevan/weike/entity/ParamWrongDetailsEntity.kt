/*
 * Carries a single nullable wrongId in a data class whose value can be reassigned.
 */
package org.nornevan.weike.entity

data class ParamWrongDetailsEntity(
    var wrongId:Long?
)
