/* Stand-in for the screen-interaction SDK (com.rentevio.smartclass.InteractManager, a vendor library
 * no registry serves): the student client of the teacher's screen-interaction program. Only the
 * members the app calls. connect(ip, port) opens a TCP connection to the teacher's program (port
 * 22222) and reports it connected, then disconnected when either side closes it. On that connection
 * the teacher's program sends text lines "stream-start <id> <width> <height> <name>" and
 * "stream-stop <id>": the client reports the stream to the MediaStreamListener and plays it in
 * startPlay, whose decoder is a plain stand-in that paints the stream's name and size on the
 * surface. Casting (startMiracast*) needs the licence (RegisterManager.isRegistered): refused
 * otherwise, the teacher hears "miracast-refused" and the MiracastStateListener hears it stopped.
 * No screen is captured here: a granted cast is only announced to the teacher ("miracast-start"),
 * and a screenshot is a plain picture.
 * Listeners are called on the main thread. */
package com.rentevio.smartclass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.rentevio.smartclass.core.IRemoteControl;
import com.rentevio.smartclass.core.OnMediaProjectionPreparedListener;
import com.rentevio.smartclass.core.OnScreenshotListener;
import com.rentevio.smartclass.media.IMediaInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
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
    private Context context;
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

    /** The teacher's live streams by source, and the player of each that is being played. */
    private final Map<String, Stream> streams = new ConcurrentHashMap<>();

    private boolean miracastActivated;
    private OutputVideoSize outputVideoSize = OutputVideoSize.SIZE_720P;
    private int frameRate = 15;
    private int bitRate = 2 * 1024 * 1024;

    private InteractManager() {
    }

    /** Starts the client in the given role ("student"); the listener hears it started. */
    public void startService(Context context, File dir, String role, ServiceStateListener listener) {
        this.context = context.getApplicationContext();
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
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                onServerLine(ip, port, line.trim());
            }
        } catch (IOException ignored) {
        }
        closeQuietly(s);
        // streams of this connection end with it
        for (String source : new ArrayList<>(streams.keySet())) {
            endStream(source);
        }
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

    /** A line from the teacher's program: a stream starts or stops. */
    private void onServerLine(String ip, int port, String line) {
        String[] w = line.split(" ", 5);
        if ("stream-start".equals(w[0]) && w.length == 5) {
            String source = "stream://" + ip + ":" + port + "/" + w[1];
            streams.put(source, new Stream(w[4], Integer.parseInt(w[2]), Integer.parseInt(w[3])));
            Log.i(TAG, "stream " + source + " started: " + w[4] + " " + w[2] + "x" + w[3]);
            MediaStreamListener l = mediaStreamListener;
            if (l != null) {
                mainHandler.post(() -> l.onMediaStreamStart(source));
            }
        } else if ("stream-stop".equals(w[0]) && w.length == 2) {
            endStream("stream://" + ip + ":" + port + "/" + w[1]);
        } else {
            Log.w(TAG, "unknown line from the teacher: " + line);
        }
    }

    private void endStream(String source) {
        Stream stream = streams.remove(source);
        if (stream == null) {
            return;
        }
        Log.i(TAG, "stream " + source + " stopped");
        MediaStreamListener l = mediaStreamListener;
        MediaPlayerEventListener player = stream.player;
        mainHandler.post(() -> {
            if (l != null) {
                l.onMediaStreamStop(source);
            }
            // the stream is over: the player asks its screen to close
            if (player != null) {
                player.onMediaPlayStoped(true);
            }
        });
    }

    /** One line to the teacher's program, if connected. */
    private void toServer(String line) {
        Socket s;
        synchronized (this) {
            s = connected ? socket : null;
        }
        if (s == null) {
            return;
        }
        try {
            OutputStream out = s.getOutputStream();
            synchronized (s) {
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException e) {
            Log.w(TAG, "to the teacher: " + e);
        }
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
        MiracastStateListener l = miracastStateListener;
        // casting is licensed: without a registered device it is refused
        if (context == null || !RegisterManager.getInstance(context).isRegistered()) {
            Log.w(TAG, "miracast to " + target + " refused: this device is not registered");
            miracastActivated = false;
            new Thread(() -> toServer("miracast-refused unregistered")).start();
            if (l != null) {
                mainHandler.post(l::onMiracastStoped);
            }
            return;
        }
        // no screen capture here: the cast is only marked active and announced
        Log.i(TAG, "miracast to " + target + " (" + outputVideoSize + ", " + frameRate + " fps, " + bitRate + " bps)");
        miracastActivated = true;
        new Thread(() -> toServer("miracast-start " + target)).start();
        if (l != null) {
            mainHandler.post(l::onMiracastStarted);
        }
    }

    public void stopMiracast() {
        if (!miracastActivated) {
            return;
        }
        miracastActivated = false;
        new Thread(() -> toServer("miracast-stop")).start();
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

    /**
     * Plays a live stream onto the surface: the stand-in decoder paints the stream's name and size,
     * the listener hears it started, its size, and later its end. A stream that is not live is
     * reported stopped at once.
     */
    public void startPlay(String source, Surface surface, MediaPlayerEventListener listener) {
        Stream stream = streams.get(source);
        if (stream == null) {
            Log.w(TAG, "startPlay " + source + ": no such stream");
            mainHandler.post(() -> listener.onMediaPlayStoped(true));
            return;
        }
        stream.player = listener;
        try {
            Canvas canvas = surface.lockCanvas(null);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(32);
            canvas.drawColor(Color.BLACK);
            canvas.drawText(stream.name + "  " + stream.width + "x" + stream.height, 32, 64, paint);
            surface.unlockCanvasAndPost(canvas);
        } catch (RuntimeException e) {
            Log.w(TAG, "startPlay " + source + ": cannot draw: " + e);
        }
        Log.i(TAG, "startPlay " + source + ": " + stream.name + " " + stream.width + "x" + stream.height);
        mainHandler.post(() -> {
            listener.onMediaPlayStarted(stream);
            listener.onVideoSizeChanged(stream.width, stream.height);
        });
    }

    public void stopPlay(String source) {
        Stream stream = streams.get(source);
        if (stream != null) {
            stream.player = null;
        }
        Log.i(TAG, "stopPlay " + source);
    }

    /** A stream from the teacher's program (the server). */
    private static class Stream implements IMediaInfo {
        final String name;
        final int width, height;
        volatile MediaPlayerEventListener player;

        Stream(String name, int width, int height) {
            this.name = name;
            this.width = width;
            this.height = height;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean isFromServer() {
            return true;
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The screen capture of this device is a plain stand-in: capture is granted (the user has
     * allowed it), and a screenshot is a plain picture of maxSize width saved in the work folder.
     */
    private class RemoteControl implements IRemoteControl {
        private String displayName;

        @Override
        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public void requestMediaProjection(OnMediaProjectionPreparedListener listener) {
            mainHandler.post(() -> listener.onMediaProjectionPrepared(this,
                    new MediaProjection(context, new IMediaProjection.Default())));
        }

        @Override
        public void screenshot(int maxSize, OnScreenshotListener listener) {
            mainHandler.post(() -> {
                listener.onScreenshotStart();
                File file = new File(workDir, "screenshot-" + System.currentTimeMillis() + ".png");
                Bitmap bitmap = Bitmap.createBitmap(maxSize, maxSize * 10 / 16, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.DKGRAY);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    Log.w(TAG, "screenshot: " + e);
                    file = null;
                }
                listener.onScreenshotResult(file);
            });
        }
    }
}
