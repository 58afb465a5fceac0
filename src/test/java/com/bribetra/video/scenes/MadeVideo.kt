package com.bribetra.video.scenes

import android.content.Intent
import com.bribetra.video.AppDriver
import com.bribetra.video.database.models.dataClass.TempVideoDataModel
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.activity.LibraryActivity
import com.bribetra.video.view.video.EditVideoActivity
import com.bribetra.video.webServies.DatabaseClient
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A returning user on Home, who makes videos from prompts there as a user does. */
object MadeVideo {
    /**
     * A new install on the stand-in server: its own database, no scenes open, no progress dialog
     * (these are static, and the tests share one JVM).
     */
    fun newInstall() {
        AppDriver.startServer()
        DatabaseClient.instance = null
        DatabaseInitializer().create(RuntimeEnvironment.getApplication())
        EditVideoActivity.tempDataMap.clear()
        Utils.progressDialog = null
        Utils.customProgressDialog = null
    }

    /** The launcher routes a user who has seen the intro to Home. */
    fun home(): HomeScreenActivity {
        VideoAiPreferences(RuntimeEnvironment.getApplication()).putBoolean("isShowOnBoarding", true)
        val launcher = AppDriver.launch()
        var home: HomeScreenActivity? = null
        assertTrue(AppDriver.runUntil(20_000) { home = AppDriver.next(launcher) as HomeScreenActivity?; home != null })
        AppDriver.run(2_000)
        return home!!
    }

    /** Generate on Home opens the edit screen, which makes the video and keeps it in the library. */
    fun make(home: HomeScreenActivity, prompt: String): EditVideoActivity {
        val before = finishedCount()
        home.binding.edtPrompt.setText(prompt)
        home.binding.btnGenerate.performClick()
        AppDriver.run(1_000)
        val edit = AppDriver.next(home) as EditVideoActivity
        val made = AppDriver.runUntil(600_000) { finishedCount() > before }
        // a making that stops says where: the stage and percentage its progress view shows, and
        // how far its parts came
        val progress = edit.binding.videoProcessing
        val parts = edit.viewModel.run {
            "parts asked $requiredChunkCount, voiced ${partVoiceOvers.size}, clipped ${tempVideoData.size}, " +
                "merged ${chunkVideoPaths.size}, ${maxDuration}s, message ${textLiveData.value}"
        }
        assertTrue("video made (the screen shows ${progress.txtStatus.text} ${progress.txtProgress.text}; $parts)", made)
        assertTrue(AppDriver.runUntil(60_000) { !edit.isGenerating && scenes().isNotEmpty() })
        return edit
    }

    /** Leaving the edit screen hands its result to Home, which opens the library. */
    fun leaveToLibrary(home: HomeScreenActivity, edit: EditVideoActivity): LibraryActivity {
        edit.onBackPressedDispatcher.onBackPressed()
        AppDriver.run(1_000)
        shadowOf(home).receiveResult(Intent(home, EditVideoActivity::class.java), shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        val library = AppDriver.next(home) as LibraryActivity
        AppDriver.run(2_000)
        ShadowDialog.getLatestDialog()?.dismiss() // the rating request
        return library
    }

    fun finishedCount() = DatabaseInitializer.appDatabase.videoMainDao().getVideoList().count { !it.finalUrl.isNullOrEmpty() }

    /** The scenes the edit screen holds for the open video, the snapshot its screens edit. */
    fun scenes(): List<TempVideoDataModel> = EditVideoActivity.tempDataMap.values.firstOrNull().orEmpty()
}
