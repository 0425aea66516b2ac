/*
 * Wraps a server reply whose success flag and message can arrive in several field layouts, and
 * reduces them to one numeric result code and one message.
 */
package com.common.arms.base.net

import com.common.arms.base.state.State

class BaseResponse<T>(
        var code: String? = null,
        var msg: String? = null,
        var message: String? = null,
        var data: T? =null,
        var state: State? =null,//状态信息关联
        var isRefresh: Boolean = false,//是否刷新
        var errorCode: String? = null,
        val errorDesc: String? = null,
        val success: Boolean = false,
) {
    fun isSuccess() = this.getRespCode() == 1

    fun getRespCode(): Int {
        return when {
            // Success is checked first, so code "301" with success true still yields 1.
            code == "1" || code == "200" || code == "OK" || errorCode == "0" || success -> 1
            // 2 marks an expired or missing token; anything unmatched, including all-null fields,
            // gives -1.
            code == "301" || errorCode == "401" || errorCode == "MISTOKEN" -> 2
            else -> -1
        }
    }

    fun getRespMsg(): String? {
        //取值优先级 优先取message 没有取errorDesc 再没有取msg 没有默认 未知错误
        return when {
            !message.isNullOrEmpty() -> message
            !errorDesc.isNullOrEmpty() -> errorDesc
            msg.isNullOrEmpty() -> "未知错误"
            else -> msg
        }
    }
}
