/*
 * Shows a subscription message through Utils for the launcher fragment: type 0 uses the
 * no-active-subscription string resource with false, and other types use a fixed purchased text
 * with true.
 */
package unnamed

import com.bribetra.video.R
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.fragment.LauncherScreen2Fragment

class SubscriptionToastRunnable(val fragment: LauncherScreen2Fragment, val type: Int) : Runnable {
    override fun run() {
        val fragment = fragment
        when (type) {
            // requireContext throws if the fragment is no longer attached when this runs.
            0 -> Utils.showValidationMessageWithDefaults(
                fragment.requireContext(), 
                fragment.requireContext().getString(R.string.no_active_subscription_was_found), 
                false
            )
            else -> Utils.showValidationMessageWithDefaults(
                fragment.requireContext(), 
                "Subscription is purchased.", 
                true
            )
        }
    }
}
