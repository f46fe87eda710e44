/*
 * Draws an optional bitmap scaled from the view's top-left corner, then a red diagonal stroke over
 * it; with no bitmap it draws nothing of its own. Callers set bitmap and invalidate to redraw.
 */
package com.dalrozo.pixelslib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class TestCanvas : View {

    var bitmap: Bitmap? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            bitmap?.let { b ->
                val imagePaint = Paint().apply {
                    // Anti-aliasing and bitmap filtering are off, so each scaled source pixel
                    // stays a sharp block.
                    isAntiAlias = false
                    isFilterBitmap = false
                    isDither = true
                }

                val matrix = Matrix().apply {
                    // One scale for both axes fits the longer bitmap side into the shorter view
                    // side. A 32×16 bitmap in a 1080×1920 view gets 1080 / 32 = 33.75 and is drawn
                    // at 1080×540.
                    var bitmapScale: Float = Math.min(it.width, it.height).toFloat() / Math.max(b.width, b.height)
                    postScale(bitmapScale, bitmapScale)
                }

                it.drawBitmap(b, matrix, imagePaint)

                val backgroundPath = Path()
                val backgroundPaint = Paint().apply {
                    strokeWidth = 10f
                    style = Paint.Style.STROKE
                    color = Color.RED
                }

                backgroundPath.apply {
                    moveTo(0f, 0f)
                    lineTo(500f, 500f)
                    close()
                }

                it.drawPath(backgroundPath, backgroundPaint)
            }
        }

        super.onDraw(canvas)
    }
}
