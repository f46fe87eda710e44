/*
 * Shows a paged grid of board items and, on a tap, opens the matching stored skin or stores it
 * first. onCreateView only inflates the layout and finds the grid. onActivityCreated then builds
 * the adapter, adds an endless-scroll listener that appends each next page, and asks the model for
 * the first page, which replaces the adapter contents. Load callbacks are posted to the UI thread
 * before they touch the adapter. A tapped item is looked up in the skin database by its char_img;
 * if it is missing, a dialog (sometimes gated by a rewarded ad) leads to writeSkin, which inserts
 * it and starts MinePixelsActivity.
 */
package com.dalrozo.pixelcolorart.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.database.DatabaseUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import androidx.fragment.app.Fragment
import com.dalrozo.pixelcolorart.MineUtils
import com.dalrozo.pixelcolorart.MinePixelsActivity
import com.dalrozo.pixelcolorart.R
import com.dalrozo.pixelcolorart.RewardedAdController
import com.dalrozo.pixelcolorart.components.EndlessScrollListener
import com.dalrozo.pixelcolorart.models.BaseBoardModel
import com.dalrozo.pixelcolorart.models.BoardData
import com.dalrozo.pixelcolorart.models.BoardModel
import com.dalrozo.pixelcolorart.models.SkinColumns
import com.dalrozo.pixelcolorart.models.SkinDBHelper

open class SkinListFragment : Fragment() {
    var adapter: SkinAdapter? = null
    var gridView: GridView? = null
    /**
     * Initialised during construction through the open createModel, so a subclass override runs
     * before the subclass's own fields are set.
     */
    var model: BoardModel = createModel()
    var rewardedAdController = RewardedAdController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_skin_grid, container, false)

        gridView = view.findViewById(R.id.gvSkins)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = getContext()
        if (context != null) {
            adapter = SkinAdapter(context)
            // The rewarded ad is requested here, before any tap can ask showRewardedAd to play it.
            rewardedAdController.loadRewardedAd(context)
        }
        // Copying the mutable property to a local val allows the smart cast to non-null inside the
        // block.
        val gridView = gridView
        if (gridView != null) {
            gridView.adapter = adapter
            gridView.setOnScrollListener(object : EndlessScrollListener() {
                override fun onLoadMore(page: Int, totalItemsCount: Int): Boolean {
                    // Pages loaded by scrolling are appended to what is already shown, never
                    // replacing it.
                    model.nextLoad(getContext(), object : BaseBoardModel.OnLoadCompleteListener {
                        override fun onLoadComplete(array: ArrayList<*>?) {
                            MineUtils.runOnUiThread {
                                // The listener delivers an untyped list, so it is cast to
                                // BoardData before being added.
                                adapter?.addAll(array as ArrayList<BoardData>)
                            }
                        }
                    })
                    return true
                }
            })
            gridView.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    adapter?.getItem(position)?.also {item ->
                        val findResult = getSkinDBHelper()?.select(SkinColumns.CHAR_IMG + "=" + DatabaseUtils.sqlEscapeString(item.char_img.toString()))
                        // An empty result means the skin is not stored yet; a null result (no
                        // context) leads to no action at all.
                        if (findResult != null && findResult.isEmpty()) {
                            // When checkAd is true, writeSkin runs only from the callback passed
                            // to showRewardedAd, after the user accepts the dialog.
                            if (adapter?.checkAd(item) == true) {
                                AlertDialog.Builder(getContext())
                                    .setMessage(R.string.dialog_ad_download)
                                    .setNegativeButton(android.R.string.cancel, null)
                                    .setPositiveButton(android.R.string.ok,
                                            object :DialogInterface.OnClickListener{
                                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                                    getContext()?.let {
                                                        rewardedAdController.showRewardedAd(it) {
                                                            writeSkin(item)
                                                        }
                                                    }
                                                }
                                            })
                                    .show()
                            }
                            else {
                                AlertDialog.Builder(getContext())
                                    .setMessage(R.string.dialog_download)
                                    .setNegativeButton(android.R.string.cancel, null)
                                    .setPositiveButton(android.R.string.ok,
                                            object :DialogInterface.OnClickListener{
                                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                                    writeSkin(item)
                                                }
                                            })
                                    .show()
                            }
                        } else if (findResult != null && findResult.isNotEmpty()) {
                            val i = Intent(getContext(), MinePixelsActivity::class.java)
                            // Only the first matching row is used, so a tap on a stored skin opens
                            // that row rather than inserting a copy.
                            i.putExtra(MinePixelsActivity.KEY_IDX, findResult.first().idx)
                            startActivity(i)
                        }
                    }
                }
            }
        }
        // The first load clears the adapter before adding, so a repeated call replaces the list
        // instead of duplicating it.
        model.accept(getContext(), object : BaseBoardModel.OnLoadCompleteListener {
            override fun onLoadComplete(array: ArrayList<*>?) {
                MineUtils.runOnUiThread {
                    adapter?.clear()
                    adapter?.addAll(array as ArrayList<BoardData>)
                }
            }
        })
    }

    fun writeSkin(boardData: BoardData) {
        // The new row starts from SkinColumns.default() with only char_img copied from the board
        // item.
        val skin = SkinColumns.default().apply {
            char_img = boardData.char_img
        }
        val skinDBHelper = getSkinDBHelper()
        // Without a context there is no insert and no navigation.
        if (skinDBHelper != null) {
            val insertResult = skinDBHelper.insert(skin)
            val i = Intent(getContext(), MinePixelsActivity::class.java)
            // The value returned by insert is passed as the index that MinePixelsActivity opens.
            i.putExtra(MinePixelsActivity.KEY_IDX, insertResult)
            startActivity(i)
        }
    }

    /**
     * Subclasses override this to supply a different BoardModel for the same grid and tap
     * handling.
     */
    open fun createModel(): BoardModel {
        return BoardModel()
    }

    private fun getSkinDBHelper(): SkinDBHelper? {
        val context = getContext()
        return if (context != null) SkinDBHelper.getInstance(context) else null
    }

}
