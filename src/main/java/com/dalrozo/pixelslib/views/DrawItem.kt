/*
 * Holds a bitmap with a position, uniform scale and alpha fraction, and paints it on a Canvas
 * through a matrix that centers, scales and places it. Subclasses can override draw to reuse the
 * matrix differently.
 */
package com.dalrozo.pixelslib.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF

open class DrawItem(bitmap: Bitmap?,
                    var x: Float,
                    var y: Float,
                    var scale: Float) {

    var pivot: PointF = PointF()
    var paint: Paint = Paint()
    var bitmap: Bitmap? = null
    var alpha = 1f
    /**
     * Assignments are ignored; the size always follows bitmap and scale, e.g. a 16-pixel-wide
     * bitmap at scale 3 reports 48, and 0 with no bitmap.
     */
    var width: Float
        get() = (bitmap?.width?.times(scale)) ?: 0.0f
        set(value) { }
    var height: Float
        get() = (bitmap?.height?.times(scale)) ?: 0.0f
        set(value) { }

    init {
        // Filtering and antialiasing are off, so scaled pixels keep hard edges.
        paint.isAntiAlias = false
        paint.isFilterBitmap = false
        paint.isDither = true
        this.bitmap = bitmap
    }

    // Centers the bitmap on the origin, scales it, then moves it to (x, y).
    fun toMatrix(): Matrix {
        // With no bitmap this stays the identity matrix.
        val result = Matrix()
         bitmap?.let {
            result.postTranslate(- it.width / 2.0f,  - it.height / 2.0f)
            result.postScale(scale, scale)
            result.postTranslate(x, y)
        }
        return result
    }

    open fun draw(canvas: Canvas?) {
        if (canvas != null) {
            bitmap?.let {
                // Maps the 0..1 fraction to 0..255, e.g. 0.5 gives 127.
                paint.alpha = (255 * alpha).toInt()
                canvas.drawBitmap(it, toMatrix(), paint)
            }
        }
    }
}
