package com.bribetra.video.pickers

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.media3.session.MediaSessionService
import com.example.mediasessionlibrary.service.MediaPlayService
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bribetra.video.AppDriver
import com.bribetra.video.view.activity.HomeScreenActivity
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Home as a returning user reaches it from the launcher, with its lifecycle run as Android runs
 * it while a picker opened from it is on top and when the picker's result comes back.
 */
class Home {
    private val controller = run {
        // Android creates the manifest's providers before the app starts; Robolectric only on use.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.bribetra.video.com.squareup.picasso")
        RuntimeEnvironment.getApplication().getSharedPreferences("VideoAiPreferences", Context.MODE_PRIVATE)
            .edit().putBoolean("isShowOnBoarding", true).commit()
        val launcher = AppDriver.launch()
        AppDriver.runUntil(20_000) { shadowOf(launcher).peekNextStartedActivity() != null }
        Robolectric.buildActivity(HomeScreenActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
    }
    val activity: HomeScreenActivity = controller.get()

    init {
        AppDriver.runUntil(20_000) { activity.horizontalStylesAdapter.styleList.isNotEmpty() }
    }

    /** Taps [view] and creates the screen it starts, Home going to the background. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(view: View): T {
        view.performClick()
        controller.pause()
        val screen = AppDriver.next(activity) as T
        controller.stop()
        return screen
    }

    /** Hands the finished [picker]'s result back, Home coming to the front again. */
    fun close(picker: Activity) {
        controller.restart()
        val shadow = shadowOf(picker)
        shadowOf(activity).receiveResult(picker.intent, shadow.resultCode, shadow.resultIntent)
        controller.resume()
    }

    companion object {
        /** Row [index] of the list, once the list shows it. */
        fun row(list: RecyclerView, index: Int): View {
            AppDriver.runUntil(15_000) { list.childCount > index }
            return list.getChildAt(index)
        }

        /** Waits for the list's rows, then taps row [index]. */
        fun tapRow(list: RecyclerView, index: Int) = row(list, index).performClick()
    }
}

/** The media session service, created as Android creates it, handing the voice picker its binder. */
fun bindMediaService(): MediaPlayService {
    val app = RuntimeEnvironment.getApplication()
    val bind = Intent(MediaSessionService.SERVICE_INTERFACE).setClass(app, MediaPlayService::class.java)
    val service = Robolectric.buildService(MediaPlayService::class.java, bind).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayService::class.java), service.onBind(bind))
    return service
}
