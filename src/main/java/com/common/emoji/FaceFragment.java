package com.common.emoji;

/**
 * The emoji panel; screens that show it hear the picked emoji and the delete key.
 */
public class FaceFragment {
    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);
    }
}
