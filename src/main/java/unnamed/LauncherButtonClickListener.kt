/*
 * Click handler for the launcher fragment's buttons, chosen by type: skip to home, buy, open the
 * privacy page, or restore. Buying uses the BillingFlowParams stored by LauncherBillingCallback,
 * and restoring reports through LauncherActionFunction types 2 and 3.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.fragment.LauncherScreen2Fragment

class LauncherButtonClickListener(val fragment: LauncherScreen2Fragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Type 0 disconnects billing and marks onboarding as seen before it opens home and
                // finishes the activity.
                fragment.subscriptionManager?.disconnect()
                fragment.videoAiPreferences.putBoolean("isShowOnBoarding", true)
                fragment.startActivity(Intent(fragment.requireActivity(), HomeScreenActivity::class.java))
                fragment.requireActivity().finish()
            }
            1 -> {
                fragment.videoAiPreferences.putBoolean("isShowOnBoarding", true)
                // Nothing happens unless the manager is connected and product loading has already
                // stored billing parameters; a null isConnected counts as not connected.
                fragment.subscriptionManager?.let { manager ->
                    if (manager.isConnected == true) {
                        fragment.billingFlowParams?.let {
                            manager.billingClient?.launchBillingFlow(fragment.requireActivity(), it)
                        }
                    }
                }
            }
            2 -> {
                val fragment = fragment
                try {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy")))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(fragment.requireContext(), e.message, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                fragment.subscriptionManager?.let {
                    if (it.isConnected == true)
                        it.queryActiveSubscriptions(LauncherActionFunction(fragment, 2), LauncherActionFunction(fragment, 3))
                }
            }
        }
    }
}
