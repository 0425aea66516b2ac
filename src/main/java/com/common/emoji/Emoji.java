package com.common.emoji;

/**
 * One emoji of the face panel: the text it puts into a message.
 */
public class Emoji {
    private final String content;

    public Emoji(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
