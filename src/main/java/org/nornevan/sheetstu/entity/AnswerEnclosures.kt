/*
 * Holds one answer's type, text, image URL and attached Enclosure list.
 */
package org.nornevan.sheetstu.entity

data class AnswerEnclosures(
    var answerType: Int = 0,
    var content: String? = null,
    var imageUrl: String? = null,
    var markingEncloures: List<Enclosure>? = listOf()
)
