/* Stand-in for the screen-interaction SDK (com.rentevio.smartclass, a vendor library no registry
 * serves): what a started media stream is. */
package com.rentevio.smartclass.media;

public interface IMediaInfo {
    /** The name of the device that shows the stream. */
    String getName();

    /** True when the stream comes from the teacher's computer (the server). */
    boolean isFromServer();
}
