/*
 * Starts and stops the two background services together through the application context, and runs
 * a local HTTP server whose base address it records. startHttpServer sets the cipher and listener
 * before starting the server. This means the listener is already attached when onServerReady fills
 * serverPath, which getServerPath then returns.
 */
package org.nornevan.main.utils

import android.content.Context
import com.nornevan.hdkt.service.HdktService
import com.nornevan.hdkt.utils.ScreenInteractionUtil
import org.brarorel.http.events.ServerEventListener
import org.brarorel.utils.HttpServer

object ServiceHelper {

    private var serverPath: String? = null

    fun getServerPath(): String? {
        return serverPath
    }

    fun startService(context: Context) {
        HdktService.startService(context.applicationContext)
        ScreenInteractionUtil.startService(context.applicationContext)
    }

    fun stopService(context: Context) {
        HdktService.stopService(context.applicationContext)
        ScreenInteractionUtil.stopService(context.applicationContext)
    }

    private val requestListener:ServerEventListener= object : ServerEventListener {
        override fun onServerReady(pAddress: String, pPort: Int) {
            serverPath = "http://$pAddress:$pPort/"
        }

        override fun onRequestServed(pResource: String) {
            // a request leaves the server's path as onServerReady gave it
        }

        override fun onRequestError(pResource: String) {
        }
    }

    fun startHttpServer() {
        // The cipher and listener must be set before startServer, or the ready callback could be
        // missed.
        HttpServer.getInstance().setEncryptCipher("ENCRYPT_CIPHER_PLACEHOLDER");
        HttpServer.getInstance().setRequestListener(requestListener);
        HttpServer.getInstance().startServer();
    }

    fun stopHttpServer() {
        // serverPath is not cleared here, so getServerPath keeps returning the last address after
        // the server stops.
        HttpServer.getInstance().stopServer();
    }
}
