package cn.renrador.views.view;

import android.graphics.Canvas;

/** A layer that draws itself into a recording frame, scaled by scale. */
public interface IRecordView {
    void onRecordDraw(Canvas canvas, float scale);
}
