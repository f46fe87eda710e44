/*
 * Forwards scrolls made with more than one finger to the canvas's onDrag, so single-finger
 * movement never drags; the base class result is returned unchanged.
 */
package com.dalrozo.pixelslib

import android.view.GestureDetector
import android.view.MotionEvent

internal class GestureListener(private val canvas: InteractCanvas) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (e2 != null) {
            if (e2.pointerCount > 1) {
                canvas.onDrag(e1, e2, distanceX, distanceY)
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }
}
