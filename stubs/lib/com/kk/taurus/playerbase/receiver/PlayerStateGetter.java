/* Stand-in for the playerbase library (not served here): the player's state, as receivers see it. */
package com.kk.taurus.playerbase.receiver;

public interface PlayerStateGetter {
    int getState();

    int getCurrentPosition();

    int getDuration();

    int getBufferPercentage();

    boolean isBuffering();
}
