/* Stand-in for the playerbase library (not served here): where a receiver group sends its
 * receivers' events and requests (the video view, which hands them to its event handler). */
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface OnReceiverEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}
