/*
 * Fetches the category list and always passes the result to a success callback. The response must
 * contain a "meta" object and a "documents" array, and each array element is decoded into a
 * CategoryData by Gson. An empty response gives an empty list, and a JSONException gives whatever
 * was decoded before it. Subclasses change only the endpoint, through getUrl.
 */
package com.dalrozo.pixelcolorart.models

import android.util.Log

import com.google.gson.Gson
import com.dalrozo.feelingdiary.https.HttpClient

import org.json.JSONException
import org.json.JSONObject

open class CategoryModel {
    open fun getUrl() : String = "http://203.0.113.2/api/pixelart_mcpe/select_skin_category.php"

    fun load(success : (datas : ArrayList<CategoryData>)->Unit){
        Log.i("##", "mbs_categoryModel : ${getUrl()}")
        HttpClient.request(getUrl(), {
            val datasArray = ArrayList<CategoryData>()
            // An empty response skips parsing, so success receives an empty list.
            if(it != "") {
                try {
                    val json = JSONObject(it)
                    // A missing "meta" throws here, so no documents are read.
                    json.getJSONObject("meta")
                    val documents = json.getJSONArray("documents")
                    val gson = Gson()
                    val length = documents.length()
                    (0..(length-1)).forEach {
                        val rd = documents.getString(it)
                        val data = gson.fromJson(rd, CategoryData::class.java)
                        datasArray.add(data)
                    }
                }catch (e: JSONException){
                }
            }
            // Runs on every outcome; if a JSON error occurs mid-loop, the elements added before it
            // are kept.
            success(datasArray)
        })

    }

}
