/*
 * Each draw rebuilds a rounded-rectangle path from the current width and height, clips the canvas
 * to it for the ImageView's own drawing, then restores the canvas.
 */
package com.common.res.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView with rounded corners (6dp): the picture is clipped to a rounded rectangle.
 */
class NiceImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * 6 dp in pixels, e.g. 18 px at density 3.
     */
    private val radius = 6 * resources.displayMetrics.density
    private val path = Path()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        // The path is reused across draws, so reset drops the shape from the previous size.
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
