/*
 * Draws a bitmap centered at 80% of the view's shorter side, in color below a progress line and in
 * gray above it. Setting bitmap stores the colored image and a gray copy. onDraw paints the
 * colored image, erases the band above the line, then fills the erased area with the gray copy
 * drawn behind it.
 */
package com.dalrozo.pixelcolorart.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

import com.dalrozo.pixelcolorart.MineUtils
import kotlin.math.max
import kotlin.math.min

class CategoryThumbView: View {

    private var paint: Paint = MineUtils.pixelPaint
    /**
     * A null value leaves the previous colored and gray bitmaps in place.
     */
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            if (field!=null){
                frontCharacterBitmap = value
                frontCharacterBitmapGray = MineUtils.filterGray(value!!)
            }
        }
    var frontCharacterBitmap: Bitmap? = null
    var frontCharacterBitmapGray: Bitmap? = null
    /**
     * Fraction of the height, counted from the bottom, shown in color; 0.5 colors the lower half.
     * Changing it does not trigger a redraw.
     */
    var progress:Float = 0.5f

    constructor(context: Context): super(context){
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs){
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle){
        initialize()
    }

    private fun initialize() {
        // A software layer gives the view its own offscreen buffer, so the DST_OUT and DST_OVER
        // modes in onDraw blend only with this view's pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private fun drawCenterBitmap(canvas: Canvas, bitmap: Bitmap, paint: Paint){
        // For a 100x200 canvas and a 50x40 bitmap, scale is 100*0.8/50 = 1.6, so the bitmap is
        // drawn 80x64 in the middle.
        val scale = min(canvas.width, canvas.height) * 0.8f / max(bitmap.width, bitmap.height)
        val matrix = Matrix()
        matrix.postTranslate(-bitmap.width*0.5f, -bitmap.height*0.5f)
        matrix.postScale(scale, scale)
        matrix.postTranslate(canvas.width * 0.5f, canvas.height * 0.5f)
        canvas.drawBitmap(bitmap, matrix, paint)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            this.drawARGB(0, 0, 0, 0)
            frontCharacterBitmap?.also { drawCenterBitmap(this, it, paint) }
            // Erase the top part of the colored bitmap that is not yet reached by the progress
            val canvas2Paint = Paint().apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            }
            // With height 200 and progress 0.5 this clears rows 0 to 100.
            this.drawRect(0.0f,0.0f,this.width.toFloat(), this.height * (1- progress), canvas2Paint)
            frontCharacterBitmapGray?.also {
                val paint = MineUtils.pixelPaint.apply {
                    // DST_OVER draws the gray image only behind existing pixels, so it shows where
                    // the color was erased or was transparent.
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
                }
                drawCenterBitmap(this, it, paint)
            }

        }
    }
}
