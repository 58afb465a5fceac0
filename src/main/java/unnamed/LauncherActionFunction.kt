/*
 * No-argument action for the launcher fragment; its type picks loading products, opening home, or
 * posting a subscription message on the UI thread.
 */
package unnamed

import android.content.Intent
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.fragment.LauncherScreen2Fragment

class LauncherActionFunction(val fragment: LauncherScreen2Fragment, val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            // Product results go to LauncherBillingCallback type 0, and billing parameters go to
            // type 1, which stores them for the purchase button.
            0 -> fragment.subscriptionManager?.checkProductList(
                LauncherBillingCallback(fragment, 0),
                LauncherBillingCallback(fragment, 1)
            )
            1 -> {
                fragment.startActivity(Intent(fragment.requireActivity(), HomeScreenActivity::class.java))
                fragment.requireActivity().finish()
            }
            // Type 2 shows the purchased message; other types show the no-subscription message.
            2 -> fragment.requireActivity().runOnUiThread(SubscriptionToastRunnable(fragment, 1))
            else -> fragment.requireActivity().runOnUiThread(SubscriptionToastRunnable(fragment, 0))
        }
    }
}
