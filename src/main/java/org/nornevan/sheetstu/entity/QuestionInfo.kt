/*
 * Mutable record of id, name, paths, size, suffix and type; all defaults allow a no-argument
 * constructor.
 */
package org.nornevan.sheetstu.entity

data class QuestionInfo  (
   var id: String? = null,

   var name: String? = "",

   var path: String? = "",

   var relativePath: String? = "",

   var size: Int? = 0,

   var suffix: String? = "",

   var typeCode: String? = "",

   var typeName: String? = "",
)
