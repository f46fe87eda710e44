/*
 * Shows locally stored skins whose TYPE column is '0' in a grid, where tapping a cell opens
 * MinePixelsActivity and a delete button removes the row. onCreateView finds the grid and the
 * empty-state text. onActivityCreated then builds the cell adapter and the click listener and
 * attaches them. onResume and each confirmed delete call updateData, which reloads rows from the
 * shared SkinDBHelper through select and getQueryWhere. updateData only changes the list once
 * onActivityCreated has created the adapter; if there was no context at that point the adapter
 * stays null and reloads do nothing.
 */
package com.dalrozo.pixelcolorart.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalrozo.pixelcolorart.MineImageLoader
import com.dalrozo.pixelcolorart.MinePixelsActivity
import com.dalrozo.pixelcolorart.MineUtils
import com.dalrozo.pixelcolorart.R
import com.dalrozo.pixelcolorart.models.BaseDBHelper
import com.dalrozo.pixelcolorart.models.SkinColumns
import com.dalrozo.pixelcolorart.models.SkinDBHelper
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class MySkinListFragment : Fragment() {

    private var adapter: ArrayAdapter<SkinColumns>? = null
    var gridView: GridView? = null
    var tvNoMyData: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_skin_grid, container, false)

        gridView = view.findViewById(R.id.gvSkins)
        tvNoMyData = view.findViewById(R.id.tvNoMyData)
		return view
	}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        context?.let { context ->
            adapter = object : ArrayAdapter<SkinColumns>(context, 0) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = convertView ?: layoutInflater.inflate(R.layout.adapter_image, parent, false)

                    val ivImage = view.findViewById<ImageView>(R.id.ivImage)
                    val ivUserImage = view.findViewById<ImageView>(R.id.ivUserImage)
                    val ivNew = view.findViewById<ImageView>(R.id.ivNew)
                    val ivComplete = view.findViewById<ImageView>(R.id.ivComplete)
                    val ivDelete = view.findViewById<ImageView>(R.id.ivDelete)

                    val item = getItem(position)

                    ivImage.setImageResource(R.drawable.ic_loading_image)
                    ivUserImage.setImageDrawable(null)
                    ivNew.visibility = View.GONE
                    ivComplete.visibility = View.GONE
                    item?.let { item ->
						item.char_img?.let {
                            MineUtils.loadSkinThumb(context, it, ivImage)
                        }
						item.progress_img?.let {
                            // An empty path is skipped, and if loadLocalFile returns null the
                            // overlay stays cleared.
                            if (it != "")
                                MineImageLoader.getInstance().loadLocalFile(context, it)?.let {
                                    ivUserImage.setImageDrawable(MineImageLoader.makeContainBitmap(context, it))
                                }
                        }

                        // mark skins registered today as new
                        item.registration?.let {
                            // Only the calendar day is compared, because both values are formatted
                            // as yyyy-MM-dd; for example, a skin registered at 23:59 yesterday
                            // gives a different string from today's, so it gets no New badge.
                            val date = BaseDBHelper.stringToCalendar(it)
                            val now = Calendar.getInstance()
                            val sdf = SimpleDateFormat("yyyy-MM-dd")
                            val dateStr = sdf.format(date.time)
                            val nowStr = sdf.format(now.time)
                            if (dateStr == nowStr)
                                ivNew.visibility = View.VISIBLE
                        }

						item.complete?.let {
							if (it == 1){
                                // A completed skin hides New with INVISIBLE, which keeps its
                                // layout space, and shows the complete badge; any value other than
                                // 1 leaves both badges as already set.
                                ivNew.visibility = View.INVISIBLE
								ivComplete.visibility = View.VISIBLE
							}
                        }

                        ivDelete.visibility = View.VISIBLE
                        view.findViewById<View>(R.id.tvDelete).visibility = View.VISIBLE
                        // The listener is replaced on every bind, so a recycled cell always
                        // deletes the item it currently shows.
                        ivDelete.setOnClickListener(object : View.OnClickListener{
                            override fun onClick(view : View){
                                AlertDialog.Builder(context)
                                    .setMessage(R.string.dialog_delete)
                                    .setNegativeButton(android.R.string.cancel, null)
                                    .setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                                        override fun onClick(di: DialogInterface, i: Int) {
                                            // The row is matched by its idx, and after deleting it
                                            // updateData reloads the grid so the removed cell
                                            // disappears.
                                            val deleteWhere = "${SkinColumns.IDX}=${item.idx}"
                                            getSkinDBHelper(context).delete(deleteWhere)
                                            updateData()
                                        }
                                    })
                                    .show()
                            }
                        })
                    }
                    return view
				}
			}
		}
        gridView?.adapter = adapter
		gridView?.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
				// The item is looked up by grid position in the same adapter that drew the cell.
				var item : SkinColumns? = adapter?.getItem(position)
                item?.let { item ->
					context?.let {
                        startActivity(Intent(it, MinePixelsActivity::class.java).apply {
                            // The skin's idx is passed as a Serializable extra under KEY_IDX, and
                            // a null idx is passed as null.
                            putExtra(MinePixelsActivity.KEY_IDX, item.idx as Serializable?) })
					}
				}
            }
		})
	}

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, so changes made in the opened activity show up when
        // the user returns.
        updateData()
    }

    fun select(context: Context): ArrayList<SkinColumns> {
        return getSkinDBHelper(context).select(getQueryWhere())
    }

    open fun getQueryWhere(): String{
        return "${SkinColumns.TYPE}='0'"
    }

    /**
     * The empty-state text is hidden first and shown again only when the query returns no rows;
     * the ArrayAdapter notifies the grid on clear and addAll, so it redraws with the new rows.
     */
    fun updateData(){
        tvNoMyData?.visibility = View.GONE

        context?.let {
			adapter?.let {
				it.clear()
            	var list = select(context!!)
                if(list.isEmpty())
                tvNoMyData?.visibility = View.VISIBLE
            	it.addAll(list)
			}
		}
    }

    /**
     * Every query and delete here goes through the helper instance that SkinDBHelper.getInstance
     * returns.
     */
    fun getSkinDBHelper(context : Context): SkinDBHelper {
        return SkinDBHelper.getInstance(context)
    }

}
