/*
 * A dropdown filter bar: a row of tabs on top and, below it, a frame that stacks a content view, a
 * click-to-close mask and a container of popup lists. setDropDownMenu must be called once after
 * construction. It builds one tab per text and adds the popups in the same order, so tab i always
 * opens popup child i. current_tab_position is the shared state: -1 means closed, any other value
 * is the open tab. Tab clicks go through switchMenu and then setMenuStatus, and mask clicks go
 * through closeMenu; both paths report open or closed to the optional MenuShowListner.
 */
package com.fenbedor.taolun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.utils.UIUtils;

import java.util.List;

public class DropDownMenu extends LinearLayout {

    //tabMenuView里面选中的tab位置，-1表示未选中
    private int current_tab_position = -1;

    //tab
    private LinearLayout tabMenuView;
    //弹出view的容器
    private FrameLayout popupMenuViews;
    //蒙板，点击蒙板关闭菜单
    private View maskView;
    //内容容器，包含contentView、popupMenuViews、maskView
    private FrameLayout containerView;
    private MenuShowListner menuShowListner;

    public void setMenuShowListner(MenuShowListner menuShowListner) {
        this.menuShowListner = menuShowListner;
    }

    //遮罩颜色
    private int maskColor = 0x88888888;

    //tab字体大小
    private int menuTextSize = 14;


    public interface MenuShowListner {
        void menuStatus(boolean isOpen);
    }

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        //初始化tabMenuView并添加到DropDownMenu
        tabMenuView = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabMenuView.setOrientation(HORIZONTAL);

        tabMenuView.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        tabMenuView.setLayoutParams(params);
        // Index 0 puts the tab row above the container added at index 1 in this vertical layout.
        addView(tabMenuView, 0);

        //初始化containerView并将其添加到底部。包含内容布局和遮罩
        containerView = new FrameLayout(context);
        containerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(containerView, 1);
    }

    /**
     * 初始化DropDownMenu
     */
    public void setDropDownMenu(@NonNull List<String> tabTexts, @NonNull List<TRecyclerView> popupViews, @NonNull View contentView) {
        // Tab i opens popup i, so both lists must be the same length; the check runs before any
        // view is added.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        //初始化tabMenuView
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }

        //初始化containerView
        containerView.addView(contentView, 0);
        addMaskView();
        addMenuView();
        addListView(popupViews);
    }

    private void addListView(@NonNull List<TRecyclerView> popupViews) {
        for (int i = 0; i < popupViews.size(); i++) {
            TRecyclerView popupView = popupViews.get(i);
            // -1 is MATCH_PARENT for width and height, so each popup fills the container; its
            // position i matches tab i.
            popupView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            popupMenuViews.addView(popupView, i);
        }
    }

    private void addMenuView() {
        //init popMenuViews
        popupMenuViews = new FrameLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupMenuViews.setLayoutParams(params);
        // Stays hidden until switchMenu opens a tab.
        popupMenuViews.setVisibility(View.GONE);
        containerView.addView(popupMenuViews, 2);
    }

    private void addMaskView() {
        //init maskView
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhite1));
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, 1);
        // Hidden until a tab opens; while shown it covers the content, and a tap on it closes the
        // menu.
        maskView.setVisibility(GONE);

    }

    /**
     * 添加tab
     */
    private void addTab(@NonNull List<String> tabTexts, int i) {
        // The inflated root is both the child added to tabMenuView and the view that switchMenu
        // compares against those children, so the click handler passes tabView rather than the
        // clicked rlTab.
        final View tabView = inflate(getContext(), R.layout.layout_dropdown_tab, null);

        TextView tabText = (TextView) tabView.findViewById(R.id.tv_dropdown_tab);
        RelativeLayout rlTab = (RelativeLayout) tabView.findViewById(R.id.rl_dropdown_tab);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(40));
        // Every tab gets weight 1, so the tabs split the row width equally.
        params.weight = 1;
        params.gravity = Gravity.CENTER;
        tabView.setLayoutParams(params);
        tabText.setText(tabTexts.get(i));

        rlTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // switchMenu updates current_tab_position first, so setMenuStatus reports the
                // state after the click; when a tab closes its own menu, the listener receives
                // false from closeMenu and again from here.
                switchMenu(tabView);
                setMenuStatus();
            }
        });
        tabMenuView.addView(tabView);
    }

    public void setMenuStatus() {
        if (menuShowListner == null) {
            return;
        }
        if (isShowing()) {
            menuShowListner.menuStatus(true);
        } else {
            menuShowListner.menuStatus(false);
        }
    }

    /**
     * Renames only the open tab; while closed (-1) the call is ignored.
     */
    public void setTabText(String text) {
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position).findViewById(R.id.tv_dropdown_tab)).setText(text);
        }
    }

    /**
     * Does nothing when already closed. Only the container and mask are hidden; the open popup
     * child stays visible inside and is hidden by the next switchMenu to another tab. Resetting to
     * -1 is what makes isShowing() return false.
     */
    public void closeMenu() {
        if (current_tab_position != -1) {
            setTextColor(current_tab_position, R.color.colorGray3);
            popupMenuViews.setVisibility(View.GONE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            current_tab_position = -1;
            if (menuShowListner != null) {
                menuShowListner.menuStatus(false);
            }
        }
    }

    /**
     * DropDownMenu是否处于可见状态
     */
    public boolean isShowing() {
        if (current_tab_position != -1) {
            return true;
        }
        return false;
    }

    /**
     * 切换菜单
     */
    private void switchMenu(View target) {
        System.out.println(current_tab_position);
        // Visits every tab: the clicked one is toggled, and each other tab is turned gray with its
        // popup hidden. Example: tab 0 is open and tab 2 is clicked; popups 0 and 1 are hidden,
        // popup 2 is shown and current_tab_position becomes 2, without replaying the enter
        // animations.
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            if (target == tabMenuView.getChildAt(i)) {
                if (current_tab_position == i) {
                    closeMenu();
                } else {
                    // The container and mask are shown with their enter animations only when
                    // coming from the closed state.
                    if (current_tab_position == -1) {
                        popupMenuViews.setVisibility(View.VISIBLE);
                        popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        maskView.setVisibility(View.VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                        popupMenuViews.getChildAt(i).setVisibility(View.VISIBLE);
                    } else {
                        popupMenuViews.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                    current_tab_position = i;

                    setTextColor(i, R.color.colorBlue1);
                }
            } else {
                setTextColor(i, R.color.colorGray3);
                popupMenuViews.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    private void setTextColor(int i, int color) {
        // i indexes tabMenuView children, and color is a color resource id resolved on the next
        // line.
        TextView tv = (TextView) tabMenuView.getChildAt(i).findViewById(R.id.tv_dropdown_tab);
        tv.setTextColor(getResources().getColor(color));

    }

    /**
     * dp转px
     */
    public int dpTpPx(float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }

}
