/* Stand-in for the screen-interaction SDK (com.rentevio.smartclass, a vendor library no registry
 * serves): screen-capture permission callback. */
package com.rentevio.smartclass.core;

import android.media.projection.MediaProjection;

public interface OnMediaProjectionPreparedListener {
    void onMediaProjectionPrepared(IRemoteControl remoteControl, MediaProjection mediaProjection);

    void onMediaProjectionCancelled(IRemoteControl remoteControl);
}
