package com.bribetra.video

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        println("== stand-in server ${AppDriver.startServer()}")
        var activity: Activity = AppDriver.launch()
        println("== application ${activity.application.javaClass.name}")
        repeat(SCREENS) {
            AppDriver.run(SECONDS_PER_SCREEN * 1000)
            println("== screen ${activity.javaClass.name}")
            print(activity.window.decorView, 0)
            val next = AppDriver.next(activity) ?: return
            println("== it starts ${next.javaClass.name}")
            activity = next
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
