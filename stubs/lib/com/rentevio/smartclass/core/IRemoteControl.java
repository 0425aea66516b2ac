/* Stand-in for the screen-interaction SDK (com.rentevio.smartclass, a vendor library no registry
 * serves): the remote-control side of the student client, only the members the app calls. */
package com.rentevio.smartclass.core;

public interface IRemoteControl {
    void setDisplayName(String displayName);

    /** Asks for screen capture; the listener hears whether it was granted. */
    void requestMediaProjection(OnMediaProjectionPreparedListener listener);

    /** Captures the screen scaled to maxSize, the file comes back through the listener. */
    void screenshot(int maxSize, OnScreenshotListener listener);
}
