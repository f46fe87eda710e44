/*
 * Loads bitmaps either from the app's private files or over the network through Glide, and hands
 * the result to callbacks. It can also save a bitmap as PNG into the same private storage. load
 * picks the route by whether the string contains "http". The local route decodes at once and calls
 * back before load returns, while the network route calls back later from Glide. The companion
 * keeps one shared instance, builds a prefixed local name from a URL, and wraps bitmaps in
 * drawables with smoothing turned off.
 */
package com.dalrozo.pixelcolorart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.FileNotFoundException

class MineImageLoader {

    /**
     * Callbacks are optional. A decoded local bitmap with a null onComplete still falls through to
     * onFailure, and when both are null a result is dropped silently.
     */
    fun load(context: Context, url: String, onComplete: ((Bitmap) -> Unit)?, onFailure: (() -> Unit)? = null) {

        // Anything without "http" is treated as a local file name
        if (url.indexOf("http") == -1) {
            val lc = loadLocalFile(context, url)
            if (lc != null && onComplete != null) {
                onComplete(lc)
            } else if (onFailure != null) {
                onFailure()
            }
        } else {
            loadServerFile(context, url, onComplete, onFailure)
        }
    }


    fun saveLocal(context: Context, bitmap: Bitmap, name: String) {
        // MODE_PRIVATE replaces any existing file of the same name. The quality value 100 has no
        // effect on PNG, which is lossless.
        val o = context.openFileOutput(name, Context.MODE_PRIVATE)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, o)
        o.close()
    }


    /**
     * Returns null when the file is absent or decoding throws. inMutable asks for a bitmap whose
     * pixels callers may change in place.
     */
    fun loadLocalFile(context: Context, url: String): Bitmap? {
        var bitmap: Bitmap? = null

        val check = context.getFileStreamPath(url)
        if (check != null && check.exists()) {
            val options = BitmapFactory.Options()
            options.inMutable = true
            try {
                val i = context.openFileInput(url)
                bitmap = BitmapFactory.decodeStream(i, null, options)
                i.close()

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }

        }
        return bitmap

    }


    private fun loadServerFile(context: Context, url: String, onComplete: ((Bitmap) -> Unit)?, onFailure: (() -> Unit)?) {
        // The request gives up after 10000 ms and then reaches onLoadFailed.
        Glide.with(context).asBitmap().timeout(10000).load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (onComplete != null) {
                    onComplete(resource)
                }
            }

            // The bitmap is passed on at once and not kept here, so a cleared load has nothing to
            // release.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                if (onFailure != null) {
                    onFailure()
                }
            }
        })
    }


    companion object {
        var USER_PREF = "user_"

        /**
         * Created on the first getInstance call and then reused.
         */
        private var loader: MineImageLoader? = null

        fun getInstance(): MineImageLoader {
            if (loader == null) {
                loader = MineImageLoader()
            }

            return loader!!
        }


        /**
         * The prefix appears twice in the result: for a URL ending in "/steve.png", unique is
         * "user_steve.png" and the result is "user_user_steve.png".
         */
        fun urlToLocalUserBitmapName(url: String): String {
            val unique = USER_PREF + MineUtils.parseUrlName(url)
            return USER_PREF + unique
        }


        fun makeContainBitmap(context: Context, bitmap: Bitmap): BitmapDrawable {
            // Anti-aliasing and filtering are off so scaled pixel art keeps hard square pixels.
            val drawable = BitmapDrawable(context.resources, bitmap)
            drawable.setAntiAlias(false)
            drawable.isFilterBitmap = false
            return drawable
        }
    }
}
