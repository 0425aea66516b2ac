/*
 * Abstract event with a source class, payload and integer type; each constructor sets only one of
 * them, leaving the others null or zero.
 */
package com.fenbedor.taolun.base;

public abstract class BaseEvent<T> {

	public Class<?> mFrom;

	public T mMsg;

	public int mEventType;

	public BaseEvent(Class<?> from) {
		mFrom = from;
	}

	public BaseEvent(T msg) {

		mMsg = msg;
	}

	public BaseEvent(int type){
		this.mEventType = type;
	}

	public Class<?> getmFrom() {
		return mFrom;
	}

	public String toString() {
		return getClass().getSimpleName() + ", from " + mFrom + ", eventType:" + mEventType + ", msg:" + mMsg;
	}
}
