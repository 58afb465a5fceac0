package com.bribetra.video

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/**
 * The README's start command, not a test (surefire leaves it out unless -Dtest names it): starts
 * the stand-in server (stubs/server), the application and the manifest's launcher activity under
 * Robolectric, lets the main looper run for a few seconds, and prints each screen it reaches as a
 * tree of its visible views.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("== stand-in server ${StandInServer.startForApp()}")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<out Activity>, Intent(launch)
        ).setup().get()
        println("== application ${app.javaClass.name}")
        repeat(SCREENS) {
            // The main looper's clock moves in small steps, with real time between them for the
            // threads of the players, billing and network, whose results it then runs.
            repeat((SECONDS_PER_SCREEN * 10).toInt()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            println("== screen ${activity.javaClass.name}")
            print(activity.window.decorView, 0)
            val next = shadowOf(activity).nextStartedActivity ?: return
            println("== it starts ${next.component?.className}")
            activity = Robolectric.buildActivity(
                Class.forName(next.component!!.className) as Class<out Activity>, next
            ).setup().get()
        }
    }

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    private companion object {
        const val SCREENS = 3
        const val SECONDS_PER_SCREEN = 5L
    }
}
