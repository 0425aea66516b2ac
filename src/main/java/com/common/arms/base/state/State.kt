/*
 * Pairs a StateType with an optional message; both fields stay mutable.
 */
package com.common.arms.base.state

data class State(
    var code: StateType,
    var message: String? = null
)
