package com.bribetra.video

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.StandInServer
import java.time.Duration

/**
 * Drives the app the way a user goes, for the tests and the start command: the stand-in server,
 * the manifest's launcher, the main looper run in small steps with real time between them (for
 * the threads of the players, billing, network and FFmpeg, whose results the looper then runs),
 * and the screens that each screen starts.
 */
object AppDriver {
    private val screens = ArrayList<ActivityController<out Activity>>()

    /** Also ends the screens the previous test left open, whose work would run on into this one. */
    fun startServer(): String {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
        // what their ends post (a service connection's disconnect) runs now, not in this test's start
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        // Firebase's apps outlive one test's application: each test starts as a new install does
        // (a new anonymous account, an empty store, no videos made today)
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // FileProvider keeps the first files directory it saw; each test has its own
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as HashMap<*, *>).clear() }
        return StandInServer.startForApp()
    }

    /** The launcher activity named by the manifest, created as Android would. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return start(Intent(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className) as Class<out Activity>, intent
    ).also { screens.add(it) }.setup().get()

    fun run(millis: Long) {
        repeat((millis / STEP_MS).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
            Thread.sleep(PAUSE_MS)
        }
    }

    /**
     * Runs the looper until [condition] holds or [timeoutMillis] have passed, of looper time and of
     * real time both (FFmpeg and the network run in real time, slower on a loaded machine).
     */
    fun runUntil(timeoutMillis: Long = 30_000, condition: () -> Boolean): Boolean {
        var waited = 0L
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            if (waited >= timeoutMillis && System.currentTimeMillis() >= end) return false
            run(STEP_MS)
            waited += STEP_MS
        }
        return true
    }

    /** The screen that [activity] started last, created; null when it started none. */
    fun next(activity: Activity): Activity? = shadowOf(activity).nextStartedActivity?.let { start(it) }

    private const val STEP_MS = 100L
    private const val PAUSE_MS = 20L
}
