/*
 * Mutable data class pairing a knowledge code with its name.
 */
package org.nornevan.weike.entity

data class KnowLedgeSonModel(
    var knowledgeCodeName: String?,
    var knowledgeCode: String?
)
