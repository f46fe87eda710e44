/*
 * Bitmap helpers for pixel-art skins: fresh Paint builders, copying a bitmap through a paint (for
 * example to grayscale), drawing the front view of a skin layout, taking file names from URLs and
 * posting work to the main thread. loadSkinThumb ties these together. It shows a loading
 * placeholder, asks MineImageLoader for the image, transforms the bitmap, and then sets it as a
 * drawable or shows a no-image icon on failure.
 */
package com.dalrozo.pixelcolorart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.dalrozo.pixelslib.minecraft.pixels.CharModel
import com.dalrozo.pixelslib.minecraft.pixels.ScreenDrawData
import com.dalrozo.pixelslib.minecraft.pixels.chars.all.FrontCharModel
import com.dalrozo.pixelslib.minecraft.pixels.newchars.all.FrontNewCharModel

class MineUtils {

    companion object {

        /**
         * The getter builds a new Paint on every access, so a caller can change its copy without
         * affecting others.
         */
        val pixelPaint: Paint
            get() {
                val paint = Paint()
                paint.isAntiAlias = false
                paint.isFilterBitmap = false
                paint.isDither = true
                return paint
            }

        val grayPaint: Paint
            get() {
                val paint = Paint()
                val cm = ColorMatrix()
                // Saturation 0 turns each pixel into its gray luminance and leaves alpha as it
                // was.
                cm.setSaturation(0F)
                paint.colorFilter = ColorMatrixColorFilter(cm)
                return paint
            }


        fun filterGray(bitmap: Bitmap): Bitmap {
            return filter(bitmap, grayPaint)
        }

        fun filter(bitmap: Bitmap, paint: Paint): Bitmap {
            // The output has the source's size. It is drawn with an identity matrix, so only the
            // paint changes pixels and the source bitmap is left untouched.
            val newBitmap: Bitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)
            canvas.drawBitmap(bitmap, Matrix(), paint)
            return newBitmap
        }

        // Returns false when the bitmap is not a skin layout or drawing it failed
        private fun drawMinecraftFront(canvas: Canvas, bitmap: Bitmap, paint: Paint): Boolean {
            // A 64x64 bitmap uses the new layout model and a 64x32 bitmap the old one. Any other
            // size leaves drawer null, so nothing is drawn and false is returned.
            var drawer: CharModel? = null
            if (bitmap.width == 64 && bitmap.height == 64) {
                drawer = FrontNewCharModel(bitmap)
            } else if (bitmap.width == 64 && bitmap.height == 32) {
                drawer = FrontCharModel(bitmap)
            }

            try {
                if (drawer != null) {
                    val d = ScreenDrawData()
                    d.paint = paint
                    drawer.draw(canvas, d)
                }
            } catch (ignored: Exception) {
                // If drawing throws, the result becomes false, but the canvas may already hold a
                // partial drawing.
                drawer = null
            }

            return drawer != null
        }


        fun bitmapToFrontCharBitmap(bitmap: Bitmap, paint: Paint): Bitmap {
            // The target is 16x32. When the front view cannot be drawn, the source is drawn
            // unscaled at the origin and cropped to that size.
            val newBitmap: Bitmap = Bitmap.createBitmap(16, 32, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)
            if (!drawMinecraftFront(canvas, bitmap, paint)) {
                canvas.drawBitmap(bitmap, Matrix(), paint)
            }
            return newBitmap
        }


        fun parseUrlName(url: String): String {
            var name = url
            // Only strings containing "http" are cut: "…/a/b.png" becomes "b.png", and a trailing
            // slash yields an empty string. Anything else is returned as is.
            if (name.indexOf("http") > -1) {
                val s = name.lastIndexOf("/") + 1
                val e = name.length
                name = name.substring(s, e)
            }
            return name
        }

        fun setGrayPaint(mPaint: Paint) {

        }

        fun runOnUiThread(callback: () -> Unit) {
            // The callback always runs later from the main looper's queue, even when this is
            // called on the main thread.
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.post { callback() }
        }

        fun loadSkinThumb(context: Context, url: String, imageView: ImageView) {
            // RPG_PIX mode passes a grayscale filter. Other modes pass null, which sends
            // skin-sized images through the front-view path in the overload below.
            val filter = if (Config.getAppMode(context) == AppMode.RPG_PIX) { bitmap: Bitmap -> filterGray(bitmap) } else null
            loadSkinThumb(context, url, imageView, filter)
        }





        fun loadSkinThumb(context: Context, url: String, imageView: ImageView, filter: ((Bitmap) -> Bitmap)? = null) {
            imageView.setImageResource(R.drawable.ic_loading_image)
            // For local files this success lambda runs on the calling thread before load returns.
            MineImageLoader.getInstance().load(context, url,
                {
                    var res = it
                    if (filter != null) {
                        res = filter(res)
                    } else {
                        // With no filter, images in either skin size are cut down to their front
                        // view and then grayscaled. Other sizes are shown exactly as loaded.
                        if ((res.width == 64 && res.height == 32) || (res.width == 64 && res.height == 64)) {
                            res = bitmapToFrontCharBitmap(res, Paint())
                            res = filterGray(res)
                        }
                    }
                    imageView.setImageDrawable(MineImageLoader.makeContainBitmap(context, res))
                }
            ) { imageView.setImageResource(R.drawable.ic_no_image) }
        }




    }
}
