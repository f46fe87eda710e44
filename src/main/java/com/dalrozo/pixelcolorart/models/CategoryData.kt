/*
 * One category entry that CategoryModel decodes with Gson.
 */
package com.dalrozo.pixelcolorart.models

class CategoryData {
    var thumb : String? = ""
    var idx : Int? = 0
    var image_count : Int? = 0
}
