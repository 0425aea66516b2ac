/*
 * Suspending helpers run a request lambda and record its outcome as a State on a BaseResponse.
 * apiCall maps the response code to a State. apiCallWithState and apiCallWithStateResp pass a
 * result through for SUCCESS or EMPTY; otherwise they post the State to the optional LiveData and
 * return null. apiCallWithStateData wraps a lambda that returns raw data, so only a thrown
 * exception yields ERROR.
 */
package com.common.arms.base.net

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.cancellation.CancellationException
import com.common.arms.base.state.State
import com.common.arms.base.state.StateType

/**
 * 请求无状态管理
 * @param call suspend () -> BaseResponse<T>
 */
suspend fun <T> apiCall(
    call: suspend () -> BaseResponse<T>,
): BaseResponse<T> {
    try {
        val response = call()
        // Code 1 means success, split into EMPTY when data is null and SUCCESS otherwise.
        if (response.getRespCode() == 1) {
            if (response.data == null) {
                response.state = State(StateType.EMPTY)
            } else {
                response.state = State(StateType.SUCCESS)
            }
        } else if (response.getRespCode() == 2) {
            response.state = State(StateType.INVALIDTOKEN, "无效的TOKEN")
        } else {
            // Any other code, for example 0, becomes ERROR with the server's own message.
            response.state = State(StateType.ERROR, response.getRespMsg())
        }
        return response
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other thrown Exception becomes an ERROR response with a fixed network hint and null data.
        e.printStackTrace()
        return BaseResponse(
            msg = "请检查网络",
            state = State(StateType.ERROR, "请检查网络")
        )
    }
}

/**
 * 请求有状态管理
 * @param call suspend () -> BaseResponse<T>
 * @param loadState MutableLiveData<State>
 * @return T?
 */
suspend fun <T> apiCallWithState(
    call: suspend () -> BaseResponse<T>,
    loadState: MutableLiveData<State>? = null
): T? {
    val response = apiCall(call)
    // EMPTY also passes here, so null data comes back as null without posting a state, and the
    // return value alone can't separate EMPTY from failure.
    return if (response.state?.code == StateType.SUCCESS || response.state?.code == StateType.EMPTY) response.data else {
        // postValue lets this run off the main thread, and observers receive only the failure
        // State.
        loadState?.postValue(response.state)
        null
    }
}

/**
 * 请求有状态管理
 * @param call suspend () -> BaseResponse<T>
 * @param loadState MutableLiveData<State>
 * @return BaseResponse<T>?
 */
suspend fun <T> apiCallWithStateResp(
    call: suspend () -> BaseResponse<T>,
    loadState: MutableLiveData<State>? = null
): BaseResponse<T>? {
    val response = apiCall(call)
    return if (response.state?.code == StateType.SUCCESS || response.state?.code == StateType.EMPTY) response else {
        loadState?.postValue(response.state)
        null
    }
}

/**
 * 请求有状态管理
 * @param call suspend () -> T?
 * @param loadState MutableLiveData<State>?
 * @return T?
 */
suspend fun <T> apiCallWithStateData(
    call: suspend () -> T?,
    loadState: MutableLiveData<State>? = null
): T? {
    var response: BaseResponse<T>
    try {
        // The state starts as SUCCESS and only the catch replaces it, so a null result returns
        // null without posting anything.
        response = BaseResponse(state = State(StateType.SUCCESS))
        response.data = call()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        response = BaseResponse(
            msg = "请检查网络",
            state = State(StateType.ERROR, "请检查网络")
        )
    }
    return if (response.state?.code == StateType.SUCCESS) response.data else {
        loadState?.postValue(response.state)
        null
    }
}
