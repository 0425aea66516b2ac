/* Stand-in for the playerbase library (not served here): the receivers (covers) of a video view by
 * key, with their shared GroupValue. A receiver is bound when added; the covers' views go into the
 * video view the group is set on. */
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReceiverGroup implements IReceiverGroup {
    private final Map<String, BaseReceiver> receivers = new LinkedHashMap<>();
    private final GroupValue groupValue;
    private PlayerStateGetter stateGetter;
    private OnReceiverEventListener host;
    private ViewGroup coverContainer;
    /** the level of each cover view in the container */
    private final java.util.Map<android.view.View, Integer> coverLevels = new java.util.WeakHashMap<>();

    public ReceiverGroup() {
        this(new GroupValue());
    }

    public ReceiverGroup(GroupValue groupValue) {
        this.groupValue = groupValue;
    }

    @Override
    public void addReceiver(String key, BaseReceiver receiver) {
        removeReceiver(key);
        receiver.bindGroup(this, key);
        receivers.put(key, receiver);
        receiver.onReceiverBind();
        if (coverContainer != null && receiver instanceof BaseCover) {
            addCoverView((BaseCover) receiver);
        }
    }

    @Override
    public void removeReceiver(String key) {
        BaseReceiver receiver = receivers.remove(key);
        if (receiver == null) {
            return;
        }
        if (coverContainer != null && receiver instanceof BaseCover) {
            coverContainer.removeView(((BaseCover) receiver).getView());
        }
        receiver.onReceiverUnBind();
        receiver.bindGroup(null, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BaseReceiver> T getReceiver(String key) {
        return (T) receivers.get(key);
    }

    public void clearReceivers() {
        for (String key : new ArrayList<>(receivers.keySet())) {
            removeReceiver(key);
        }
    }

    @Override
    public GroupValue getGroupValue() {
        return groupValue;
    }

    /** All receivers, in the order added. */
    public List<BaseReceiver> getReceivers() {
        return new ArrayList<>(receivers.values());
    }

    /** Called by the video view the group is set on: covers' views go into coverContainer. */
    public void attach(PlayerStateGetter stateGetter, OnReceiverEventListener host, ViewGroup coverContainer) {
        detach();
        this.stateGetter = stateGetter;
        this.host = host;
        this.coverContainer = coverContainer;
        for (BaseReceiver receiver : receivers.values()) {
            if (receiver instanceof BaseCover) {
                addCoverView((BaseCover) receiver);
            }
        }
    }

    /** Called when the video view lets the group go. */
    public void detach() {
        if (coverContainer != null) {
            for (BaseReceiver receiver : receivers.values()) {
                if (receiver instanceof BaseCover) {
                    coverContainer.removeView(((BaseCover) receiver).getView());
                }
            }
        }
        stateGetter = null;
        host = null;
        coverContainer = null;
    }

    PlayerStateGetter getStateGetter() {
        return stateGetter;
    }

    void dispatchReceiverEvent(BaseReceiver from, int eventCode, Bundle bundle) {
        for (BaseReceiver receiver : getReceivers()) {
            if (receiver != from) {
                receiver.onReceiverEvent(eventCode, bundle);
            }
        }
        sendToHost(eventCode, bundle);
    }

    void sendToHost(int eventCode, Bundle bundle) {
        if (host != null) {
            host.onReceiverEvent(eventCode, bundle);
        }
    }

    private void addCoverView(BaseCover cover) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (cover.getView().getParent() instanceof ViewGroup) {
            ((ViewGroup) cover.getView().getParent()).removeView(cover.getView());
        }
        // Keep covers ordered by level: insert before the first cover of a higher level.
        // (View.setTag(key, ...) takes only app resource ids: the levels are kept here instead)
        int index = coverContainer.getChildCount();
        for (int i = 0; i < coverContainer.getChildCount(); i++) {
            Integer level = coverLevels.get(coverContainer.getChildAt(i));
            if (level != null && level > cover.getCoverLevel()) {
                index = i;
                break;
            }
        }
        coverLevels.put(cover.getView(), cover.getCoverLevel());
        coverContainer.addView(cover.getView(), index, params);
    }
}
