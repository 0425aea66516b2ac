/*
 * Custom view that draws a bitmap scaled to fit and centred, with finger-drawn strokes on top. Two
 * matrices link the coordinate spaces. toView maps picture pixels to view pixels, and toImage is
 * its inverse. Touch points are mapped into picture space before they are added to paths, and
 * onDraw applies toView to both the bitmap and the paths. updateMatrix rebuilds both matrices
 * whenever the picture or the view size changes, so export can redraw the paths on a new bitmap at
 * the picture's own size.
 */
package com.common.res.endorse

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 批注画板: shows a picture fitted to the view and lets the finger draw red strokes on it. The
 * strokes are kept in the picture's own pixels, so export() gives the picture at its size with the
 * strokes on it.
 */
class AnnotationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Finished strokes in picture pixels, oldest first. undo removes from the end.
     */
    private val strokes = ArrayList<Path>()
    /**
     * The stroke under the finger. It is drawn, but it joins strokes only on ACTION_UP.
     */
    private var current: Path? = null
    private val toImage = Matrix()
    private val toView = Matrix()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E53935")
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    /**
     * Reused buffer for mapping one touch point, so no array is allocated per event.
     */
    private val point = FloatArray(2)

    var image: Bitmap? = null
        set(value) {
            field = value
            // A new picture drops all strokes, because they were in the old picture's pixels.
            strokes.clear()
            current = null
            updateMatrix()
            invalidate()
        }

    /** stroke width in picture pixels */
    var strokeWidth = 6f

    val strokeCount: Int get() = strokes.size

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    private fun updateMatrix() {
        val bitmap = image
        // Before layout (size 0) or without a picture, the identity is used. onSizeChanged calls
        // this again once the size is known.
        if (bitmap == null || width == 0 || height == 0) {
            toView.reset()
        } else {
            // CENTER keeps the aspect ratio. A 2000x1000 picture in a 1000x1000 view scales by 0.5
            // to 1000x500 and is moved 250 down.
            toView.setRectToRect(
                RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER
            )
        }
        // toImage maps view touches back to picture pixels. In the example above, a touch at (500,
        // 500) becomes (1000, 500).
        toView.invert(toImage)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = image ?: return
        canvas.save()
        canvas.concat(toView)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        // strokeWidth is in picture pixels and the canvas is scaled, so the line scales with the
        // picture. At scale 0.5, a width of 6 shows as 3 view pixels.
        paint.strokeWidth = strokeWidth
        strokes.forEach { canvas.drawPath(it, paint) }
        current?.let { canvas.drawPath(it, paint) }
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a picture, touches are not consumed and pass to the views behind.
        if (image == null) return false
        point[0] = event.x
        point[1] = event.y
        toImage.mapPoints(point)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                current = Path().apply { moveTo(point[0], point[1]) }
                // Stops a scrolling parent from taking over the gesture in the middle of a stroke.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            // A MOVE with no DOWN before it (current is null) is ignored.
            MotionEvent.ACTION_MOVE -> current?.lineTo(point[0], point[1])
            MotionEvent.ACTION_UP -> {
                current?.let {
                    it.lineTo(point[0], point[1])
                    strokes.add(it)
                }
                current = null
            }
            // A cancelled gesture throws away the stroke in progress.
            MotionEvent.ACTION_CANCEL -> current = null
        }
        invalidate()
        return true
    }

    fun undo() {
        if (strokes.isNotEmpty()) {
            strokes.removeAt(strokes.size - 1)
            invalidate()
        }
    }

    fun clear() {
        strokes.clear()
        current = null
        invalidate()
    }

    /** The picture at its own size with the strokes drawn on it, or null without a picture. */
    fun export(): Bitmap? {
        val bitmap = image ?: return null
        // ARGB_8888 keeps alpha and full colour whatever the source bitmap's config is.
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        paint.strokeWidth = strokeWidth
        // Only finished strokes are drawn. A stroke still under the finger is left out.
        strokes.forEach { canvas.drawPath(it, paint) }
        return out
    }
}
