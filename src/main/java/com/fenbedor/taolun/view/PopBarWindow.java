/*
 * A lazily created shared popup with up to two clickable text items. createPop(context) must run
 * before any other instance method: it inflates the layout, fills the two TextView fields through
 * ButterKnife and builds the PopupWindow. showPop dims the host window to alpha 0.8, and the
 * dismiss listener restores it to 1. The context must be an Activity, because backgroundAlpha
 * casts it. When the context is also a LifecycleOwner, its destruction clears the shared instance.
 */
package com.fenbedor.taolun.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbedor.taolun.R;

public class PopBarWindow {

    private Context context;
    private View contentview;
    @BindView(R.id.tv_popbar_first)
    TextView tvPopbarFirst;
    @BindView(R.id.tv_popbar_second)
    TextView tvPopbarSecond;
    private PopupWindow popupWindow;
    /**
     * Created on the first getInstance call and reused until releaseOnDestroy clears it.
     */
    private static PopBarWindow instance;

    public static PopBarWindow getInstance() {
        if (instance == null) {
            instance = new PopBarWindow();
        }
        return instance;
    }

    private PopBarWindow() {
    }

    private void initWidget(Context context) {
        contentview = LayoutInflater.from(context).inflate(R.layout.popbar_pop_layout, null);// 获取加载的View
        ButterKnife.bind(this, contentview);
    }

    private void initPop(Context context) {
        popupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);// 创建了一个PopupWindow对象
        popupWindow.setOutsideTouchable(true);// 这个用于设置在Window对象之外的触摸事件可以生效。
        popupWindow.setFocusable(true);// 是否获取焦点
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    public PopBarWindow createPop(Context context) {
        this.context = context;
        initWidget(context);
        initPop(context);
        // Each createPop call registers a new observer, one per owner it is given.
        if (context instanceof LifecycleOwner) {
            releaseOnDestroy((LifecycleOwner) context);
        }
        return this;
    }

    private static void releaseOnDestroy(final LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner destroyed) {
                // The owner check means destroying an earlier activity does not clear an instance
                // that was since rebuilt for a different context.
                if (instance != null && instance.context == owner) {
                    instance = null;
                }
            }
        });
    }

    public void showPop(View parent) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // y is a fixed fraction of the screen height, for example 2200 / 11 = 200 pixels from the
        // top; x comes from px2dip.
        int mScreenHeight = wm.getDefaultDisplay().getHeight();

        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, px2dip(context, 660), mScreenHeight / 11);
        popupWindow.update();
        backgroundAlpha(0.8f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Divides by density and rounds to nearest, for example 300 px at density 2 gives 150.5,
        // which truncates to 150.
        return (int) (pxValue / scale + 0.5f);
    }

    public void dismiss() {
        if (popupWindow != null) {
            // Does nothing if createPop never ran or the popup is not showing.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    public PopBarWindow setFirstListener(String info, View.OnClickListener listener) {
        tvPopbarFirst.setText(info);
        tvPopbarFirst.setOnClickListener(listener);
        return this;
    }

    public PopBarWindow setSecondListener(String info, View.OnClickListener listener) {
        tvPopbarSecond.setText(info);
        tvPopbarSecond.setOnClickListener(listener);
        // Only the second item is switched to visible here; setFirstListener leaves visibility
        // unchanged.
        tvPopbarSecond.setVisibility(View.VISIBLE);
        return this;
    }

    public void backgroundAlpha(float bgAlpha) {
        // The attribute change applies to the whole Activity window, which is why dismissal must
        // reset alpha to 1.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

}
