/*
 * Derives the AppMode from the running package name, so one codebase serves two app ids.
 */
package com.dalrozo.pixelcolorart

import android.content.Context

class Config {
    companion object{
        var PACKAGE_NAME = "com.dalrozo.pixelcolorart"
        var PACKAGE_NAME_RPG = "com.dalrozo.colorbynumber"

        /**
         * Only an exact match with PACKAGE_NAME gives MCPE_PIX; the RPG package and any other name
         * give RPG_PIX.
         */
        fun getAppMode(context: Context): AppMode {
            val packageName = context.packageName
            return if(packageName == PACKAGE_NAME){
                AppMode.MCPE_PIX
            } else if(packageName == PACKAGE_NAME_RPG){
                AppMode.RPG_PIX
            } else
                AppMode.RPG_PIX
        }
    }

}
