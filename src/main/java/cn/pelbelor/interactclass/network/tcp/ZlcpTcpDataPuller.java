/*
 * Downloads one job from the server over its own TCP socket, item by item, and hands the finished
 * job to the owner. downloadJobTcpData connects and, for each item, sends the broadcast header
 * with ItemID set as the request. getItemTcpData then reads an 88-byte reply header followed by
 * either a UTF-8 string or a file. File bytes come from the owner's UDP receive buffer, with lost
 * blocks fetched by pullPartialData, or from a full TCP transfer through pullEntireData and
 * downloadFileData. Failed steps are retried, with getJobIsRunning asking the server for the job
 * state. The socket, FileBuffer and received-size counters are instance state that each download
 * resets or replaces.
 */
package cn.pelbelor.interactclass.network.tcp;

import cn.pelbelor.interactclass.network.BitConverter;
import cn.pelbelor.interactclass.network.InteractClassEventListener;
import cn.pelbelor.interactclass.network.ZLCPJob;
import cn.pelbelor.interactclass.network.ZLCPJobItem;
import cn.pelbelor.interactclass.network.ZlcpDataHeader;
import cn.pelbelor.interactclass.network.udp.zlcpUdpData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * 交互课堂TCP协议数据接收
 */
public class ZlcpTcpDataPuller {

    private ZlcpTcpClient tcpClient;

    private int tcpPort;

    /**
     * Replaced on each connect and set to null when a download ends; a failed read closes it, and
     * the next writeToTcpServer reconnects.
     */
    private Socket socket;

    /**
     * Millisecond time of the last progress event sent by downloadFileData, used to send at most
     * one event per 500 ms.
     */
    private long lastProgressSize = System.nanoTime()/1000000;

    private byte[] HeaderBuffer = new byte[ZlcpDataHeader.ZLCPBlockSize];
    /**
     * Holds the whole current file item. pullEntireData allocates it, or it is taken from the UDP
     * receiver, and getItemTcpData writes it to disk.
     */
    private byte[] FileBuffer = null;
    private Boolean isPrior;
    private int CurrentJobSize;
    /**
     * Bytes of the job already stored in the ZLCPJob; this is added to the current item's count
     * when job progress is reported.
     */
    private int JobReceivedSize;

    public ZlcpTcpDataPuller(ZlcpTcpClient zlcpTcpClient,int tcpPort,Boolean isPrior){
        this.tcpClient = zlcpTcpClient;
        this.tcpPort = tcpPort;
        this.isPrior = isPrior;
    }

