/*
 * Records the whiteboard's drawing as video frames and runs the recording lifecycle on top of the
 * inherited board. When strokes or photos change during recording, a single worker thread draws
 * the photo and pen layers onto an off-screen bitmap of the video's size and copies its pixels
 * into an int buffer. The record module takes each frame once through getRecordByteBuffer, and
 * that hand-off is guarded by the view's monitor. The module reports time, encoding progress and
 * warnings back; on finish the view deletes a cancelled file, passes the name straight on, or
 * shows a rename dialog and starts a media scan. The host Context must implement
 * RecordBoardInterface and be an Activity, and initPenDrawView must succeed before frames can be
 * built.
 */
package cn.renrador.record.widget;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.renrador.model.symbol.RecordState;
import cn.renrador.record.R;
import cn.renrador.record.module.RecordModule;
import cn.renrador.utils.FileUtils;
import cn.renrador.utils.StringUtil;
import cn.renrador.utils.log.CLog;
import cn.renrador.views.widget.WhiteBoardView;

import java.io.File;
import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the frame source and status sink for RecordModule. Fields shared with the cache thread
 * are touched only inside synchronized methods.
 */
public class RecordBoardView extends WhiteBoardView implements RecordModule.ImageRecordInterface{

    static {
        //动态库初始化
        System.loadLibrary("avutil-55");
        System.loadLibrary("postproc-54");
        System.loadLibrary("swscale-4");
        System.loadLibrary("swresample-2");
        System.loadLibrary("avresample-3");
        System.loadLibrary("avfilter-6");
        System.loadLibrary("avcodec-57");
        System.loadLibrary("avformat-57");
        System.loadLibrary("RecordImageUtil");
    }

    /**
     * Request code passed to requestPermissions in startRecord; the host Activity gets it back in
     * its permission result callback.
     */
    public final static int REQUEST_PERMISSION_RECORD = 32;  //请求录制权限

    /**
     * Event id sent to onRecordButClick when the extra confirm button of the rename dialog is
     * pressed.
     */
    public final static int EVENT_CONFIRM_EXT_CLICK = 1;  //转换文本点击
    private RecordModule mRecordModule;   //录制处理类

    private ThreadPoolExecutor mBuildViewCacheThread;  //多媒体缓存构建线程
    private RecordBoardInterface mRecordBoardInterface;

    private Bitmap mRecordBitmap;  //复制填充视图的缓存图层
    private Canvas mRecordCanvas;  //复制图层画布对象
    /**
     * Holds one ARGB int per pixel, videoWidth * videoHeight ints, filled by getPixels; stays null
     * until initPenDrawView succeeds.
     */
    private int[] mRecordBuffer = null;  //视频底层数据
    /**
     * True from the end of a frame build until getRecordByteBuffer takes that frame; while true,
     * updateViewBitmapCache renders nothing, so an untaken frame is never overwritten.
     */
    private boolean isRecordBufferUpdated;  //是否已经刷新了底层数据
    private boolean isShowRecordDialog = true;  //是否重命名录制的视频文件
    private boolean isShowConfirmExtBut;  //是否显示确认按钮
    /**
     * Set by cancelRecord and read when encoding finishes, so the file is deleted instead of
     * offered for renaming; cleared by startRecord, endRecord and the finish path.
     */
    private boolean isCancelRecord;  //是否取消录制

    public RecordBoardView(Context context) {
        super(context);
    }

    public RecordBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        super.initViews();

        //Timer和录制进度通过回调请求

        if (!(getContext() instanceof RecordBoardInterface)) {
            throw new RuntimeException(getContext().toString()
                    + " must implement RecordBoardInterface");
        }
        mRecordBoardInterface = (RecordBoardInterface) getContext();

        mRecordModule = new RecordModule(this);
        // The record level is read from the host once, at init.
        mRecordModule.setRecordLevel(mRecordBoardInterface.getRecordLevel());

