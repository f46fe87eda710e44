/*
 * Reuses the category skin grid with an NBoardModel that uses another endpoint, logs every time
 * its URL is read, and returns an empty map from defaultParams instead of the inherited defaults.
 */
package com.dalrozo.pixelcolorart.fragments

import android.util.Log

import com.dalrozo.pixelcolorart.models.NBoardModel

class CategoryRpgRandomFragment : CategorySkinListFragment() {
    override fun createModel(): NBoardModel {
        return object : NBoardModel(){
            override fun getUrl(): String {
                Log.i("##" , "mbs_url")
                return "http://203.0.113.20/api/pixel_world/select_random_skins.php"

            }

            override fun defaultParams(): HashMap<String, String> {
                val params = HashMap<String , String >()
                return params
            }
        }
    }
}
