/*
 * Loads one page of skins for the category in categoryIdx and reports them to a listener. load
 * adds the page number to defaultParams and sends both in the query string. It then reads
 * meta.total_page_count and decodes the documents array. A network failure, a missing field or bad
 * JSON all end with the listener receiving an empty list, the same result as an empty page.
 */
package com.dalrozo.pixelcolorart.models

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.dalrozo.feelingdiary.https.HttpClient

import org.json.JSONObject

open class NBoardModel : BaseBoardModel<SkinColumns>() {
    /**
     * Stays -1 until a caller sets it, and is sent as it is.
     */
    var categoryIdx : Int = -1
    open fun getUrl() : String = "http://203.0.113.2/api/pixelart_mcpe/select_skins.php"
    open fun defaultParams() : HashMap<String, String> {
        val map = hashMapOf<String, String>()
        map.put("category_idx", categoryIdx.toString())
        return map
    }

    override fun load(context: Context?, page: Int, onLoadCompleteListener: OnLoadCompleteListener?) {
        val data = defaultParams()
        data.put("page", page.toString())
        val url = getUrl()
        Log.i("##", "mbs_url : $url")
        HttpClient.request(url+HttpClient.toGetParamsString(data), onResponse = {
            Log.i("##", "mbs_response : $it")
            try {
                val json = JSONObject(it)
                val meta = json.getJSONObject("meta")
                val documents = json.getJSONArray("documents")
                // The page count is set before decoding, so it stays set even if decoding fails.
                this.setTotalPage(meta.getInt("total_page_count"))
                val gson = Gson()
                val skins = ArrayList<SkinData>()
                // The documents array is turned back into text so that Gson can decode it as an
                // array of SkinData.
                val posts= gson.fromJson<Array<SkinData>>(documents.toString(), Array<SkinData>::class.java)
                skins.addAll(posts)
                onLoadCompleteListener?.onLoadComplete(skins)
            }catch (e: Exception){
                // Any exception, including a Gson error, is reported as an empty list.
                onLoadCompleteListener?.onLoadComplete(ArrayList<SkinData>())
            }
        }, onFailure = { onLoadCompleteListener?.onLoadComplete(ArrayList<SkinData>()) })
    }
}
