/*
 * Carries three nullable strings, all defaulting to null, as one parameter object.
 */
package org.nornevan.work.entity

data class WorkVideoInsertViewLogParamEntity(
    var assetId: String? = null,
    var assetName: String? = null,
    var fromFlags: String? = null,
)
