/*
 * Mutable holder of seven optional fields (strings, a Boolean and an Int), all null until
 * assigned.
 */
package com.common.webframe.entity

class OpenWorkEntity {
    var workId: String? = null
    var taskId: String? = null
    var viewableResolution: Boolean? = null
    var workName: String? = null
    var receiverId: String? = null
    var releaseId: String? = null
    var position: Int? = null
}
