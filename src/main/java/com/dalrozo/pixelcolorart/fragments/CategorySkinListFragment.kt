/*
 * Shows one category's skins in a grid, adds pages as the user scrolls, and opens or downloads a
 * skin when it is tapped. onViewCreated restores the category index, builds the adapter, passes
 * the index to the model and starts the first load; later pages come from the scroll listener
 * through nextLoad. Each cell looks up the local skin database by image URL to show completion,
 * saved progress and an ad badge. Tapping a stored skin opens MinePixelsActivity with its row
 * index; otherwise a dialog offers the download, optionally behind a rewarded ad, and writeSkin
 * inserts the row first.
 */
package com.dalrozo.pixelcolorart.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.dalrozo.pixelcolorart.MineImageLoader
import com.dalrozo.pixelcolorart.MinePixelsActivity
import com.dalrozo.pixelcolorart.MineUtils
import com.dalrozo.pixelcolorart.R
import com.dalrozo.pixelcolorart.RewardedAdController
import com.dalrozo.pixelcolorart.components.EndlessScrollListener
import com.dalrozo.pixelcolorart.models.BaseBoardModel
import com.dalrozo.pixelcolorart.models.NBoardModel
import com.dalrozo.pixelcolorart.models.SkinColumns
import com.dalrozo.pixelcolorart.models.SkinDBHelper
import com.dalrozo.pixelcolorart.models.SkinData

open class CategorySkinListFragment: Fragment()
{
    var gridView : GridView? = null
    var gvSkins : GridView? = null
    var rlProgress : RelativeLayout? = null
    /**
     * This is set during construction through the overridable createModel, so a subclass override
     * runs before that subclass's own fields are initialized; the overrides shown depend on no
     * such fields.
     */
    var model : NBoardModel =  createModel()
    /**
     * -1 means no category was supplied, and it is passed to the model unchanged.
     */
    var categoryIdx : Int = -1
    /**
     * This is assigned in onViewCreated and read by the load callbacks and onResume, which run
     * after it.
     */
    lateinit var adapter : ArrayAdapter<SkinData>