        // One thread and a queue of capacity one with DiscardPolicy: at most one build runs and
        // one waits, and further refresh requests in that time are dropped without error.
        mBuildViewCacheThread = new ThreadPoolExecutor(1, 1, 0,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1),
                new ThreadPoolExecutor.DiscardPolicy());
    }

    @Override
    public boolean initPenDrawView() {
        boolean isSuccess = super.initPenDrawView();
        // The canvas always exists, but the bitmap and buffer only after a successful super call;
        // otherwise mRecordBitmap stays null and saveSnapshot uses the inherited snapshot.
        mRecordCanvas = new Canvas();
        if (isSuccess) {
            mRecordModule.initVideoSize(getDrawAreaWidth(), getDrawAreaHeight());  //初始化录制视频参数，在super.init调用之后。

            mRecordBitmap = Bitmap.createBitmap(
                    mRecordModule.getVideoWidth(), mRecordModule.getVideoHeight(), Bitmap.Config.ARGB_8888);
            mRecordCanvas.setBitmap(mRecordBitmap);
            // Turns on anti-aliasing and bitmap filtering for everything drawn on the recording
            // canvas, which smooths content scaled to the video size.
            mRecordCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            // For example, a 640 x 480 video gives a buffer of 307200 ints.
            mRecordBuffer = new int[mRecordModule.getVideoWidth() * mRecordModule.getVideoHeight()];
        }
        return isSuccess;
    }

    @Override
    public void reportPenRouteStatus(boolean isDrawing, float lastX, float lastY) {
        super.reportPenRouteStatus(isDrawing, lastX, lastY);
        // Only strokes in progress request a frame; the report that ends a stroke does not.
        if (isDrawing) {
            refreshViewBitmapCache();
        }
    }

    @Override
    public void reportPhotoChange() {
        super.reportPhotoChange();
        // Every photo change requests a frame, subject to the recording checks in
        // refreshViewBitmapCache.
        refreshViewBitmapCache();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Only the parent's state is carried; the recording fields of the saved state stay at
        // their defaults of 0, null and 0.
        RecordSavedState ss = new RecordSavedState(superState);

        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above; any other Parcelable
        // throws ClassCastException.
        RecordSavedState ss = (RecordSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
    }

    @Override
    public void dispose() {
        super.dispose();
        if (mBuildViewCacheThread != null) {
            // After shutdown no new builds are accepted; later execute calls go to the
            // DiscardPolicy and are dropped.
            mBuildViewCacheThread.shutdown();
        }
        if (mRecordModule != null) {
            mRecordModule.release();
            mRecordModule = null;
        }
    }

    @Override
    public String saveSnapshot() {
        String snapshotName = null;
        // While recording, the snapshot is taken from the video-sized recording bitmap rather than
        // from the parent's snapshot.
        if (getIsRecording() && mRecordBitmap != null) {
            //创建录制截图文件

            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(getContext(), R.string.renrador_permission_request, Toast.LENGTH_SHORT).show();
                }
                // Uses request code 16 and leaves snapshotName null, so this call saves nothing;
                // the context must be an Activity for the casts.
                ActivityCompat.requestPermissions((Activity) getContext(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        16);
            } else {
                //拼接文件路径

                String saveSnapshotDir = mSaveSnapshotDir != null ? mSaveSnapshotDir :
                        FileUtils.getExternalSdCardPath() + "/";  //文件存放地址，

                // The file name comes from FileUtils.getDateFormatName; mSaveSnapshotDir is
                // expected to end in a separator, as the default path does.
                String snapshotFullName = saveSnapshotDir + FileUtils.getDateFormatName() + ".jpg";
                // If saving fails, the method returns null.
                if (FileUtils.saveBitmap(mRecordBitmap, snapshotFullName)) {
                    snapshotName = snapshotFullName;
                }

            }
        } else {
            snapshotName = super.saveSnapshot();
        }
        return snapshotName;
    }

    @Override
    public synchronized int[] getRecordByteBuffer() {
        // Hand-off flag. Each built frame is returned once, and null until the next one is built.
        // A copy of the array is returned, so the next build does not change it. Clearing the flag
        // is what allows the next build.
        if (isRecordBufferUpdated) {
            isRecordBufferUpdated = false;
            return mRecordBuffer.clone();
        }
        return null;
    }

    @Override
    public void onRecordTimeChange(int timer) {
        //设置录制时间

        if (mTimeShowDate != null) {
            // The timer counts seconds and Date takes milliseconds; for example, 75 becomes 75000.
            mTimeShowDate.setTime(timer * 1000);
        }

        // The host returns true to show the time itself; with no host or false, the view updates
        // its own top time display.
        if (mRecordBoardInterface == null
                || !mRecordBoardInterface.onRecordTimeChange(mTimeShowDate)) {
            //没有回调直接操作

            setTopRecordTime();
        }

    }

    public void setShowRecordDialog(boolean isShowRecordDialog) {
        this.isShowRecordDialog = isShowRecordDialog;
    }

    @Override
    public void onVideoCodeState(int progress) {
        // The progress value carries the state: above 100 means finished, zero or below is an
        // error code, and 1 to 100 is encoding, with 100 meaning saving.
        if (progress > 100) {
            setTopInfoVisibility(GONE);
            // The module is null after dispose, so late callbacks end here.
            if (mRecordModule == null)return;
            final String videoName = mRecordModule.getVideoName();
            if (isCancelRecord){
                isCancelRecord = false;
                String saveDir = mRecordModule.getSaveVideoDir();
                File videoFile = new File(saveDir,videoName);
                // CANCEL is reported only when the file existed and the delete was attempted.
                if (videoFile.exists()){
                    videoFile.delete();

                    if (mRecordBoardInterface != null) {
                        mRecordBoardInterface.onRecordState(RecordState.CANCEL,videoName);
                    }
                }

                return;
            }

            if (!isShowRecordDialog){
                // Without the dialog, the generated name goes to the host unchanged and no media
                // scan is started.
                mRecordBoardInterface.getRecordVideoName(videoName);
                return;
            }

            final String videoSuffix = mRecordModule.getVideoSuffix();

            View renameView = LayoutInflater.from(getContext()).inflate(R.layout.renrador_alert_rename, null);
            final EditText edtName = (EditText) renameView.findViewById(R.id.editText);
            final TextView msgText = (TextView) renameView.findViewById(R.id.msgText);

            TextView suffixText = (TextView) renameView.findViewById(R.id.suffixText);
            // The field shows the name without its suffix; replace removes every occurrence of the
            // suffix, not only the last one.
            edtName.setText(videoName.replace(videoSuffix,""));
            suffixText.setText(videoSuffix);
            edtName.selectAll();

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.renrador_record_complete);
            builder.setView(renameView);
            builder.setPositiveButton(R.string.renrador_but_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    msgText.setText("");
                    renameVideo(edtName, videoName, videoSuffix);
                    dialog.dismiss();
                }
            });

            if (isShowConfirmExtBut){
                builder.setNegativeButton(R.string.renrador_but_confirm_ext, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        msgText.setText("");

                        renameVideo(edtName, videoName, videoSuffix);
                        dialog.dismiss();

                        if (mRecordBoardInterface != null) {
                            mRecordBoardInterface.onRecordButClick(EVENT_CONFIRM_EXT_CLICK);
                        }

                    }
                });
            }

            // The dialog cannot be dismissed, so one of its buttons must be pressed, and both of
            // them run renameVideo.
            builder.setCancelable(false);
            builder.show();

            // COMPLETE is reported as soon as the dialog shows, before the user picks a name; the
            // final name arrives later through getRecordVideoName.
            if (mRecordBoardInterface != null) {
                mRecordBoardInterface.onRecordState(RecordState.COMPLETE, videoName);
            }
        }else if (progress <= 0){
            setTopInfoVisibility(GONE);
            // endRecord reports END to the host before the error code is reported.
            endRecord();

            if (mRecordBoardInterface != null) {
                mRecordBoardInterface.onRecordError(progress); //没有返回值处理错误
            }
        }else {
            if (mRecordModule == null)return;
            // Progress is hidden while the module still reports that it is recording.
            if (mRecordModule.getIsRecording())return;  //录制中不再显示进度
            RecordState recordState;
            String info;
            if (progress == 100){
                recordState = RecordState.SAVING;
                // At 100, a pending cancel shows the cancelling text instead of the saving text.
                info = isCancelRecord?getContext().getString(R.string.renrador_cancelling):getContext().getString(
                        R.string.renrador_record_saving);
            }else {
                recordState = RecordState.CODING;
                info = getContext().getString(R.string.renrador_record_coding,progress);
            }

            // The host returns true to show the status itself; otherwise the text goes to the
            // view's top info line.
            if (mRecordBoardInterface == null
                    || !mRecordBoardInterface.onRecordState(recordState, info)) {
                setTopInfo(info);
            }
        }
    }

    /**
     * Empty input keeps the generated name, and the suffix is added unless the name already
     * contains ".mp4". For example, "lesson" with suffix ".mp4" becomes "lesson.mp4". If renameTo
     * returns false, the original name and file are used for the scan and the callback.
     */
    private void renameVideo(EditText edtName,String videoName,String videoSuffix) {
        String updateName = edtName.getText().toString();
        if (StringUtil.isEmpty(updateName)) {
            updateName = videoName;
        }
        if (!updateName.contains(".mp4")) {
            updateName += videoSuffix;
        }

        String saveDir = mRecordModule.getSaveVideoDir();
        File videoFile = new File(saveDir,updateName);
        if (!new File(saveDir, videoName).renameTo(videoFile)) {
            updateName = videoName;
            videoFile = new File(saveDir, videoName);
        }
        // Notifies the media store of the file under its final name.
        new SingleMediaScanner(getContext(), videoFile); //通知更新视频文件库
        mRecordBoardInterface.getRecordVideoName(updateName);
    }

    @Override
    public void onRecordWarning(RecordState recordState) {
        // Only RESISTANCE is handled: it pauses recording through setIsPause, which reports PAUSE,
        // then reports RESISTANCE with its text.
        if (recordState == RecordState.RESISTANCE) {
            setIsPause(true);

            if (mRecordBoardInterface != null) {
                mRecordBoardInterface.onRecordState(recordState
                        , getContext().getString(R.string.renrador_record_resistance));
            }
        }
    }

    public void setSaveVideoDir(String saveVideoDir){
        mRecordModule.setSaveVideoDir(saveVideoDir);
    }

    public void setShowConfirmExtBut(boolean isShowConfirmExtBut) {
        this.isShowConfirmExtBut = isShowConfirmExtBut;
    }

    public RecordState startRecord() {
        int netSdkVersion = Build.VERSION.SDK_INT;
        // Runtime permission checks apply only from M on; below that, permissions are granted at
        // install.
        if ((netSdkVersion >= Build.VERSION_CODES.M)) {  //大于等于android.os.Build.VERSION_CODES.M
            //请求存储卡读写权限，若无权限返回
            if ((ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED)) {
                // Shows the explanation toast if either permission had been denied before, then
                // asks for both permissions together.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(),
                        Manifest.permission.RECORD_AUDIO)) {
                    Toast.makeText(getContext(), R.string.renrador_permission_request, Toast.LENGTH_SHORT).show();
                }

                ActivityCompat.requestPermissions((Activity) getContext(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO},
                        REQUEST_PERMISSION_RECORD);

                // Recording is not started in this case; RESISTANCE is reported and returned.
                mRecordBoardInterface.onRecordState(RecordState.RESISTANCE, null);
                return RecordState.RESISTANCE;
            }
        }

        if (mRecordModule != null) {
            // Builds a first frame before starting, so the module has a frame even before any
            // drawing; this does nothing if the last frame has not been taken yet.
            updateViewBitmapCache();  //刷新一次底层CacheBitmap
            int startState = mRecordModule.startRecord();

            //--开始录制---
            RecordState recordState;
            String info = null;
            // The module returns 1 on success; any other value counts as an error.
            if (startState != 1) {
                recordState = RecordState.ERROR;
                info = getContext().getString(R.string.renrador_record_start_error);
            } else {
                recordState = RecordState.START;
                // Clears a cancel flag left from an earlier session, so this recording's file is
                // kept.
                isCancelRecord = false;
            }

            mRecordBoardInterface.onRecordState(recordState, info);
            return recordState;

        } else {
            return RecordState.ERROR;
        }
    }

    public boolean setIsPause(boolean isPause) {
        if (mRecordModule != null) {
            mRecordModule.setIsPause(isPause);

            // PAUSE or CONTINUE is reported whenever the module exists, whatever its state was
            // before.
            mRecordBoardInterface.onRecordState(isPause ? RecordState.PAUSE : RecordState.CONTINUE, null);

            //---暂停或开始---
            return true;
        }
        return false;
    }

    public boolean endRecord() {
        // Clearing the flag makes the finish path keep the file and offer renaming.
        isCancelRecord = false;
        if (mRecordModule != null) {
            mRecordModule.endRecord();

            mRecordBoardInterface.onRecordState(RecordState.END, null);
            //---停止录制---

            return true;
        }
        return false;
    }

    public boolean cancelRecord(){
        if (mRecordModule != null) {
            // The flag is set before endRecord, so the finish callback sees it even if it arrives
            // during that call.
            isCancelRecord = true;
            mRecordModule.endRecord();
            return true;
        }
        return false;
    }

    /**
     * 是否正在录制屏幕
     * @return
     */
    public boolean getIsRecording() {
        if (mRecordModule != null) {
            return mRecordModule.getIsRecording();
        }
        return false;
    }

    /**
     * 是否停止
     * @return
     */
    public boolean getIsStopped() {
        if (mRecordModule != null) {
            return mRecordModule.getIsStopped();
        }
        return false;
    }

    private void refreshViewBitmapCache() {
        // Frames are queued only while recording and when the module asks for a refreshed image.
        if (mRecordModule.getIsRecording()
                && mRecordModule.isRefreshImage()) {
            mBuildViewCacheThread.execute(new BuildViewCacheRunnable());
        }
    }

    class BuildViewCacheRunnable implements Runnable {

        @Override
        public void run() {
            CLog.d("BuildViewCache start");
            long st = System.currentTimeMillis();
            updateViewBitmapCache();
            CLog.d("BuildViewCache end");

            // Reads the field into a local once, because dispose may set it to null while this
            // thread runs.
            RecordModule recordModule = mRecordModule;
            // The gap is the module's interval minus the build time; for example, a 100 ms
            // interval and a 30 ms build give a 70 ms sleep. Gaps of 10 ms or less skip the sleep.
            // While it sleeps, the worker stays busy, which limits the frame rate.
            long gap = recordModule == null ? 0
                    : recordModule.getRecordRefIntervals() - (System.currentTimeMillis() - st);
            if (gap > 10) {
                try {
                    Thread.sleep(gap);  //控制帧率
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            CLog.d("BuildViewCache exit gap:" + gap);
        }
    }

    private synchronized void updateViewBitmapCache() {

        // Skips rendering while the last frame has not been taken, so each frame reaches the
        // module whole.
        if (!isRecordBufferUpdated) {
            //填充canvas 录制界面的Canvas
            float scaleXY = ((float) mRecordCanvas.getWidth()) / getDrawAreaWidth();
            // A background colour of zero means none was set, so the default note colour resource
            // fills the canvas.
            if (boardBgColor == 0) {
                mRecordCanvas.drawColor(
                        ContextCompat.getColor(getContext(), R.color.renrador_bg_note));
            } else {
                mRecordCanvas.drawColor(boardBgColor);
            }

            // The photo layer is drawn first and the pen layer on top of it.
            mPhotoFrame.onRecordDraw(mRecordCanvas, scaleXY);
            CLog.d("BuildViewCache photo over");

            mPenDrawView.onRecordDraw(mRecordCanvas, scaleXY);
            CLog.d("BuildViewCache pen over");

            CLog.d("BuildViewCache info over");

            // Copies the ARGB pixels row by row, with the bitmap width as the stride, into the
            // buffer of matching size.
            mRecordBitmap.getPixels(mRecordBuffer, 0, mRecordBitmap.getWidth(), 0, 0,
                    mRecordBitmap.getWidth(), mRecordBitmap.getHeight());

            CLog.d("BuildViewCache getPixels over");

            // Publishes the frame for getRecordByteBuffer, and blocks new builds until it is
            // taken.
            isRecordBufferUpdated = true;
        }
    }

    /**
     * Connects to the media scanner service when constructed, scans the single file once
     * connected, and disconnects when the scan finishes.
     */
    public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
        private MediaScannerConnection mMs;    //Media Scaner Connection
        private File mFile;
        public SingleMediaScanner(Context context, File f) {
            mFile = f;
            mMs = new MediaScannerConnection(context, this); //connection object
            mMs.connect();    //connect ot MediaScannmer service
        }

        @Override
        public void onMediaScannerConnected() {
            // A null MIME type lets the scanner infer the type from the file extension.
            mMs.scanFile(mFile.getAbsolutePath(), null);
        }
        @Override
        public void onScanCompleted(String path, Uri uri) {
            mMs.disconnect();
            Log.i("TAG", "Finished scanning " + path);
        }
    }

    /**
     * Callbacks that return boolean should return true when the host has shown the information
     * itself, which suppresses the view's own display.
     */
    public interface RecordBoardInterface {

        void onRecordButClick(int eventId);

        int getRecordLevel();

        /**
         * 录屏时间改变
         * @param time
         */
        boolean onRecordTimeChange(Date time);

        void onRecordError(int code);

        boolean onRecordState(RecordState state, String info);

        /**
         * 返回重命录制视频名字
         * @param recordName
         */
        void getRecordVideoName(String recordName);
    }

    /**
     * Writes the parent state first, then a byte, a string and an int; the Parcel constructor must
     * read them back in the same order.
     */
    static class RecordSavedState extends BaseSavedState {

        byte recordState;
        String videoName;
        int timerNum;

        RecordSavedState(Parcelable superState) {
            super(superState);
        }


        /**
         * The reads must match the write order in writeToParcel exactly, or the fields are
         * misread.
         */
        private RecordSavedState(Parcel in) {
            super(in);
            this.recordState = in.readByte();
            this.videoName = in.readString();
            this.timerNum = in.readInt();

        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeByte(recordState);
            out.writeString(videoName);
            out.writeInt(timerNum);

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

        /**
         * Parcelable requires this static CREATOR to rebuild the state from a Parcel and to make
         * typed arrays.
         */
        public static final Creator<RecordSavedState> CREATOR
                = new Creator<RecordSavedState>() {
            public RecordSavedState createFromParcel(Parcel in) {
                return new RecordSavedState(in);
            }

            public RecordSavedState[] newArray(int size) {
                return new RecordSavedState[size];
            }
        };
    }
}
