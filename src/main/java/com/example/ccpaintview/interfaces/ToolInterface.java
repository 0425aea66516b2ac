package com.example.ccpaintview.interfaces;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.example.ccpaintview.view.PathData;

/**
 * A drawing tool of CcPaintView (a pen or the eraser): it follows one stroke from touchDown to
 * touchUp, draws it, and can draw it again from the stored stroke.
 */
public interface ToolInterface {

    /** Whether the stroke has moved far enough to leave a mark. */
    boolean hasDraw();

    /** Draws the stroke as it is now. */
    void draw(Canvas canvas);

    void touchDown(Canvas canvas, float x, float y, float pressure);

    void touchMove(Canvas canvas, float x, float y, float pressure);

    void touchUp(Canvas canvas, float x, float y, float pressure);

    /** Draws the stroke again, from the stored points of pathData mapped by matrix where needed. */
    void redraw(Canvas canvas, PathData pathData, Matrix matrix);
}
