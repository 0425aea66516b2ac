/*
 * Pairs a string id with a name; both stay null unless given.
 */
package org.nornevan.work.entity

data class ThirdpartyKnowledge(
    var id: String? = null,
    var name: String? = null
)
