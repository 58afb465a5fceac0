package com.bribetra.video

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.startup.AppInitializer
import androidx.work.Configuration
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.initializers.FirebaseInitializer
import com.bribetra.video.utils.VideoAiPreferences
import com.bugsnag.android.Bugsnag
import com.facebook.FacebookSdk
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import unnamed.ResultHandler

/**
 * The program's start: Android creates it before any screen. It opens the database, then starts
 * the Facebook SDK (Keys reads its application context), Bugsnag (whose breadcrumbs and reports
 * the jobs leave), Koin with the app's four modules (ResultHandler mode 4) and Firebase
 * (FirebaseInitializer; Firebase's own start-up provider is not in the manifest). WorkManager
 * starts from [workManagerConfiguration] on first use, as its start-up provider is not either.
 */
class MyApplication : Application(), Configuration.Provider {

    /** Screens started and not yet stopped: the background workers run only while one is shown. */
    private var startedScreens = 0

    override fun onCreate() {
        super.onCreate()
        AppInitializer.getInstance(this).initializeComponent(DatabaseInitializer::class.java)
        FacebookSdk.sdkInitialize(applicationContext)
        Bugsnag.start(this)
        startKoin(appDeclaration = ResultHandler(this, 4))
        AppInitializer.getInstance(this).initializeComponent(FirebaseInitializer::class.java)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) = setForeground(++startedScreens > 0)
            override fun onActivityStopped(activity: Activity) = setForeground(--startedScreens > 0)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** The "isForeground" setting that GetVideosService and VideoDataUploadService wait for. */
    private fun setForeground(isForeground: Boolean) = VideoAiPreferences(this).putBoolean("isForeground", isForeground)

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setDefaultProcessName(packageName).build()

    /**
     * Only an emulated process ends here (Robolectric, the host, ends every run this way); Koin is
     * stopped so that the next start registers the modules anew.
     */
    override fun onTerminate() {
        stopKoin()
        VideoAiPreferences.instance = null
        super.onTerminate()
    }
}
