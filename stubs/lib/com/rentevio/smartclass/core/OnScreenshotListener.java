/* Stand-in for the screen-interaction SDK (com.rentevio.smartclass, a vendor library no registry
 * serves): screenshot callback; the file is null when no screenshot was taken. */
package com.rentevio.smartclass.core;

import java.io.File;

public interface OnScreenshotListener {
    void onScreenshotStart();

    void onScreenshotResult(File file);
}
