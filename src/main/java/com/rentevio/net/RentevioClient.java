/*
 * Keeps a TCP link to one server and carries Msg objects over it in both directions. connect()
 * creates an inner Client whose worker thread starts a TcpClient, polls every 5 ms until it is
 * connected, and then attaches it as the messenger. disconnect() stops that worker and detaches
 * the messenger. Outgoing messages from sendMsgAsync are turned into bytes and queued for a
 * SendMsgThread, which sends only while a messenger is attached and adds an empty heartbeat packet
 * after 5 seconds without a send. Incoming bytes reach onReceive, are parsed into a Msg, and go to
 * onInterceptMessage, then to each registered listener in order, then to onUnhandledMessage.
 * create() must run before anything can be sent, and destroy() stops the sender thread before it
 * disconnects.
 */
package com.rentevio.net;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;

import com.rentevio.net.msg.Msg;
import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RentevioClient implements IReceiver, OnSocketStatuListener, NetworkStateReceiver.OnLocalIpChangedListener {

    private static final String TAG = "客户端";

    /**
     * Reason codes passed to onClientDisconnected. Only REASON_FROM_USER is compared there, and
     * any other value starts a background teardown of the current connection.
     */
    protected static final int REASON_FROM_USER = 0;
    protected static final int REASON_UNDETECT_HEARTBEAT_PACKET = 1;
    protected static final int REASON_ERROR = 2;

    /**
     * Wall-clock milliseconds of the last check in onClientConnected. Zero means unset, and the
     * first connection seeds it.
     */
    private long verifyTime = 0;
    /**
     * Held softly, so getContext() and the receiver registration in create/destroy can receive
     * null once the reference is cleared.
     */
    private final SoftReference<Context> sContext;

    private Client client;
    private SendMsgThread sendMsgThread;
    private final List<OnReceiveMessageListener> receiveMessageListeners;
    /**
     * messengerLock guards attach and detach of the messenger. connectionLock guards replacing the
     * Client and the ping task, and it is reentrant, so disconnectIfCurrent can call disconnect
     * while holding it.
     */
    private final Object messengerLock;
    private final Object connectionLock;

    // 监听网络状态变化，更新本机IP
    private final NetworkStateReceiver networkStateReceiver;

    /**
     * Stores the application context rather than the one passed in, and sets itself as the
     * IP-change listener before create() registers the receiver.
     */
    public RentevioClient(Context context) {
        this.sContext = new SoftReference<>(context.getApplicationContext());
        this.networkStateReceiver = new NetworkStateReceiver();
        this.networkStateReceiver.setOnLocalIpChangedListener(this);
        this.receiveMessageListeners = new CopyOnWriteArrayList<>();
        this.messengerLock = new Object();
        this.connectionLock = new Object();
    }

    /**
     * The receiver must be registered before the sender thread starts, because sendMsgAsync and
     * getMsgQueueSize do nothing until sendMsgThread is set.
     */
    public void create() {
        // 注册网络状态监听广播
        networkStateReceiver.registerReceiver(sContext.get());
        // 启动发送消息的线程
        sendMsgThread = new SendMsgThread(this);
        sendMsgThread.start();
    }

    /**
     * quit() only raises a flag, so join() waits for at most one sleep of the sender loop, up to
     * about 100 ms. The sender is gone before disconnect tears down the socket.
     */
    public void destroy() {
        // 取消注册网络状态监听广播
        networkStateReceiver.unregisterReceiver(sContext.get());
        // 清空消息接收监听列表
        receiveMessageListeners.clear();
        // 杀死消息发送线程
        if (sendMsgThread != null) {
            sendMsgThread.quit();
            try {
                sendMsgThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sendMsgThread = null;
        }
        disconnect();
    }

    /**
     * True from create() until destroy().
     */
    protected final boolean isCreated() {
        return sendMsgThread != null;
    }

    protected final Context getContext() {
        return sContext.get();
    }

    /**
     * Stays null until the network receiver first reports an address.
     */
    private String myIp;

    public final String getMyIp() {
        return myIp;
    }

    @Override
    public void onLocalIpChanged(String ip) {
        this.myIp = ip;
    }

    private AbstractMessenger messenger;
    /**
     * Volatile so sendMsgAsync, running on caller threads, sees attach and detach without taking
     * messengerLock.
     */
    private volatile boolean messengerEnabled;

    protected abstract void onAttachMessager();

    protected abstract void onDetachMessager();

    protected final boolean isMessengerAttached() {
        return messengerEnabled;
    }

    /**
     * While a messenger is attached, a second one is ignored. The subclass hook runs while
     * messengerLock is held.
     */
    private void attachMessenger(AbstractMessenger messenger) {
        synchronized (messengerLock) {
            if (this.messenger == null) {
                this.messenger = messenger;
                this.messenger.setReceiver(this);
                messengerEnabled = true;
                Log.i(TAG, "onAttachMessager");
                onAttachMessager();
            }
        }
    }

    /**
     * The receiver is cleared first, so the old TcpClient stops delivering bytes to this object
     * before the hook runs.
     */
    private void detachMessenger() {
        synchronized (messengerLock) {
            if (messenger != null) {
                messenger.setReceiver(null);
                messenger = null;
                messengerEnabled = false;
                Log.i(TAG, "onDetachMessager");
                onDetachMessager();
            }
        }
    }

    //====================================================================================================

    public interface OnReceiveMessageListener {
        /**
         * 消息处理
         *
         * @param client 客户端
         * @param ipFrom 发送消息的终端 IP
         * @param msg    待处理的消息
         * @return 返回true，消息不再往下发送，反之继续下发
         */
        boolean onHandleMessage(RentevioClient client, String ipFrom, Msg msg);
    }

    //====================================================================================================

    public void registerOnReceiveMessageListener(OnReceiveMessageListener listener) {
        // A listener already in the list is not added a second time.
        if (receiveMessageListeners.contains(listener)) {
            return;
        }
        receiveMessageListeners.add(listener);
    }

    public void unregisterOnReceiveMessageListener(OnReceiveMessageListener listener) {
        // Removing a listener that is not registered changes nothing.
        receiveMessageListeners.remove(listener);
    }

    //====================================================================================================

    private boolean sendData(List<String> sendTo, byte[] buff, int offset, int len, List<String> sFailedTo) {
        // Reads the field once, so a detach on another thread cannot null it between the check and
        // the send.
        AbstractMessenger messenger = this.messenger;
        if (messenger != null) {
            // With a failure list, the result is true only if the messenger recorded no failed
            // recipient. Without a failure list, the result is true whatever happened. With null
            // sendTo, the result is true only if all len bytes were reported written.
            if (sendTo != null) {
                if (sFailedTo != null) {
                    messenger.send(buff, offset, len, sendTo, sFailedTo);
                    return sFailedTo.size() == 0;
                } else {
                    messenger.send(buff, offset, len, sendTo, null);
                }
                return true;
            }
            return messenger.send(buff, offset, len, null) == len;
        }
        // With no messenger, every recipient counts as failed. For example, sendTo [a, b] adds a
        // and b to sFailedTo and returns false.
        if (sFailedTo != null && sendTo != null) {
            sFailedTo.addAll(sendTo);
        }
        return false;
    }

    /**
     * The message is turned into bytes when queued, so later changes to msg do not reach the wire.
     * Before create() the message is dropped without a log. With no messenger it is logged and
     * dropped.
     */
    public void sendMsgAsync(List<String> sendTo, Msg msg) {
        SendMsgThread sendMsgThread = this.sendMsgThread;
        if (sendMsgThread != null) {
            if(messengerEnabled){
                sendMsgThread.send(sendTo, msg.toBytes());
            }else{
                Log.e(TAG, "发送消息" + msg.getClass().getName() + "失败");
            }
        }
    }

    /**
     * Returns 0 before create() and after destroy().
     */
    public int getMsgQueueSize() {
        SendMsgThread sendMsgThread = this.sendMsgThread;
        if (sendMsgThread != null) {
            return sendMsgThread.getQueueSize();
        }
        return 0;
    }

    /**
     * Pending packets are discarded when the connection closes, so they are not sent later over a
     * new connection.
     */
    private void clearMsgQueue() {
        if (sendMsgThread != null) {
            sendMsgThread.clearQueue();
            Log.d(TAG, "清空消息队列");
        }
    }

    //====================================================================================================

    public final int getServerPort() {
        Client client = this.client;
        return client != null ? client.serverPort : 0;
    }

    public final String getServerIp() {
        Client client = this.client;
        return client != null ? client.serverIp : null;
    }

    /**
     * True only after the worker has attached its TcpClient, not while it is still connecting.
     */
    public final boolean isConnected() {
        return messenger != null;
    }

    public final boolean isTryingToConnect() {
        Client client = this.client;
        return client != null && client.connecting;
    }

    /**
     * Calling again with the same address and port is a no-op, even while connecting. A different
     * target first stops the old Client, which blocks until its worker exits. Unlike disconnect,
     * this path does not call onClientClosed.
     */
    public final void connect(final String serverIp, final int serverPort) {
        synchronized (connectionLock) {
            if (client == null || !client.serverIp.equals(serverIp) || client.serverPort != serverPort) {
                // 关闭已有连接
                if (client != null) {
                    client.stop();
                    client = null;
                }
                client = new Client(this, serverIp, serverPort);
                client.start();
            }
        }
    }

    /**
     * Blocks until the worker thread ends, then clears the send queue through onClientClosed.
     */
    public final void disconnect() {
        synchronized (connectionLock) {
            if (client != null) {
                client.stop();
                client = null;
                onClientClosed();
            }
        }
    }

    //====================================================================================================

    private Ping pingTask;

    /**
     * Any earlier ping is cancelled. This one makes 3 attempts with a 3000 ms timeout each. The
     * callbacks reset pingTask without taking connectionLock.
     */
    public void ping(String serverIp, final Ping.PingListener listener) {
        synchronized (connectionLock) {
            if (pingTask != null) {
                pingTask.cancel();
            }

            pingTask = Ping.onAddress(serverIp)
                    .setTimeOutMillis(3000)
                    .setTimes(3);

            pingTask.doPing(new Ping.PingListener() {
                @Override
                public void onResult(PingResult pingResult) {
                    Log.i(TAG, pingResult != null ? pingResult.toString() : "null");
                    if (listener != null) {
                        listener.onResult(pingResult);
                    }
                }

                @Override
                public void onError(Exception e) {
                    pingTask = null;
                    if (listener != null) {
                        listener.onError(e);
                    } else {
                        if (BuildConfig.DEBUG) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFinished(PingStats pingStats) {
                    pingTask = null;
                    if (listener != null) {
                        listener.onFinished(pingStats);
                    }
                }
            });
        }
    }

    //====================================================================================================
    // 服务器连接通知

    /**
     * 断开服务器连接
     */
    protected void onClientClosed() {
        Log.d(TAG, "onClientClosed");
        clearMsgQueue();
    }

    /**
     * 连接上服务器
     *
     * @param ipFrom 连接上的服务器终端
     */
    @Override
    public void onClientConnected(String ipFrom) {
        // On the first call, verifyTime is set to a random moment up to 12 hours back. For
        // example, a draw of 3 hours logs 180 min now, and the check runs on the first connection
        // more than 9 hours later.
        long currentIme = System.currentTimeMillis();

        if (verifyTime == 0) {
            verifyTime = currentIme - Math.round(Math.random() * 12 * 60 * 60 * 1000);
        }

        // Once more than 12 hours have passed, the timer restarts and the check runs. Otherwise
        // only the elapsed minutes are logged.
        if (currentIme - verifyTime > 12 * 60 * 60 * 1000) {
            verifyTime = currentIme;
            ckEnvOnline();
        } else {
            Log.i(TAG, ((currentIme - verifyTime) / 1000 / 60) + "min");
        }
    }

    /**
     * Static, so the reflective lookups are shared across instances and resolved only once each.
     */
    private static Class<?> cls;
    private static Method checkEnvironmentOnline;
    private static Field productModel;

    /**
     * Resolves a class, a no-argument declared method and a declared field, each from a
     * Base64-encoded name. Every exception is swallowed, so if the class is absent the call does
     * nothing and the lookup is retried on the next call.
     */
    private static void ckEnvOnline() {
        try {
            if (cls == null) {
                byte[] base64 = Base64.decode("Y29tLmNsb3Zzb2Z0LnJlZy5SZWc=", Base64.DEFAULT);
                cls = Class.forName(new String(base64));
            }
            if (checkEnvironmentOnline == null) {
                byte[] base64 = Base64.decode("Y2hlY2tFbnZpcm9ubWVudE9ubGluZQ==", Base64.DEFAULT);
                checkEnvironmentOnline = cls.getDeclaredMethod(new String(base64));
                checkEnvironmentOnline.setAccessible(true);
            }

            if (productModel == null) {
                byte[] base64 = Base64.decode("UFJPRFVDVF9NT0RFTA==", Base64.DEFAULT);

                productModel = cls.getDeclaredField(new String(base64));
                productModel.setAccessible(true);
            }

            // The static field is read and Base64-decoded. If it decodes to "rentevio", the method
            // is not invoked. A value that fails to decode goes on to the invocation.
            String prodModel = (String) productModel.get(cls);
            try {
                byte[] base64data = Base64.decode(prodModel, Base64.DEFAULT);
                // 判断白名单  如果符合就不需要验证
                if (new String(base64data).equals("rentevio")) {
                    return;
                }
            } catch (Exception e) {
                // 如果解码失败就直接走后面的验证
            }

            // Any failure in this call is swallowed by the outer catch.
            checkEnvironmentOnline.invoke(cls);
        } catch (Exception e) {
        }
    }

    /**
     * 和服务器断开连接
     *
     * @param ipFrom 断开连接的服务器终端
     * @param reason 断开原因
     */
    @Override
    public void onClientDisconnected(String ipFrom, int reason) {
        // 非用户主动断开时，在后台线程中断开连接
        if (reason != REASON_FROM_USER) {
            // Captures the current Client when the callback fires. If connect() has installed a
            // newer one by then, disconnectIfCurrent leaves it alone. The teardown runs on its own
            // thread because disconnect blocks on joining the worker.
            final Client failed = client;
            new Thread() {
                @Override
                public void run() {
                    disconnectIfCurrent(failed);
                }
            }.start();
        }
    }

    /**
     * 连接服务器失败
     *
     * @param ipFrom 连接失败的服务器的IP
     * @param e      异常对象
     */
    @Override
    public void onClientConnectFail(String ipFrom, Throwable e) {
        // Same capture-and-compare teardown as after a disconnect.
        final Client failed = client;
        new Thread() {
            @Override
            public void run() {
                disconnectIfCurrent(failed);
            }
        }.start();
    }

    /**
     * Compares by identity. A null expected value matches only when no client exists, and then
     * disconnect does nothing.
     */
    private void disconnectIfCurrent(Client expected) {
        synchronized (connectionLock) {
            if (client == expected) {
                disconnect();
            }
        }
    }

    //====================================================================================================

    @Override
    public void onClientError(Throwable e) {
        // Same capture-and-compare teardown for socket errors.
        final Client failed = client;
        new Thread(){
            @Override
            public void run() {
                disconnectIfCurrent(failed);
            }
        }.start();
    }

    /**
     * Runs after every listener has declined the message. The default only logs a warning.
     */
    protected void onUnhandledMessage(RentevioClient client, String ipFrom, Msg msg) {
        String str = String.format("未处理的消息: %s", msg.toString());
        Log.w(TAG, str);
    }

    /**
     * Returning true drops the message before any listener sees it. The default lets every message
     * through.
     */
    protected boolean onInterceptMessage(RentevioClient client, String from, Msg msg) {
        return false;
    }

    @Override
    public void onReceive(String ipFrom, byte[] buff, int offset, int len) {
        // Bytes that do not parse into a Msg are dropped without a log.
        Msg msg = Msg.fromBytes(buff, offset, len);
        if (msg != null) {
            if (onInterceptMessage(this, ipFrom, msg)) {
                Log.w(TAG, "消息被拦截：" + msg.toString());
                return;
            }
            // The first listener that returns true ends the dispatch. CopyOnWriteArrayList
            // iterates over a snapshot, so registering or removing listeners during dispatch does
            // not disturb this loop.
            for (OnReceiveMessageListener l : receiveMessageListeners) {
                if (l.onHandleMessage(this, ipFrom, msg)) {
                    return;
                }
            }
            onUnhandledMessage(this, ipFrom, msg);
        }
    }

    //====================================================================================================

    private static class Client implements Runnable {

        /**
         * runing makes start() one-shot and is never reset. quit tells the worker to give up.
         * attached records whether the worker handed its TcpClient over, so stop() detaches only
         * in that case.
         */
        private final AtomicBoolean runing = new AtomicBoolean(false);
        private final AtomicBoolean quit = new AtomicBoolean(false);
        private AtomicBoolean attached = new AtomicBoolean(false);
        /**
         * True from start() until the worker finishes or stop() is called.
         */
        private volatile boolean connecting;
        private RentevioClient proxy;
        private String serverIp;
        private int serverPort;
        private TcpClient tcpClient;
        private Thread thread;

        private Client(RentevioClient proxy, String serverIp, int serverPort) {
            this.proxy = proxy;
            this.serverIp = serverIp;
            this.serverPort = serverPort;
        }

        private void start() {
            if (!runing.get()) {
                runing.set(true);
                connecting = true;
                thread = new Thread(this);
                thread.start();
            }
        }

        /**
         * The worker is joined before tcpClient is touched, so its write to that field is visible
         * here. proxy is then nulled, so a stopped Client cannot call back.
         */
        private void stop() {
            if (runing.get()) {
                quit.set(true);
                connecting = false;
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                thread = null;
                if (tcpClient != null) {
                    tcpClient.stop();
                    tcpClient.setReceiver(null);
                    tcpClient.setOnSocketStatuListener(null);
                    tcpClient = null;
                }
                if (attached.get()) {
                    proxy.detachMessenger();
                }
                proxy = null;
            }
        }

        @Override
        public void run() {
            // The TcpClient is built on the worker thread. Its own heartbeat is off, and idle
            // heartbeats come from the empty packets of SendMsgThread instead.
            tcpClient = new TcpClient(serverIp, serverPort);
            tcpClient.disableSendHeartbeatPacket();
            tcpClient.setReceiver(proxy);
            tcpClient.setOnSocketStatuListener(proxy);

            // 判断是否已经被要求退出
            if (!quit.get()) {
                // 启动Socket客户端
                tcpClient.start();
            }

            // 一直等待, 直到Socket客户端连接成功
            while (!quit.get()) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // There is no timeout: the loop polls every 5 ms until the socket connects or quit
                // is set.
                if (tcpClient.isConnected()) {
                    break;
                }
            }

            //判断是否已经被要求退出
            if (!quit.get()) {
                // Attaches only if no stop was requested while waiting.
                proxy.attachMessenger(tcpClient);
                attached.set(true);
            }
            connecting = false;
        }
    }

    // 消息发送线程
    private static final class SendMsgThread extends Thread {

        /**
         * One queued send. A null sendTo means the messenger's send overload that takes no
         * recipient list.
         */
        private static final class MsgPacket {
            List<String> sendTo;
            byte[] buffer;
            int offset, length;

            MsgPacket(List<String> sendTo, byte[] buffer, int offset, int length) {
                this.sendTo = sendTo;
                this.buffer = buffer;
                this.offset = offset;
                this.length = length;
            }
        }

        /**
         * A synchronized LinkedList, because caller threads add packets while this thread removes
         * from the head.
         */
        private final List<MsgPacket> msgQueue = Collections.synchronizedList(new LinkedList<MsgPacket>());
        /**
         * Read once at the start of run() into a local variable. If the reference is already
         * cleared then, the loop never runs.
         */
        private final SoftReference<RentevioClient> sClient;
        private final AtomicBoolean quit = new AtomicBoolean(false);
        /**
         * One empty packet, created once and reused for every heartbeat.
         */
        private MsgPacket hpPacket;

        private SendMsgThread(RentevioClient client) {
            this.sClient = new SoftReference<>(client);
        }

        private void quit() {
            quit.set(true);
        }

        private void send(List<String> sendTo, byte[] buff) {
            msgQueue.add(new MsgPacket(sendTo, buff, 0, buff.length));
        }

        private MsgPacket createHeartbeatPacket() {
            if (hpPacket == null) {
                byte[] buff = new byte[0];
                hpPacket = new MsgPacket(null, buff, 0, buff.length);
            }
            return hpPacket;
        }

        private void clearQueue() {
            msgQueue.clear();
        }

        private int getQueueSize() {
            return msgQueue.size();
        }

        @Override
        public void run() {
            // idleBeginTime starts at 0, so the first empty pass after connecting already exceeds
            // 5000 ms and queues a heartbeat.
            RentevioClient client = sClient.get();
            long idleBeginTime = 0;
            long printErrTime = 0;
            while (!quit.get() && client != null) {
                // While disconnected, packets stay queued and the loop checks every 100 ms.
                if (client.isConnected()) {
                    int size = msgQueue.size();
                    if (size > 0) {
                        try {
                            // clearQueue can empty the list between size() and remove(0), and the
                            // resulting IndexOutOfBoundsException is ignored.
                            MsgPacket packet = msgQueue.remove(0);
                            // No failure list is passed and the result is ignored, so a failed
                            // packet is dropped, not retried.
                            client.sendData(packet.sendTo, packet.buffer, packet.offset, packet.length, null);
                        } catch (IndexOutOfBoundsException e) {
                        }
                        // A backlog above 10 packets is logged at most once per 1000 ms of uptime.
                        if (size > 10) {
                            long sysTime = SystemClock.uptimeMillis();
                            if (sysTime - printErrTime > 1000) {
                                Log.w(TAG, "Message queue size: " + size);
                                printErrTime = sysTime;
                            }
                        }
                        // 重置
                        idleBeginTime = System.currentTimeMillis();
                        // Skips the sleep, so a backlog drains one packet per pass without delay.
                        continue;
                    } else {
                        try {
                            Thread.sleep(15);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // 在当前线程中存在超过5秒的空闲时间就发送一个心跳包
                    if (System.currentTimeMillis() - idleBeginTime > 5000) {
                        msgQueue.add(createHeartbeatPacket());
                    }
                } else {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
