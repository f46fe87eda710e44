/*
 * Passes each pinch step's scale factor to the canvas's onScale; returning true makes the next
 * factor relative to this step.
 */
package com.dalrozo.pixelslib

import android.view.ScaleGestureDetector

internal class ScaleListener(private val canvas: InteractCanvas) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        canvas.onScale(detector.scaleFactor)
        return true
    }

}