    open fun createModel() : NBoardModel{
        return NBoardModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater?.inflate(R.layout.fragment_category_skin_grid , container , false)
        // gridView and gvSkins both look up R.id.gvSkins, so they are the same GridView: one gets
        // the scroll listener and the other the adapter and click listener.
        gridView = view?.findViewById<GridView?>(R.id.gvSkins)
        rlProgress =  view?.findViewById<RelativeLayout>(R.id.rlProgress)
        gvSkins = view?.findViewById<GridView>(R.id.gvSkins)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state takes priority over arguments, so the category survives recreation; a
        // missing argument gives -1.
        if(savedInstanceState != null)
            categoryIdx = savedInstanceState.getInt(CATEGORY_IDX)
        else
            categoryIdx = arguments?.getInt(CATEGORY_IDX, -1) ?: -1

        context?.apply {
            adapter  = object : ArrayAdapter<SkinData>(this , 0){
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    // Reuses the recycled cell when one is offered and inflates a new one only
                    // otherwise.
                    var view : View = convertView ?: LayoutInflater.from(this@apply).inflate(R.layout.adapter_image, parent, false)

                    var mainImage = view.findViewById<ImageView>(R.id.ivImage)
                    var progImage = view.findViewById<ImageView>(R.id.ivUserImage)
                    var ivComplete = view.findViewById<ImageView>(R.id.ivComplete)
                    var ivAd = view.findViewById<ImageView>(R.id.ivAd)

                    var data = getItem(position)
                    // Each bind can run two database lookups by image URL (checkAd and
                    // findSkinDataByUrl), so a redraw picks up the current local state.
                    if(data != null)
                    {
                        ivAd.visibility = if(checkAd(data)) View.VISIBLE else View.GONE
                        // Clear anything a recycled cell may still show from another skin before
                        // the lookup decides what to display.
                        progImage.setImageDrawable(null)
                        ivComplete.visibility = View.INVISIBLE
                        data.image?.let {
                            MineUtils.loadSkinThumb(this@apply , it, mainImage)
                            var dbData = findSkinDataByUrl(it)
                            if(dbData != null)
                            {
                                dbData.complete?.let {
                                    // Only complete == 1 shows the marker; a null value leaves the
                                    // INVISIBLE state set above.
                                    ivComplete.visibility = if(it == 1) View.VISIBLE else View.INVISIBLE
                                }
                                // Overlay the locally saved coloring progress on the thumbnail
                                dbData.progress_img?.let {

                                    val imgLoader = MineImageLoader.getInstance()
                                    val pbm = imgLoader.loadLocalFile(this@apply , it)
                                    // If the local file fails to load, the overlay stays cleared.
                                    if(pbm != null)
                                    {
                                        progImage.setImageDrawable(MineImageLoader.makeContainBitmap(this@apply , pbm))
                                    }
                                }
                            }
                            else {
                                MineUtils.loadSkinThumb(this@apply, it, mainImage)
                            }
                        }
                    }

                    return view
                }
            }
            gvSkins?.apply {
                setOnItemClickListener(object : AdapterView.OnItemClickListener{
                    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        this@CategorySkinListFragment.adapter?.getItem(position)?.let {
                            clickSkinItem(it)
                        }
                    }

                })
            }
            gvSkins?.adapter = adapter
        }
        // The category must be set before load so that the first request uses it.
        model.categoryIdx = categoryIdx

        // The callback may arrive off the main thread, so adapter changes are posted to the main
        // looper; the first page replaces the contents and hides the progress view.
        model.load(context , object :BaseBoardModel.OnLoadCompleteListener{
            override fun onLoadComplete(list: ArrayList<*>?) {
                Handler(Looper.getMainLooper()).post {
                    adapter.clear()
                    // The unchecked cast assumes the model delivers SkinData items.
                    adapter.addAll(list as ArrayList<SkinData>)
                    rlProgress?.visibility = View.GONE
                }
            }

        })

        // Each onLoadMore requests the next page from the model and appends it, so earlier pages
        // stay in the grid.
        gridView?.setOnScrollListener(object : EndlessScrollListener(){
            override fun onLoadMore(page: Int, totalItemsCount: Int): Boolean {
                model.nextLoad(context , object  : BaseBoardModel.OnLoadCompleteListener{
                    override fun onLoadComplete(list: ArrayList<*>?) {
                        MineUtils.runOnUiThread{
                            adapter?.addAll(list as ArrayList<SkinData>)
                        }
                    }

                })
                return true
            }

        })

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onViewCreated reads back.
        outState.putInt(CATEGORY_IDX, categoryIdx)
    }

    /**
     * Returns the first row whose CHAR_IMG equals url. Returns null when there is no context, url
     * is null, the select returns null or nothing matches.
     */
    fun findSkinDataByUrl(url : String?) : SkinColumns?
    {
        if(context != null && url != null)
        {
            var helper = SkinDBHelper.getInstance(context!!)


            // Single quotes are doubled so the URL fits inside a SQL string literal, e.g. a'b
            // becomes 'a''b'.
            var findQuery = SkinColumns.CHAR_IMG + "='" + url.replace("'", "''") + "'"
            var list = helper.select(findQuery)
            if(list != null)
            {
                return list.firstOrNull()
            }
        }

        return null
    }

    // Popular skins that have not been downloaded yet require a rewarded ad
    fun checkAd(data : SkinData) : Boolean
    {
        val good = data.good
        // A null good count counts as 0. With good = 4 and no local row the result is true; with
        // good = 3, or with a row already stored, the result is false.
        if((good ?: 0) > 3){
            var db = findSkinDataByUrl(data.image)
            if(db == null)
                return true
        }
        return false
    }

    var rewardedAdController = RewardedAdController()

    private fun clickSkinItem(skinData : SkinData)
    {
        // Without an attached context a tap does nothing.
        val helper = getSkinDBHelper()
        if(helper != null)
        {
            val find = findSkinDataByUrl(skinData.image)
            if(find != null)
            {
                var intent =  Intent(context , MinePixelsActivity::class.java)
                intent.putExtra(MinePixelsActivity.KEY_IDX , find.idx)
                startActivity(intent)
            }
            else
            {
                // The message tells the user whether an ad will be shown before the download.
                val dialogR = if(checkAd(skinData)) R.string.dialog_ad_download else R.string.dialog_download

                AlertDialog.Builder(context).setMessage(dialogR).setNegativeButton(android.R.string.cancel , null)
                    .setPositiveButton(android.R.string.ok , object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface?, which: Int) {
                            context?.run {
                                // checkAd is evaluated again when OK is pressed; if an ad is
                                // required, writeSkin runs only from the reward callback.
                                if (checkAd(skinData)) {

                                    rewardedAdController.showRewardedAd(this, onUserReward =  {
                                        writeSkin(skinData)
                                    })
                                }
                                else
                                    writeSkin(skinData)
                            }
                        }

                    }).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws the cells so each one reruns its lookups and shows rows added or changed while
        // the fragment was away.
        adapter?.notifyDataSetChanged()
    }

    fun writeSkin(skinData : SkinData)
    {
        // Builds a new row from defaults with the image and category copied in. clickSkinItem
        // calls this only after finding no existing row, and the index returned by the insert is
        // what the activity opens.
        var skin = SkinColumns.default()
        skin.char_img = skinData.image
        skin.category_idx = skinData.category_idx
        val helper = getSkinDBHelper()
        if(helper != null)
        {
            val nidx = helper.insert(skin)

            var intent =  Intent(context , MinePixelsActivity::class.java)
            intent.putExtra(MinePixelsActivity.KEY_IDX , nidx)
            startActivity(intent)
        }
    }

    /**
     * Returns null when the fragment has no context, and callers then skip their work.
     */
    private fun getSkinDBHelper() : SkinDBHelper?
    {
        context?.let {
            return SkinDBHelper.getInstance(it)
        }
        return null
    }

    companion object{
        /**
         * The same key is used for the fragment arguments and the saved state.
         */
        var CATEGORY_IDX = "category_idx"
    }

}
