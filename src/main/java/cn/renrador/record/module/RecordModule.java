/*
 * Captures video frames and microphone audio into in-memory buffers and feeds both to a
 * RecordAdaptor. startRecord prepares the buffers and output path, then starts three workers: a
 * one-thread scheduled executor that takes one frame per interval from ImageRecordInterface, a
 * thread that reads 2048-byte PCM chunks into the audio buffer, and MergeVideoTask, which drains
 * both buffers into the adaptor. The workers share isRecording, isPause, mTimerNum and
 * mImageWaitFlags. endRecord only stops capture; the merge task keeps draining, then
 * stopRecordHandler resets mTimerNum to 0, which is what lets startRecord run again.
 */
package cn.renrador.record.module;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.renrador.model.symbol.RecordLevel;
import cn.renrador.model.symbol.RecordState;
import cn.renrador.utils.FileUtils;
import cn.renrador.utils.log.CLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RecordModule {
	
	public static final String TAG = "RecordModule";
	
	//开始录制返回参数
	public static final int STATE_RECORD_START_ERROR = 0;
	public static final int STATE_RECORD_START_SUCCESS = 1;
	public static final int STATE_RECORD_RECORDING = 2;
	public static final int STATE_RECORD_DIR_NULL = 3;
	public static final int STATE_RECORD_DIR_ERROR = 4;
	public static final int STATE_RECORD_MEMORY_LOW = 5;

	/*
	Handler 参数
	 */
	private static final int MSG_RECORD_SECONDS = 1001;
	private static final int MSG_RECORD_RESISTANCE = 1002;


	private static final int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;//录制所用的设备
	private static final int AUDIO_RATE_HZ = 44100;		//采样率
	private static final int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO;//声音通道
	private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;//格式
	/**
	 * 2048 bytes of 16-bit mono is 1024 samples, about 23 ms at 44100 Hz.
	 */
	private static final int AUDIO_BUFFER_LENGTH = 2048;//音频缓冲长度

	private String mSaveVideoDir = "/";//录制的视频存储的路径
	private RecordAdaptor mRecordImageUtil;
	
	private int mVideoWidth;//视频宽
	private int mVideoHeight;//视频高
	/**
	 * Key passed to RecordLevel for both the frame rate and the size cap, so set it before
	 * initVideoSize and startRecord.
	 */
	private int mRecordLevel = 12;
	
	private String mVideoSuffix = ".mp4";//录制文件的后缀名
	private String mVideoName = null;//录制文件名称
	
	/**
	 * Set in startRecord as 1000 divided by the frame rate in whole milliseconds, e.g. a rate of
	 * 30 gives 33.
	 */
	private long mRecordRefIntervals;//录制帧的间隔时间

	private ScheduledExecutorService mTimerThreadExecutor;//定时器线程池
	
	private ImageRecordInterface mGetImageInterface;
	
	private AudioRecord mAudioRecord;//录音器
	private GetAudioRunnable mGetAudioRunnable;

	private ImageBufferOutputStream mImageBuffers;//图片数组集合
	private BufferOutputStream	mAudioBuffers;//声音数组集合

	/**
	 * Counts timer ticks since start; the audio thread waits until it is above 0, and startRecord
	 * refuses to start while it is not 0.
	 */
	private int mTimerNum = 0;//获取帧数量
	/**
	 * One entry per unpaused tick, true when the interface returned pixel data; the timer thread
	 * appends and the merge task removes from the head, so the list is synchronized.
	 */
	private List<Boolean> mImageWaitFlags = Collections.synchronizedList(new ArrayList<Boolean>());

	private boolean isRecording = false;//true为正在录制，false为停止录制
	private boolean isStopped = true;//true为录制完成，false为录制未完成
	private boolean isPause = false;
	
	public RecordModule(ImageRecordInterface mGetImageInterface){
		this.mGetImageInterface = mGetImageInterface;
	}

	/*
	Handler 用于更新录制时间等UI状态
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// The Handler was built with no Looper argument, so it runs on the looper of the
			// thread that constructed this module and the interface callbacks arrive there, not on
			// the timer thread.
			switch(msg.what){
				case MSG_RECORD_SECONDS: {
					mGetImageInterface.onRecordTimeChange(msg.arg1);
				}
				break;
				case MSG_RECORD_RESISTANCE: {
					mGetImageInterface.onRecordWarning(RecordState.RESISTANCE);
				}
				break;

				default:
					break;
			}
		}

	};

	private TimerTask mRecordTimerTask = new TimerTask() {
		@Override
		public void run() {
			CLog.d("RecordTimerTask run");
			// Seconds derive from ticks, e.g. 50 ticks at 25 fps give 2; it is posted even while
			// paused, when the count does not move.
			int seconds = mTimerNum/RecordLevel.getFrameRate(mRecordLevel);
			Message message = Message.obtain(mHandler 	,MSG_RECORD_SECONDS);
			message.arg1 = seconds;
			message.sendToTarget();
			//写入图片到流
			if (isPause) {
				// While paused no frame is taken and mTimerNum stays fixed, which also keeps the
				// audio thread from reading.
				return;
			}
			CLog.d("RecordTimerTask num:"+mTimerNum+",mImageWaitCount:"+mImageWaitFlags.size());

			int[] data;
			boolean setBufferSuccess = false;

			if ((data = mGetImageInterface.getRecordByteBuffer()) != null) {
				CLog.d("color writeBuffer start");
				mImageBuffers.writeBuffer(data);
				setBufferSuccess = true;
				CLog.d("color writeBuffer end");
			}
			mImageWaitFlags.add(setBufferSuccess);
			mTimerNum++;
			CLog.d("RecordTimerTask end");
		}
	};
	
	/**
	 * endRecord shuts the executor down, so each recording needs a new one here. The image buffer
	 * is created once, so its block size comes from the video size at its first creation.
	 */
	private void initImageRecord() {
		isPause = false;
		if (mTimerThreadExecutor == null || mTimerThreadExecutor.isShutdown()) {
			mTimerThreadExecutor = Executors.newScheduledThreadPool(1);
		}

		if (mRecordImageUtil == null) {
			mRecordImageUtil = new RecordAdaptor();
		}

		if(mImageBuffers == null){
			mImageBuffers = new ImageBufferOutputStream();

			// One BGR24 frame is three bytes per pixel, e.g. 640x480 gives 921600 bytes.
			mImageBuffers.initBlock(mVideoWidth*mVideoHeight*3);
		}
	}
	
	private void initAudioRecord() {
		int m_nAudioRecordBufSize = AudioRecord.getMinBufferSize(AUDIO_RATE_HZ, 
				AUDIO_CHANNEL, AUDIO_FORMAT);

		Log.v(TAG, "initAudioRecord minbuffer size:"+m_nAudioRecordBufSize);

		if (mAudioRecord == null) {
			mAudioRecord = new AudioRecord(
					AUDIO_SOURCE,
					AUDIO_RATE_HZ,
					AUDIO_CHANNEL,
					AUDIO_FORMAT,
					m_nAudioRecordBufSize);
		}
		
		if(mAudioBuffers == null){
			mAudioBuffers = new BufferOutputStream();
			// After 2097152 bytes have been consumed, reading compacts the array, so the buffer
			// does not keep every sample of a long recording.
			mAudioBuffers.reset_length = 2 * 1024 * 1024;
		}
	}

	/**
	 * 释放视频录制使用的资源
	 */
	public void release(){
		// Called before each start and after each stop, so no data or tick flags carry over
		// between recordings.
		if(mAudioBuffers != null){
			mAudioBuffers.reset();
		}

		if(mImageBuffers != null){
             mImageBuffers.reset();
		}

		mImageWaitFlags.clear();

	}

	/*
	录制视频UI交换数据接口
	 */
	public interface ImageRecordInterface {
		/**
		 * Must return width*height packed ints or null; any other length is rejected by the image
		 * buffer.
		 */
		int[] getRecordByteBuffer();
		void onRecordTimeChange(int seconds);
		/**
		 * Receives merge progress from 0 to 100, then 101 once the adaptor has been ended.
		 */
		void onVideoCodeState(int progress);
		void onRecordWarning(RecordState state);
	}

	/*
	获取视频录制保存的路径
	 */
	public String getSaveVideoDir() {
		return mSaveVideoDir;
	}

	/*
	设置保存视频的路径
	 */
	public void setSaveVideoDir(String dir) {
		mSaveVideoDir = dir;
	}

	/*
	设置录制的等级
	 */
	public void setRecordLevel(int recordLevel) {
		mRecordLevel = recordLevel;
	}

	/*
	获取是否正在录制
	 */
	public boolean getIsRecording() {
		return isRecording;
	}


	/*
	获取视频合成是否已完成
	 */
	public boolean getIsStopped() {
		return this.isStopped;
	}


	/*
	获取视频录制是否暂停
	 */
	public boolean getIsPause() {
		return isPause;
	}

	public void setIsPause(boolean isPause) {
		this.isPause = isPause;
	}

	public int getTimerNum(){
		return mTimerNum;
	}

	public void setTimerNum(int timerNum){
		mTimerNum = timerNum;
	}

	public long getRecordRefIntervals(){
		return mRecordRefIntervals;
	}

	/**
	 * Caps the shorter side at the level's limit while keeping the aspect ratio, then rounds both
	 * sides down to even, e.g. a cap of 480 on 1280x720 gives 480 high and 853, then 852, wide.
	 */
	public void initVideoSize(int width, int height){
		int maxWidthOrHeight = RecordLevel.getFrameProgressive(mRecordLevel);

		mVideoWidth = width;
		mVideoHeight = height;

		if (mVideoWidth > mVideoHeight) {
			if (mVideoHeight > maxWidthOrHeight) {
				mVideoHeight = maxWidthOrHeight;
				mVideoWidth = (int)((float)maxWidthOrHeight/height * width);
			}

		} else if (mVideoWidth > maxWidthOrHeight) {
			mVideoWidth = maxWidthOrHeight;
			mVideoHeight = (int)((float)maxWidthOrHeight/width * height);
		}

		if (mVideoWidth % 2 != 0) {
			mVideoWidth--;
		}

		if (mVideoHeight % 2 != 0) {
			mVideoHeight--;
		}

		Log.v(TAG, "VideoWidth:"+mVideoWidth + ",VideoHeight:"+mVideoHeight);
	}

	public int getVideoWidth() {
		return mVideoWidth;
	}

	public int getVideoHeight() {
		return mVideoHeight;
	}

	public String getVideoName() {
		return mVideoName;
	}

	public void setVideoName(String videoFileName) {
		mVideoName = videoFileName;
	}

	public String getVideoSuffix() {
		return mVideoSuffix;
	}

	public boolean isRefreshImage(){
		// size() counts every byte still held, including ones already read but not yet compacted,
		// against a cap of ten frames.
		if(mImageBuffers!=null && mImageBuffers.size() >= mImageBuffers.max_length){
			CLog.d("isRefreshImage false");
			return false;
		}
		return true;
	}
	
	/**
	 * 开始录制
	 * @return 
	 * 		STATE_RECORD_START_ERROR 初始化文件失败
	 * 		STATE_RECORD_START_SUCCESS 开始录制
	 * 		STATE_RECORD_RECORDING 正在录制
	 * 		STATE_RECORD_DIR_NULL 文件夹为空
	 * 		STATE_RECORD_DIR_ERROR 文件夹创建失败
	 */
	public int startRecord() {
		if (isRecording) {
			return STATE_RECORD_RECORDING;
		}
		// mTimerNum only returns to 0 in stopRecordHandler, so a merge still draining the last
		// recording blocks a new start.
		if (mTimerNum > 0) {
			//如果视频未保存完毕，需要等到保存完毕
			return STATE_RECORD_RECORDING;
		}

		release();

		initImageRecord();
		initAudioRecord();
		// Returns 0 on success, -1 for no directory, -2 when the directory is missing, and any
		// other adaptor result maps to a start error.
		int returnState = startRecordHnadler();
		if (returnState == 0) {
			isStopped = false;
			isRecording = true;
			CLog.d("startRecord");
			// A runnable whose thread is still running is kept and no second thread is started.
			if (mGetAudioRunnable == null || !mGetAudioRunnable.isRunning) {
				mGetAudioRunnable = new GetAudioRunnable();
			}

			if (!mGetAudioRunnable.isRunning) {
				new Thread(mGetAudioRunnable).start();
			}

			mRecordRefIntervals = (1000/RecordLevel.getFrameRate(mRecordLevel));
			// Zero initial delay takes the first frame at once; a fixed rate keeps ticks on the
			// interval grid.
			mTimerThreadExecutor.scheduleAtFixedRate(mRecordTimerTask, 
					0, mRecordRefIntervals, TimeUnit.MILLISECONDS);
			// The thread pool executor lets the merge run alongside other AsyncTasks instead of
			// queuing behind them.
			new MergeVideoTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			return STATE_RECORD_START_SUCCESS;
		} else if(returnState == -1){
			return STATE_RECORD_DIR_NULL;
		} else if(returnState == -2){
			return STATE_RECORD_DIR_ERROR;
		}else{
			return STATE_RECORD_START_ERROR;
		}
	}
    
	/**
	 * Stops capture only; the audio thread leaves its loop on the next check and the merge task
	 * finishes the data already buffered.
	 */
	public void endRecord() {
		isRecording = false;
		isPause = false;
		if (!mTimerThreadExecutor.isShutdown()) {
			mTimerThreadExecutor.shutdownNow();
		}
	}
	
	/**
	 * The mkdirs result is not used; isDirectory decides, so an existing folder also passes. An
	 * existing file named mVideoName is continued; otherwise a new name is built from the time
	 * pattern and the suffix.
	 */
	private int startRecordHnadler(){
		CLog.d("startRecordHnadler");
		if (mSaveVideoDir!=null && !mSaveVideoDir.isEmpty() ) {
			if (!mSaveVideoDir.endsWith("/")) {
				mSaveVideoDir += "/";
			}

			File fModelDir = new File(mSaveVideoDir);
			fModelDir.mkdirs();//创建文件夹
			if (fModelDir.isDirectory()) {
				mRecordImageUtil.setVideoFormat(RecordLevel.getFrameRate(mRecordLevel), getVideoWidth(),
						getVideoHeight(),getVideoWidth(),getVideoHeight());

				if (!TextUtils.isEmpty(mVideoName)) {
					String path = mSaveVideoDir+mVideoName;
					File tempVideo = new File(path);
					if (tempVideo.exists()) {
						mRecordImageUtil.setIsContinue(1);
						return mRecordImageUtil.start(path);

					}
				}
				mVideoName = FileUtils.getDateFormatName("yyyyMMdd_HHmmss") + mVideoSuffix;
				String path = mSaveVideoDir+mVideoName;
				return mRecordImageUtil.start(path);
			}else{
				return  - 2;
			}
		}else{
			return  - 1;
		}
	}
    
	/**
	 * Runs on the UI thread from onPostExecute. Ending the adaptor comes before zeroing mTimerNum,
	 * so a new start cannot begin while the file is still open; clearing mVideoName gives the next
	 * recording a new file.
	 */
	private void stopRecordHandler(){
		mRecordImageUtil.end();
		mTimerNum = 0;
		release();

		if(mGetImageInterface!=null)
			mGetImageInterface.onVideoCodeState(101);

		mVideoName = null;
		isStopped = true;
	}
	
    private class MergeVideoTask extends AsyncTask<Void, Integer, Integer>{

		/**
		 * Keeps the loop going after recording ends until no flags remain and less than one audio
		 * chunk is left.
		 */
		private boolean isContinue = true;
		/**
		 * Zero bytes are silence in 16-bit PCM and stand in when fewer than 2048 unread bytes are
		 * buffered.
		 */
		private byte[] emptyData = new byte[AUDIO_BUFFER_LENGTH];
		
		private byte[] getAudioData(){
			if (mAudioBuffers != null
					&& mAudioBuffers.size() >= mAudioBuffers.start+AUDIO_BUFFER_LENGTH) {
				return mAudioBuffers.readBuffer(AUDIO_BUFFER_LENGTH);
			}else{
				return emptyData;
			}
		}
    	
		@Override
		protected Integer doInBackground(Void... params) {
        	int progress = 0;
        	boolean isFirstRefreshImage = true;
			while (isRecording || isContinue){
				// At a time difference of zero or below the next frame is due; otherwise one audio
				// chunk is appended.
				if(mRecordImageUtil.getTimeDifference() <= 0.f){
					if(mImageWaitFlags.size()>0 && mImageWaitFlags.get(0) != null){
						byte[] bgr24 = null;
						// The head flag is always consumed; a frame is read only if it was
						// provided and a full block is unread, otherwise bgr24 stays null.
						if (mImageWaitFlags.remove(0)) {
							if(mImageBuffers.block_length > 0
									&& mImageBuffers.start + mImageBuffers.block_length <= mImageBuffers.size()){
								bgr24 = mImageBuffers.readBuffer();
							}
						}
						//取得第一张有效图片之前，跳过空帧
						if(isFirstRefreshImage){
							if(bgr24 != null){
								mRecordImageUtil.appendBGR24(bgr24);
								isFirstRefreshImage = false;
							}
						}else{
							// After the first real frame, ticks without one still append, passing
							// null, so the frame count follows the tick count.
							mRecordImageUtil.appendBGR24(bgr24);
						}

					}else{
						// While recording, an empty flag list just loops; after stop, a null frame
						// is appended while at least one full audio chunk remains.
						if(!isRecording){
							if (mAudioBuffers.start + AUDIO_BUFFER_LENGTH <= mAudioBuffers.size()) {
								appendImage(null);
							}else{
								isContinue = false;
							}
						}
					}
				}else{
					byte[] audioData = getAudioData();
					if (audioData != null) {
						mRecordImageUtil.appendAudio(audioData);
					}

				}

				if(!isRecording){
					// Share of ticks merged, e.g. 200 ticks with 50 pending give 75; with no ticks
					// 0/0f is NaN, which casts to 0.
					progress = (int) ((mTimerNum - mImageWaitFlags.size())/(mTimerNum*1.f) * 100);
					Integer[] integers = new Integer[1];
					integers[0] = progress<100?progress:100;
					publishProgress(integers);
				}
				
			}

			Log.v(TAG,"record end mImageBuffers size:"+mImageBuffers.size());
			Log.v(TAG,"record end mAudioBuffers size:"+mAudioBuffers.size());
			Log.v(TAG,"MergeVideoTask end");
			return progress;
		}

		private void appendImage(byte[] image){
			mRecordImageUtil.appendBGR24(image);
		}
    	
    	@Override
    	protected void onProgressUpdate(Integer... values) {
    		if (values!=null && values.length>0 && mGetImageInterface!=null) {
    			mGetImageInterface.onVideoCodeState(values[0]);
			}
    	}
    	
		@Override
		protected void onPostExecute(Integer result) {
			// Runs on the UI thread once the loop ends, so cleanup and the final callback happen
			// there.
			stopRecordHandler();
		}
    }

	private class GetAudioRunnable implements Runnable{
		boolean isRunning = false;
		@Override
		public void run() {
			if (mAudioRecord == null) {
				return;
			}
        	mAudioRecord.startRecording();
        	isRunning = true;
        	byte[] buffer = new byte[AUDIO_BUFFER_LENGTH];
        	while (isRecording) {
				// Audio is read only after the first frame tick and not while paused, so audio
				// starts with the video; otherwise it sleeps 1 ms.
				if (!isPause && mTimerNum > 0) {
					if (mAudioRecord.read(buffer, 0, buffer.length) > 0) {
						// isRecording is checked again because read can block and recording may
						// end meanwhile.
						if (isRecording) {
							try {
								mAudioBuffers.writeBuffer(buffer);

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}else{
					try {
						Thread.sleep(1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
        	mAudioRecord.stop();
        	isRunning = false;
		}
	}
	
	 /**
	  * A ByteArrayOutputStream used as a queue: writes append at count, reads copy from start and
	  * advance it, and bytes before start stay until compaction.
	  */
	 class BufferOutputStream extends ByteArrayOutputStream{
		  int start = 0;
		  int reset_length = Integer.MAX_VALUE;
		  int max_length = Integer.MAX_VALUE;

		/**
		 * Returns the length of the given array whether or not it was stored; writes are dropped
		 * once count reaches max_length.
		 */
		int writeBuffer(byte[] buffer){
            return readBuffer(buffer,0).length;
        }

        byte[] readBuffer(int len){
            return readBuffer(null, len);
        }
        
        synchronized byte[]  readBuffer(byte[] buffer, int len){
            return readBuffer(buffer, start, len, true);
        }
        
        /**
         * A non-null buffer is written; with a null one, len bytes are copied from the start
         * parameter, which shadows the field. Callers check start+len against size() first.
         */
        synchronized byte[] readBuffer(byte[] buffer,int start,int len,boolean next){
            if(buffer != null){
                if(count< max_length){
                     try {
                           write(buffer);
                     }catch (IOException e){
                           e.printStackTrace();
                     }
                 }
            }else if (len>0){
                CLog.d("readBuffer count:"+count+",start:"+start+",len:"+len);
                buffer = Arrays.copyOfRange(this.buf, start, start+len);
                if(next){
                    this.start += len;
                    // For images the threshold is eight blocks, e.g. 7372800 bytes for 640x480
                    // frames.
                    if (this.start>=reset_length) {
                        this.reset(this.start);
                    }
                }
            }
            return buffer;
        }

		@Override
		public synchronized void reset() {
			super.reset();
			this.start = 0;
		}

		/**
		 * Keeps only the unread tail, e.g. count 10 and start 6 leave a 4-byte array with start 0;
		 * when nothing is unread, everything is cleared.
		 */
		private synchronized int reset(int start){
			CLog.d("audio buffer reset:"+start);
			if (start >= count) {
				this.reset();
				this.start = 0;
			}else{
				buf = Arrays.copyOfRange(buf, start, count);
				count = buf.length;
				this.start -= start;
			}
			return count;
		}
	}
    
     private class ImageBufferOutputStream extends BufferOutputStream{
           int block_length = 0;
           /**
            * A scratch array reused for every frame; each write copies it into the stream.
            */
           byte[] bgr24;

           private ImageBufferOutputStream(){
               super();
             }

           /**
            * Compaction starts after eight frames are read, and writes stop at ten frames held.
            */
           void initBlock(int block_length){
               this.block_length = block_length;
               this.reset_length = this.block_length*8;
               this.max_length = this.block_length*10;
               bgr24 = new byte[this.block_length];
             }

           boolean writeBuffer(int[] data){
               if (data == null || data.length*3 != this.block_length){
                   return false;
                 }

               for (int i=0;i<data.length;i++){
                   // Each int gives its low three bytes low-first, so a packed ARGB colour yields
                   // blue, green, red and loses alpha.
                   bgr24[i*3] = (byte) (data[i]&0xFF);
                   bgr24[i*3+1] = (byte) (data[i]>>8&0xFF);
                   bgr24[i*3+2] = (byte) (data[i]>>16&0xFF);
                 }
               return super.writeBuffer(bgr24)==this.block_length;
             }

           byte[] readBuffer(){
                return readBuffer(this.block_length);
            }
 }
}
