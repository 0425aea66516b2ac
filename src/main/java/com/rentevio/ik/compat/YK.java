/*
 * Holds one static RemoteDevice connection for the process. init creates it only once, registers a
 * fixed set of event handlers, applies the stored exception listener and then fires the prepared
 * listener. uninit releases the device and clears it so that init can create a new one. Listener
 * setters store their value statically so that a device created later still receives it. Lookups
 * return null or do nothing while no device exists.
 */
package com.rentevio.ik.compat;

import android.content.Context;

public final class YK {
	/**
	 * Defaults to true. It changes only through setAllowAudioPlaybackCapture, which does not take
	 * the class lock.
	 */
	static boolean AllowAudioPlaybackCapture = true;

	private static RemoteDevice device;
	private static OnClientExceptionListener clientExceptionListener;
	private static OnPreparedListener preparedListener;

	/**
	 * 获取连接对象<br/>
	 * 
	 * <b>注意</b>调用此接口之前先调用{@link #init(Context)}
	 * 
	 * @return 返回连接对象
	 */
	public static final IConnection getConnection() {
		// Null before init and after uninit.
		return device;
	}

	/**
	 * 初始化（调用此方法后真正创建连接对象）<br/>
	 * 
	 * <b>注意：</b>此方法只能初始化一次
	 */
	public static synchronized void init(Context context) {
		init(context, true);
	}

	/**
	 * 初始化（调用此方法后真正创建连接对象）<br/>
	 * 
	 * <b>注意：</b>此方法只能初始化一次
	 */
	public static synchronized void init(Context context, boolean userExt) {
		// A later call does nothing, and its userExt value is ignored.
		if (device == null) {
			device = new RemoteDevice(context, userExt);
			device.registerEventHandler(new InputImpl());
			device.registerEventHandler(new ToolsImpl());
			device.registerEventHandler(new FilePushImpl());
			device.registerEventHandler(new PPTControl());
			device.registerEventHandler(new MediaPlayer());
			device.registerEventHandler(new ScreenRecorder());
			device.registerEventHandler(new MediaLiveStudio());
			device.registerEventHandler(new ExtensionImpl());
			// Applies a listener set before init. It may be null.
			device.setOnClientExceptionListener(clientExceptionListener);
			// Called synchronously while holding the class lock, after every handler is
			// registered.
			if (preparedListener != null) preparedListener.onPrepared(device);
		}
	}

	/**
	 * 反初始化<br/>
	 */
	public static synchronized void uninit(Context context) {
		if (device != null) {
			device.release();
			// Clearing the field lets a later init build a fresh device.
			device = null;
		}
	}

	/**
	 * 判断是否为管理员权限
	 */
	public static synchronized boolean isAdmin(){
		if(device != null){
			return device.isAdmin();
		} else{
			// Without a device the caller is treated as an admin.
			return true;
		}
	}

	/**
	 * 设置客户端异常监听器
	 */
	public static synchronized void setClientExceptionListener(OnClientExceptionListener listener) {
		// Kept so that a device created by a later init also receives it.
		clientExceptionListener = listener;
		if (device != null) {
			device.setOnClientExceptionListener(listener);
		}
	}

	/**
	 * Returns the same object as getConnection, typed as IConnectionExt, and does not take the
	 * lock.
	 */
	static final IConnectionExt getConnectionExt() {
		return device;
	}

	static synchronized void setPreparedListener(OnPreparedListener l) {
		// Takes effect only on the next init that creates a device. An existing device does not
		// trigger it.
		preparedListener = l;
	}

	interface OnPreparedListener {
		void onPrepared(IConnectionExt connectionExt);
	}

	/**
	 * 是否允许捕获音频
	 */
	public static void setAllowAudioPlaybackCapture(boolean allow){
		AllowAudioPlaybackCapture = allow;
	}

	/**
	 * 注册指令处理器
	 */
	public static void registerEventHandler(IEventHandler eventHandler) {
		// Handlers passed before init are dropped, and init does not replay them.
		if (device != null) {
			device.registerEventHandler(eventHandler);
		}
	}

	/**
	 * 根据类型，寻找一个事件处理器
	 */
	public static <T extends IEventHandler> T findEventHandler(Class<T> className) {
		if (device != null) {
			return device.findEventHandler(className);
		}
		return null;
	}
}
