package com.dalrozo.pixelslib

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Shows a TestCanvas as the whole content, with no layout file.
 */
class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TestCanvas(this))
    }
}
