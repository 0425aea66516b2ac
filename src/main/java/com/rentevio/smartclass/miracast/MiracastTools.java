/*
 * A small floating toolbar overlay with a stop-casting button and a brush button that opens a
 * DrawingWindow. updateState() derives both buttons' visibility from the MiracastEventHandler's
 * screen-live, camera-live and tool-enabled flags and from whether drawing is open. It runs on
 * show(), after the brush opens and whenever the drawing window is dismissed. The handler is held
 * only weakly; once it is gone, updateState() and the stop button do nothing. show() requires the
 * drawing module class to be present and, from Android M on, overlay permission. Dragging reports
 * new positions that are written into the layout params and applied.
 */
package com.rentevio.smartclass.miracast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.rentevio.common.utils.Device;
import com.rentevio.common.widget.FloatFrameLayout;
import com.rentevio.smartclass.core.R;

import java.lang.ref.WeakReference;

/**
 * Miracast小工具控制类
 */
final class MiracastTools implements FloatFrameLayout.OnUpdateViewPositionListener, View.OnClickListener {

    /**
     * Becomes true only if the drawing class loads; otherwise it stays false and show() refuses to
     * open the toolbar.
     */
    private static boolean DrawingModuleEnabled;

    static {
        try {
            DrawingModuleEnabled = Class.forName("com.rentevio.drawing.DrawingView") != null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private final View view;
    private final View miracast;
    private final View brush;
    private final WeakReference<MiracastEventHandler> wMiracastEvent;
    private final WindowManager.LayoutParams params;
    private boolean showing; // 显示状态
    private DrawingWindow drawings;

    MiracastTools(Context context, MiracastEventHandler eventHandler) {
        this.wMiracastEvent = new WeakReference<>(eventHandler);

        params = new WindowManager.LayoutParams();
        Point point = Device.getDisplayRealSize(context);
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.format = PixelFormat.RGBA_8888;
        params.alpha = 1.0f;
        params.gravity = Gravity.START | Gravity.TOP;
        // The start position is the right edge at half the height, e.g. (1920, 540) on a 1920×1080
        // display.
        params.x = point.x;
        params.y = point.y / 2;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        view = LayoutInflater.from(context).inflate(R.layout.core__view_miracast_tools, null);
        miracast = view.findViewById(R.id.miracast);
        miracast.setOnClickListener(this);
        brush = view.findViewById(R.id.brush);
        brush.setOnClickListener(this);

        View floatingView = view.findViewById(R.id.floatingView);
        if (floatingView instanceof FloatFrameLayout) {
            ((FloatFrameLayout) floatingView).setOnUpdateViewPositionListener(this);
        }
    }

    void show() {
        if (!DrawingModuleEnabled) {
            Log.e("MiracastTools", "DrawingView Module Disabled");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(view.getContext())) {
            Log.e("MiracastTools", "请打开“android.permission.SYSTEM_ALERT_WINDOW”权限");
            return;
        }

        if (!showing) {
            Context context = view.getContext();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.addView(view, params);
            }
            showing = true;

            // A new DrawingWindow is made on each show() without a screenshot listener, so its
            // screenshot button is hidden.
            drawings = new DrawingWindow(context);
            updateState();
        }
    }

    private void updateState() {
        if (showing) {
            MiracastEventHandler eventHandler = wMiracastEvent.get();
            if (eventHandler != null) {
                // Screen casting shows both buttons, camera mode shows only the brush, and any
                // other state shows only the stop button. While drawing is open, visible buttons
                // become INVISIBLE, which keeps their layout space.
                if (eventHandler.isScreenLiveActivated()) {
                    miracast.setActivated(true);
                    if (drawings.isShowing()) {
                        miracast.setVisibility(View.INVISIBLE);
                        brush.setVisibility(View.INVISIBLE);
                    } else {
                        miracast.setVisibility(View.VISIBLE);
                        brush.setVisibility(View.VISIBLE);
                    }
                } else if (eventHandler.isCameraLiveActivated()) { // 展台模式
                    miracast.setActivated(false);
                    miracast.setVisibility(View.GONE);
                    if (drawings.isShowing()) {
                        brush.setVisibility(View.INVISIBLE);
                    } else {
                        brush.setVisibility(View.VISIBLE);
                    }
                } else {
                    miracast.setActivated(false);
                    miracast.setVisibility(View.VISIBLE);
                    brush.setVisibility(View.GONE);
                    // DrawingWindow.hide() calls updateState again through its dismiss listener;
                    // that second pass ends because the window then reports not showing.
                    drawings.hide();
                }

                // Applied last, so a disabled tool hides the stop button whatever the branch above
                // chose.
                if (!eventHandler.isMiracastToolEnabled()) {
                    miracast.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onUpdateViewPosition(View v, int x, int y) {
        params.x = x;
        params.y = y;
        WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.updateViewLayout(view, params);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == brush) { // 打开画笔
            // updateState is passed as the dismiss listener so the buttons come back when drawing
            // closes; the direct call after it hides them while drawing is open.
            drawings.show(this::updateState);
            updateState();
        } else if (v == miracast) { // 停止投屏
            MiracastEventHandler eventHandler = wMiracastEvent.get();
            if (eventHandler != null) {
                // Only a screen cast in progress is stopped; in any other state the tap does
                // nothing.
                if (eventHandler.isScreenLiveActivated()) {
                    eventHandler.stopMiracast();
                }
            }
        }
    }

    /**
     * 隐藏小工具浮动窗 & 画笔浮动窗
     */
    void hide() {
        if (showing) {
            WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.removeView(view);
            }
            // showing is cleared before drawings.hide(), so the updateState callback it triggers
            // returns at once instead of touching the removed toolbar.
            showing = false;

            drawings.hide();
            drawings = null;
        }
    }

}
