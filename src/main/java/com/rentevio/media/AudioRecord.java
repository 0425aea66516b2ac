/*
 * Captures PCM from an Android AudioRecord in fixed-size frames. The constructor derives a frame
 * size from the sample rate, plus a device buffer size and a per-frame duration.
 * useAudioPlaybackCapture can switch the source to playback capture. start creates and starts the
 * recorder and launches a worker that fills one frame at a time. The worker hands each full frame
 * to the listener, optionally after VADHelper has faded or zeroed quiet audio. stop releases the
 * recorder, which ends the worker's loop because isRecording turns false, and then joins it.
 */
package com.rentevio.media;

import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class AudioRecord implements Runnable {
	/**
	 * Samples per frame at 44100 Hz.
	 */
	private static final int DEFAULT_FRAME_SIZE = 1024;
	private int audioSource;
	private int sampleRate;
	private int channelConfig;
	private int audioFormat;
	private int minBufSize;
	private int audioBufSize;
	/**
	 * Set only by useAudioPlaybackCapture. When present, start builds the recorder from it on API
	 * 23 and later.
	 */
	private android.media.AudioRecord.Builder arBuilder;
	/**
	 * Volatile because the worker and isRecording read it while stop may set it to null.
	 */
	private volatile android.media.AudioRecord audioRecord;
	/**
	 * One frame buffer, reused and handed to the listener on every frame.
	 */
	private byte[] samples;
	private Thread thread;
	private int frameSize;
	private VADHelper vadHelper = new VADHelper();
	private boolean vadEnabled;

	private static int getBufferSizeOfBytes(int frameSize, int channels, int byBits) {
		// Example: 1024 samples × 2 channels × 16 bits / 8 = 4096 bytes.
		return frameSize * channels * byBits / 8;
	}

	private int timeIntervalOfFrame;

	public AudioRecord(int sampleRate, int channels) {
		this(MediaRecorder.AudioSource.MIC, sampleRate, channels);
	}

	public AudioRecord(int source, int sampleRate, int channels) {
		this(source, sampleRate, channels, 16);
	}

	private AudioRecord(int source, int sampleRate, int channels, int byteBits) {
		audioSource = source;
		this.sampleRate = sampleRate;
		channelConfig = channels == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
		audioFormat = byteBits == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
		minBufSize = android.media.AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
		if (minBufSize < 0) {
			Log.e(getClass().getSimpleName(), "Unsupport config or error params");
			// Returning early leaves frameSize, audioBufSize and timeIntervalOfFrame at 0.
			return;
		} else {
			Log.d(getClass().getSimpleName(), "audio record min buffer size = " + minBufSize);
		}
		if (sampleRate <= 44100) {
			// Frame size scales down with the rate. At 16000 Hz, 1024 × 16000 / 44100 = 371. Rates
			// above 44100 keep 1024.
			setFrameSize(DEFAULT_FRAME_SIZE * sampleRate / 44100);
		} else {
			setFrameSize(DEFAULT_FRAME_SIZE);
		}
	} // .end AudioRecord()

	private void setFrameSize(int frameSize) {
		// Clears only the bit of value 4. For example, 32000 Hz gives 743, which becomes 739.
		// Other low bits are kept.
		this.frameSize = frameSize & (~0x04);
		int bufferSizeOfBytes = getBufferSizeOfBytes(this.frameSize, getChannels(), getBitsPerSample());
		Log.d(getClass().getSimpleName(), "bufferSizeOfBytes = " + bufferSizeOfBytes);
		// At least the platform minimum, with room for two frames. At 16000 Hz mono 16-bit, a
		// frame is 742 bytes, so 1484 is used unless the minimum is larger.
		audioBufSize = Math.max(minBufSize, 2 * bufferSizeOfBytes);
		Log.d(getClass().getSimpleName(), "Audio record current buffer size = " + audioBufSize);
		// Integer milliseconds, truncated: 371 × 1000 / 16000 = 23.
		timeIntervalOfFrame = this.frameSize * 1000 / sampleRate;;
		Log.d(getClass().getSimpleName(), String.format("timeIntervalOfFrame = %d ms", timeIntervalOfFrame));
	}

	public void setVADEnabled(boolean enabled) {
		vadEnabled = enabled;
	}

	public boolean isVADEnabled() {
		return vadEnabled;
	}

	public void setVADSensitivity(int value) {
		// Ignored while automatic detection is on. Values are capped at 1200.
		vadHelper.setThresholds(value);
	}

	public void setAutomaticDetectionMuteEnabled(boolean enabled) {
		vadHelper.setAutomaticDetection(enabled);
	}

	public int getTimeIntervalOfFrame() {
		return timeIntervalOfFrame;
	}

	public int getBufferSize() {
		// Bytes in one frame, which is also the length of the array the listener receives.
		return getBufferSizeOfBytes(frameSize, getChannels(), getBitsPerSample());
	}

	public int getFrameSize() {
		return frameSize;
	}

	public int getSampleRate() {
		return sampleRate;
	}

	public int getChannels() {
		return AudioFormat.CHANNEL_IN_MONO == channelConfig ? 1 : 2;
	}

	public int getBitsPerSample() {
		return AudioFormat.ENCODING_PCM_8BIT == audioFormat ? 8 : 16;
	}

	/**
	 * Only prepares a builder, using the buffer size computed earlier. It takes effect on the next
	 * start.
	 */
	public void useAudioPlaybackCapture(AudioPlaybackCaptureConfiguration config){
		AudioFormat.Builder audioFormat = new AudioFormat.Builder()
				.setEncoding(this.audioFormat)
				.setSampleRate(sampleRate)
				.setChannelMask(channelConfig);
		arBuilder = new android.media.AudioRecord.Builder()
				.setAudioFormat(audioFormat.build())
				.setBufferSizeInBytes(audioBufSize)
				.setAudioPlaybackCaptureConfig(config);
	}

	public synchronized void start() throws Exception {
		if (audioRecord != null) {
			Log.e(getClass().getSimpleName(), "AudioRecorder already is runing");
			return;
		}
		if(arBuilder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			audioRecord = arBuilder.build();
		}else {
			audioRecord = new android.media.AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, audioBufSize);
		}
		// Releasing and nulling before the throw lets a later start try again.
		if (audioRecord.getState() != android.media.AudioRecord.STATE_INITIALIZED) {
			audioRecord.release();
			audioRecord = null;
			throw new RuntimeException("AudioRecord initialization failed");
		}
		audioRecord.startRecording();
		// Sized to exactly one frame.
		samples = new byte[getBufferSize()];
		thread = new Thread(this);
		thread.start();
		Log.i(getClass().getSimpleName(), "start() successful!");
	} // .end start()

	public boolean isRecording() {
		// A local copy, so a concurrent stop nulling the field cannot break the check.
		android.media.AudioRecord audioRecord = this.audioRecord;
		return audioRecord != null && audioRecord.getRecordingState() == android.media.AudioRecord.RECORDSTATE_RECORDING;
	}

	public synchronized void stop() {
		if (audioRecord != null) {
			if (audioRecord.getState() == android.media.AudioRecord.STATE_INITIALIZED) {
				audioRecord.stop();
			}
			audioRecord.release();
			// Nulling makes isRecording false, which ends run's loop.
			audioRecord = null;
		}
		if (thread != null) {
			try {
				// Skips the join when stop runs on the worker itself, for example from the
				// listener, because a thread cannot wait on itself.
				if (thread != Thread.currentThread()) {
					thread.join();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			thread = null;
		}
		Log.i(getClass().getSimpleName(), "stop() successful!");
	} // .end stop()

	/**
	 * Invoked on the worker thread.
	 */
	private OnReadPcmDataListener onReadPcmDataListener;

	public void setOnReadPcmDataListener(OnReadPcmDataListener onReadPcmDataListener) {
		this.onReadPcmDataListener = onReadPcmDataListener;
	}
	@Override
	public void run() {
		ShortBuffer sb = null, sb2 = null;
		frameLoop:
		while (true) {

			// Accumulates reads until the frame is full, rechecking isRecording on every pass.
			for (int totalReadSize = 0; isRecording();) {
				try {
					// The fullness test below uses the total from earlier passes. Once the frame
					// is full, this call asks for zero bytes, and the same pass then delivers the
					// frame.
					int readSize = audioRecord.read(samples, totalReadSize, samples.length - totalReadSize);
					if (totalReadSize == samples.length) {
						if (onReadPcmDataListener != null) {
							if(vadEnabled){
								// Built once. sb2 is a native-order short view over samples, and
								// sb is a separate heap buffer whose array smooth can take.
								if(sb == null){
									sb = ShortBuffer.allocate(samples.length/2);
									ByteBuffer bb = ByteBuffer.wrap(samples);
									bb.order(ByteOrder.nativeOrder());
									sb2 = bb.asShortBuffer();
								}
								((Buffer) sb).clear();
								((Buffer) sb2).clear();
								sb.put(sb2);
								((Buffer) sb2).clear();
								// Writes the smoothed values back into samples through the view,
								// so the listener gets the processed audio.
								sb2.put(vadHelper.smooth(sb.array()));
							}
							onReadPcmDataListener.OnReadPcmData(samples);
						}
						// Restarts the for loop with totalReadSize at 0 for the next frame.
						continue frameLoop;
					} else {
						// Negative error results are skipped, and the read is retried.
						if (readSize > 0) {
							totalReadSize += readSize;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// An exception throws away the partial frame.
					totalReadSize = 0;
				}
			}
			// Reached once recording has stopped.
			return;
		} // .end while
	} // .end run()

	public interface OnReadPcmDataListener {
		/**
		 * The same array is passed on every call, so copy it if it must outlive the call.
		 */
		void OnReadPcmData(byte[] pcmdata);
	}

	private static final class VADHelper {
		private static final int THRESHOLDS_STEP = 100;
		private static final int MAX_THRESHOLDS = 1200;
		private static final int VALID_VAD_COUNTER = 40;

		private static final int SMOOTH_FACTOR_MIN = 0;
		private static final int SMOOTH_FACTOR_MAX = 20;
		private static final int SMOOTH_FACTOR_STEP = 1;

		/**
		 * smoothFactor is the gain in twentieths, from 0 to 20. counter counts consecutive quiet
		 * frames. thresholds is the peak level below which a frame counts as quiet.
		 */
		private int smoothFactor = SMOOTH_FACTOR_MAX, counter, thresholds = 300;//默认阈值
		private boolean isMute, automaticDetection;//自动检测是否静音
		private int[] thresholdsLevel;
		private int[] thresholdsLevelLife;

		void setThresholds(int thresholds) {
			if (!automaticDetection) {
				this.thresholds = Math.min(thresholds, MAX_THRESHOLDS);
			}
		}

		void setAutomaticDetection(boolean automaticDetection) {
			this.automaticDetection = automaticDetection;
			resetThresholdsLevel();
		}

		/**
		 * Builds 13 buckets, 1200 / 100 + 1. Bucket i has threshold (i + 1) × 100 + 200, giving
		 * 300 through 1500, and its hit count starts at 0.
		 */
		private void resetThresholdsLevel() {
			thresholdsLevel = new int[MAX_THRESHOLDS / THRESHOLDS_STEP + 1];
			thresholdsLevelLife = new int[MAX_THRESHOLDS / THRESHOLDS_STEP + 1];
			for (int i = 0; i < thresholdsLevel.length; i++) {
				thresholdsLevel[i] = (i + 1) * THRESHOLDS_STEP + 200;
				thresholdsLevelLife[i] = 0;
			}
		}

		private boolean isMute(short[] pcm) {
			int max = max(pcm);
			if (automaticDetection && max <= MAX_THRESHOLDS) {
				// Buckets the frame by peak. A peak of 450 counts toward bucket 4, and the
				// most-hit bucket sets the threshold, here 700. Ties keep the lowest index.
				int idx = max / THRESHOLDS_STEP;
				thresholdsLevelLife[idx]++;
				int idx_tmp = 0;
				int idx_tmp_life = 0;
				for (int i = 0; i < thresholdsLevel.length; i++) {
					if (idx_tmp_life < thresholdsLevelLife[i]) {
						idx_tmp_life = thresholdsLevelLife[i];
						idx_tmp = i;
					}
				}
				thresholds = thresholdsLevel[idx_tmp];
			}

			if (max < thresholds) {
				counter++;
				// A frame is reported as mute only after 40 consecutive quiet frames.
				if (counter >= VALID_VAD_COUNTER) {
					if (!isMute) {
						isMute = true;
						// Entering mute resets the histogram, so threshold learning restarts.
						resetThresholdsLevel();
					}
					return true;
				}
			} else {
				// A single loud frame ends mute and restarts the count.
				counter = 0;
				isMute = false;
			}
			return false;
		}

		private int max(short[] pcm) {
			int ret = 0;
			for (short r : pcm) {
				ret = Math.max(ret, Math.abs(r));
			}
			return ret;
		}

		private short[] clear(short[] pcm) {
			for (int i = 0; i < pcm.length; i++) {
				pcm[i] = 0;
			}
			return pcm;
		}

		short[] smooth(short[] pcm) {
			if (isMute(pcm)) {
				// Each frame steps the gain by one twentieth. After mute starts, the gain reaches
				// 0 within 20 frames, and it climbs back once sound returns.
				if (smoothFactor > SMOOTH_FACTOR_MIN) {
					smoothFactor -= SMOOTH_FACTOR_STEP;
				}
				if (smoothFactor < SMOOTH_FACTOR_MIN) {
					smoothFactor = SMOOTH_FACTOR_MIN;
				}
			} else {
				if (smoothFactor < SMOOTH_FACTOR_MAX) {
					smoothFactor += SMOOTH_FACTOR_STEP;
				}
				if (smoothFactor > SMOOTH_FACTOR_MAX) {
					smoothFactor = SMOOTH_FACTOR_MAX;
				}
			}

			if (smoothFactor == SMOOTH_FACTOR_MIN) {
				return clear(pcm);
			}
			if (smoothFactor < SMOOTH_FACTOR_MAX) {

				for (int i = 0; i < pcm.length; i++) {
					// Computed in int before the cast. At factor 10, a sample of 1000 becomes 500.
					pcm[i] = (short) (pcm[i] * smoothFactor / SMOOTH_FACTOR_MAX);
				}
			}
			return pcm;
		}
	} // .end VADHelper
} // .end AudioRecord
