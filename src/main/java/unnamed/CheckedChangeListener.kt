/*
 * Reacts to the signature switch on SettingsActivity by casting target to that activity. Turning
 * it on stores true under isSignature at once, while turning it off only asks the subscription
 * manager for the status, with two callbacks built on the activity. kind is never consulted, so
 * every instance behaves the same.
 */
package unnamed

import android.view.KeyEvent
import android.widget.CompoundButton
import com.bribetra.video.view.activity.SettingsActivity

/**
 * Checked-state handler of the signature switch on [SettingsActivity].
 */
class CheckedChangeListener(val target: KeyEvent.Callback, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (kind) {
            else -> {
                val activity = target as SettingsActivity
                if (checked) {
                    activity.preferences.putBoolean("isSignature", true)
                } else {
                    val subscriptionManager = activity.subscriptionManager
                    val onResult = SettingsStringHandler(activity, 1)
                    subscriptionManager.checkSubscriptionStatus(SettingsActionFunction0(activity, 3), onResult)
                }
            }
        }
    }
}
