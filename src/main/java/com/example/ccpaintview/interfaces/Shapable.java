package com.example.ccpaintview.interfaces;

import android.graphics.Path;

/**
 * A tool whose stroke is a Path that can be read and replaced (moving, rotating or scaling
 * selected strokes, restoring loaded ones).
 */
public interface Shapable {

    Path getPath();

    void setPath(Path path);

    /** Makes the stroke the straight line from (x, y) to (endX, endY). */
    void setFirstLastPoint(float x, float y, float endX, float endY);
}
