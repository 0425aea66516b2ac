/* Stand-in for the screen-interaction SDK (com.rentevio.smartclass.InteractManager, a vendor library
 * no registry serves): the student client of the teacher's screen-interaction program. Only the
 * members the app calls. connect(ip, port) opens a TCP connection to the teacher's program (port
 * 22222) and reports it connected, then disconnected when either side closes it; no screen is
 * captured, cast or played here (those calls only keep their state and log). Listeners are called
 * on the main thread. */
package com.rentevio.smartclass;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.rentevio.smartclass.core.IRemoteControl;
import com.rentevio.smartclass.core.OnMediaProjectionPreparedListener;
import com.rentevio.smartclass.core.OnScreenshotListener;
import com.rentevio.smartclass.media.IMediaInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InteractManager {

    private static final String TAG = "InteractManager";
    private static final int CONNECT_TIMEOUT = 5000;

    public interface ServiceStateListener {
        void onServiceStarted(InteractManager manager);

        void onServiceStoped(InteractManager manager);
    }

    public interface ClientExceptionListener {
        void onClientException(Exception e);
    }

    public interface MediaStreamListener {
        /** source: where the stream is played from (startPlay). */
        void onMediaStreamStart(String source);

        void onMediaStreamStop(String source);
    }

    public interface ClientStateListener {
        void onClientConnected(String serverIp, String serverDeviceId);

        void onClientDisconnected(String serverIp);
    }

    public interface MiracastStateListener {
        void onMiracastStarted();

        void onMiracastStoped();
    }

    public interface MediaPlayerEventListener {
        void onMediaPlayStarted(IMediaInfo mediaInfo);

        /** requestClose: the player's screen should close. */
        void onMediaPlayStoped(boolean requestClose);

        void onCodecError();

        void onVideoSizeChanged(int width, int height);
    }

    public enum OutputVideoSize {
        SIZE_480P, SIZE_720P, SIZE_1080P
    }

    private static final InteractManager INSTANCE = new InteractManager();

    public static InteractManager getInstance() {
        return INSTANCE;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ClientStateListener> clientStateListeners = new CopyOnWriteArrayList<>();

    private boolean started;
    private File workDir;
    private String role;
    private String clientDeviceId;
    private String clientGroupId;
    private ClientExceptionListener clientExceptionListener;
    private MediaStreamListener mediaStreamListener;
    private MiracastStateListener miracastStateListener;
    private RemoteControl remoteControl;

    private Socket socket;
    private volatile boolean connected;
    private volatile String serverIp;
    private volatile String serverDeviceId;

    private boolean miracastActivated;
    private OutputVideoSize outputVideoSize = OutputVideoSize.SIZE_720P;
    private int frameRate = 15;
    private int bitRate = 2 * 1024 * 1024;

    private InteractManager() {
    }

    /** Starts the client in the given role ("student"); the listener hears it started. */
    public void startService(Context context, File dir, String role, ServiceStateListener listener) {
        this.workDir = dir;
        this.role = role;
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        started = true;
        remoteControl = new RemoteControl();
        Log.i(TAG, "service started as " + role + " in " + dir);
        if (listener != null) {
            mainHandler.post(() -> listener.onServiceStarted(this));
        }
    }

    public void stopService(Context context) {
        disconnect();
        stopMiracast();
        started = false;
        remoteControl = null;
        Log.i(TAG, "service stopped");
    }

    public void setClientDeviceId(String deviceId) {
        this.clientDeviceId = deviceId;
    }

    public void setClientGroupId(String groupId) {
        this.clientGroupId = groupId;
    }

    public void setClientExceptionListener(ClientExceptionListener listener) {
        this.clientExceptionListener = listener;
    }

    public void setMediaStreamListener(MediaStreamListener listener) {
        this.mediaStreamListener = listener;
    }

    /** Null until the service started. */
    public IRemoteControl getRemoteControl() {
        return remoteControl;
    }

    /** Connects to the teacher's program at ip:port on a background thread (an earlier connection is closed). */
    public void connect(String ip, int port) {
        disconnect();
        Thread thread = new Thread(() -> run(ip, port), "InteractManager-client");
        thread.setDaemon(true);
        thread.start();
    }

    private void run(String ip, int port) {
        Socket s = new Socket();
        synchronized (this) {
            socket = s;
        }
        try {
            s.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
        } catch (IOException e) {
            Log.w(TAG, "connect " + ip + ":" + port + " failed: " + e);
            closeQuietly(s);
            ClientExceptionListener l = clientExceptionListener;
            if (l != null) {
                mainHandler.post(() -> l.onClientException(e));
            }
            return;
        }
        synchronized (this) {
            if (socket != s) {
                // disconnect() or a newer connect() came in meanwhile
                closeQuietly(s);
                return;
            }
            connected = true;
            serverIp = ip;
            serverDeviceId = ip + ":" + port;
        }
        Log.i(TAG, "connected to " + ip + ":" + port);
        String deviceId = serverDeviceId;
        mainHandler.post(() -> {
            for (ClientStateListener l : clientStateListeners) {
                l.onClientConnected(ip, deviceId);
            }
        });
        // the connection lasts until the teacher's program closes it or disconnect() closes the socket
        try {
            InputStream in = s.getInputStream();
            byte[] buffer = new byte[4096];
            while (in.read(buffer) != -1) {
                // nothing of the teacher's stream is used here
            }
        } catch (IOException ignored) {
        }
        closeQuietly(s);
        boolean wasCurrent;
        synchronized (this) {
            wasCurrent = socket == s;
            if (wasCurrent) {
                socket = null;
                connected = false;
            }
        }
        Log.i(TAG, "disconnected from " + ip);
        mainHandler.post(() -> {
            for (ClientStateListener l : clientStateListeners) {
                l.onClientDisconnected(ip);
            }
        });
    }

    public void disconnect() {
        Socket s;
        synchronized (this) {
            s = socket;
            socket = null;
            connected = false;
        }
        // the reading thread then ends and reports the disconnection
        if (s != null) {
            closeQuietly(s);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public String getServerIp() {
        return serverIp;
    }

    public String getServerDeviceId() {
        return serverDeviceId;
    }

    public void addClientStateListener(ClientStateListener listener) {
        if (listener != null && !clientStateListeners.contains(listener)) {
            clientStateListeners.add(listener);
        }
    }

    public void removeClientStateListener(ClientStateListener listener) {
        clientStateListeners.remove(listener);
    }

    public void startMiracastToServer() {
        startMiracast("server " + serverIp);
    }

    public void startMiracastToDevices(String... devices) {
        startMiracast("devices " + Arrays.toString(devices));
    }

    public void startMiracastToGroups(String[] groups, String[] exceptDevices) {
        startMiracast("groups " + Arrays.toString(groups));
    }

    private void startMiracast(String target) {
        // no screen capture here: the cast is only marked active
        Log.i(TAG, "miracast to " + target + " (" + outputVideoSize + ", " + frameRate + " fps, " + bitRate + " bps): not cast by the stand-in");
        miracastActivated = true;
        MiracastStateListener l = miracastStateListener;
        if (l != null) {
            mainHandler.post(l::onMiracastStarted);
        }
    }

    public void stopMiracast() {
        if (!miracastActivated) {
            return;
        }
        miracastActivated = false;
        MiracastStateListener l = miracastStateListener;
        if (l != null) {
            mainHandler.post(l::onMiracastStoped);
        }
    }

    public boolean isMiracastActivated() {
        return miracastActivated;
    }

    public void setMiracastStateListener(MiracastStateListener listener) {
        this.miracastStateListener = listener;
    }

    public void overrideDefaultMiracastConfig(OutputVideoSize size, int frameRate, int bitRate) {
        this.outputVideoSize = size;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
    }

    /** No decoder here: nothing is played and the listener is not called. */
    public void startPlay(String source, Surface surface, MediaPlayerEventListener listener) {
        Log.i(TAG, "startPlay " + source + ": not played by the stand-in");
    }

    public void stopPlay(String source) {
        Log.i(TAG, "stopPlay " + source);
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    /** No screen capture on this device: every request is reported cancelled. */
    private class RemoteControl implements IRemoteControl {
        private String displayName;

        @Override
        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public void requestMediaProjection(OnMediaProjectionPreparedListener listener) {
            mainHandler.post(() -> listener.onMediaProjectionCancelled(this));
        }

        @Override
        public void screenshot(int maxSize, OnScreenshotListener listener) {
            mainHandler.post(() -> {
                listener.onScreenshotStart();
                listener.onScreenshotResult(null);
            });
        }
    }
}
