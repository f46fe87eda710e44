package com.dalrozo.pixelslib

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Shows a TestView as the whole content, with no layout file.
 */
class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TestView(this))
    }
}
