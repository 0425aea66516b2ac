/*
 * Mutable holder of an optional integer icon, name text and number text.
 */
package org.nornevan.main.entity

data class HomeModuleEntity(
    var icon:Int ?=null,
    var name:String?=null,
    var number:String?=null
)
