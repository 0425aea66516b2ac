/*
 * Serializable wrapper holding a single nullable tfcode value.
 */
package org.nornevan.sheettea.entity

import java.io.Serializable

data class NavigationCodeEntity(
    var tfcode: String?,
) : Serializable
