/*
 * Holds one skin record whose fields all start as null. Companion constants give each field's
 * column name as text. default() fills every field except idx: empty images, zeros, and the
 * current time as registration.
 */
package com.dalrozo.pixelcolorart.models

import java.util.Calendar

public class SkinColumns {
    var idx : Long? = null
    var progress_img: String? = null
    var complete : Int? = null
    var char_img: String? = null
    var registration: String? = null
    var type: Int? = null
    var category_idx : Int? = null

    companion object {
        var IDX = "idx"
        var CHAR_IMG = "char_img"
        var COMPLETE = "complete"
        var PROGRESS_IMG = "progress_img"
        var REGISTRATION = "registration"
        var TYPE = "type"
        var CATEGORY_IDX = "category_idx"

        fun default() : SkinColumns {
            return SkinColumns().apply {
                progress_img = ""
                complete = 0
                char_img = ""
                // Formatted by BaseDBHelper at minute precision, so stringToCalendar can read it
                // back.
                registration = BaseDBHelper.calendarToString(Calendar.getInstance())
                type = 0
                category_idx = 0
            }
        }
    }

}
