/*
 * Mutable holder of a single integer count, num, starting at 0.
 */
package com.common.webframe.entity

class CloseNumPageEntity {
    var num = 0
}
