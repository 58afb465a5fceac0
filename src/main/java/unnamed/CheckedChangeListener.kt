package unnamed

import android.view.KeyEvent
import android.widget.CompoundButton
import com.bribetra.video.view.activity.SettingsActivity
import com.google.android.material.chip.Chip

/** Checked-state handler; [kind] 0 forwards to a [Chip], otherwise toggles the signature setting. */
class CheckedChangeListener(val target: KeyEvent.Callback, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (kind) {
            // Kind 0 requires target to be a Chip.
            0 -> Chip.a(target as Chip, button, checked)
            else -> {
                val activity = target as SettingsActivity
                // Turning on writes the preference directly; turning off only starts a
                // subscription status check and does not write the preference here.
                if (checked) {
                    activity.getPrefs().putBoolean("isSignature", true)
                } else {
                    val subscriptionManager = activity.subscriptionManager
                    val onResult = SettingsCallback(activity, 1)
                    subscriptionManager.checkSubscriptionStatus(SettingsAction(activity, 3), onResult)
                }
            }
        }
    }
}
