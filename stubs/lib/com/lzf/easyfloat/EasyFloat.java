/* Stand-in for the EasyFloat library (not served here): app-wide floating windows by tag. With the
 * overlay permission a float is a TYPE_APPLICATION_OVERLAY window; without it, it is a window over
 * the activity it was made from. All window work runs on the main thread. Dragging and animators
 * are not part of the stand-in (the app turns them off). */
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.permission.PermissionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one window per tag in a map locked on itself, with a null tag meaning the default tag;
 * show, hide and dismiss go through onMain, so they may be called from any thread but touch
 * windows only on the main thread, and show first dismisses any float under the same tag.
 */
public final class EasyFloat {
    private static final String DEFAULT_TAG = "default";
    private static final Map<String, FloatWindow> floats = new HashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private EasyFloat() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** The float's view, or null if there is none with this tag. */
    public static View getAppFloatView(String tag) {
        synchronized (floats) {
            FloatWindow f = floats.get(tagOf(tag));
            return f == null ? null : f.view;
        }
    }

    public static void showAppFloat(String tag) {
        onMain(() -> {
            View view = getAppFloatView(tag);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void hideAppFloat(String tag) {
        onMain(() -> {
            View view = getAppFloatView(tag);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        });
    }

    public static void dismissAppFloat(String tag) {
        onMain(() -> {
            FloatWindow f;
            synchronized (floats) {
                f = floats.remove(tagOf(tag));
            }
            if (f != null) {
                try {
                    f.windowManager.removeView(f.view);
                } catch (RuntimeException e) {
                    Log.w("EasyFloat", "removing float " + tag + ": " + e);
                }
            }
        });
    }

    private static String tagOf(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }

    private static final class FloatWindow {
        final View view;
        final WindowManager windowManager;

        FloatWindow(View view, WindowManager windowManager) {
            this.view = view;
            this.windowManager = windowManager;
        }
    }

    public static final class Builder {
        private final Activity activity;
        private String tag;
        private boolean matchWidth;
        private boolean matchHeight;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private int layoutId;
        private OnInvokeView invokeView;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setMatchParent(boolean width, boolean height) {
            this.matchWidth = width;
            this.matchHeight = height;
            return this;
        }

        /**
         * The pattern is ignored in this stub, unlike EasyFloat, where it decides whether a float
         * belongs to the current activity or shows with the app in the foreground, in the
         * background or at all times.
         */
        public Builder setShowPattern(ShowPattern pattern) {
            return this;
        }

        /** Not supported: the app passes null. */
        public Builder setAppFloatAnimator(Object animator) {
            return this;
        }

        /** Not supported: the app passes null. */
        public Builder setAnimator(Object animator) {
            return this;
        }

        /** Not supported: the app passes false. */
        public Builder setDragEnable(boolean dragEnable) {
            return this;
        }

        public Builder setGravity(int gravity) {
            return setGravity(gravity, 0, 0);
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setLayout(int layoutId) {
            return setLayout(layoutId, null);
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /** Shows the float, replacing any float with the same tag. */
        public void show() {
            String key = tagOf(tag);
            dismissAppFloat(key);
            onMain(() -> {
                boolean overlay = PermissionUtils.checkPermission(activity);
                Context context = overlay ? activity.getApplicationContext() : activity;
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                View view = LayoutInflater.from(activity).inflate(layoutId, null, false);
                if (invokeView != null) {
                    invokeView.invoke(view);
                }
                int type = !overlay ? WindowManager.LayoutParams.TYPE_APPLICATION
                        : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        matchWidth ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT,
                        matchHeight ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT,
                        type,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                        PixelFormat.TRANSLUCENT);
                params.gravity = gravity;
                params.x = offsetX;
                params.y = offsetY;
                if (!overlay) {
                    params.token = activity.getWindow().getDecorView().getWindowToken();
                }
                try {
                    wm.addView(view, params);
                } catch (RuntimeException e) {
                    Log.w("EasyFloat", "cannot show float " + key + ": " + e);
                    return;
                }
                synchronized (floats) {
                    floats.put(key, new FloatWindow(view, wm));
                }
            });
        }
    }
}
