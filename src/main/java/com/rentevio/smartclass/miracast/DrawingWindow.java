/*
 * Shows a full-screen overlay window for drawing over whatever is on screen, with a floating
 * toolbar for brush, clear, undo, screenshot and close. show() inflates new UI each time and adds
 * it through WindowManager. hide() removes it, calls the dismiss listener and drops the view
 * references, and the showing flag makes repeated calls to either one no-ops. Brush color and size
 * are kept in the default SharedPreferences. A 3×3 palette popup maps each grid child index to a
 * color (row) and a size (column), saves the choice and applies it to the live brush. Screenshots
 * go through the remote control, and the toolbar is made transparent while a capture runs.
 */
package com.rentevio.smartclass.miracast;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.core.graphics.drawable.DrawableCompat;

import com.rentevio.common.widget.PopupWindow;
import com.rentevio.drawing.DrawingView;
import com.rentevio.drawing.brush.Brush;
import com.rentevio.smartclass.Config;
import com.rentevio.smartclass.core.IRemoteControl;
import com.rentevio.smartclass.core.OnScreenshotListener;
import com.rentevio.smartclass.core.R;

import java.io.File;

@Keep
public final class DrawingWindow {

    /**
     * Created once per process from the first context that asks, then shared by every instance.
     */
    private static SharedPreferences preferences;
    private final Handler handler;
    private final Context context;
    private final OnScreenshotListener screenshotListener;
    /**
     * Full-screen overlay parameters. TYPE_APPLICATION_OVERLAY is used from Android O on and
     * TYPE_SYSTEM_ALERT before that; FLAG_NOT_FOCUSABLE keeps key focus on windows below while
     * touches still reach the overlay.
     */
    private final WindowManager.LayoutParams params;
    private PopupWindow.OnDismissListener listener; // 关闭时的回调
    private boolean showing; // 显示状态
    private View view; // 悬浮窗的UI
    private DrawingView drawingView; // 画笔
    private ImageView brushTool;    // "画笔"的ImageView
    /**
     * Both preset arrays are filled from resources on the first show() and kept across later
     * show/hide cycles.
     */
    private int[] colorArray; // 颜色数组
    private int[] sizeArray;  // 笔刷大小数组
    /**
     * Non-null only while the palette popup is open; hidePalette() dismisses it and clears the
     * field.
     */
    private PopupWindow paletteWindow;

    @Keep
    DrawingWindow(Context context) {
        // Without a screenshot listener, show() hides the screenshot button.
        this(context, null);
    }

    @Keep
    public DrawingWindow(Context context, OnScreenshotListener screenshotListener) {
        this.context = context;
        this.screenshotListener = screenshotListener;
        // Screenshot callbacks are posted to this main-thread handler before they touch views or
        // the caller's listener.
        this.handler = new Handler(Looper.getMainLooper());

        params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.format = PixelFormat.RGBA_8888;
        params.alpha = 1.0f;
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = 0;
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.windowAnimations = android.R.style.Animation_Toast;
    }

    @Keep
    public boolean isShowing() {
        return showing;
    }

