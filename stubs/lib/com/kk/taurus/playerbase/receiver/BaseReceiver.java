/* Stand-in for the playerbase library (not served here): a receiver in a ReceiverGroup. It gets the
 * player, error and other receivers' events, and sends events (notifyReceiverEvent) and requests
 * (requestPause ...) to the video view's event handler. Bundles given to it are never null. */
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;

import com.kk.taurus.playerbase.assist.InterEvent;

public abstract class BaseReceiver {
    private final Context mContext;
    private ReceiverGroup mGroup;
    private String mKey;

    public BaseReceiver(Context context) {
        this.mContext = context;
    }

    void bindGroup(ReceiverGroup group, String key) {
        this.mGroup = group;
        this.mKey = key;
    }

    protected final Context getContext() {
        return mContext;
    }

    public String getKey() {
        return mKey;
    }

    protected final GroupValue getGroupValue() {
        return mGroup == null ? null : mGroup.getGroupValue();
    }

    /** The state of the video view the group is set on, or null before that. */
    protected final PlayerStateGetter getPlayerStateGetter() {
        return mGroup == null ? null : mGroup.getStateGetter();
    }

    public void onReceiverBind() {
    }

    public void onReceiverUnBind() {
    }

    public abstract void onPlayerEvent(int eventCode, Bundle bundle);

    public abstract void onErrorEvent(int eventCode, Bundle bundle);

    public abstract void onReceiverEvent(int eventCode, Bundle bundle);

    /** Sends an event to the other receivers and to the video view's event handler. */
    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (mGroup != null) {
            mGroup.dispatchReceiverEvent(this, eventCode, bundle != null ? bundle : new Bundle());
        }
    }

    protected final void requestPause(Bundle bundle) {
        request(InterEvent.CODE_REQUEST_PAUSE, bundle);
    }

    protected final void requestResume(Bundle bundle) {
        request(InterEvent.CODE_REQUEST_RESUME, bundle);
    }

    /** The position (ms) goes in EventKey.INT_DATA. */
    protected final void requestSeek(Bundle bundle) {
        request(InterEvent.CODE_REQUEST_SEEK, bundle);
    }

    protected final void requestStop(Bundle bundle) {
        request(InterEvent.CODE_REQUEST_STOP, bundle);
    }

    protected final void requestReset(Bundle bundle) {
        request(InterEvent.CODE_REQUEST_RESET, bundle);
    }

    protected final void requestRetry(Bundle bundle) {
        request(InterEvent.CODE_REQUEST_RETRY, bundle);
    }

    protected final void requestReplay(Bundle bundle) {
        request(InterEvent.CODE_REQUEST_REPLAY, bundle);
    }

    protected final void requestPlayDataSource(Bundle bundle) {
        request(InterEvent.CODE_REQUEST_PLAY_DATA_SOURCE, bundle);
    }

    private void request(int code, Bundle bundle) {
        if (mGroup != null) {
            mGroup.sendToHost(code, bundle != null ? bundle : new Bundle());
        }
    }
}
