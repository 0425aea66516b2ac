/*
 * The five request outcomes; apiCall assigns every one except LOADING.
 */
package com.common.arms.base.state

enum class StateType {
    LOADING, EMPTY, ERROR, SUCCESS, INVALIDTOKEN
}
