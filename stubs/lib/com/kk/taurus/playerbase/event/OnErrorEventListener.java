/* Stand-in for the playerbase library (not served here): a playback error; the bundle carries the
 * MediaPlayer's what/extra as INT_ARG1/INT_ARG2. */
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnErrorEventListener {
    int ERROR_EVENT_COMMON = -88011;

    void onErrorEvent(int eventCode, Bundle bundle);
}
