/*
 * Mutable holder of one nullable string, data, null until assigned.
 */
package com.common.webframe.entity

class ShowToastEntity {
    var data: String? = null
}
