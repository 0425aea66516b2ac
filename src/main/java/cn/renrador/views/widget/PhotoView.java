package cn.renrador.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.renrador.views.view.IRecordView;

/**
 * A photo placed on the board: an image at a window position and size, turned by a rotation in
 * degrees, that also draws itself into recording frames.
 */
public class PhotoView extends ImageView implements IRecordView {
    private int mRotate;
    private int mLeft, mTop, mWidth, mHeight;
    private int mWindowWidth, mWindowHeight;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    public void setRotate(int rotate) {
        mRotate = rotate;
        setRotation(rotate);
    }

    /**
     * Places the photo at (x, y) with the given size inside a window of windowWidth x
     * windowHeight; the part outside the window is not shown.
     */
    public void setImageSize(int x, int y, int width, int height, int windowWidth, int windowHeight) {
        mLeft = x;
        mTop = y;
        mWidth = width;
        mHeight = height;
        mWindowWidth = windowWidth;
        mWindowHeight = windowHeight;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mWidth, mHeight);
        setLayoutParams(lp);
        setX(x);
        setY(y);
    }

    @Override
    public void onRecordDraw(Canvas canvas, float scale) {
        Drawable drawable = getDrawable();
        if (drawable == null || getVisibility() != VISIBLE || mWidth <= 0 || mHeight <= 0) {
            return;
        }
        canvas.save();
        canvas.scale(scale, scale);
        canvas.clipRect(0, 0, mWindowWidth, mWindowHeight);
        canvas.rotate(mRotate, mLeft + mWidth / 2f, mTop + mHeight / 2f);
        drawable.setBounds(mLeft, mTop, mLeft + mWidth, mTop + mHeight);
        drawable.draw(canvas);
        canvas.restore();
    }
}
