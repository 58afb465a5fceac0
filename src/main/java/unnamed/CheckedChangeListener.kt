package unnamed

import android.view.KeyEvent
import android.widget.CompoundButton
import com.bribetra.video.view.activity.SettingsActivity

/**
 * Checked-state handler of the signature switch on [SettingsActivity]. (Kind 0 was Material's own
 * Chip lambda, a private library body that app code never creates; it is left out.)
 */
class CheckedChangeListener(val target: KeyEvent.Callback, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (kind) {
            else -> {
                val activity = target as SettingsActivity
                // Turning on writes the preference directly; turning off only starts a
                // subscription status check and does not write the preference here.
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
