/*
 * Startup initializer that brings up Firebase, requests the installation id, turns on offline
 * persistence for the Realtime Database and turns off Crashlytics collection, then loads the
 * license key. A key saved in preferences is copied into the companion's licenseKey. When no key
 * is saved, it is fetched through FireBaseUtils with a ResultHandler. Any exception in these steps
 * is printed and startup goes on.
 */
package com.bribetra.video.initializers

import android.content.Context
import androidx.startup.Initializer
import com.bribetra.video.utils.FireBaseUtils
import com.bribetra.video.utils.VideoAiPreferences
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ResultHandler

class FirebaseInitializer : Initializer<Unit> {

    /**
     * Assigned first in create; because the property is lateinit, reading it before create runs
     * throws.
     */
    lateinit var preferences: VideoAiPreferences

    companion object {
        var licenseKey: String? = null
    }

    override fun create(context: Context) {
        preferences = VideoAiPreferences(context)
        // Firebase Components
        try {
            // Firebase's own start-up provider is not merged into the manifest: its work, the
            // default app from the google_app_id resources, is done here first.
            FirebaseApp.initializeApp(context)
            CoroutineScope(Dispatchers.IO).launch {
                FirebaseApp.initializeApp(context)
            }
            FirebaseInstallations.getInstance().id.addOnCompleteListener { task: Task<String> ->
                if (task.isSuccessful) {
                    task.result
                } else {
                    val exception = task.exception
                    if (exception?.message?.isNotEmpty() == true) {
                        Timber.e("Unable to get Installation Id: ${exception.message}")
                    } else {
                        Timber.e("Unable to get Installation Id")
                    }
                }
            }
            // setPersistenceEnabled must come before any other use of this database instance, or
            // the SDK throws, and the catch below would absorb that.
            FirebaseDatabase.getInstance().setPersistenceEnabled(true)
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
            val savedLicenseKey =
                preferences.sharedPreferences.getString("LICENSE_KEY", "") // Provide a default value
            // A missing entry returns the empty default, so both an absent key and an empty stored
            // key lead to a fetch.
            if (savedLicenseKey.isNullOrEmpty()) {
                FireBaseUtils(context).fetchLicenseKey(ResultHandler(this, 2))
            } else {
                FirebaseInitializer.licenseKey = savedLicenseKey
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
