package com.dalrozo.pixelcolorart

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import com.dalrozo.pixelcolorart.models.SkinColumns
import com.dalrozo.pixelcolorart.models.SkinDBHelper
import com.dalrozo.pixelslib.PixelsActivity

/**
 * Colours the skin stored under KEY_IDX. Progress is saved as the canvas's user layer whenever the
 * screen pauses, and a finished picture can be saved to the device's pictures after an ad.
 */
class MinePixelsActivity : PixelsActivity() {
    private var skin: SkinColumns? = null
    private var image: Bitmap? = null
    private val interstitialAdController = InterstitialAdController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIcDownload().visibility = View.GONE
        getIcDownload().setOnClickListener {
            interstitialAdController.loadAndShowInterstitialAd(this) { image?.let { saveToPictures(it) } }
        }

        val skin = SkinDBHelper.getInstance(this).select(intent.getLongExtra(KEY_IDX, -1L).toInt()) ?: return
        this.skin = skin
        val loader = MineImageLoader.getInstance()
        loader.load(this, skin.char_img ?: "", { bitmap ->
            image = bitmap
            // Cells already filled are taken off the counts by PixelCanvas.initBitmap.
            skin.progress_img?.takeIf { it != "" }?.let { getPixelCanvas().userBitmap = loader.loadLocalFile(this, it) }
            initBitmap(pictureToColour(bitmap))
        })
    }

    // The picture the grid thumbnails show, so that saved progress lines up over them.
    private fun pictureToColour(bitmap: Bitmap): Bitmap {
        val skinSize = bitmap.width == 64 && (bitmap.height == 64 || bitmap.height == 32)
        return if (Config.getAppMode(this) == AppMode.MCPE_PIX && skinSize) MineUtils.bitmapToFrontCharBitmap(bitmap, Paint()) else bitmap
    }

    override fun onReadyPixels() {
        if (isFillFinish()) showDownload()
    }

    override fun fillFinish() {
        super.fillFinish()
        saveProgress()
        showDownload()
    }

    // The button's word shows with it.
    private fun showDownload() {
        getIcDownload().visibility = View.VISIBLE
        findViewById<View>(R.id.tvDownload).visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        saveProgress()
    }

    private fun saveProgress() {
        val skin = skin ?: return
        // Nothing to save before the picture is on the canvas.
        if (getPixelCanvas().bitmap == null) return
        val userBitmap = getPixelCanvas().userBitmap ?: return
        val name = MineImageLoader.urlToLocalUserBitmapName(skin.char_img ?: "")
        MineImageLoader.getInstance().saveLocal(this, userBitmap, name)
        skin.progress_img = name
        if (isFillFinish()) skin.complete = 1
        SkinDBHelper.getInstance(this).write(skin)
    }

    private fun saveToPictures(bitmap: Bitmap) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, MineUtils.parseUrlName(skin?.char_img ?: "picture.png"))
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        const val KEY_IDX = "idx"
    }
}
