package com.bribetra.video

import android.app.Application
import androidx.startup.AppInitializer
import com.bribetra.video.initializers.DatabaseInitializer

/**
 * The program's start: Android creates it before any screen. Koin, the database and the settings
 * are started here as their parts come into the build.
 */
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppInitializer.getInstance(this).initializeComponent(DatabaseInitializer::class.java)
    }
}
