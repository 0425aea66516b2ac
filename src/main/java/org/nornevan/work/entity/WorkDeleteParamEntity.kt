/*
 * Carries an id and releaseId as nullable strings, both null unless set.
 */
package org.nornevan.work.entity

data class WorkDeleteParamEntity(
    var id: String? = null,
    var releaseId: String? = null
)
