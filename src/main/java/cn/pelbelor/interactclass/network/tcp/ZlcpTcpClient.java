/*
 * Holds the per-server TCP state for a client owner and starts job downloads. pullJobData is
 * called with a broadcast header; it lets only one download per job id run at a time and hands the
 * work to a new ZlcpTcpDataPuller. That puller reads the server address, the owner and the
 * last-activity time back from this object and updates that time as data arrives. The two
 * read/write helpers here work on a socket supplied by the caller.
 */
package cn.pelbelor.interactclass.network.tcp;

import cn.pelbelor.interactclass.network.InteractClassClient;
import cn.pelbelor.interactclass.network.ZlcpDataHeader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

/**
 * 交互课堂TCP连接
 */
public class ZlcpTcpClient {
    public static final int Port_PriorDataPort = 8006; //数据传输优先级端口
    public static final int Port_DataPort = 8007; // DataPort传输数据端口

    /**
     * Milliseconds taken from the monotonic nanoTime clock, so only differences between two values
     * mean anything; the puller keeps retrying while the gap to now is under 15000 ms.
     */
    private long lastNetwrokAlive = System.nanoTime() / 1000000;

    /// 当前正在下载的JobID
    private int CurrentJobID;

    private InetAddress serverAddress;

    protected InteractClassClient zlcpOwner;

    public ZlcpTcpClient(InteractClassClient owner) {
        this.zlcpOwner = owner;
    }

    /// <summary>
    /// 存储最后的网络通信时间, 用来控制网络连接的有效.
    /// </summary>
    public void setLastNetwrokAlive(long lastNetwrokAlive){
        this.lastNetwrokAlive = lastNetwrokAlive;
    }
    public long getLastNetworkTime(){ return this.lastNetwrokAlive; };

    /**
     * 写数据到服务器
     * @param socket 向指定Socket通道写入指令
     * @param sendBuffer 发送的字节数组
     * @param sendBufferLen 希望发送的长度
     * @return 是否发送成功
     */
    public boolean writeToTcpServer(Socket socket,byte[] sendBuffer,int sendBufferLen){
        // Returns false without writing when socket is null, and also on any IOException during
        // the write.
        if(socket != null){
            try {
                OutputStream outputStream = socket.getOutputStream();
                outputStream.write(sendBuffer,0,sendBufferLen);
                return  true;
            } catch (IOException e) {
                e.printStackTrace();
                return  false;
            }
        }
        return  false;
    }

    /**
     * 从网络读取TCP数据
     * @param socket 从指定Socket通道读取数据
     * @param recvBuffer 读取得到的字节数组
     * @param recvBufferLen 希望读取的长度
     * @return 返回是否有接收到正确数据的长度
     */
    public boolean readTcpServerData(Socket socket, byte[] recvBuffer, int recvBufferLen){
        // The loop is needed because one read may return fewer bytes than asked; it stops when the
        // buffer is full or the stream ends. The result is true only for exactly recvBufferLen
        // bytes, e.g. end of stream after 50 of 88 bytes gives false. On an IOException the socket
        // is closed; a null socket throws NullPointerException, which is not caught here.
        int receiveLen = 0;
        int receiveLenTotal = 0;

        try {
            InputStream inputStream = socket.getInputStream();
            while(true){
                receiveLen = inputStream.read(recvBuffer,receiveLenTotal,recvBufferLen-receiveLenTotal);
                if(receiveLen == -1){
                    break;
                }
                receiveLenTotal += receiveLen;
                if(receiveLenTotal >= recvBufferLen){
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if(socket != null){
                try {
                    socket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        }
        return (receiveLenTotal == recvBufferLen);
    }

    /**
     * TCP数据下载
     * @param recvHead 广播信息
     * @param isPrior 是否使用优先级端口
     */
    public void pullJobData(ZlcpDataHeader recvHead,boolean isPrior){
        boolean isNewJob;
        // The check and the update run under one lock, so two callers with the same JobID cannot
        // both see a new job and start two downloads.
        synchronized (this) {
            isNewJob = CurrentJobID != recvHead.JobID;
            if (isNewJob) {
                CurrentJobID = recvHead.JobID;
            }
        }
        if (isNewJob) {
            ZlcpTcpDataPuller zlcpTcpDataPuller = null;
            if( isPrior ) {
                zlcpTcpDataPuller = new ZlcpTcpDataPuller(this, ZlcpTcpClient.Port_PriorDataPort, isPrior);
            } else{
                zlcpTcpDataPuller = new ZlcpTcpDataPuller(this, ZlcpTcpClient.Port_DataPort, isPrior);
            }
            // The whole download runs on the calling thread; only after it returns is the id
            // cleared to -1, so the same job can be pulled again later, for example after a failed
            // attempt.
            zlcpTcpDataPuller.downloadJobTcpData(recvHead);
            CurrentJobID = -1;
        }
    }


    public InetAddress getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(InetAddress serverAddress) {
        this.serverAddress = serverAddress;
    }
}
