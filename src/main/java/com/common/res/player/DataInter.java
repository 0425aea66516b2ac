package com.common.res.player;

/**
 * The player covers' shared names: receiver keys, group values and the events they send to the
 * screen's OnVideoViewEventHandler (VideoPlayerActivity, WorkVideoPlayerActivity handle -100, -104,
 * -111).
 */
public interface DataInter {

    interface Event {
        /** back arrow tapped */
        int EVENT_CODE_REQUEST_BACK = -100;
        /** full-screen button tapped: switch portrait / landscape */
        int EVENT_CODE_REQUEST_TOGGLE_SCREEN = -104;
        /** the error cover is shown: the screen stops the player */
        int EVENT_CODE_ERROR_SHOW = -111;
    }

    interface Key {
        /** set by the screen on each configuration change */
        String KEY_IS_LANDSCAPE = "isLandscape";
        /** the controller's top bar (back, title) shows in portrait too */
        String KEY_CONTROLLER_TOP_ENABLE = "controller_top_enable";
        String KEY_COMPLETE_SHOW = "complete_show";
        String KEY_ERROR_SHOW = "error_show";
        /** false: the seek bar and the sideways gesture do not seek (ReceiverGroupManager.setDraggable) */
        String KEY_SEEK_DRAGGABLE = "seek_draggable";
    }

    interface ReceiverKey {
        String KEY_LOADING_COVER = "loading_cover";
        String KEY_CONTROLLER_COVER = "controller_cover";
        String KEY_GESTURE_COVER = "gesture_cover";
        String KEY_COMPLETE_COVER = "complete_cover";
        String KEY_ERROR_COVER = "error_cover";
    }

    /** cover levels: higher ones lie on top */
    interface Level {
        int LOW = 10;
        int MEDIUM = 20;
        int HIGH = 30;
    }
}
