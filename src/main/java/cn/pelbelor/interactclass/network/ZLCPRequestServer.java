/*
 * Runs a TCP listener on port 8008 of every local interface that accepts JSON requests and routes
 * each one by its method field. Every accepted socket buffers incoming bytes, cuts them into
 * complete JSON values and passes them to handleReceivedData on a new thread. Most methods answer
 * with {"code":"ok"} plus two newlines, then forward the request to the owning
 * InteractClassClient, its TCP client, its UdpReceiver or its event listener. start must be called
 * before anything is served, and stop clears the listener so a later start can listen again.
 */
package cn.pelbelor.interactclass.network;

import cn.pelbelor.interactclass.network.tcp.ZlcpTcpClient;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.callback.ListenCallback;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ZLCPRequestServer {

    protected InteractClassClient zlcpOwner;

    /**
     * Job id of the last job_onestring request acted on; it is -1 before any, and start and stop
     * reset it so that an id reused after a restart is handled again.
     */
    private int lastStringJobID = -1;
    // server part
    private AsyncServerSocket serverSocket = null;

    public ZLCPRequestServer(InteractClassClient owner) {
        zlcpOwner = owner;
    }

    /**
     * Clears the duplicate marker before listening; if a listener already exists,
     * setupRequestServer returns early and nothing else changes.
     */
    public void start() {
        lastStringJobID = -1;
        setupRequestServer();
    }

    /**
     * Stops this listener and the shared default AsyncServer, and clears serverSocket so the next
     * start opens a new listener.
     */
    public void stop() {
        if (serverSocket != null) {
            serverSocket.stop();
            AsyncServer.getDefault().stop();
            serverSocket = null;
        }
        lastStringJobID = -1;
    }

    private void setupRequestServer() {
        if (serverSocket != null)
            return;

        InetAddress address = null;
        try {
            address = InetAddress.getByAddress(new byte[]{0, 0, 0, 0});
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        serverSocket = AsyncServer.getDefault().listen(address, 8008, new ListenCallback() {
            @Override
            public void onAccepted(final AsyncSocket socket) {
                handleAccept(socket);
            }

            @Override
            public void onListening(AsyncServerSocket socket) {
                System.out.println("[Server] Server started listening for connections");
            }

            @Override
            public void onCompleted(Exception ex) {
                if (ex != null) {
                    ex.printStackTrace();
                    return;
                }
                System.out.println("[Server] Successfully shutdown server");
            }
        });
    }

    private void handleAccept(final AsyncSocket socket) {
        System.out.println("[Server] New Connection " + socket.toString());

        // bytes of a request not yet whole (a read may hold part of one, or several)
        final ByteArrayOutputStream unparsed = new ByteArrayOutputStream();
        socket.setDataCallback(new DataCallback() {
            @Override
            public void onDataAvailable(DataEmitter dataEmitter, ByteBufferList byteBufferList) {
                byte[] read = byteBufferList.getAllByteArray();
                unparsed.write(read, 0, read.length);
                // Everything kept from earlier reads plus this read is decoded and scanned from
                // the start, so a request split across reads is completed here.
                byte[] bytes = unparsed.toByteArray();
                String rest = new String(bytes, StandardCharsets.UTF_8);
                final ArrayList<byte[]> requests = new ArrayList<>();
                int used = 0;
                try {
                    // Each pass parses one JSON value from the front of rest, counts the
                    // characters after it and cuts the value off. The loop ends only when
                    // nextValue throws, on an incomplete value or on nothing but whitespace.
                    // Example: with {"a":1}{"b" buffered, the first pass yields the 7-byte request
                    // {"a":1} and leaves {"b". That fails to parse, so used is 7 and those 4 bytes
                    // wait.
                    while (true) {
                        JSONTokener tokener = new JSONTokener(rest);
                        tokener.nextValue();
                        int left = 0;
                        for (; tokener.more(); left++) tokener.next();
                        requests.add(rest.substring(0, rest.length() - left).getBytes(StandardCharsets.UTF_8));
                        // Counted in re-encoded UTF-8 bytes so it can index the raw byte array
                        // when the remainder is kept below.
                        used += requests.get(requests.size() - 1).length;
                        rest = rest.substring(rest.length() - left);
                    }
                } catch (JSONException e) {
                    // the rest waits for the next read
                }
                // Keeps only the unconsumed tail, including any trailing newlines, which nextValue
                // skips as leading whitespace on the next read.
                unparsed.reset();
                unparsed.write(bytes, used, bytes.length - used);
                // Requests cut from one read are handled in order on one new thread. Separate
                // reads get separate threads that can run at the same time, which is why
                // lastStringJobID is checked under a lock.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (byte[] received : requests) handleReceivedData(received, socket);
                    }
                }).start();
            }
        });

        socket.setClosedCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                System.out.println("[Server] Successfully closed connection");
            }
        });

        socket.setEndCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                System.out.println("[Server] Successfully end connection");
            }
        });
    }

    /**
     * Parses the request as a JSON object and branches on method. A missing key, or a value that
     * is not an object, is printed and dropped. In branches that reply first, the peer has already
     * been told ok.
     */
    private void handleReceivedData(byte[] data, AsyncSocket socket) {
        try {
            String recvData = new String(data, "utf-8");

            JSONObject obj = new JSONObject(recvData);
            String method = obj.getString("method");
            if ("check".equals(method)) {
                String sResult = "{\"code\":\"ok\"}\n\n";
                byte[] ret = sResult.getBytes("utf-8");
                ByteBufferList bbl = new ByteBufferList(ByteBuffer.wrap(ret));
                socket.write(bbl);
            } else if ("job_download".equals(method)) {
                String sResult = "{\"code\":\"ok\"}\n\n";
                byte[] ret = sResult.getBytes("utf-8");
                ByteBufferList bbl = new ByteBufferList(ByteBuffer.wrap(ret));
                socket.write(bbl);

                System.out.println("====文件下载通知，" + obj.getString("request") + "====");

                ZlcpTcpClient tcpServer = zlcpOwner.getTcpClient();
                if (tcpServer == null)
                    return;

                JSONObject request = obj.getJSONObject("request");

                ZlcpDataHeader job = new ZlcpDataHeader();
                job.JobID = request.getInt("jobid");
                job.JobSize = request.getInt("jobsize");

                // itemcount is narrowed to a short for UnitID and jobtype to a byte, so values
                // outside those ranges wrap.
                job.UnitID = (short) request.getInt("itemcount");
                job.UnitSize = request.getInt("blocksize");
                job.JobType = (byte) request.getInt("jobtype");
                job.ClientID = request.getLong("dataid");

                boolean isPrior = (request.getInt("isprior") == 1);

                tcpServer.pullJobData(job, isPrior);
                // Marks the connection alive with a millisecond value derived from
                // System.nanoTime, which measures elapsed time rather than wall-clock time.
                tcpServer.setLastNetwrokAlive(System.nanoTime() / 1000000);
            } else if ("job_udpnew".equals(method)) {
                JSONObject request = obj.getJSONObject("request");
                zlcpOwner.UdpReceiver.setNewJob(request.getInt("jobtype"), request.getInt("jobid"),
                        request.getInt("jobsize"), request.getInt("blocksize"), request.getLong("dataid"),
                        request.getString("session"));

                // answered once the job is set up: the teacher sends its strings after this reply
                String sResult = "{\"code\":\"ok\"}\n\n";
                byte[] ret = sResult.getBytes("utf-8");
                ByteBufferList bbl = new ByteBufferList(ByteBuffer.wrap(ret));
                socket.write(bbl);
            } else if ("job_onestring".equals(method)) {
                String sResult = "{\"code\":\"ok\"}\n\n";
                byte[] ret = sResult.getBytes("utf-8");
                ByteBufferList bbl = new ByteBufferList(ByteBuffer.wrap(ret));
                socket.write(bbl);

                ZlcpTcpClient tcpServer = zlcpOwner.getTcpClient();
                if (tcpServer != null) {
                    tcpServer.setLastNetwrokAlive(System.nanoTime() / 1000000);
                }

                JSONObject request = obj.getJSONObject("request");

                int jobID = request.getInt("jobid");

                // the same string job may be announced repeatedly; handle it only once
                boolean isNewStringJob;
                // Only the last handled id is remembered: announcements 5, 5, 6, 5 handle job 5,
                // then 6, then 5 again.
                synchronized (this) {
                    isNewStringJob = !(jobID == lastStringJobID);
                    if (isNewStringJob) {
                        lastStringJobID = jobID;
                    }
                }
                if (isNewStringJob) {
                    ZLCPJob job = new ZLCPJob();
                    job.setJobID(jobID);
                    job.setJobSize(request.getInt("datasize"));// json 中的JobSize其实是datasize
                    // If the job type number cannot be mapped, the error is printed and the job is
                    // still dispatched with a null JobType.
                    try {
                        job.setJobType(zlcpOwner.getJobType(request.getInt("jobtype")));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Adding one item of the full size makes JobReceiveSize equal JobSize, so the
                    // job counts as fully received before it is dispatched; type 20 matches what
                    // AddDataString uses.
                    ZLCPJobItem item = job.AddItem(job.getJobSize());
                    item.setItemType((short) 20);
                    item.setContent(request.getString("string"));
                    zlcpOwner.dealInteractClassEvent(job);

                    if (zlcpOwner.InteractClassEvent != null) {
                        zlcpOwner.InteractClassEvent.OnJobDone(job.getJobID());
                    }
                }
            } else if ("job_string".equals(method)) {
                // Unlike job_udpnew, the ok reply is written before the string goes to the
                // UdpReceiver.
                String sResult = "{\"code\":\"ok\"}\n\n";
                byte[] ret = sResult.getBytes("utf-8");
                ByteBufferList bbl = new ByteBufferList(ByteBuffer.wrap(ret));
                socket.write(bbl);

                JSONObject request = obj.getJSONObject("request");

                zlcpOwner.UdpReceiver.receiveStringData(request.getInt("jobid"), request.getInt("datasize"),
                        request.getString("string"));
            } else if ("job_filename".equals(method)) {
                JSONObject request = obj.getJSONObject("request");

                // The reply's message field carries whatever receiveFileName returns, so the
                // receiver is updated before the peer gets any answer.
                String sResult = "{\"code\":\"ok\",\"message\":\""
                        + zlcpOwner.UdpReceiver.receiveFileName(request.getInt("jobid"),
                        request.getString("filename"), request.getInt("filesize"), request.getInt("blocksize"))
                        + "\"}\n\n";
                byte[] ret = sResult.getBytes("utf-8");
                ByteBufferList bbl = new ByteBufferList(ByteBuffer.wrap(ret));
                socket.write(bbl);
            } else if ("job_checkstatus".equals(method)) {
                if (zlcpOwner.InteractClassEvent != null) {
                    zlcpOwner.InteractClassEvent.OnIOError("获取UDP丢包情况");
                }
                JSONObject request = obj.getJSONObject("request");
                String status = zlcpOwner.UdpReceiver.getReceiveStatus(request.getInt("jobid"));
                // The status text is sent as the whole reply; when getReceiveStatus returns null,
                // nothing is written back.
                if (status != null) {
                    byte[] ret = (status + "\n\n").getBytes("utf-8");
                    ByteBufferList bbl = new ByteBufferList(ByteBuffer.wrap(ret));
                    socket.write(bbl);
                }
            } else if ("command".equals(method)) {
                // Battery stays 0 without a listener; the reply carrying it is written before the
                // command is passed to the owner.
                int battery = 0;
                if (zlcpOwner.InteractClassEvent != null) {
                    battery = zlcpOwner.InteractClassEvent.OnGetBatteryChanged();
                }
                String sResult = "{\"code\":\"ok\",\"battery\":\"" + String.valueOf(battery) + "\"}\n\n";
                byte[] ret = sResult.getBytes("utf-8");
                ByteBufferList bbl = new ByteBufferList(ByteBuffer.wrap(ret));
                socket.write(bbl);

                JSONObject request = obj.getJSONObject("request");
                zlcpOwner.onReceiveCommand(request.getString("command"), request.getString("column"), request.getLong("itemindex"), request.getInt("cmdindex"));
            } else if ("thumbnail".equals(method)) {
                // Unlike the other methods, no reply is written for a thumbnail request.
                zlcpOwner.requestThumbnail();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