    @Keep
    public void show(PopupWindow.OnDismissListener listener) {
        // A call while already showing is ignored, and the earlier dismiss listener is kept.
        if (!showing) {
            this.listener = listener;

            view = LayoutInflater.from(context).inflate(R.layout.core__view_drawing, null);
            final View tools = view.findViewById(R.id.floatingTools);
            brushTool = tools.findViewById(R.id.brush);
            brushTool.setOnClickListener(this::showPalette);

            tools.findViewById(R.id.close).setOnClickListener(v -> hide());

            tools.findViewById(R.id.clear).setOnClickListener(v -> {
                if (drawingView != null) {
                    drawingView.clear();
                }
            });

            View undo = tools.findViewById(R.id.undo);
            undo.setVisibility(View.GONE);
            // A tap undoes the last stroke; a long press resets the view and returns true, so the
            // tap does not fire as well.
            undo.setOnClickListener(v -> {
                if (drawingView != null) {
                    drawingView.undo();
                }
            });
            undo.setOnLongClickListener(v -> {
                if (drawingView != null) {
                    drawingView.reset();
                }
                return true;
            });

            View screenshot = tools.findViewById(R.id.screenshot);
            if (screenshotListener != null) {
                screenshot.setOnClickListener(v -> {
                    final IRemoteControl control = Config.getRemoteControl();
                    if (control != null) {
                        // Takes the capture with argument 0. The toolbar is made fully transparent
                        // when the capture starts and restored when the result arrives, both on
                        // the main thread, before the caller's listener is told.
                        control.screenshotWithoutNavigationBar(0, new OnScreenshotListener() {
                            @Override
                            public void onScreenshotStart() {
                                handler.post(() -> {
                                    tools.setAlpha(0.0f);
                                    screenshotListener.onScreenshotStart();
                                });
                            }

                            @Override
                            public void onScreenshotResult(File file) {
                                handler.post(() -> {
                                    tools.setAlpha(1.0f);
                                    screenshotListener.onScreenshotResult(file);
                                });
                            }
                        });
                    }
                });
            } else {
                screenshot.setVisibility(View.GONE);
            }

            drawingView = view.findViewById(R.id.drawingView);
            drawingView.setMarkeMode(true);
            initBrush(drawingView.getBrush());

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // showing is set only when the view was actually added, so a missing WindowManager
            // leaves the window counted as hidden.
            if (wm != null) {
                wm.addView(view, params);
                showing = true;
            }
        }
    }

