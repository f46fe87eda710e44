/*
 * Plain holder for a skin's idx, image, good and category_idx values; good and category_idx start
 * at 0.
 */
package com.dalrozo.pixelcolorart.models

class SkinData {
    var idx: Long? = null
    var image: String? = null
    var good: Int? = 0
    var category_idx: Int? = 0
}
