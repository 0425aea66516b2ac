package cn.renrador.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * The eraser ring shown under the eraser: a grey circle outline of the given radius. The view
 * sizes itself to the circle; callers place it with setX/setY at its top-left corner.
 */
public class RubberView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;

    public RubberView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2f);
        mPaint.setColor(Color.GRAY);
    }

    public void setRadius(float radius) {
        mRadius = radius;
        int size = (int) Math.ceil(radius * 2);
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            setLayoutParams(new ViewGroup.LayoutParams(size, size));
        } else {
            lp.width = size;
            lp.height = size;
            setLayoutParams(lp);
        }
        invalidate();
    }

    public float getRadius() {
        return mRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRadius > 1) {
            canvas.drawCircle(mRadius, mRadius, mRadius - 1, mPaint);
        }
    }
}
