/*
 * Schedules the GetVideosService worker through WorkManager as one uniquely named job that runs
 * only with a network connection and receives an isDownloadDataOnly flag as input data.
 */
package com.bribetra.video.services

import android.app.Application
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.bribetra.video.utils.VideoAiPreferences
import java.util.Collections

class ManagedServices(
    application: Application
) {
    val workManager = WorkManagerImpl.getInstance(application.applicationContext)
    val dataWorkManager = WorkManagerImpl.getInstance(application.applicationContext)
    val preferences = VideoAiPreferences(application)

    fun enqueueDataDownload(isDownloadDataOnly: Boolean) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // The worker reads this flag from its input data under the key isDownloadDataOnly.
        val inputData = Data.Builder()
            .putBoolean("isDownloadDataOnly", isDownloadDataOnly)
            .build()
        val work = OneTimeWorkRequest.Builder(GetVideosService::class.java)
            .setConstraints(constraints)
            .setInputData(inputData)
            .build()
        // KEEP means that while a job named VideoDataDownloadService is still pending or running,
        // a new request, including its isDownloadDataOnly value, is dropped.
        dataWorkManager.enqueueUniqueWork("VideoDataDownloadService", ExistingWorkPolicy.KEEP, Collections.singletonList(work))
    }
}
