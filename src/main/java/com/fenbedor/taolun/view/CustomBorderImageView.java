/*
 * Draws the image and then, when a positive border width is set, a stroked rectangle in the chosen
 * colour on top of it; each setter redraws the view.
 */
package com.fenbedor.taolun.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with a coloured border (a selected vote picture).
 */
public class CustomBorderImageView extends AppCompatImageView {
    private final Paint paint = new Paint();
    /**
     * Zero until setBorderWidth is called, which means no border.
     */
    private int borderWidth;

    public CustomBorderImageView(Context context) {
        this(context, null);
    }

    public CustomBorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setColour(int colour) {
        paint.setColor(colour);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderWidth > 0) {
            paint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so insetting by half the width keeps it inside the
            // view: width 6 on a 100 px view strokes the rectangle at 3..97, covering 0..100.
            canvas.drawRect(borderWidth / 2f, borderWidth / 2f, getWidth() - borderWidth / 2f, getHeight() - borderWidth / 2f, paint);
        }
    }
}
