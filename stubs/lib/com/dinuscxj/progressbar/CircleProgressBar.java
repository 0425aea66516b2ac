/* Stand-in for dinuscxj's CircleProgressBar (com.dinuscxj:circleprogressbar, not served here): a
 * ring showing progress out of max, with the text of its ProgressFormatter in the centre
 * (default "<percent>%"). */
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    private int mMax = 100;
    private int mProgress;
    private ProgressFormatter mProgressFormatter = (progress, max) -> (max == 0 ? 0 : progress * 100 / max) + "%";
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library's CircleProgressBar, this constructor reads none of the view's XML
     * attributes and has a single ring style. Stroke width, ring colours, text colour and text
     * size are fixed here, so values set in a layout have no effect.
     */
    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setProgressFormatter(ProgressFormatter formatter) {
        mProgressFormatter = formatter;
        invalidate();
    }

    /** The centre text as the formatter gives it for the current progress. */
    public CharSequence getProgressText() {
        return mProgressFormatter == null ? "" : mProgressFormatter.format(mProgress, mMax);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mRingPaint.getStrokeWidth();
        mRect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        mRingPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        mRingPaint.setColor(Color.parseColor("#5493FF"));
        canvas.drawArc(mRect, -90, mMax == 0 ? 0 : 360f * mProgress / mMax, false, mRingPaint);
        CharSequence text = getProgressText();
        float y = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(text, 0, text.length(), getWidth() / 2f, y, mTextPaint);
    }
}
