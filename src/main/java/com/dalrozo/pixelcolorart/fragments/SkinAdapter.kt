/*
 * Binds remote BoardData entries into grid cells. Each entry is joined to the local skin table by
 * its char_img value, so the cell can show the user's own progress image and a completion badge.
 * Entries whose good count is above 15 also get the ad marker. Every view is reset at the start of
 * getView, because cells are recycled.
 */
package com.dalrozo.pixelcolorart.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.dalrozo.pixelcolorart.MineImageLoader
import com.dalrozo.pixelcolorart.MineUtils
import com.dalrozo.pixelcolorart.R
import com.dalrozo.pixelcolorart.models.BoardData
import com.dalrozo.pixelcolorart.models.SkinColumns
import com.dalrozo.pixelcolorart.models.SkinDBHelper

class SkinAdapter(context: Context) : ArrayAdapter<BoardData>(context,0) {

    fun checkAd( data : BoardData) : Boolean{
        // A null good count counts as 0; for example, 16 returns true and 15 returns false.
        return (data.good ?: 0) > 15

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.adapter_image, parent, false)

        val ivImage = view.findViewById<ImageView>(R.id.ivImage)
        val ivUserImage = view.findViewById<ImageView>(R.id.ivUserImage)
        val tvNickname = view.findViewById<TextView>(R.id.tvNickname)
        val ivComplete = view.findViewById<ImageView>(R.id.ivComplete)
        val ivAd = view.findViewById<ImageView>(R.id.ivAd)

        // These resets clear what the recycled cell showed for the previous entry.
        tvNickname.visibility = View.GONE
        ivComplete.visibility = View.GONE
        ivImage.setImageDrawable(null)
        ivUserImage.setImageDrawable(null)

        val item = getItem(position)
        item?.let{ item ->
            item.char_img?.let{ img_char : String ->
                MineUtils.loadSkinThumb(context, img_char, ivImage)

                // quotes are doubled so the value stays inside the SQL string literal
                val skins = SkinDBHelper.getInstance(context).select("${SkinColumns.CHAR_IMG}='${img_char.replace("'", "''")}'")
                // Only the first matching local row is used, even when several rows share the same
                // image.
                val skin = skins.firstOrNull()
                if (skin != null){
                    // A matched but unfinished skin keeps the badge's space with INVISIBLE, while
                    // an entry with no local match leaves it GONE from the earlier reset.
                    ivComplete.visibility = if (skin.complete == 1) View.VISIBLE else View.INVISIBLE
                    skin.progress_img?.let { progress_img ->
                        MineImageLoader.getInstance().loadLocalFile(context, progress_img)?.let {
                            ivUserImage.setImageDrawable(MineImageLoader.makeContainBitmap(context, it))
                        }
                    }
                }else {
                    MineUtils.loadSkinThumb(context, img_char, ivImage)
                }
            }
            // The ad marker is set both ways so a recycled cell never keeps it from a different
            // entry.
            if (checkAd(item)){
                ivAd.visibility = View.VISIBLE
            }else {
                ivAd.visibility = View.GONE
            }
        }
        return view
    }



}
