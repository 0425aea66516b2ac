/*
 * Defines four integer node level constants, valued 0 through 3.
 */
package org.nornevan.weike.constant

object WeikeConstant{
    const val NODE_LEVEL_0 = 0
    const val NODE_LEVEL_1 = 1
    const val NODE_LEVEL_2 = 2
    const val NODE_LEVEL_3 = 3
}
