/*
 * Shows a pop-up column of buttons whose items depend on the arguments of showMoreWindow: one per
 * given class, the two community actions when the anchor is tagged "20", or else the create kinds.
 * The popup and its box are built lazily on the first show and reused, so each show empties the
 * box before refilling it. A click closes the popup and then runs the item's action: a class goes
 * to the select listener, and each other item starts a screen for a result.
 */
package com.fenbedor.taolun.view.morethemetype;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.business.teabusiness.classes.community.PublishCommunityThemeActivity;
import com.fenbedor.taolun.business.teabusiness.classes.community.VoteCommunityActivity;
import com.fenbedor.taolun.business.teabusiness.create.CreateSpecialActivity;
import com.fenbedor.taolun.business.teabusiness.create.CreateThemeActivity;
import com.fenbedor.taolun.business.teabusiness.create.CreateVoteActivity;
import com.fenbedor.taolun.business.teabusiness.create.CreateWritingActivity;
import com.fenbedor.taolun.entity.DiscussEntity;
import com.fenbedor.taolun.entity.SelectClassEntity;

import java.util.List;

/**
 * The pop-up menu of the discussion lists: with a list of classes, picks the class to open a
 * discussion in; without one, the kinds of discussion to create (request code 99). In a special
 * folder (setDiscussEntity) the special kind is left out and new ones get its subject. Opened from
 * a class (anchor tagged "20" by ClassFragment), it offers the class community's theme and vote
 * (request code 1: the class list reloads when they close).
 */
public class MoreWindow {
    /**
     * Request code of every screen started by create(); REQUEST_COMMUNITY goes with the two
     * community screens instead.
     */
    public static final int REQUEST_CREATE = 99;
    public static final int REQUEST_COMMUNITY = 1;
    private final BaseActivity activity;
    private PopupWindow window;
    private LinearLayout box;
    private SelectClassListener selectListener;
    private DiscussEntity discussEntity;

    public MoreWindow(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The popup is focusable (the last constructor argument), and with a background drawable set
     * and outside touches allowed, a tap outside it closes it.
     */
    public void init() {
        box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        window = new PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(true);
    }

    public void setDiscussEntity(DiscussEntity discussEntity) {
        this.discussEntity = discussEntity;
    }

    public void setSelectListener(SelectClassListener selectListener) {
        this.selectListener = selectListener;
    }

    /** count: how many create kinds to offer (4 or more: all of them). */
    public void showMoreWindow(View anchor, int count, List<SelectClassEntity> classes) {
        if (window == null) {
            init();
        }
        // Without this, each call would append another set of buttons to the reused box.
        box.removeAllViews();
        if (classes != null) {
            for (final SelectClassEntity entity : classes) {
                // A class with no grade gets an empty label; the listener is read at click time,
                // so a listener set after the popup opened still receives the pick.
                addItem(entity.getGrade() == null ? "" : entity.getGrade().getClassName(), () -> {
                    if (selectListener != null) {
                        selectListener.onSelect(entity);
                    }
                });
            }
        } else if ("20".equals(anchor.getTag())) {
            addItem("发表主题", () -> activity.startActivityForResult(new Intent(activity, PublishCommunityThemeActivity.class), REQUEST_COMMUNITY));
            addItem("发表投票", () -> activity.startActivityForResult(new Intent(activity, VoteCommunityActivity.class), REQUEST_COMMUNITY));
        } else {
            addItem("主题讨论", () -> create(CreateThemeActivity.class));
            addItem("写作", () -> create(CreateWritingActivity.class));
            addItem("投票", () -> create(CreateVoteActivity.class));
            // For example, count 3, or any count while a discussion entity is set, gives three
            // items; count 4 with no entity adds the fourth.
            if (discussEntity == null && count >= 4) {
                addItem("专题", () -> create(CreateSpecialActivity.class));
            }
        }
        // Centred in the anchor's window rather than beside the anchor; the anchor only provides
        // the window.
        window.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    private void addItem(String text, Runnable action) {
        Button item = new Button(activity);
        item.setText(text);
        item.setOnClickListener(v -> {
            // Dismissed first so the popup is already gone when the next screen or the listener
            // takes over.
            window.dismiss();
            action.run();
        });
        box.addView(item);
    }

    private void create(Class<?> screen) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra("key", "create");
        if (discussEntity != null) {
            intent.putExtra("discussEntity", discussEntity);
        }
        activity.startActivityForResult(intent, REQUEST_CREATE);
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }

    public interface SelectClassListener {
        void onSelect(SelectClassEntity classEntity);
    }
}
