/*
 * Loads one page of board posts from a remote endpoint and hands them to a listener. load combines
 * getParams with the page and language, then chooses how to send the request from the app mode.
 * response stores totalPage and decodes the data array into posts. Subclasses change the endpoint
 * or base parameters by overriding getUrl and getParams. When a JSONException occurs, the listener
 * is not called, and a retry toast appears on the UI thread instead.
 */
package com.dalrozo.pixelcolorart.models

import android.content.Context
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalrozo.feelingdiary.https.HttpClient
import com.dalrozo.pixelcolorart.AppMode
import com.dalrozo.pixelcolorart.Config
import com.dalrozo.pixelcolorart.MineUtils
import com.dalrozo.pixelcolorart.R

import org.json.JSONException
import org.json.JSONObject

open class BoardModel : BaseBoardModel<BoardData>(){

    open fun getUrl() : String = "http://203.0.113.1/api/minecraft/board_select.php"
    open fun getParams() : HashMap<String, String> {
        val data = hashMapOf<String, String>()
        // Every request from this base model sends the same fixed last_idx.
        data.put("last_idx", "10000")
        return data
    }

    override fun load(
        context: Context?,
        page: Int,
        onLoadCompleteListener: OnLoadCompleteListener?
    ) {
        val data = getParams()
        data.put("page",  page.toString())
        data.put("language", "en")
        // A null context falls back to MCPE_PIX, the first branch below.
        val mbs_appMode = if(context != null) Config.getAppMode(context) else AppMode.MCPE_PIX

        // RPG mode sends the parameters in the query string instead of the request body
        when(mbs_appMode){
            AppMode.MCPE_PIX -> HttpClient.request(getUrl(), data, onResponse = { response(context, it, onLoadCompleteListener) })
            AppMode.RPG_PIX -> HttpClient.request(getUrl()+HttpClient.toGetParamsString(data), onResponse = { r -> response(context, r, onLoadCompleteListener) })
        }
    }
    private fun response(context: Context?, response: String, onLoadCompleteListener : OnLoadCompleteListener?){
        try {
            val gson = Gson()
            val json = JSONObject(response)

            // The page count is stored before the posts are decoded, so it stays set even if
            // reading "data" fails.
            this.setTotalPage(json.getInt("totalPage"))


            // The TypeToken keeps the generic List<BoardData> type, so Gson builds BoardData
            // elements.
            val type = object : TypeToken<List<BoardData>>() {}.getType()
            // getString returns the "data" value as JSON text, which Gson then decodes.
            val posts : List<BoardData> = gson.fromJson(json.getString("data"), type)
            onLoadCompleteListener?.onLoadComplete(ArrayList(posts))
        }catch (e: JSONException){
            e.printStackTrace()
            // The toast is posted to the UI thread, and any exception from showing it is ignored.
            MineUtils.runOnUiThread {
                try {
                    Toast.makeText(context, R.string.try_again, Toast.LENGTH_SHORT).show()
                }catch (e : Exception){ }
            }
        }
    }

}
