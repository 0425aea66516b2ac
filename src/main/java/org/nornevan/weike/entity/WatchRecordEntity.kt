/*
 * Holds an asset's id and name plus an integer fromFlags, all nullable and reassignable.
 */
package org.nornevan.weike.entity

data class WatchRecordEntity(
    var assetId:Long?,
    var assetName:String?,
    var fromFlags:Int?
)
