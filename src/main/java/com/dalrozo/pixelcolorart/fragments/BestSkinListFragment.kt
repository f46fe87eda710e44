/*
 * Supplies a BoardModel with a fixed request URL, and adds a constant last_idx and an English
 * language value to the base model's request parameters.
 */
package com.dalrozo.pixelcolorart.fragments

import com.dalrozo.pixelcolorart.models.BoardModel

class BestSkinListFragment : SkinListFragment() {
    override fun createModel(): BoardModel {
        return object : BoardModel() {
            override fun getUrl(): String {
                return "http://203.0.113.10/api/minecraft/board_best_select.php"
            }

            override fun getParams(): HashMap<String, String> {
                // Starting from the parent's map keeps its keys; the two entries below replace any
                // same-named ones.
                val params = super.getParams()
                params["last_idx"] = "12000"
                params["language"] = "en"
                return params
            }
        }
    }
}
