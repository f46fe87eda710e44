/*
 * Draws its own bitmap with the linked item's matrix, so it follows that item; without a link
 * nothing is drawn.
 */
package com.dalrozo.pixelslib.views

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * Its own position and scale are never used for drawing.
 */
class LinkDrawItem(bitmap: Bitmap) : DrawItem(bitmap, 0f, 0f, 0.0f) {

    var link: DrawItem? = null

    override fun draw(canvas: Canvas?) {
        link?.let { item ->
            canvas?.let {
                bitmap?.let {bitmap ->
                    canvas.drawBitmap(bitmap, item.toMatrix(), paint)
                }
            }
        }
    }
}
