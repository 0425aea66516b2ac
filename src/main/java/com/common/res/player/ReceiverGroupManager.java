package com.common.res.player;

import android.content.Context;

import com.common.res.player.cover.CompleteCover;
import com.common.res.player.cover.ControllerCover;
import com.common.res.player.cover.ErrorCover;
import com.common.res.player.cover.GestureCover;
import com.common.res.player.cover.LoadingCover;
import com.kk.taurus.playerbase.receiver.GroupValue;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

/**
 * The app's player covers as one receiver group for a BaseVideoView: loading, controller (back,
 * title, play / pause, times, seek bar, full screen), gesture (seek, brightness, volume), complete
 * (replay) and error (retry).
 */
public final class ReceiverGroupManager {
    private static final ReceiverGroupManager INSTANCE = new ReceiverGroupManager();

    private ReceiverGroupManager() {
    }

    public static ReceiverGroupManager get() {
        return INSTANCE;
    }

    public ReceiverGroup getReceiverGroup(Context context) {
        return getReceiverGroup(context, null);
    }

    public ReceiverGroup getReceiverGroup(Context context, GroupValue groupValue) {
        ReceiverGroup group = groupValue == null ? new ReceiverGroup() : new ReceiverGroup(groupValue);
        group.getGroupValue().putBoolean(DataInter.Key.KEY_SEEK_DRAGGABLE, true);
        group.addReceiver(DataInter.ReceiverKey.KEY_LOADING_COVER, new LoadingCover(context));
        group.addReceiver(DataInter.ReceiverKey.KEY_CONTROLLER_COVER, new ControllerCover(context));
        group.addReceiver(DataInter.ReceiverKey.KEY_GESTURE_COVER, new GestureCover(context));
        group.addReceiver(DataInter.ReceiverKey.KEY_COMPLETE_COVER, new CompleteCover(context));
        group.addReceiver(DataInter.ReceiverKey.KEY_ERROR_COVER, new ErrorCover(context));
        return group;
    }

    /** Whether the user may seek (seek bar, sideways gesture). */
    public void setDraggable(Context context, ReceiverGroup group, boolean draggable) {
        if (group != null) {
            group.getGroupValue().putBoolean(DataInter.Key.KEY_SEEK_DRAGGABLE, draggable);
        }
    }
}
