/* Stand-in for the ProgressManager library (not served here): how far a request body has been sent. */
package me.jessyan.progressmanager.body;

public class ProgressInfo {
    private final long id;
    private long currentBytes;
    private long contentLength;
    private long usedTime;
    private boolean finish;

    public ProgressInfo(long id) {
        this.id = id;
    }

    public void update(long currentBytes, long contentLength, long usedTime, boolean finish) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.usedTime = usedTime;
        this.finish = finish;
    }

    public long getId() {
        return id;
    }

    public long getCurrentbytes() {
        return currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    /** Milliseconds since the body started. */
    public long getUsedTime() {
        return usedTime;
    }

    public boolean isFinish() {
        return finish;
    }

    /** 0..100, or 0 when the length is unknown. */
    public int getPercent() {
        if (contentLength <= 0) {
            return finish ? 100 : 0;
        }
        return (int) (currentBytes * 100 / contentLength);
    }

    /** Bytes per second. */
    public long getSpeed() {
        return usedTime <= 0 ? 0 : currentBytes * 1000 / usedTime;
    }

    @Override
    public String toString() {
        return "ProgressInfo{id=" + id + ", " + currentBytes + "/" + contentLength + ", finish=" + finish + "}";
    }
}
