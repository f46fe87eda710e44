/*
 * Shows one content fragment at a time: a "best" fragment, the user's own skins, or one fragment
 * per category. Category rows in llCategory are built as category data arrives and show completion
 * counts from the skin database. categoryDataList, fragmentList and selectedIndex are shared
 * state: setFragmentIndex swaps the fragment and stores the index, then updateView refreshes every
 * row's count and the selection marker. bestFragment must be assigned in onCreate before any index
 * selection reads it.
 */
package com.dalrozo.pixelcolorart

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalrozo.pixelcolorart.fragments.BestSkinListFragment
import com.dalrozo.pixelcolorart.fragments.CategoryRpgFragment
import com.dalrozo.pixelcolorart.fragments.CategoryRpgRandomFragment
import com.dalrozo.pixelcolorart.fragments.CategorySkinListFragment
import com.dalrozo.pixelcolorart.fragments.MySkinListFragment
import com.dalrozo.pixelcolorart.models.CNCategoryModel
import com.dalrozo.pixelcolorart.models.CategoryData
import com.dalrozo.pixelcolorart.models.CategoryModel
import com.dalrozo.pixelcolorart.models.SkinColumns
import com.dalrozo.pixelcolorart.models.SkinDBHelper

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.adapter_category.view.*

class MainActivity : BaseActivity() {

    lateinit var bestFragment: Fragment
    private var mySkinFragment: Fragment = MySkinListFragment()
    private var categoryDataList: ArrayList<CategoryData>? = null
    private var fragmentList = arrayListOf<Fragment>()
    // -1 means the Best row is selected; otherwise it is a position in fragmentList and among
    // llCategory's children.
    private var selectedIndex: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Must run before setFragmentIndex(-1) at the end of onCreate and before any Best click,
        // or the lateinit field is read unassigned.
        bestFragment = createBestFragment()
        setFragment(mySkinFragment)
        tvTitle.text = getString(R.string.app_name_mcpe)

        /**
         * Init Category
         */
        var categoryModel = CategoryModel()
        if (Config.getAppMode(this) == AppMode.RPG_PIX) {
            categoryModel = CNCategoryModel()
            tvTitle.text = getString(R.string.app_name_rpg)
        }

