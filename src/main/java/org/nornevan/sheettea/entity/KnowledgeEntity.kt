/*
 * Serializable wrapper holding a single nullable knowledgeCode value.
 */
package org.nornevan.sheettea.entity

import java.io.Serializable

data class KnowledgeEntity(
    var knowledgeCode: String?,
) : Serializable
