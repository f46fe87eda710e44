/*
 * Runs a fill-by-number screen around a PixelCanvas. initBitmap hands the canvas its bitmap once
 * the canvas is laid out. A strip of numbered swatches mirrors the canvas's colorCountList and
 * picks the active color. After each fill, the done listener moves the selection off a used-up
 * color, rebuilds the strip and checks for completion, which streams confetti. Single fills also
 * burst small confetti at the filled spot. Views are looked up by id on every use, and the open
 * methods let a subclass hook in.
 */
package com.dalrozo.pixelslib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.dalrozo.pixelslib.utils.VibratorUtil

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

open class PixelsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pixels)

        findViewById<ImageView>(R.id.icBack).setOnClickListener { onBackPressed() }

        findViewById<KonfettiView>(R.id.konfettiView).visibility = View.VISIBLE

        findViewById<PixelCanvas>(R.id.pcContent).onLongPressColorListener = {
            VibratorUtil.vibrate(this@PixelsActivity, 40L)
        }

        // The order matters: the selection moves first, so the rebuilt strip and the finish check
        // both see the counts left after this fill. autoChangeSelectColor may itself rebuild the
        // strip through selectColor.
        findViewById<PixelCanvas>(R.id.pcContent).onDoneFillColorListener = { _, _, _ ->
            autoChangeSelectColor()
            updateColorList()
            checkFinish()
        }

        // Bursts three square pieces in the fill's color at the screen spot of the filled pixel.
        // Nothing is burst when pixelPositionToPosition returns null. Piece size is 30% of the
        // canvas pixel size in dp, so 30 px at 480 dpi gives 10 dp and Size(3).
        findViewById<PixelCanvas>(R.id.pcContent).onFillColorListener = { x, y, color ->
            findViewById<PixelCanvas>(R.id.pcContent).pixelPositionToPosition(Point(x, y))?.let { point ->
                val size = convertPixelsToDp(this, findViewById<PixelCanvas>(R.id.pcContent).pixelSize) * 0.3f
                findViewById<KonfettiView>(R.id.konfettiView).build()
                    .setDirection(220.0, 320.0)
                    .setSpeed(3f, 8f)
                    .addShapes(Shape.Square)
                    .addSizes(Size(size.toInt(), 1f))
                    .addColors(color)
                    .setPosition(point.x, point.y)
                    .setTimeToLive(300L)
                    .setRotationEnabled(false)
                    .setFadeOutEnabled(true)
                    .burst(3)
            }
        }
    }

    /**
     * Divides by the density scale densityDpi / 160, so 30 px at 480 dpi (scale 3) gives 10 dp.
     */
    open fun convertPixelsToDp(context: Context, px: Float): Float {
        return px / (context.resources.displayMetrics.densityDpi / 160f)
    }

    fun initBitmap(bitmap: Bitmap) {
        // Posting waits until the canvas is laid out, so its width and height are real when the
        // pivot is set to its center. The onReadyPixels hook runs last.
        findViewById<PixelCanvas>(R.id.pcContent).post {
            findViewById<PixelCanvas>(R.id.pcContent).pivot = PointF(findViewById<PixelCanvas>(R.id.pcContent).width / 2.0f, findViewById<PixelCanvas>(R.id.pcContent).height / 2.0f)
            findViewById<PixelCanvas>(R.id.pcContent).bitmap = bitmap
            selectColor(0)
            updateColorList()
            onReadyPixels()
        }
    }

    open fun onReadyPixels() {}

    override fun onResume() {
        super.onResume()
        updateColorList()
    }

    private fun updateColorList() {
        // Rebuilds the strip from scratch with one swatch per counter, numbered from 1. A swatch
        // shows its number while its count is above zero and the complete icon otherwise, and
        // tapping it selects its index.
        findViewById<LinearLayout>(R.id.llColorItem).removeAllViews()
        findViewById<PixelCanvas>(R.id.pcContent).colorCountList.forEachIndexed { index, colorCounter ->
            val number = index + 1

            val colorItem = layoutInflater.inflate(R.layout.adapter_color_item, findViewById<LinearLayout>(R.id.llColorItem), false)
            val tvNumber = colorItem.findViewById<TextView>(R.id.tvNumber)
            val ivColor = colorItem.findViewById<ImageView>(R.id.ivColor)
            val ivComplete = colorItem.findViewById<ImageView>(R.id.ivComplete)

            ivColor.setColorFilter(colorCounter.color)
            tvNumber.text = number.toString()
            tvNumber.visibility = View.INVISIBLE
            ivComplete.visibility = View.INVISIBLE
            if (colorCounter.count > 0) {
                tvNumber.visibility = View.VISIBLE
            } else {
                ivComplete.visibility = View.VISIBLE
            }

            colorItem.setOnClickListener {
                selectColor(index)
            }

            findViewById<LinearLayout>(R.id.llColorItem).addView(colorItem)
        }
    }

    open fun checkFinish() {
        if (isFillFinish()) {
            fillFinish()
        }
    }

    open fun fillFinish() {
        findViewById<KonfettiView>(R.id.konfettiView).build()
            .addColors(Color.parseColor("#fce18a"), Color.parseColor("#ff726d"), Color.parseColor("#b48def"), Color.parseColor("#f4306d"))
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 10f)
            .setFadeOutEnabled(true)
            .setTimeToLive(1000L)
            .addShapes(Shape.Square)
            .addSizes(Size(12), Size(16, 6f))
            .setPosition(-50f, findViewById<KonfettiView>(R.id.konfettiView).width + 50f, -50f, -50f)
            .streamFor(300, 5000L)
    }

    /**
     * True when no counter has a count above zero, which includes an empty colorCountList.
     */
    open fun isFillFinish(): Boolean {
        return checkActiveColorCounter().isEmpty()
    }

    private fun autoChangeSelectColor() {
        // Acts only when the selected color's count has reached zero. It then takes the first
        // counter still above zero, calls VibratorUtil.vibrate with 60L and selects that counter's
        // index if findColorIndex finds one. The return inside forEach leaves after that first
        // counter either way, and with no counter left nothing changes.
        findViewById<PixelCanvas>(R.id.pcContent).selectColorIndex?.let { index ->
            if (findViewById<PixelCanvas>(R.id.pcContent).colorCountList[index].count == 0) {
                // Switch to the first color that still has pixels left to fill
                checkActiveColorCounter().forEach {
                    findViewById<PixelCanvas>(R.id.pcContent).findColorIndex(it.color)?.let {
                        VibratorUtil.vibrate(this@PixelsActivity, 60L)
                        selectColor(it)
                    }
                    return
                }
            }
        }
    }

    fun getIcDownload(): ImageView {
        return findViewById(R.id.icDownload)
    }

    private fun checkActiveColorCounter(): ArrayList<PixelCanvas.ColorCounter> {
        // Keeps the canvas's list order, so the first entry is the lowest-numbered color still to
        // fill.
        val arr = ArrayList<PixelCanvas.ColorCounter>()
        findViewById<PixelCanvas>(R.id.pcContent).colorCountList.forEach {
            if (it.count > 0) arr.add(it)
        }
        return arr
    }

    internal fun selectColor(colorIndex: Int) {
        findViewById<PixelCanvas>(R.id.pcContent).selectColorIndex = colorIndex
        // The panel is hidden first and shown again only for an index inside colorCountList, so
        // index 5 with five counters leaves it hidden.
        findViewById<RelativeLayout>(R.id.rlSelectColor).visibility = View.INVISIBLE
        findViewById<PixelCanvas>(R.id.pcContent).selectColorIndex?.let { index ->
            if (findViewById<PixelCanvas>(R.id.pcContent).colorCountList.size > index) {
                findViewById<RelativeLayout>(R.id.rlSelectColor).visibility = View.VISIBLE
                findViewById<PixelCanvas>(R.id.pcContent).colorCountList[index]?.let { colorCounter ->
                    findViewById<ImageView>(R.id.ivSelectColor).setColorFilter(colorCounter.color)
                    findViewById<TextView>(R.id.tvSelectNumber).text = (index + 1).toString()
                }
            }
        }
        updateColorList()
    }

    fun getPixelCanvas(): PixelCanvas {
        return findViewById(R.id.pcContent)
    }
}
