/*
 * Sends the trimmer's edit text to playPauseClickInterface.onItemSelected when the user confirms
 * input, either through the soft keyboard's Done action or with a hardware Enter press.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.bribetra.video.view.videoTrimmer.BaseVideoTrimmerView
import com.bribetra.video.view.videoTrimmer.VideoTrimmerView

class TrimmerEditorActionListener(activity: VideoTrimmerView) :
    TextView.OnEditorActionListener {
    val activity: BaseVideoTrimmerView = activity

    override fun onEditorAction(
        textView: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The interface is fetched lazily. If it is still null nothing is sent, but the event
            // is still reported as handled.
            if (activity.playPauseClickInterface == null) {
                activity.playPauseClickInterface =
                    activity.getPlayPauseClickInterface1()
                if (activity.playPauseClickInterface != null) {
                    // The text is read from the view's editText, not from textView. If editText is
                    // null, toString on the null text yields the string "null".
                    activity.playPauseClickInterface!!.onItemSelected(
                        activity.editText?.text.toString()
                    )
                }
            } else {
                activity.playPauseClickInterface!!.onItemSelected(
                    activity.editText?.text.toString()
                )
            }
            return true
        } else if ((event != null && event.action == KeyEvent.ACTION_DOWN
                    ) && (event.keyCode == KeyEvent.KEYCODE_ENTER)
        ) {
            // the user is using the hardware keyboard
            if (textView.text == null || textView.text.length == 0) {
                // An empty field leaves Enter unconsumed, so the default key handling still runs.
                return false
            }
            if (activity.playPauseClickInterface == null) {
                activity.playPauseClickInterface =
                    activity.getPlayPauseClickInterface1()
                if (activity.playPauseClickInterface != null) {
                    activity.playPauseClickInterface!!.onItemSelected(
                        activity.editText?.text.toString()
                    )
                }
            } else {
                activity.playPauseClickInterface!!.onItemSelected(
                    activity.editText?.text.toString()
                )
            }
            return true
        }
        // Other actions, and Enter key-up events, are left to the default handling.
        return false
    }
}