    /**
     * 建立Socket连接
     * @return 是否成功连接
     */
    private boolean connectServerSocket(){
        // Both the connect and every later read time out after 5000 ms. A read timeout surfaces as
        // an IOException, which readTcpServerData turns into a closed socket.
        try {
            socket = new Socket();
            SocketAddress socketAddress = new InetSocketAddress(tcpClient.getServerAddress(),tcpPort);
            socket.connect(socketAddress,5000);
            socket.setSoTimeout(5000);
        } catch (IOException e) {
            System.err.println("连接TCP通道" + tcpPort + "错误： " + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 写数据到服务器
     * @param sendBuffer 发送的字节数组
     * @param sendBufferLen 希望发送的长度
     * @return 是否发送成功
     */
    private boolean writeToTcpServer(byte[] sendBuffer,int sendBufferLen){
        // Reconnects only when the socket is closed or not connected, so a connection closed by a
        // failed read is restored on the next request.
        if ((!socket.isClosed() && socket.isConnected()) || (connectServerSocket())){
            try {
                // Any bytes already waiting, such as a late reply to an earlier request that timed
                // out, are read and dropped, so the next read gets the reply to this request.
                InputStream inputStream = socket.getInputStream();
                int sizeCount = inputStream.available();
                if(sizeCount > 0){
                    byte[] bytes = new byte[sizeCount];
                    inputStream.read(bytes);
                }
                OutputStream outputStream = socket.getOutputStream();
                outputStream.write(sendBuffer,0,sendBufferLen);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 从网络读取TCP数据
     * @param recvBuffer 读取得到的字节数组
     * @param recvBufferLen 希望读取的长度
     * @return 返回是否有接收到正确数据的长度
     */
    private boolean readTcpServerData(byte[] recvBuffer,int recvBufferLen){
        int receiveLen = 0;
        int receiveLenTotal = 0;

        try {
            // Same full-read loop as in ZlcpTcpClient, but here the socket is also closed at end
            // of stream, so the next write opens a fresh connection.
            InputStream inputStream = socket.getInputStream();
            while(true){
                receiveLen = inputStream.read(recvBuffer,receiveLenTotal,recvBufferLen-receiveLenTotal);
                if(receiveLen == -1){
                    socket.close();
                    break;
                }
                receiveLenTotal += receiveLen;
                if(receiveLenTotal >= recvBufferLen){
                    break;
                }
            }
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ioException) {
            }

            return false;
        }
        return (receiveLenTotal == recvBufferLen);
    }


    /**
     * Number of consecutive failed attempts allowed. The loops that use it restart the count while
     * the server reports the job as running, or while there has been network activity in the last
     * 15 seconds.
     */
    private static int MaxRetryTimes = 10;
    /**
     * 开始数据下载
     * @param recvHead 广播信息
     * @return 是否下载成功
     */
    public Boolean downloadJobTcpData(ZlcpDataHeader recvHead){
        Boolean JobSuccReceived = false;
        // Without a first connection the download is abandoned at once and false is returned.
        if(!connectServerSocket()){
            return JobSuccReceived;
        }

        JobReceivedSize = 0;
        CurrentJobSize = recvHead.JobSize;
        // The broadcast header's UnitID is used as the number of items and its UnitSize as the
        // block size for file transfers. Reply headers reuse the UnitSize field for the file-name
        // length, so this value is kept separately.
        short UnitID = recvHead.UnitID;
        int UnitSize = recvHead.UnitSize;

        ZLCPJob job = new ZLCPJob();
        try {
            // An unregistered job type is reported through OnNetworkError, but the download
            // continues with the type left unset.
            job.setJobType( tcpClient.zlcpOwner.getJobType(recvHead.JobType) );
        } catch (Exception e) {
            e.printStackTrace();
            if(tcpClient.zlcpOwner.InteractClassEvent != null){
                tcpClient.zlcpOwner.InteractClassEvent.OnNetworkError(InteractClassEventListener.ErrorType.NoRegisterJobType);
            }
        }
        job.setDataID(recvHead.ClientID);
        job.setJobSize(CurrentJobSize);
        job.setJobID(recvHead.JobID);
        for (short i = 0; i < UnitID; i++) {

            // The same header object serves as the request for every item, so only ItemID changes
            // between item requests.
            recvHead.ItemID = i;

            boolean isSuccessed = false;
            // Example: after two failures a "jobrunning" status sets j to 0, and the loop's j++
            // starts counting again from 1; a status of -1 aborts the item at once.
            for(int j = 1; ; j++){
                if(j > MaxRetryTimes){
                    tcpClient.zlcpOwner.log.error("获取JobItem，重试" + MaxRetryTimes + "次后失败！");
                    System.out.println("重试" + MaxRetryTimes + "次后任务项目数据接收失败！");
                    if(tcpClient.zlcpOwner.InteractClassEvent != null){
                        tcpClient.zlcpOwner.InteractClassEvent.OnRecordLog("获取JobItem，重试" + MaxRetryTimes + "次后失败！");
                    }
                    break;
                }
                System.out.println("第" + j + "次尝试获取任务项目数据，ItemID=" + i);

                // The request bytes are rebuilt on each attempt from recvHead; getJobIsRunning
                // changes its ItemType but restores it.
                if(getItemTcpData(recvHead.toBytes(),job,UnitSize)){
                    JobReceivedSize = job.getJobReceiveSize();
                    isSuccessed = true;
                    break;
                }else {
                    delay(1500);
                    byte stat = getJobIsRunning(recvHead);
                    if(stat == 1){
                        // 任务仍在运行，重新计数
                        j = 0;
                    }else if(stat == 0){
                        long nowDateTime =  System.nanoTime() / 1000000;
                        if(nowDateTime - tcpClient.getLastNetworkTime() < 15000){
                            j = 0;
                        }
                    }else if(stat == -1){
                        isSuccessed = false;
                        break;
                    }
                }
            }
            // One item that cannot be fetched stops the whole job, so the size check below fails
            // and nothing is delivered.
            if(!isSuccessed){
                break;
            }

        }

        // Success is judged only by the total byte count, taken from the job after each item. If
        // the first write of the "allreceive" acknowledgement fails, it is sent once more after
        // 500 ms, and its outcome does not change the result.
        if( JobReceivedSize == CurrentJobSize) {
            JobSuccReceived = true;
            recvHead.DataString = "allreceive";
            if(!writeToTcpServer(recvHead.toBytes(),ZlcpDataHeader.ZLCPBlockSize)){
                delay(500);
                writeToTcpServer(recvHead.toBytes(),ZlcpDataHeader.ZLCPBlockSize);
            }

            if(JobSuccReceived) {
                tcpClient.zlcpOwner.dealInteractClassEvent(job);
                if(tcpClient.zlcpOwner.InteractClassEvent != null){
                    tcpClient.zlcpOwner.InteractClassEvent.OnJobDone(recvHead.JobID);
                }
            }
        }

        // Runs on both success and failure, so each download closes its socket and drops its
        // reference to the file buffer.
        if (socket != null){
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket = null;
        }
        if( FileBuffer != null ) {
            FileBuffer = null;
            System.gc();
        }
        return JobSuccReceived;
    }

    /**
     * 获取当前任务状态
     * @return 任务状态
     */
    private byte getJobIsRunning(ZlcpDataHeader recvHead) {
        // Sends the current request with ItemType 40 and reads one 88-byte reply. ItemType is
        // restored afterwards so that later requests are unchanged.
        ZlcpDataHeader headTemp  = null;
        byte itemType = 0;
        byte itemTypeOld = recvHead.ItemType;
        recvHead.ItemType = 40;
        // If either the write or the read fails, the result stays 0, which callers treat as
        // unknown and retry subject to the 15-second activity check.
        if(writeToTcpServer(recvHead.toBytes(),ZlcpDataHeader.ZLCPBlockSize) && readTcpServerData(this.HeaderBuffer, ZlcpDataHeader.ZLCPBlockSize)){
            headTemp = new ZlcpDataHeader();
            headTemp.fromByte(this.HeaderBuffer);
            if(headTemp.DataString != null && headTemp.DataString.length() > 0){
                if("jobrunning".equals(headTemp.DataString)){
                    itemType = 1;
                }else{
                    itemType = -1;
                }
            }else {
                itemType = 0;
            }
        }
        recvHead.ItemType = itemTypeOld;
        return itemType; //0=未知状态，需继续重试 1=如任务在运行中 -1=如其它状态
    }

    /**
     * 获取数据项目数据
     * @param sendBuffer 数据请求缓冲
     * @return 是否获取成功
     */
    private Boolean getItemTcpData(byte[] sendBuffer,ZLCPJob job,int UnitSize) {
        // Returns true only when an item has been added to job. An invalid flag or an unhandled
        // ItemType in the reply gives false.
        if (!writeToTcpServer(sendBuffer, ZlcpDataHeader.ZLCPBlockSize)) {
            return false;
        }
        if (readTcpServerData(this.HeaderBuffer, ZlcpDataHeader.ZLCPBlockSize)) {
            ZlcpDataHeader headTemp = new ZlcpDataHeader();
            headTemp.fromByte(this.HeaderBuffer);
            boolean isSuccessed = false;
            // Captured before pullPartialData overwrites headTemp.ItemSize with the lost-block
            // count, so the size checks below use the real item size.
            int itemSize = headTemp.ItemSize;
            if(headTemp.IsValid()) {
                switch (headTemp.ItemType) {
                    case 20: //字符串
                        // The string payload follows the reply header directly and is ItemSize
                        // bytes long.
                        byte[] recvData = new byte[headTemp.ItemSize];
                        if (readTcpServerData(recvData, recvData.length)) {
                            String item = null;
                            try { item = new String(recvData, "utf-8"); } catch (UnsupportedEncodingException e) { e.printStackTrace(); }
                            if (item != null) {
                                ZLCPJobItem jobItem =job.AddItem(itemSize);
                                jobItem.setItemType((short)20);
                                jobItem.setContent(item);
                                return true;
                            }
                        }
                        this.tcpClient.setLastNetwrokAlive(System.nanoTime() / 1000000);
                        break;
                    case 30: //文件流接收
                        // For files, the reply's UnitSize field gives the length of the file-name
                        // bytes that follow the header.
                        recvData = new byte[headTemp.UnitSize]; // 文件名缓冲区
                        if (readTcpServerData(recvData, recvData.length)) {
                            String FileName = null;
                            try { FileName = new String(recvData,"utf-8").trim(); } catch (UnsupportedEncodingException e) { e.printStackTrace(); }
                            if (FileName != null && FileName.length() > 0) {
                                int fileJobID = headTemp.SessionID;
                                SimpleDateFormat formatter = new SimpleDateFormat("/yy-MM-dd");
                                String date = formatter.format(new Date());
                                // Files go under FileSavePath, in a folder named from the current
                                // date in yy-MM-dd form and the reply's SessionID.
                                String FilePath = tcpClient.zlcpOwner.FileSavePath + date + "_" + String.valueOf(fileJobID);
                                File tempFile = new File(FilePath);
                                if( !tempFile.exists() ){
                                    tempFile.mkdirs();
                                }

                                delay(10);

                                FilePath += "/" + FileName;
                                File file = new File(FilePath);
                                // Canonical paths are compared, so a name such as "../x" that
                                // leads out of the session folder is refused and the item counts
                                // as failed.
                                if (!isInsideFolder(tempFile, file)) {
                                    if(tcpClient.zlcpOwner.InteractClassEvent != null) tcpClient.zlcpOwner.InteractClassEvent.OnRecordLog("SaveFile Error: invalid file name\r\nFileName:" + FileName);
                                    break;
                                }
                                // An existing file of exactly the item size is taken as already
                                // received and reused without any transfer.
                                if (file.exists()) {
                                    if(file.length() == itemSize){
                                        ZLCPJobItem jobItem =job.AddItem(itemSize);
                                        jobItem.setItemType((short)30);
                                        jobItem.setContent(FilePath);
                                        isSuccessed = true;
                                        break;
                                    }
                                    // 同名文件已存在，在扩展名前插入随机编号
                                    int dotIndex = FilePath.lastIndexOf('.');
                                    // Example: "/d/a.txt" becomes "/d/a(123).txt". For
                                    // "/d/v1.0/readme", whose last dot lies before the last slash,
                                    // the number (0 to 999) is appended at the end.
                                    if (dotIndex < FilePath.lastIndexOf('/')) {
                                        dotIndex = FilePath.length();
                                    }
                                    Random random = new Random();
                                    int randomCode = random.nextInt(1000);
                                    FilePath = FilePath.substring(0, dotIndex) + "(" + randomCode + ")" + FilePath.substring(dotIndex);
                                }
                                int receviceSize = 0;

                                // When the UDP loss value is below 85, the UDP receiver's buffer
                                // is used as the file contents, after any lost blocks are
                                // requested over TCP. Otherwise the whole item is downloaded over
                                // TCP from offset 0.
                                double loseRate = this.tcpClient.zlcpOwner.UdpReceiver.getLoseRate(headTemp.JobID, itemSize);
                                final String formart = "%.1f";
                                if(tcpClient.zlcpOwner.InteractClassEvent != null){
                                    tcpClient.zlcpOwner.InteractClassEvent.OnIOError("****获取广播丢包率，值为：" + String.format(formart,loseRate) + "****");
                                }
                                if(loseRate < 85 ){
                                    if(loseRate > 0 ){
                                        this.pullPartialData(headTemp,UnitSize,itemSize);
                                    }
                                    this.FileBuffer = this.tcpClient.zlcpOwner.UdpReceiver.FileBuffer;
                                    receviceSize = this.tcpClient.zlcpOwner.UdpReceiver.getReceiveSize();
                                }else {
                                    receviceSize = this.pullEntireData(UnitSize, headTemp, 0);
                                }

                                // Data is written and synced to disk only when the received count
                                // equals the item size, and the size on disk is checked again
                                // before the item is added.
                                if (receviceSize == itemSize) {
                                    FileOutputStream stream = null;
                                    try {
                                        stream =new FileOutputStream(FilePath);
                                        stream.write(FileBuffer);
                                        stream.flush();
                                        stream.getFD().sync();
                                        stream.close();
                                        delay(50);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        System.err.println("WriteFile error: " + e.getMessage());
                                        if(tcpClient.zlcpOwner.InteractClassEvent != null) tcpClient.zlcpOwner.InteractClassEvent.OnRecordLog("SaveFile Error:" + e.getMessage() +"\r\nFileName:" + FilePath);
                                        break;
                                    }finally {
                                        if (stream != null) {
                                            try {
                                                stream.close();
                                            } catch (IOException ignored) {
                                            }
                                        }
                                    }
                                    File savedFile = new File(FilePath);
                                    if (savedFile.exists() && savedFile.length() == itemSize) {
                                        ZLCPJobItem jobItem =job.AddItem(itemSize);
                                        jobItem.setItemType((short)30);
                                        jobItem.setContent(FilePath);

                                        // Progress for downloads on the priority port is never
                                        // reported, either here or in downloadFileData.
                                        if (!isPrior) {
                                            if (this.tcpClient.zlcpOwner.InteractClassEvent != null) {
                                                this.tcpClient.zlcpOwner.InteractClassEvent.OnProgressUpdate(headTemp.JobID, CurrentJobSize,job.getJobReceiveSize(),itemSize, receviceSize);
                                            }
                                        }
                                        isSuccessed = true;
                                    }
                                }
                            }
                        }
                        break;
                    default:
                }
            }
            return isSuccessed;
        }
        return false;
    }

    /**
     * 下载整个文件
     * @param UnitSize 数据块大小
     * @param headTemp 通信数据
     * @param receiveSize 已接收长度
     * @return 下载大小
     */
    private int pullEntireData(int UnitSize,ZlcpDataHeader headTemp,int receiveSize){
        // The buffer is reused when it already has the item's size. receiveSize is the offset to
        // resume from, so each retry continues after the bytes already stored.
        if (FileBuffer == null || FileBuffer.length != headTemp.ItemSize) {
            FileBuffer = new byte[headTemp.ItemSize];
        }
        for (int i = 1; ; i++) {
            if(i > MaxRetryTimes){
                tcpClient.zlcpOwner.log.error("获取文件数据流，重试" + MaxRetryTimes + "次后失败！");
                System.out.println("重试" + MaxRetryTimes + "次后文件数据接收失败！");
                if(tcpClient.zlcpOwner.InteractClassEvent != null){
                    tcpClient.zlcpOwner.InteractClassEvent.OnRecordLog("获取文件数据流，重试" + MaxRetryTimes + "次后失败！");
                }
                break;
            }
            System.out.println("第" + i + "次尝试获取文件数据，JobSize=" + CurrentJobSize + " ItemReceivedSize=" +receiveSize);
            receiveSize = downloadFileData(headTemp, receiveSize, UnitSize);
            if (receiveSize == headTemp.ItemSize) {
                return receiveSize;
            }
            delay(1500);
            // The status request is built from headTemp as downloadFileData left it, with only
            // ItemType changed.
            byte stat = getJobIsRunning(headTemp);
            if(stat == 1){
                i = 0;
            }else if(stat == 0){
                long nowDateTime = System.nanoTime() / 1000000;
                if(nowDateTime - tcpClient .getLastNetworkTime() < 15000){
                    i = 0;
                }
            }else if(stat == -1) {
                return receiveSize;
            }
            if (receiveSize >= headTemp.ItemSize) {
                break;
            }
        }

        return receiveSize;
    }

    /**
     * TCP协议下载文件实现
     * @param headTemp 通信数据
     * @param ReceiveSize 已接收长度
     * @param UnitSize 数据块大小
     * @return 实际下载长度
     */
    private int downloadFileData(ZlcpDataHeader headTemp, int ReceiveSize,int UnitSize) {
        // The request carries the resume offset in JobSize and the block size in UnitSize, and the
        // server then streams the rest in blocks. Example: ItemSize 10000, UnitSize 4096 and
        // offset 0 give reads of 4096, 4096 and 1808 bytes.
        byte[] buffer = new byte[UnitSize];
        headTemp.DataString ="requestfile";
        headTemp.JobSize = ReceiveSize;
        headTemp.UnitSize = UnitSize;
        if (!writeToTcpServer(headTemp.toBytes(), ZlcpDataHeader.ZLCPBlockSize)) {
            return ReceiveSize;
        }
        while (ReceiveSize < headTemp.ItemSize) {
            int recvSize = UnitSize;
            if (headTemp.ItemSize - ReceiveSize < UnitSize)  {
                recvSize = headTemp.ItemSize - ReceiveSize;
            }
            // A short or failed read ends the loop. The returned count covers only whole blocks
            // stored in FileBuffer, so the caller can resume from it.
            if (readTcpServerData(buffer, recvSize)) {
                System.arraycopy(buffer, 0, FileBuffer, ReceiveSize, recvSize);
                ReceiveSize += recvSize;
                long nowDateTime =  System.nanoTime() / 1000000;
                // Each stored block refreshes the activity time that keeps the retry loops going.
                this.tcpClient.setLastNetwrokAlive(nowDateTime);
                if(this.tcpClient.zlcpOwner.InteractClassEvent != null ) {
                    // Progress is sent at most once per 500 ms. Job progress adds the bytes of
                    // earlier items, JobReceivedSize, to this item's count.
                    if( !this.isPrior && nowDateTime - lastProgressSize > 500) {
                        this.lastProgressSize = nowDateTime;
                        this.tcpClient.zlcpOwner.InteractClassEvent.OnProgressUpdate(headTemp.JobID,CurrentJobSize,JobReceivedSize + ReceiveSize,headTemp.ItemSize, ReceiveSize);
                    }
                }
            }
            else {
                break;
            }
        }
        return ReceiveSize;
    }

    /**
     * 判断文件是否位于指定目录之下
     * @param folder 目录
     * @param file 文件
     * @return 是否位于目录之下
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            // A separator is appended to the base, so a sibling such as "/save/data2" is not taken
            // as inside "/save/data". The folder itself also counts as outside, and any
            // IOException returns false.
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 程序线程停顿
     * @param delayTime 停顿时间，单位毫秒
     */
    private void  delay(int delayTime){
        try {
            // If the thread is interrupted, the exception is printed and the pause ends early.
            Thread.sleep(delayTime);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取部分数据
     * @param headTemp 通信数据
     * @param UnitSize 数据块大小
     * @param ReceiveSize 下载需要的大小
     */
    private void pullPartialData(ZlcpDataHeader headTemp, int UnitSize, int ReceiveSize) {
        // Asks the server over TCP for the blocks the UDP receiver lost and stores each one in the
        // receiver through setBlockData. The header is sent with DataString "loseblock" and
        // ItemSize set to the number of block ids, followed by the id list encoded by
        // Get2ByteArray. An empty list or any failed write or read returns early.
        headTemp.DataString = "loseblock";
        byte[] buffer = new byte[UnitSize];
        byte[] NetworkHeaderBuffer = new byte[ZlcpDataHeader.ZLCPBlockSize];
        zlcpUdpData data = new zlcpUdpData();
        ArrayList<Integer> list = this.tcpClient.zlcpOwner.UdpReceiver.getLoseBlockArray(headTemp.JobID, 1000);

        if(list.size() == 0){
            return;
        }
        byte[] Get2_bytes = BitConverter.Get2ByteArray(list);
        headTemp.ItemSize = list.size();
        if(!writeToTcpServer(headTemp.toBytes(), ZlcpDataHeader.ZLCPBlockSize)){
            return;
        }
        if(!writeToTcpServer(Get2_bytes, Get2_bytes.length)){
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            // Each answer is a 15-byte block header followed by the block bytes. If the header's
            // UnitID is not the id expected at this position, no payload is read and the loop
            // moves on.
            if(!readTcpServerData(NetworkHeaderBuffer, 15)){
                return;
            }
            data.fromByte(NetworkHeaderBuffer);
            if (data.UnitID == list.get(i).intValue()) {
                // Block length is what remains of the data after this block's start, capped at one
                // block. With TotalSize 10000 and UnitSize 4096, block 2 has 1808 bytes and block
                // 0 is capped at 4096.
                int nReadSize = data.TotalSize - data.UnitID * UnitSize;
                if(nReadSize > UnitSize){
                    nReadSize = UnitSize;
                }
                if(!readTcpServerData(buffer, nReadSize)){
                    return;
                }
                this.tcpClient.zlcpOwner.UdpReceiver.setBlockData(data.UnitID, UnitSize,nReadSize, buffer, 0, headTemp.JobID, ReceiveSize);
                long nowDateTime = System.nanoTime() / 1000000;
                this.tcpClient.setLastNetwrokAlive( nowDateTime );
            }
        }
    }

}
