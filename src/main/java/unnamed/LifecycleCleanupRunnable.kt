/*
 * Runs one of several unrelated UI or teardown actions on the object handed in, picked by mode.
 * The actions are: turn part of the launcher subtitle into a link, show export progress, release a
 * media controller, refresh a native symbol table, start back-callback listening, redraw a player
 * view, show a music view when online, or quit a handler thread. Only modes 5, 6, 13, 15, 16, 18,
 * 22 and 23 act; any other value returns with no effect.
 */
package unnamed

import android.graphics.Color
import android.os.HandlerThread
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.media3.session.MediaController
import androidx.media3.ui.PlayerView
import com.bugsnag.android.ndk.NativeBridge
import com.bribetra.video.R
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.LibraryActivity
import com.bribetra.video.view.activity.SelectMusicActivity
import com.bribetra.video.view.fragment.PrivacyPolicyClickableSpan
import com.bribetra.video.view.fragment.LauncherScreen1Fragment
import com.google.android.material.motion.MaterialBackOrchestrator

/**
 * Each mode casts obj to a different type. A mode paired with the wrong object throws
 * ClassCastException.
 */
class LifecycleCleanupRunnable(
    private val obj: Any,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            5 -> {
                val fragment = obj as LauncherScreen1Fragment
                val subtitleTextView = fragment.binding.subtitleText
                val text = subtitleTextView.text.toString()
                val spannable = SpannableString(text)

                // The link covers characters 27 up to, but not including, 49 of the subtitle.
                // These indices are fixed, so they only hold while the subtitle text keeps that
                // layout.
                val start = 27
                val end = 49
                val length = text.length
                val clickedSpan = PrivacyPolicyClickableSpan(fragment)

                // This check keeps setSpan from being called past the end of the text. For
                // example, a 40-character subtitle fails because end 49 > 40. The text is then
                // shown without a link and the range is logged.
                if (start <= length && end <= length) {
                    spannable.setSpan(clickedSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    DebugLog.log("SpannableError Invalid range: start=$start, end=$end, length=$length")
                }

                // The transparent highlight hides the tap colour. LinkMovementMethod is what makes
                // the ClickableSpan respond to touches.
                subtitleTextView.highlightColor = Color.TRANSPARENT
                subtitleTextView.text = spannable
                subtitleTextView.movementMethod = LinkMovementMethod.getInstance()
            }

            6 -> {
                val activity = obj as LibraryActivity
                // Shows the custom progress at a fixed value of 45.0, with the exporting label.
                Utils.showCustomProgress(45.0, activity, activity.getString(R.string.exporting))
            }

            13 -> {
                (obj as MediaController).release()
            }

            15 -> {
                (obj as NativeBridge).refreshSymbolTable()
            }

            16 -> {
                (obj as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }

            18 -> {
                (obj as PlayerView).invalidate()
            }

            22 -> {
                val activity = obj as SelectMusicActivity
                // The no-background-music view is shown only when the network is available;
                // offline, this branch changes nothing.
                if (Utils.isNetworkAvailable(activity)) {
                    Utils.show(activity.binding.noBgMusicView)
                }
            }

            23 -> {
                (obj as HandlerThread).quit()
            }

        }
    }
}
