/*
 * Loads a PNG from the app's assets and copies it pixel by pixel into a new bitmap shown in a
 * TestCanvas. Along the way, each pixel's mean gray is rounded to a step set by the palette size
 * and used as a map key. colourDistance and colorSimilar find the nearest entry of the colors
 * palette to a given color.
 */
package com.dalrozo.pixelslib

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class TestCreateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val testCanvas = TestCanvas(this)
        setContentView(testCanvas)

        assets.open("test_apple.png").use {
            val bitmap = BitmapFactory.decodeStream(it)

            // createBitmap with a size and config returns a mutable bitmap, which setPixel below
            // needs.
            val bitmapMapped = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val colorGroupList = HashMap<Int, Int>()
            // Every pixel is visited once, columns right to left and rows bottom to top. So for
            // each gray key, the map ends holding the pixel from the leftmost matching column,
            // topmost within it.
            for (i in (bitmap.width - 1) downTo 0) {
                for (j in (bitmap.height - 1) downTo 0) {
                    val pixel = bitmap.getPixel(i, j)
                    val a = Color.alpha(pixel)
                    // The gray level is the mean of red, green and blue, from 0 to 255.
                    val gray = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel))/3

                    // Round the gray level to the nearest group step
                    val minGroup = 255/(colors.size - 1)
                    // With 64 palette entries, minGroup is 255 / 63 = 4. Gray 130 leaves rest 2 and
                    // stays at 128, while gray 131 leaves rest 3 and rounds up to 132.
                    val rest = gray % minGroup

                    var color = gray
                    color -= rest
                    if (rest > minGroup/2) {
                        color += minGroup
                    }

                    // Rebuilt from the source's own alpha, red, green and blue, so the copy
                    // matches the source pixel for pixel.
                    val pixelMapped = Color.argb(a, Color.red(pixel), Color.green(pixel), Color.blue(pixel))
                    bitmapMapped.setPixel(i, j, pixelMapped)


                    colorGroupList[color] = pixelMapped
                }
            }

            // invalidate schedules onDraw so the new bitmap appears.
            testCanvas.bitmap = bitmapMapped
            testCanvas.invalidate()
        }

    }

    // Weighted RGB distance ("redmean" approximation)
    fun colourDistance(e1: Int, e2: Int): Double {
        val r1 = Color.red(e1)
        val g1 = Color.green(e1)
        val b1 = Color.blue(e1)
        val r2 = Color.red(e2)
        val g2 = Color.green(e2)
        val b2 = Color.blue(e2)
        val rmean = (r1 + r2) / 2
        val r = r1 - r2
        val g = g1 - g2
        val b = b1 - b2
        // Red is weighted (512 + rmean) / 256, green 4 and blue (767 − rmean) / 256. Pure red
        // against black gives rmean 127 and 639 × 65025 shr 8 = 162308, a distance of about 402.9.
        return Math.sqrt((((512 + rmean) * r * r shr 8) + 4 * g * g + ((767 - rmean) * b * b shr 8)).toDouble())
    }

    var colors = arrayListOf(
        "#FF050914", "#FF110524", "#FF3b063a", "#FF691749", "#FF9c3247", "#FFd46453", "#FFf5a15d", "#FFffcf8e",
        "#FFff7a7d", "#FFff417d", "#FFd61a88", "#FF94007a", "#FF42004e", "#FF220029", "#FF100726", "#FF25082c",
        "#FF3d1132", "#FF73263d", "#FFbd4035", "#FFed7b39", "#FFffb84a", "#FFfff540", "#FFc6d831", "#FF77b02a",
        "#FF429058", "#FF2c645e", "#FF153c4a", "#FF052137", "#FF0e0421", "#FF0c0b42", "#FF032769", "#FF144491",
        "#FF488bd4", "#FF78d7ff", "#FFb0fff1", "#FFfaffff", "#FFc7d4e1", "#FF928fb8", "#FF5b537d", "#FF392946",
        "#FF24142c", "#FF0e0f2c", "#FF132243", "#FF1a466b", "#FF10908e", "#FF28c074", "#FF3dff6e", "#FFf8ffb8",
        "#FFf0c297", "#FFcf968c", "#FF8f5765", "#FF52294b", "#FF0f022e", "#FF35003b", "#FF64004c", "#FF9b0e3e",
        "#FFd41e3c", "#FFed4c40", "#FFff9757", "#FFd4662f", "#FF9c341a", "#FF691b22", "#FF450c28", "#FF2d002e")

    fun colorSimilar(color: Int): Int {

        // Starting at 1000 works because this formula stays below 1000 for 8-bit channels (white
        // against black gives about 765), so the first palette entry always replaces it. The
        // strict < keeps the earlier entry on ties, and an empty palette returns color unchanged.
        var minimum: Double = 1000.0
        var compareColor: Int = color
        colors.forEach {
            val other = Color.parseColor(it)
            val d = colourDistance(other, color)
            if (d < minimum) {
                minimum = d
                compareColor = other
            }
        }

        return compareColor
    }
}
