package com.bribetra.video

import android.app.Application

/**
 * The program's start: Android creates it before any screen. Koin, the database and the settings
 * are started here as their parts come into the build.
 */
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
