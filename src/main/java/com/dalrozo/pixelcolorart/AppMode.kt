/*
 * Two modes that pick which set of ad unit ids the app uses.
 */
package com.dalrozo.pixelcolorart

enum class AppMode{
    RPG_PIX, MCPE_PIX
}
