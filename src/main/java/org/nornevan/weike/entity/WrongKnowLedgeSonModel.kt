/*
 * Pairs knowledgeCode with knowledgeCodeName; both are nullable and can be reassigned.
 */
package org.nornevan.weike.entity

data class WrongKnowLedgeSonModel(
    var knowledgeCodeName :String?,
    var knowledgeCode :String?
)
