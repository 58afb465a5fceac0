package com.bribetra.video

import android.app.Application
import androidx.startup.AppInitializer
import com.bribetra.video.initializers.DatabaseInitializer
import com.bugsnag.android.Bugsnag
import com.facebook.FacebookSdk
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import unnamed.ResultHandler

/**
 * The program's start: Android creates it before any screen. It opens the database, then starts
 * the Facebook SDK (Keys reads its application context), Bugsnag (whose breadcrumbs and reports
 * the jobs leave) and Koin with the app's four modules (ResultHandler mode 4).
 */
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppInitializer.getInstance(this).initializeComponent(DatabaseInitializer::class.java)
        FacebookSdk.sdkInitialize(applicationContext)
        Bugsnag.start(this)
        startKoin(appDeclaration = ResultHandler(this, 4))
    }

    /**
     * Only an emulated process ends here (Robolectric, the host, ends every run this way); Koin is
     * stopped so that the next start registers the modules anew.
     */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
