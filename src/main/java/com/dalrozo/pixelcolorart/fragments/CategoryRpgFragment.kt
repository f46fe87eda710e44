/*
 * Reuses the category skin grid but points its NBoardModel at another endpoint; parameters and
 * loading behavior stay inherited.
 */
package com.dalrozo.pixelcolorart.fragments

import com.dalrozo.pixelcolorart.models.NBoardModel

class CategoryRpgFragment : CategorySkinListFragment() {
    override fun createModel(): NBoardModel {
        return object : NBoardModel(){
            override fun getUrl(): String {
                return "http://203.0.113.20/api/pixel_world/select_skins.php"
            }
        }
    }
}
