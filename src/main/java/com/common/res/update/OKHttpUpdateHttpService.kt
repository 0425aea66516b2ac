/*
 * Adapts XUpdate's HTTP proxy to one shared OkHttpClient with 20-second connect and read timeouts.
 * asyncGet and asyncPost both go through enqueue, which passes the body text to onSuccess on a 2xx
 * reply and an IOException otherwise. download records its Call in downloads by URL so
 * cancelDownload can reach it, then streams the body to path/fileName through save. Every
 * parameter value is sent as its toString().
 */
package com.common.res.update

import com.common.res.app.SSLSocketClient
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * XUpdate 的网络请求 on OkHttp: the update check (GET with query parameters or POST form) and the
 * apk download. Callbacks come on OkHttp's threads.
 */
class OKHttpUpdateHttpService : IUpdateHttpService {

    /**
     * Built once per service instance, so every check and download shares its connection pool. TLS
     * uses SSLSocketClient's socket factory and trust manager.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager())
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    /** Running downloads by URL, for cancelDownload. */
    private val downloads = ConcurrentHashMap<String, Call>()

    override fun asyncGet(url: String, params: MutableMap<String, Any>?, callBack: IUpdateHttpService.Callback) {
        // parse gives null for a malformed or non-http(s) URL. That is reported to the callback
        // rather than thrown.
        val httpUrl = HttpUrl.parse(url)
        if (httpUrl == null) {
            callBack.onError(IllegalArgumentException("bad update url: $url"))
            return
        }
        val builder = httpUrl.newBuilder()
        // With null params the URL is sent unchanged. For example, {versionCode=12} appends
        // ?versionCode=12.
        params?.forEach { (key, value) -> builder.addQueryParameter(key, value.toString()) }
        enqueue(Request.Builder().url(builder.build()).get().build(), callBack)
    }

    override fun asyncPost(url: String, params: MutableMap<String, Any>?, callBack: IUpdateHttpService.Callback) {
        val form = FormBody.Builder()
        params?.forEach { (key, value) -> form.add(key, value.toString()) }
        // url() throws IllegalArgumentException for a malformed URL. The exception goes to onError
        // and nothing is enqueued.
        val request = try {
            Request.Builder().url(url).post(form.build()).build()
        } catch (e: IllegalArgumentException) {
            callBack.onError(e)
            return
        }
        enqueue(request, callBack)
    }

    private fun enqueue(request: Request, callBack: IUpdateHttpService.Callback) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callBack.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, which frees the connection even when the
                // body is not read.
                response.use {
                    if (it.isSuccessful) {
                        // A null body is reported as an empty string.
                        callBack.onSuccess(it.body()?.string().orEmpty())
                    } else {
                        callBack.onError(IOException("HTTP ${it.code()} ${it.message()}"))
                    }
                }
            }
        })
    }

    override fun download(url: String, path: String, fileName: String, callback: IUpdateHttpService.DownloadCallback) {
        val request = try {
            Request.Builder().url(url).get().build()
        } catch (e: IllegalArgumentException) {
            callback.onError(e)
            return
        }
        val call = client.newCall(request)
        // A second download of the same URL replaces the earlier entry, so cancelDownload then
        // reaches only the later call.
        downloads[url] = call
        // onStart is called on the calling thread before the request is enqueued.
        callback.onStart()
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                downloads.remove(url)
                callback.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // save throws IOException on a non-2xx reply or a write failure. It is caught
                    // here and turned into onError.
                    response.use { save(it, File(path, fileName), callback) }
                } catch (e: IOException) {
                    callback.onError(e)
                } finally {
                    // Runs in finally so the entry is removed on success and on failure alike.
                    downloads.remove(url)
                }
            }
        })
    }

    /** Writes the body to file, reporting progress; a partial file is deleted on failure. */
    private fun save(response: Response, file: File, callback: IUpdateHttpService.DownloadCallback) {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw IOException("HTTP ${response.code()} ${response.message()}")
        }
        file.parentFile?.mkdirs()
        val total = body.contentLength()
        var done = 0L
        // Starts at -1 so the first chunk always reports progress.
        var lastPercent = -1
        try {
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        done += read
                        // contentLength is -1 when the length is unknown. In that case no progress
                        // is reported, only success or failure.
                        if (total > 0) {
                            // Progress is reported only when the whole percent changes. A
                            // 10,000,000-byte file read in 8192-byte chunks takes about 1,221
                            // reads but reports about 100 times.
                            val percent = (done * 100 / total).toInt()
                            if (percent != lastPercent) {
                                lastPercent = percent
                                callback.onProgress(done.toFloat() / total, total)
                            }
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // Removes the partial file so a failed write does not leave a truncated file at path.
            file.delete()
            throw e
        }
        // Reached only after both streams have closed, so the file is complete when the callback
        // gets it.
        callback.onSuccess(file)
    }

    override fun cancelDownload(url: String) {
        // remove gives null when no download is recorded for url, so cancelling an unknown or
        // finished URL does nothing.
        downloads.remove(url)?.cancel()
    }
}
