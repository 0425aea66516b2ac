/*
 * Plays AAC audio. write queues encoded frames from any thread. A worker thread started by start
 * builds an HADecoder from the fixed format, feeds it one queued frame per pass and calls
 * decodeAndPlay. stopPlayback sets quit, joins the worker and empties the queue. Volume is stored
 * so it can be applied once the decoder's PCMPlayer exists.
 */
package com.rentevio.media;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AACPlayer implements Runnable, IAudioPlayer {
	private static class Packet {
		byte[] buffer;
		int offset;
		int sampleSize;
		long pts;
	}

	/**
	 * Assigned on the worker thread. Before that, setVolume only stores the value, and run applies
	 * it.
	 */
	private PCMPlayer audioPlayer;
	private Thread thread;
	private final AtomicBoolean quit = new AtomicBoolean(false);
	/**
	 * Shared between writer threads and the worker, which is why the list is synchronized.
	 */
	private final List<Packet> packetList = Collections.synchronizedList(new LinkedList<Packet>());
	private MediaFormat format;
	private volatile float volume;

	public AACPlayer(int sampleRate, int channelCount) {
		format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channelCount);
		// Fixed two-byte codec-specific data passed to the decoder as csd-0.
		format.setByteBuffer("csd-0", ByteBuffer.wrap(new byte[] {0x12, 0x10}));
	}

	@Override
	public void write(byte[] buffer, int offset, int sampleSize) {
		if (!quit.get()) {
			Packet packet = new Packet();
			// Only the array reference is stored, so the caller must not reuse the buffer before
			// it is decoded.
			packet.buffer = buffer;
			packet.offset = offset;
			packet.sampleSize = sampleSize;
			// Every packet carries pts -1.
			packet.pts = -1;
			packetList.add(packet);
		}
	}

	@Override
	public void write(short[] data, int offset, int readSize) {
		throw new UnsupportedOperationException("不支持的接口");
	}

	@Override
	public boolean isPlaying() {
		// Stays true from start until stopPlayback, even if run has already ended with an
		// exception.
		return thread != null;
	}

	@Override
	public synchronized void start() {
		if (thread == null) {
			// Clears a quit left over from an earlier stopPlayback so the new thread's loop runs.
			quit.set(false);
			thread = new Thread(this);
			thread.start();
		}
	}

	@Override
	public synchronized void stopPlayback() {
		quit.set(true);
		if (thread != null) {
			try {
				thread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			thread = null;
		}
		// Emptied after the join so that stale frames are not played on the next start.
		packetList.clear();
	}

	@Override
	public void setVolume(float volume) {
		this.volume = volume;
		if (audioPlayer != null) {
			audioPlayer.setVolume(volume);
		}
	}

	@Override
	public void run() {
		HADecoder decoder = null;
		try {
			decoder = new HADecoder(format);
			decoder.start();
			audioPlayer = decoder.getAudioPlayer();
			audioPlayer.setVolume(volume);
			while (!quit.get()) {
				// decodeAndPlay is still called on an empty queue, so decoder output keeps
				// draining.
				if (packetList.size() > 0) {
					Packet aPacket = packetList.remove(0);
					decoder.feedBuffer(aPacket.buffer, aPacket.offset, aPacket.sampleSize, aPacket.pts);
					// Bounds latency by dropping the whole backlog. If 25 frames remain after
					// taking one, all 25 are discarded.
					if (packetList.size() > 24) packetList.clear();
				}
				decoder.decodeAndPlay();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs whether the loop ended through quit or through an exception.
			if (decoder != null) decoder.stop();
		}
	}

	@Override
	public void release() {}

}