    @Keep
    public void hide() {
        if (showing) {
            // showing is cleared first: preset clicks check it after dismissing the palette, so a
            // late click cannot reach drawingView once it has been set to null below.
            showing = false;
            hidePalette();

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.removeView(view);
            }

            // The listener runs after removal, while showing is already false, so a callback that
            // asks isShowing() sees the closed state.
            final PopupWindow.OnDismissListener l = listener;
            if (l != null) {
                l.onDismiss();
            }

            view = null;
            drawingView = null;
            listener = null;
        }
    }

    private void initBrush(Brush brush) {
        Context context = brushTool.getContext();
        Resources res = context.getResources();

        int size = getBrushSize(context);
        int color = getBrushColor(context);
        brush.setSize(size);
        brush.setColor(color);

        if (colorArray == null) {
            // The existing comment means 3 colors × 3 sizes: together with sizeArray they form the
            // nine palette presets.
            colorArray = new int[3]; // 3种颜色 × 3种大小
            colorArray[0] = res.getColor(R.color.brush_preset_color_1);
            colorArray[1] = res.getColor(R.color.brush_preset_color_2);
            colorArray[2] = res.getColor(R.color.brush_preset_color_3);
        }
        if (sizeArray == null) {
            sizeArray = new int[3];
            sizeArray[0] = res.getDimensionPixelSize(R.dimen.brush_small_size);
            sizeArray[1] = res.getDimensionPixelSize(R.dimen.brush_medium_size);
            sizeArray[2] = res.getDimensionPixelSize(R.dimen.brush_large_size);
        }

        // Finds the saved color among the presets; a color outside the presets leaves index 0, and
        // with duplicate values the last match wins. The size search below works the same way.
        int colorIndex = 0;
        for (int i = 0; i < colorArray.length; i++) {
            if (color == colorArray[i]) {
                colorIndex = i;
            }
        }
        int sizeIndex = 0;
        for (int i = 0; i < sizeArray.length; i++) {
            if (size == sizeArray[i]) {
                sizeIndex = i;
            }
        }

        updateBrushToolDrawable(colorIndex, sizeIndex);
    }

    private void updateBrushToolDrawable(int i, int j) {
        // mutate() gives this copy its own state, so the tint does not change other uses of the
        // same drawable.
        Drawable d = DrawableCompat.wrap(context.getResources().getDrawable(R.mipmap.core__drawing_tool_pen)).mutate();
        // The tint is read from preferences, not from the indices, so the color must be saved
        // before this is called; apply() updates the in-memory value at once, so the read sees it.
        int[] color = new int[]{getBrushColor(context)};
        // A single empty state set matches every state, so the tint applies whatever the image
        // view's state.
        int[][] status = new int[][]{new int[0]};
        DrawableCompat.setTintList(d, new ColorStateList(status, color));
        brushTool.setImageDrawable(d);
    }

    private void hidePalette() {
        if (paletteWindow != null) {
            paletteWindow.dismiss();
            paletteWindow = null;
        }
    }

    private void showPalette(View anchor) {
        final Context context = anchor.getContext();

        final View contentView = LayoutInflater.from(context).inflate(R.layout.core__view_brush_preset, null);
        final GridLayout gridLayout = contentView.findViewById(R.id.gridLayout);
        final View.OnClickListener onPresetClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePalette();

                if (showing) {
                    // Child index to preset: index 5 gives color 5 / 3 = 1 and size 5 % 3 = 2.
                    int index = gridLayout.indexOfChild(v);
                    int i = index / 3; // 颜色索引
                    int j = index % 3; // 大小索引

                    int color = colorArray[i];
                    int size = sizeArray[j];

                    setBrushColor(v.getContext(), color);
                    setBrushSize(v.getContext(), size);

                    Brush brush = drawingView.getBrush();
                    brush.setSize(size);
                    brush.setColor(color);

                    updateBrushToolDrawable(i, j);
                }
            }
        };

        // The popup is 200×188 dp; at density 2.0 that is 400×376 px.
        float density = anchor.getResources().getDisplayMetrics().density;
        int size = getBrushSize(context);
        int color = getBrushColor(context);
        final int childCount = gridLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            int row = i / 3; // 颜色索引
            int col = i % 3; // 大小索引
            View v = gridLayout.getChildAt(i);
            // Only the preset matching both the saved color and the saved size is marked
            // activated.
            v.setActivated(color == colorArray[row] && size == sizeArray[col]);
            v.setOnClickListener(onPresetClick);
        }

        final int width = Math.round(200f * density);
        final int height = Math.round(188f * density);
        paletteWindow = new PopupWindow(contentView, width, height);
        paletteWindow.clearFullscreenFlag(); // 清除FULLSCREEN标志
        paletteWindow.setWindowType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        paletteWindow.setBackgroundResource(R.drawable.core__popup_window_background);
        paletteWindow.setArrow(PopupWindow.Arrow.BOTTOM);
        // x centers the popup over the anchor: a 48 px anchor with a 400 px popup gives (48 − 400)
        // / 2 = −176. y places it above the anchor by its height plus the arrow.
        paletteWindow.showAtLocation(anchor, (anchor.getWidth() - width) / 2, -height - paletteWindow.getArrowSize());
    }

    // 存储笔刷大小
    private static final String KEY_BRUSH_SIZE = "DrawingWindow_Brush_Size";
    // 存储笔刷颜色
    private static final String KEY_BRUSH_COLOR = "DrawingWindow_Brush_Color";

    /**
     * Synchronized so concurrent first calls create the shared instance only once.
     */
    private static synchronized SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences;
    }

    /**
     * Falls back to the brushDefaultSize dimension when nothing is saved; getBrushColor below does
     * the same with brushDefaultColor.
     */
    public static int getBrushSize(Context context) {
        int defaultValue = context.getResources().getDimensionPixelSize(R.dimen.brushDefaultSize);
        return getPreferences(context).getInt(KEY_BRUSH_SIZE, defaultValue);
    }

    public static void setBrushSize(Context context, int newSize) {
        getPreferences(context).edit().putInt(KEY_BRUSH_SIZE, newSize).apply();
    }

    public static int getBrushColor(Context context) {
        int defaultValue = context.getResources().getColor(R.color.brushDefaultColor);
        return getPreferences(context).getInt(KEY_BRUSH_COLOR, defaultValue);
    }

    public static void setBrushColor(Context context, int newColor) {
        getPreferences(context).edit().putInt(KEY_BRUSH_COLOR, newColor).apply();
    }
}
