/*
 * Holds one node's fields in a data class; every property is nullable and reassignable.
 */
package org.nornevan.weike.entity

data class NodeBaseDtoModel(
    var id:Long?,
    var name:String?,
    var leaf:Boolean?,
    var tfcode:String?,
    var termId:Long?,
    var subjectId:Long?,
    var pNodeId:Long?
)
