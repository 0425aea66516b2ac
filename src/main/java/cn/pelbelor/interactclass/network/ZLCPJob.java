/*
 * Describes one transfer job as its id, type, data id, session and sizes, plus an ordered list of
 * items. AddItem records received data and grows JobReceiveSize. AddCommand, AddDataString and
 * AddFile add typed content without touching any size. setAllReceive forces the received size to
 * equal JobSize.
 */
package cn.pelbelor.interactclass.network;

import java.util.ArrayList;

public class ZLCPJob {
    /**
     * Returned as is by getItemList, so callers that add to or remove from that list change the
     * job directly.
     */
    private ArrayList<ZLCPJobItem> ItemList = new ArrayList<>();
    private long DataID;
    private String JobType;
    private int JobSize = 0;
    /**
     * Sum of the sizes passed to AddItem, or JobSize after setAllReceive; for example,
     * AddItem(100) then AddItem(60) leaves it at 160.
     */
    private int JobReceiveSize = 0;
    private int BlockSize = 0;

    private int JobID;
    private String SessionID;

    public ArrayList<ZLCPJobItem> getItemList() {
        return ItemList;
    }

    /**
     * Creates an item with only its size set; the caller assigns type and content, as the request
     * server does with type 20 for a single string.
     */
    public ZLCPJobItem AddItem(int iSize) {
        JobReceiveSize += iSize;
        ZLCPJobItem job = new ZLCPJobItem();
        job.setItemSize(iSize);
        ItemList.add(job);
        return job;
    }

    public ZLCPJobItem AddCommand(String data) {
        ZLCPJobItem job = new ZLCPJobItem();
        job.setItemType((short) 10);

        job.setContent(data);
        ItemList.add(job);
        return job;
    }

    public ZLCPJobItem AddDataString(String data) {
        ZLCPJobItem job = new ZLCPJobItem();
        job.setItemType((short) 20);

        job.setContent(data);
        ItemList.add(job);
        return job;
    }

    public ZLCPJobItem AddFile(String data) {
        ZLCPJobItem job = new ZLCPJobItem();
        job.setItemType((short) 30);

        job.setContent(data);
        ItemList.add(job);
        return job;
    }

    /**
     * Linear scan for an item with the same type and exactly equal content, such as a file path
     * added with AddFile under type 30.
     */
    public boolean containItem(String filePath, short type) {
        for (int i = 0; i < getItemCount(); i++) {
            ZLCPJobItem inf = getItemList().get(i);
            if (inf.getItemType() == type && inf.getContent().equals(filePath)) {
                return true;
            }
        }
        return false;
    }

    public int getItemCount() {
        return this.ItemList.size();
    }

    public String getJobType() {
        return JobType;
    }

    public void setJobType(String jobType) {
        this.JobType = jobType;
    }

    public long getDataID() {
        return DataID;
    }

    public void setDataID(long dataID) {
        this.DataID = dataID;
    }

    public int getJobSize() {
        return JobSize;
    }

    public int getJobReceiveSize() {
        return JobReceiveSize;
    }

    public void setJobSize(int jobSize) {
        JobSize = jobSize;
    }

    public int getJobID() {
        return JobID;
    }

    public void setJobID(int jobID) {
        JobID = jobID;
    }

    public String getSessionID() {
        return SessionID;
    }

    public void setSessionID(String sessionID) {
        SessionID = sessionID;
    }

    public int getBlockSize() {
        return BlockSize;
    }

    public void setBlockSize(int blockSize) {
        BlockSize = blockSize;
    }

    public void setAllReceive() {
        JobReceiveSize = JobSize;
    }
}
