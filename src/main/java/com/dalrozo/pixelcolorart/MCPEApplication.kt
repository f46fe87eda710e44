/*
 * Application class extending MultiDexApplication, with no added behaviour.
 */
package com.dalrozo.pixelcolorart

import androidx.multidex.MultiDexApplication

class MCPEApplication : MultiDexApplication()
