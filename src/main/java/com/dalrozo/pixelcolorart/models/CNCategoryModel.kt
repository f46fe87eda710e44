/*
 * Loads categories exactly as CategoryModel does, only from a different endpoint.
 */
package com.dalrozo.pixelcolorart.models

class CNCategoryModel : CategoryModel(){
    override fun getUrl(): String = "http://203.0.113.2/api/pixel_world/select_skin_category.php"
}
