/*
 * Plain holder that Gson fills for each post in BoardModel's response.
 */
package com.dalrozo.pixelcolorart.models

public class BoardData{
    var nickname : String = ""
    var char_img : String = ""
    var good : Int? = 0

    constructor()
}
