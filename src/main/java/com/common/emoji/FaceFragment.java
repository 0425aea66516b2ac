/*
 * Builds the emoji panel in code as a nine-column grid of text keys, one per face followed by a
 * delete key, and passes taps to the host activity when it implements the listener. With 24 faces
 * plus delete, the grid holds 25 keys, so its last row has seven.
 */
package com.common.emoji;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The emoji panel; screens that show it hear the picked emoji and the delete key: the host
 * activity, when it is an OnEmojiClickListener. Emoji are plain Unicode text (see EmojiUtil).
 */
public class FaceFragment extends Fragment {
    static final String[] FACES = {
            "😀", "😁", "😂", "😊", "😍", "😘", "😜", "😎", "🤔", "😢", "😭", "😡",
            "😮", "😴", "👍", "👏", "🙏", "💪", "🌹", "❤", "🎉", "⭐", "☀", "🍎"};
    /** The delete key, last in the panel. */
    public static final String DELETE = "⌫";
    private OnEmojiClickListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves it null, and every tap is then
        // ignored.
        if (context instanceof OnEmojiClickListener) {
            listener = (OnEmojiClickListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(inflater.getContext());
        grid.setColumnCount(9);
        for (String face : FACES) {
            grid.addView(key(grid, face, v -> {
                // Each tap builds a new Emoji from the face this key was made for.
                if (listener != null) listener.onEmojiClick(new Emoji(face));
            }));
        }
        grid.addView(key(grid, DELETE, v -> {
            if (listener != null) listener.onEmojiDelete();
        }));
        return grid;
    }

    private static TextView key(ViewGroup parent, String text, View.OnClickListener click) {
        TextView key = new TextView(parent.getContext());
        key.setText(text);
        // This size is in sp, while the padding below is in raw pixels.
        key.setTextSize(22);
        key.setGravity(Gravity.CENTER);
        key.setPadding(12, 8, 12, 8);
        key.setOnClickListener(click);
        return key;
    }

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);
    }
}
