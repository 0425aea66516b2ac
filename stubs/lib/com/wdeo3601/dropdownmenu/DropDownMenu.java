/* Stand-in for wdeo3601's DropDownMenu (JitPack only, not served here): a row of tabs over the
 * content view given in XML; tapping a tab opens its pop-up view over the content (tapping it
 * again, or the dimmed area, closes it). */
package com.wdeo3601.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabBar;
    private final FrameLayout container;
    private final FrameLayout popupLayer;
    private final List<View> popups = new ArrayList<>();
    private int openTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        super.addView(tabBar, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        container = new FrameLayout(context);
        super.addView(container, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        popupLayer = new FrameLayout(context);
        popupLayer.setBackgroundColor(0x88000000);
        popupLayer.setVisibility(GONE);
        popupLayer.setOnClickListener(v -> closeMenu());
        container.addView(popupLayer, new FrameLayout.LayoutParams(-1, -1));
    }

    /** Children given in XML are the content view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        container.addView(child, container.getChildCount() - 1, new FrameLayout.LayoutParams(-1, -1));
    }

    public void setupDropDownMenu(List<String> tabTexts, List<View> popupViews) {
        tabBar.removeAllViews();
        popupLayer.removeAllViews();
        popups.clear();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < tabTexts.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab.setTextColor(0xFF333333);
            final int index = i;
            tab.setOnClickListener(v -> {
                if (openTab == index) closeMenu();
                else openMenu(index);
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        for (int i = 0; i < popupViews.size(); i++) {
            View p = popupViews.get(i);
            p.setBackgroundColor(Color.WHITE);
            p.setClickable(true);
            p.setVisibility(GONE);
            popupLayer.addView(p, new FrameLayout.LayoutParams(-1, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            popups.add(p);
        }
    }

    private void openMenu(int index) {
        for (int i = 0; i < popups.size(); i++) popups.get(i).setVisibility(i == index ? VISIBLE : GONE);
        popupLayer.setVisibility(VISIBLE);
        openTab = index;
    }

    public void closeMenu() {
        for (View p : popups) p.setVisibility(GONE);
        popupLayer.setVisibility(GONE);
        openTab = -1;
    }

    public boolean isShowing() {
        return openTab != -1;
    }

    public void setTabText(List<String> texts) {
        for (int i = 0; i < texts.size() && i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setText(texts.get(i));
        }
    }
}
