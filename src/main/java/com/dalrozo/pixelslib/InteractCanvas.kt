/*
 * A view that turns raw touches into three overridable hooks: onScale from pinches, onDrag from
 * multi-finger scrolls and onLongPress from a held touch. Each event goes first to a
 * ScaleGestureDetector and a GestureDetector, whose listeners call back into this view. It then
 * passes through the long-press state kept in touchDownPoint and longPressRunnable.
 */
package com.dalrozo.pixelslib

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

open class InteractCanvas : View {
    private var mScaleDetector: ScaleGestureDetector? = null
    private var mGestureDetector: GestureDetector? = null

    private val scaleListener: ScaleGestureDetector.OnScaleGestureListener = ScaleListener(this)
    private val mGestureListener = GestureListener(this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        initialize()
    }

    private var touchDownPoint: PointF? = null
    private var prevTouchPoint: PointF? = null
    /**
     * How far, in view pixels on either axis, a finger may move before a pending long press is
     * dropped.
     */
    val moveEpsilon: Int = 20

    var longPressRunnable: Runnable? = null
    var longPressHandler = Handler()

    private fun initialize() {
        mScaleDetector = ScaleGestureDetector(context, scaleListener)
        mGestureDetector = GestureDetector(context, mGestureListener)
    }

    open fun onScale(scaleFactor: Float) {

    }

    open fun onDrag(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) {

    }

    // A long press fires after 150 ms unless the finger moves too far or a second pointer appears.
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Both detectors see every event before the long-press logic, so pinches and drags are
        // reported even while a long press is pending.
        mScaleDetector?.onTouchEvent(ev)
        mGestureDetector?.onTouchEvent(ev)

        val touchPoint: PointF = PointF(ev.x, ev.y)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownPoint = touchPoint
                longPressRunnable = Runnable {
                    touchDownPoint?.let {
                        onLongPress(it)
                    }
                }

                longPressHandler.postDelayed(longPressRunnable, 150)
            }
            MotionEvent.ACTION_MOVE -> {
                touchDownPoint?.let {
                    if (longPressRunnable != null) {
                        // Example: a press at (100,100) that moves to (115,125) is cancelled,
                        // because the y change of 25 exceeds 20. A second finger cancels only on
                        // the next move event, since pointer-down actions carry an index and match
                        // no branch here.
                        if (Math.abs(touchPoint.x - it.x) > moveEpsilon || Math.abs(touchPoint.y - it.y) > moveEpsilon || ev.pointerCount > 1) {
                            longPressHandler.removeCallbacks(longPressRunnable)
                            longPressRunnable = null
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                longPressHandler.removeCallbacks(longPressRunnable)
                longPressRunnable = null
                touchDownPoint = null
            }
        }

        prevTouchPoint = touchPoint

        // Returning true claims the gesture, so later move and up events keep arriving.
        return true
    }

    open fun onLongPress(point: PointF) {

    }
}
