/*
 * Static helpers that write a message to the Android log at debug, info, error or warn level, all
 * under one shared tag.
 */
package org.brarorel.utils;

import android.util.Log;

/**
 * org.brarorel.utils.Logger.java
 */
public class Logger {
	
	private static final String LOGGING_TAG = "matt1.http";

	public static void debug(final String msg)
	{
		Log.d(LOGGING_TAG, msg);
	}
	
	public static void info(final String msg)
	{
		Log.i(LOGGING_TAG, msg);
	}
	
	public static void error(final String msg) 
	{
		Log.e(LOGGING_TAG, msg);
	}
	
	public static void warn(final String msg) 
	{
		Log.w(LOGGING_TAG, msg);
	}
}