        // Default Best Category
        rlBest.tvCount.text = "Best"
        rlBest.setOnClickListener {
            setFragmentIndex(-1)
        }
        rlBest.ctCategoryThumb.bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_crown)
        // A progress of 1 draws the crown thumbnail as fully complete.
        rlBest.ctCategoryThumb.progress = 1f

        // My Skin
        rlFolder.setOnClickListener {
            // The selected index is not changed here, so the Best or category marker stays shown
            // while the user's skins are displayed.
            setFragment(mySkinFragment)
        }

        categoryModel.load { categoryDataList ->
            this.categoryDataList = categoryDataList
            // The list is rebuilt on each callback, so position i always holds the fragment for
            // categoryDataList[i].
            fragmentList = arrayListOf()
            categoryDataList.forEachIndexed { index, data ->
                val bundle = Bundle().apply {
                    // A category with a null idx is passed as 0.
                    putInt(CategorySkinListFragment.CATEGORY_IDX, data.idx ?: 0)
                }
                val fragment = createCategoryFragment().apply {
                    arguments = bundle
                }
                fragmentList.add(fragment)
                // Only view work is placed on the UI thread; the fragment list above is filled
                // directly in the callback.
                runOnUiThread {

                    val view = layoutInflater.inflate(R.layout.adapter_category, llCategory, false)
                    val thumbView = view.ctCategoryThumb
                    view.tag = data
                    view.setOnClickListener {
                        // The index captured from forEachIndexed selects both fragmentList[index]
                        // and the row at the same position.
                        setFragmentIndex(index)
                    }
                    // The image load is deferred until the view has been queued for layout, and it
                    // is skipped once the activity is finishing or destroyed.
                    view.post {
                        if (!isDestroyed && !isFinishing) {
                            Glide.with(this)
                                .asBitmap()
                                .load(data.thumb)
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        thumbView.bitmap = resource

                                        // In RPG mode only the plain thumbnail is set; other modes
                                        // also derive a colored and a gray front-character bitmap
                                        // from it.
                                        if (Config.getAppMode(this@MainActivity) != AppMode.RPG_PIX) {
                                            thumbView.frontCharacterBitmap =
                                                MineUtils.bitmapToFrontCharBitmap(resource, Paint())
                                            thumbView.frontCharacterBitmapGray =
                                                MineUtils.bitmapToFrontCharBitmap(resource, MineUtils.grayPaint)
                                        }

                                        thumbView.invalidate()
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                    }
                                })
                        }
                    }
                    llCategory.addView(view)
                    // Refreshes right away, so the new row shows its count and the marker lands on
                    // it if it matches selectedIndex.
                    updateView()
                }
            }
        }

        setFragmentIndex(-1)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun createCategoryFragment(): CategorySkinListFragment {
        return when (Config.getAppMode(this)) {
            AppMode.MCPE_PIX -> {
                CategorySkinListFragment()
            }
            AppMode.RPG_PIX -> {
                CategoryRpgFragment()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rereads the completion counts from the database each time the screen returns.
        updateView()
    }

    private fun updateView() {
        // Every marker is cleared first, then only the selected row is turned back on at the end.
        onOffSelect(rlBest, false)
        if (categoryDataList != null) {
            llCategory.children.forEach {
                val categoryData = it.tag as? CategoryData
                if (categoryData != null) {
                    var count = 0
                    // Counts this category's skins with COMPLETE=1; count stays 0 if the callback
                    // never runs.
                    SkinDBHelper.getInstance(this)
                        .select(
                            "COUNT(*)",
                            "${SkinColumns.CATEGORY_IDX}=${categoryData.idx} AND ${SkinColumns.COMPLETE}=1",
                            ""
                        ) {
                            count = it.getInt(0)
                        }
                    val total = categoryData.image_count ?: 0
                    val categoryThumbView = it.ctCategoryThumb
                    val view = it.tvCount
                    // For example, 3 complete out of 12 gives a progress of 0.25 and the label "3
                    // / 12".
                    categoryThumbView.progress = count.toFloat() / total
                    view.text = "$count / $total"

                    categoryThumbView.invalidate()
                }
                onOffSelect(it, false)
            }
        }

        if (selectedIndex == -1) {
            onOffSelect(rlBest, true)
        } else if (selectedIndex < llCategory.childCount) {

            onOffSelect(llCategory.getChildAt(selectedIndex), true)
        }
    }

    fun onOffSelect(view: View, on: Boolean) {
        // The view must contain an ivSelect child; both rlBest and the inflated category rows are
        // passed here.
        view.ivSelect.visibility = if (on) View.VISIBLE else View.INVISIBLE
    }

    private fun createBestFragment(): Fragment {
        return when (Config.getAppMode(this)) {
            AppMode.MCPE_PIX -> BestSkinListFragment()
            AppMode.RPG_PIX -> CategoryRpgRandomFragment()
        }
    }

    // An out-of-range index leaves the current fragment unchanged but is still stored, so no
    // marker shows until that row exists.
    private fun setFragmentIndex(index: Int) {
        if (index == -1) {
            setFragment(bestFragment)
        } else if (-1 < index && index < fragmentList.size) {
            val fragment = fragmentList[index]
            setFragment(fragment)
        }
        selectedIndex = index
        updateView()
    }

    private fun setFragment(fragment: Fragment) {
        val fm: FragmentManager = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.replace(R.id.flContent, fragment)
        // Allows the swap even after the activity state has been saved, at the risk of it not
        // being restored.
        transaction.commitAllowingStateLoss()
    }

}
