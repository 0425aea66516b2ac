/*
 * Optional name and integer icon, both null unless set.
 */
package org.nornevan.main.entity

data class RoomModuleEntity(
  var   name:String?=null,
  var   icon:Int?=null
)
