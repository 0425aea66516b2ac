/*
 * Turns a live view into video frames for RecordModule and forwards the module's progress to a
 * RecordBoardInterface. Calls must go constructor, init (creates the module and capture executor),
 * initView after the view has its size, then startRecord; end, cancel and pause go through the
 * same module. While recording, a timer ticks every 100 ms and submits a capture that draws the
 * view over a background colour into a bitmap sized to the video and copies its pixels into an int
 * buffer. A volatile flag hands that buffer to the module: captures skip while a frame is
 * unconsumed, and getRecordByteBuffer copies and clears it. onVideoCodeState maps the module's
 * percent into complete, cancel, error and progress states.
 */
package cn.renrador.record;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.renrador.model.symbol.RecordState;
import cn.renrador.record.module.RecordModule;
import cn.renrador.utils.StringUtil;
import cn.renrador.utils.log.CLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RecordHelper implements RecordModule.ImageRecordInterface {

    public static final int EVENT_CONFIRM_EXT_CLICK = 0x01;
    /**
     * Request code passed to requestPermissions; the activity's permission result callback
     * receives it.
     */
    public static final int REQUEST_PERMISSION_RECORD = 32;
    /**
     * 取消录制
     */
    private boolean isCancelRecord;
    /**
     * Zero means fill with the renrador_bg_note colour resource; any other value is drawn as an
     * ARGB colour.
     */
    protected int boardBgColor = 0;
    /**
     * 显示录制弹窗
     */
    private boolean isShowRecordDialog = true;
    /**
     * 显示确定按钮
     */
    private boolean isShowConfirmExtBut;
    public View view = null;
    private RecordBoardInterface mRecordBoardInterface;
    private RecordModule mRecordModule;
    /**
     * Target bitmap at the module's video size, drawn into through mRecordCanvas; its pixels fill
     * mRecordBuffer.
     */
    private Bitmap mRecordBitmap;
    private Canvas mRecordCanvas;
    /**
     * 缓冲区是否已更新
     */
    private volatile boolean isRecordBufferUpdated;
    /**
     * 视频制作缓冲区
     */
    private int[] mRecordBuffer;
    protected Date mTimeShowDate;
    private SimpleDateFormat mTimeShowFormat;
    /**
     * 定时器
     */
    Timer timer;
    String TAG = "TAG";

    Bitmap mBitmap = null;
    /**
     * Single worker that runs captures off the timer thread; created in init.
     */
    private ThreadPoolExecutor mBuildViewCacheThread;

    Context context;


    private Context getContext() {
        return context;
    }

    /**
     * startRecord casts this context to Activity for permission requests, so on API 23 and above
     * it must be an Activity when permissions are missing.
     */
    public RecordHelper(Context context) {
        this.context = context;
        RecordApplication.init();

    }


    /**
     * 启动定时器 100ms
     */
    private void startTimer() {
        timer = new Timer();

        // First tick after 10 ms, then every 100 ms; each tick only submits a capture to the
        // executor.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                /*
                 * 更新view缓存bitmap
                 */
                refreshViewBitmapCache();
            }
        }, 10, 100);
    }

    /**
     * 设置保存Video路径
     */
    public void setSaveVideoDir(String dir) {
        // Needs init first, since mRecordModule is created there.
        mRecordModule.setSaveVideoDir(dir);
    }


    public void init(RecordBoardInterface recordBoardInterface) {
        this.mRecordBoardInterface = recordBoardInterface;
        // The module gets this object as its callback, so it pulls frames through
        // getRecordByteBuffer and reports through onVideoCodeState, onRecordTimeChange and
        // onRecordWarning.
        mRecordModule = new RecordModule(this);
        mRecordModule.setRecordLevel(mRecordBoardInterface.getRecordLevel());
        // One thread and a queue of one with DiscardPolicy: with a capture running and one
        // waiting, further ticks are silently dropped, so slow captures skip frames rather than
        // pile up.
        mBuildViewCacheThread = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(1), new ThreadPoolExecutor.DiscardPolicy());
    }

    /**
     * 要录制的view
     */
    public void initView(View view) {
        this.view = view;
        mRecordCanvas = new Canvas();
        // Uses the view's current width and height, so call after layout; the module derives the
        // final video size from them.
        mRecordModule.initVideoSize(getDrawWidth(), getDrawheith());
        mRecordBitmap = Bitmap.createBitmap(mRecordModule.getVideoWidth(), mRecordModule.getVideoHeight(),
                Bitmap.Config.ARGB_8888);
        mRecordCanvas.setBitmap(mRecordBitmap);
        mRecordCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
        Log.e(TAG, "initView: "+mRecordModule.getVideoWidth()+"    "+ mRecordModule.getVideoHeight());
        // One ARGB int per video pixel, e.g. 1280 by 720 gives 921,600 entries.
        mRecordBuffer = new int[mRecordModule.getVideoWidth() * mRecordModule.getVideoHeight()];
    }

    public Bitmap createViewBitmap(View v) {
        // Allocates a full-size bitmap of the view on each call; every capture calls it once.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * 获得需要绘制View
     */
    private int getDrawWidth() {
        if (null != view) {
            return view.getWidth();
        }
        return 0;
    }

    /**
     * 获得需要绘制View
     */
    public int getDrawheith() {
        if (null != view) {
            return view.getHeight();
        }
        return 0;
    }

    /**
     * After shutdown the executor's DiscardPolicy silently drops any further capture submissions.
     */
    public void dispose() {
        if (null != mRecordModule) {
            mRecordModule.release();
            mRecordModule = null;
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != mBuildViewCacheThread) {
            mBuildViewCacheThread.shutdown();
        }
    }

    @Override
    public int[] getRecordByteBuffer() {
        // Each capture is returned at most once; null means no new frame since the last call. The
        // capture array is reused for every frame, so a copy of it is returned.
        if (isRecordBufferUpdated) {
            int[] frame = mRecordBuffer.clone();
            // Cleared only after the copy; captures skip while the flag is set, so the buffer
            // cannot be overwritten mid-copy.
            isRecordBufferUpdated = false;
            return frame;
        }
        return null;
    }

    /*
     * 录制时间变化
     */
    @Override
    public void onRecordTimeChange(int time) {
        if (mRecordBoardInterface != null) {
            mRecordBoardInterface.onRecordTimeChange(time);
        }
    }

    public void setShowRecordDialog(boolean showRecordDialog) {
        this.isShowRecordDialog = showRecordDialog;
    }



    @Override
    public void onVideoCodeState(int percent) {
        // Above 100 means encoding finished; zero or below is an error code; 1 to 100 is progress.
        if (percent > 100) {
            if (mRecordModule == null) {
                return;
            }
            String videoName = mRecordModule.getVideoName();
            // Cancelled recordings are deleted, and CANCEL is reported only if the file existed.
            if (isCancelRecord) {
                isCancelRecord = false;
                String saveVideoDir = mRecordModule.getSaveVideoDir();
                File file = new File(saveVideoDir, videoName);
                /*
                 * 如果文件存在就删除
                 */
                if (file.exists()) {
                    file.delete();
                    if (null != mRecordBoardInterface) {
                        mRecordBoardInterface.onRecordState(RecordState.CANCEL, videoName);
                    }
                }
            } else {
                // With the dialog off, the name goes straight to getRecordVideoName and no
                // COMPLETE state is sent.
                if (!isShowRecordDialog) {
                    // 不弹出弹窗
                    mRecordBoardInterface.getRecordVideoName(videoName);
                    return;
                }
                // 获取文件后缀
                mRecordModule.getVideoSuffix();
                // 弹出弹窗
                mRecordBoardInterface.VideoNameConfirm(videoName);
                if (mRecordBoardInterface != null) {
                    // Here the message argument carries the video name, not display text.
                    mRecordBoardInterface.onRecordState(RecordState.COMPLETE, videoName);
                }
            }
        } else if (percent <= 0) {
            // An error ends the recording, which reports END, and then passes the raw code to
            // onRecordError.
            endRecord();
            if (mRecordBoardInterface != null) {
                mRecordBoardInterface.onRecordError(percent);
            }
        } else {
            if (mRecordModule == null) {
                return;
            }
            // Progress is not reported while the module still reports recording.
            if (mRecordModule.getIsRecording()) {
                return;
            }
            String stateMsg;
            RecordState recordState;
            // 100 is reported as SAVING, with the cancelling text if a cancel is pending; other
            // values as CODING, with the percent formatted into the string, e.g. 42.
            if (percent == 100) {
                recordState = RecordState.SAVING;
                stateMsg = isCancelRecord ? getContext().getString(R.string.renrador_cancelling)
                        : getContext().getString(R.string.renrador_record_saving);
            } else {
                recordState = RecordState.CODING;
                stateMsg = getContext().getString(R.string.renrador_record_coding, percent);
            }
            if (mRecordBoardInterface != null) {
                mRecordBoardInterface.onRecordState(recordState, stateMsg);
            }
        }

    }

    /**
     * 重命名
     */
    private void renameVideo(EditText editText,String videoName,String videoSuffix){
        // 用户输入名称
        String inputName = editText.getText().toString();
        if (StringUtil.isEmpty(inputName)) {
            inputName = videoName;
        }
        if (!inputName.contains(".mp4")) {
            inputName = inputName + videoSuffix;
        }
        String saveVideoDir = mRecordModule.getSaveVideoDir();
        // 新建文件
        File newfile = new File(saveVideoDir, inputName);
        // 重命名
        File file = new File(saveVideoDir, videoName);
        file.renameTo(newfile);
        SingleMediaScanner singleMediaScanner = new SingleMediaScanner(getContext(), newfile);
        mRecordBoardInterface.getRecordVideoName(inputName);
    }

    /**
     * Empty input falls back to the generated name; the suffix is appended only if ".mp4" appears
     * nowhere, so "clip" gets the suffix but "clip.mp4.bak" is kept as typed.
     */
    public void renameVideo(String inputName){
        // 获取文件名称和后缀
        String videoName = mRecordModule.getVideoName();
        String videoSuffix = mRecordModule.getVideoSuffix();
        // 用户输入名称
        if (StringUtil.isEmpty(inputName)) {
            inputName = videoName;
        }
        if (!inputName.contains(".mp4")) {
            inputName = inputName + videoSuffix;
        }
        String saveVideoDir = mRecordModule.getSaveVideoDir();
        // 新建文件
        File newfile = new File(saveVideoDir, inputName);
        // 重命名
        File file = new File(saveVideoDir, videoName);
        // When the rename fails, the original file and name are used so the scanner and callback
        // refer to a file that exists.
        if (!file.renameTo(newfile)) {
            newfile = file;
            inputName = videoName;
        }
        // The scanner connects in its constructor and disconnects after its scan; no reference is
        // kept here.
        SingleMediaScanner singleMediaScanner = new SingleMediaScanner(getContext(), newfile);
        mRecordBoardInterface.getRecordVideoName(inputName);
    }

    /*
     * 录制过程中的提醒
     */
    @Override
    public void onRecordWarning(RecordState recordState) {

        // Only RESISTANCE is handled: recording is paused, then the state is reported with its
        // message.
        if (recordState == RecordState.RESISTANCE) {
            // 流程中断
            setIsPause(true);
            if (mRecordBoardInterface != null) {
                String msg = getContext().getString(R.string.renrador_record_resistance);
                mRecordBoardInterface.onRecordState(recordState, msg);
            }

        }

    }

    public void setShowConfirmExtBut(boolean isShowConfirmExtBut) {
        this.isShowConfirmExtBut = isShowConfirmExtBut;
    }

    public RecordState startRecord() {

        if (Build.VERSION.SDK_INT >= 23) {
            // 当前拥有权限获取方法
            // > 23
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

                // The rationale toast appears only when the system says to explain; the request is
                // made in either case.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), Manifest.permission.RECORD_AUDIO)) {
                    Toast.makeText(getContext(), R.string.renrador_permission_request, Toast.LENGTH_SHORT).show();
                }
                // The request is asynchronous; RESISTANCE is returned at once, so startRecord has
                // to be called again once permission is granted.
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION_RECORD);
                mRecordBoardInterface.onRecordState(RecordState.RESISTANCE, null);
                return RecordState.RESISTANCE;
            }
        }

        if (mRecordModule != null) {
            // 更新图片缓冲
            updateViewBitmapCache();
            // 启动定时器
            startTimer();
            RecordState recordState = RecordState.START;
            String stateMsg = null;
            // 1 means started; any other value stops the timer and reports ERROR with the
            // start-error text.
            int record = mRecordModule.startRecord();
            if (record != 1) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                recordState = RecordState.ERROR;
                stateMsg = getContext().getString(R.string.renrador_record_start_error);
            } else {
                isCancelRecord = false;
            }
            mRecordBoardInterface.onRecordState(recordState, stateMsg);
            return recordState;
        }

        // Reached when init was never called or dispose has released the module.
        return RecordState.ERROR;
    }

    public boolean setIsPause(boolean isPause) {
        if (null != mRecordModule) {
            // 设置暂停
            mRecordModule.setIsPause(isPause);
            // The timer keeps capturing while paused; only the module's pause state changes.
            RecordState recordState = isPause ? RecordState.PAUSE : RecordState.CONTINUE;
            mRecordBoardInterface.onRecordState(recordState, null);
            return true;
        }
        return false;

    }


    public boolean endRecord() {
        // Clearing the flag makes the later finished callback keep the file instead of deleting
        // it.
        isCancelRecord = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (null != mRecordModule) {
            // Ending makes the module report encoding progress through onVideoCodeState.
            mRecordModule.endRecord();
            /*
             * 录制结束
             */
            mRecordBoardInterface.onRecordState(RecordState.END, null);
            return true;
        }
        return false;
    }

    /**
     * 取消录制
     */
    public boolean cancelRecord() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (null != mRecordModule) {
            // Set before endRecord so the finished callback deletes the file; unlike endRecord, no
            // END state is reported here.
            isCancelRecord = true;
            mRecordModule.endRecord();
            return true;
        }
        return false;
    }

    public boolean getIsRecording() {
        if (null != mRecordModule) {
            return mRecordModule.getIsRecording();
        }
        return false;
    }

    public boolean getIsStopped() {
        if (null != mRecordModule) {
            return mRecordModule.getIsStopped();
        }
        return false;
    }

    /**
     * Captures one frame, then sleeps for the rest of the module's frame interval, holding the
     * single worker so queued captures are paced.
     */
    class BuildViewCacheRunnable implements Runnable {
        @Override
        public void run() {
            CLog.d("BuildViewCache start");
            long startTime = System.currentTimeMillis();
            // 更新缓冲
            updateViewBitmapCache();
            CLog.d("BuildViewCache end");
            long endTime = System.currentTimeMillis();
            long intervals = endTime - startTime;
            // Local copy, since dispose can set the field to null on another thread.
            RecordModule recordModule = mRecordModule;
            long diffTimeMills = recordModule == null ? 0 : (recordModule.getRecordRefIntervals() - intervals);
            // Sleeps only when more than 10 ms remain: with a 100 ms interval, a 30 ms capture
            // sleeps 70 ms, while a 95 ms capture sleeps 0.
            if (diffTimeMills > 10) {
                try {
                    Thread.sleep(diffTimeMills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            CLog.d("BuildViewCache exit gap:" + diffTimeMills);
        }
    }


    public void refreshViewBitmapCache() {
        // Dropped silently when a capture is running and another is already queued.
        mBuildViewCacheThread.execute(new BuildViewCacheRunnable());
    }

    /**
     * 更新缓冲数据
     */
    private void updateViewBitmapCache() {
        if (null == view) {
            return;
        }
        // Skips while the previous frame has not been taken, so an unconsumed frame is never
        // overwritten.
        if (!isRecordBufferUpdated) {
            // Canvas width over view width: equal sizes give 1 and the view is drawn at the
            // origin; 720 over 1080 gives about 0.67 and the view is stretched to fill the canvas.
            float scale = (float) mRecordCanvas.getWidth() / getDrawWidth();
            if (boardBgColor == 0) {
                // 绘制背景色
                mRecordCanvas.drawColor(ContextCompat.getColor(getContext(), R.color.renrador_bg_note));
            }else{
                mRecordCanvas.drawColor(boardBgColor);
            }
            // 绘制bitmap
            mBitmap = createViewBitmap(view);
            if (scale == 1f) {
                mRecordCanvas.drawBitmap(mBitmap, 0, 0, null);
            }else{
                // A null source rectangle means the whole view bitmap is drawn.
                Rect srcRect = null;
                Rect desRect = new Rect(0, 0, (int)mRecordCanvas.getWidth(), (int)mRecordCanvas.getHeight());

                mRecordCanvas.drawBitmap(mBitmap,srcRect,desRect, null);
            }

            mBitmap = null;
            mRecordBitmap.getPixels(mRecordBuffer, 0, mRecordBitmap.getWidth(), 0, 0, mRecordBitmap.getWidth(), mRecordBitmap.getHeight());
            CLog.d("BuildViewCache getPixels over");
            // Set last, after the pixels are copied; the volatile write makes the filled buffer
            // visible to the thread calling getRecordByteBuffer.
            isRecordBufferUpdated = true;
        }
    }


    /**
     * Host callbacks; onRecordState carries a state with either display text, a video name or null
     * as the message.
     */
    public interface RecordBoardInterface {
        /**
         * 录制状态改变
         *
         * @return 返回true是提示框按照默认显示，false：默认不显示
         */
        boolean onRecordState(RecordState recordState, String msg);

        /**
         * 录制过程中的错误提示
         */
        void onRecordError(int state);

        /**
         * 录制时间改变
         */
        boolean onRecordTimeChange(int recordTime);

        /**
         * 返回录制文件名称
         */
        void getRecordVideoName(String name);

        /**
         * 重命名录制文件
         */
        void VideoNameConfirm(String name);

        /**
         * 录制过程确定按钮单击
         */
        void onRecordButClick(int eventID);

        /**
         * 获取录制笔记画质设置
         */
        int getRecordLevel();
    }


    /**
     * Fields are written and read in the same order, byte, string, int; changing one side requires
     * the same change to the other.
     */
    static class RecordSavedState extends View.BaseSavedState {
        byte recordState;
        String videoName;
        int timerNum;


        RecordSavedState(Parcelable superState) {
            super(superState);
        }

        public byte getRecordState() {
            return recordState;
        }

        public String getVideoName() {
            return videoName;
        }

        public int getTimerNum() {
            return timerNum;
        }

        public void setRecordState(byte recordState) {
            this.recordState = recordState;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public void setTimerNum(int timerNum) {
            this.timerNum = timerNum;
        }

        RecordSavedState(Parcel in) {
            super(in);
            this.recordState = in.readByte();
            this.videoName = in.readString();
            this.timerNum = in.readInt();
        }


        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte(this.recordState);
            out.writeString(this.videoName);
            out.writeInt(this.timerNum);
        }

        /**
         * Parcelable requires this static CREATOR field to rebuild instances from a Parcel.
         */
        public static final Parcelable.Creator<RecordSavedState> CREATOR = new Parcelable.Creator<RecordSavedState>() {
            @Override
            public RecordSavedState createFromParcel(Parcel in) {
                return new RecordSavedState(in);
            }

            @Override
            public RecordSavedState[] newArray(int size) {
                return new RecordSavedState[size];
            }
        };

    }


    /**
     * Connects on construction, scans the single file once connected, and disconnects when the
     * scan completes.
     */
    public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
        private MediaScannerConnection mMs;
        private File mFile;

        public SingleMediaScanner(Context context, File f) {
            mFile = f;
            mMs = new MediaScannerConnection(context, this);
            mMs.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            mMs.scanFile(mFile.getAbsolutePath(), null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            mMs.disconnect();
            Log.i("TAG", "Finished scanning " + path);
        }

    }
}
