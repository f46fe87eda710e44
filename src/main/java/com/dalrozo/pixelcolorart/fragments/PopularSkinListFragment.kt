/*
 * This is the popularity variant of SkinListFragment, whose model adds a fixed last_idx parameter
 * to the base request parameters and sends requests to a popularity-board endpoint.
 */
package com.dalrozo.pixelcolorart.fragments

import com.dalrozo.pixelcolorart.models.BoardModel
import java.util.HashMap

class PopularSkinListFragment : SkinListFragment() {

    override fun createModel(): BoardModel{
        return object : BoardModel(){
            override fun getParams(): HashMap<String, String> {
                    var params = super.getParams()
                    params.put("last_idx","11000")
                    return params
                }

            override fun getUrl(): String = "http://203.0.113.10/api/minecraft/board_popularity_select.php"
        }
    }

}
