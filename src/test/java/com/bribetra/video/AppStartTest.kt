/*
 * Checks under Robolectric that the application is MyApplication, that the manifest's launch
 * intent names OnboardingActivity, and that this screen, once set up from that intent, shows its
 * player view.
 */
package com.bribetra.video

import android.content.Intent
import com.bribetra.video.view.activity.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationStartsAndLauncherActivityComesFromTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(OnboardingActivity::class.java.name, launch.component!!.className)
        // setup() takes the activity through create, start, resume and visible, so isShown can
        // hold only after this call.
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, Intent(launch)).setup().get()
        assertTrue(activity.binding.playerView.isShown)
    }
}
