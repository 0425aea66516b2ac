/*
 * A data holder for a child entry, with nullable strings and guardianType defaulting to 0.
 */
package com.common.res.entity

data class ChildEntity(var name: String?=null, var avatar: String?=null, var userId: String?=null, var selected: String?=null,var guardianType: Int=0,var guardianName: String?=null)
