/* Stand-in for the playerbase library (not served here): a set of receivers (covers) by key, and
 * the values they share. */
package com.kk.taurus.playerbase.receiver;

public interface IReceiverGroup {
    void addReceiver(String key, BaseReceiver receiver);

    void removeReceiver(String key);

    <T extends BaseReceiver> T getReceiver(String key);

    GroupValue getGroupValue();

    /** Told of changes to the group values named by filterKeys (and of their values on register). */
    interface OnGroupValueUpdateListener {
        String[] filterKeys();

        void onValueUpdate(String key, Object value);
    }
}
