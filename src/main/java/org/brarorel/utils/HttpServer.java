package org.brarorel.utils;

import android.os.Environment;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.brarorel.http.Server;
import org.brarorel.http.events.ServerEventListener;

public class HttpServer {
    
    /**
     * Guards startServer against starting a second thread; stopServer clears it so a later start
     * wraps the same Server in a fresh thread.
     */
    private boolean isRun = false;

    private InetAddress mInterface;

    private Server mHttpServer;
    private Thread mServerThread;
    
    private static HttpServer instance;
    
    private HttpServer() {
        try {
            mInterface = InetAddress.getByName("0.0.0.0");
        } catch (UnknownHostException e) {
            Logger.error("Problem get Localhost InetAddress interfaces");
        }
        String wwwRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        mHttpServer = new Server(mInterface, 8080, wwwRoot);
    }
    
    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized HttpServer getInstance() {
        if (instance == null) {
            instance = new HttpServer();
        }
        
        return instance;
    }
    
    public void setEncryptCipher(String cipher) {
        mHttpServer.setCipher(cipher);
    }
    
    public void setRequestListener(ServerEventListener listener) {
        mHttpServer.setRequestListener(listener);
    }
    
    public void startServer() {
        if(!isRun) {
            mServerThread = new Thread(mHttpServer);
            mServerThread.start();
            isRun = true;
        }
    }
    
    public void stopServer() {
        if (mHttpServer != null) {
            mHttpServer.stop();
        }

        if (mServerThread != null) {
            mServerThread.interrupt();
        }
        
        isRun = false;
    }
}
