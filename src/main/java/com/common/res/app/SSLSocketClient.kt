package com.common.res.app

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS for the app's OkHttp clients: an SSLSocketFactory and the X509TrustManager it uses, which is
 * the platform's default one (the system's trusted certificates).
 */
object SSLSocketClient {

    private val defaultTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's trusted certificates.
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
            ?: throw IllegalStateException("no default X509TrustManager")
    }

    private val defaultSocketFactory: SSLSocketFactory by lazy {
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(defaultTrustManager), null)
        context.socketFactory
    }

    @JvmStatic
    fun getSSLSocketFactory(): SSLSocketFactory = defaultSocketFactory

    @JvmStatic
    fun getTrustManager(): X509TrustManager = defaultTrustManager
}
