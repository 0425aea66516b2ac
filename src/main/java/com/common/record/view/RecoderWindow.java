package com.common.record.view;

import android.content.Context;

/**
 * 录音弹窗: the record popup (layout_player in record mode: record, stop, play back, re-record,
 * save). Save hands the seconds, their text and the file path to the OnRecoderCallBack set with
 * setRecoderCallBack. PlayerWindow holds the popup itself; it shows its play-only mode through
 * showWithPlay.
 */
public class RecoderWindow extends PlayerWindow {

    public RecoderWindow(Context context) {
        super(context);
    }
}
