/*
 * Rewrites every outgoing request so it carries an accessToken query parameter, and passes
 * responses back unchanged.
 */
package com.common.res.app

import android.content.Context

import com.common.arms.http.GlobalHttpHandler
import com.common.res.config.AppConfig

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class GlobalHttpHandlerImpl(private val context: Context) : GlobalHttpHandler {

    override fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request {
        // When AppConfig.accessToken is null, the literal "token" is sent, so the parameter is
        // always present.
        val token = AppConfig.accessToken ?: "token"
        val httpUrlBuilder: HttpUrl.Builder = request.url().newBuilder()
        val newRequest = request.newBuilder()
        // 每个请求都带上 accessToken 查询参数
        httpUrlBuilder.setEncodedQueryParameter("accessToken", token)
        // The method and body are copied over and only the URL changes; setEncodedQueryParameter
        // replaces any accessToken value already in the URL.
        return newRequest
                .method(request.method(), request.body())
                .url(httpUrlBuilder.build())
                .build()
    }

    override fun onHttpResultResponse(httpResult: String?, chain: Interceptor.Chain, response: Response): Response {
        return response
    }
}
