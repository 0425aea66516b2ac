/*
 * Holds two flags for a vote, over and voted, both false on a new instance.
 */
package com.fenbedor.taolun.entity;

public class VoteStatus {
    private boolean  over;
    private boolean   voted;

    public boolean isOver() {
        return over;
    }

    public void setOver(boolean over) {
        this.over = over;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }
}
