/*
 * When run, applies one subscription-related update to the settings screen, chosen by the type
 * given at construction. Because it changes views, it has to run on the UI thread. Types 0 and 2
 * switch which status and offer views are visible, 1 shows a not-found message, 3 checks the
 * switch and opens the purchase screen, and any other value shows a purchase confirmation.
 */
package unnamed

import android.content.Intent
import com.bribetra.video.R
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.PurchaseActivity
import com.bribetra.video.view.activity.SettingsActivity

class SettingsUiRunnable(private val activity: SettingsActivity, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                activity.binding.apply {
                    Utils.show(txtActiveStatus)
                    Utils.hide(txtTryItFreetext)
                    Utils.hide(txtDescription)
                    Utils.hide(btnBackGIF)
                }
            }
            1 -> {//not found
                Utils.showValidationMessageWithDefaults(activity,
                    activity.getString(R.string.no_active_subscription_was_found), false
                )
            }
            2 -> {
                activity.binding.apply {
                    Utils.show(txtTryItFreetext)
                    txtDescription.text = activity.getString(R.string.tap_to_claim_your_offer_now)
                    Utils.hide(txtActiveStatus)
                    // Case 2 checks the switch without leaving the screen; only case 3 also starts
                    // PurchaseActivity with isPurchase set to true.
                    toggleSwitch.isChecked =  true
                }
            }
            3 -> {
                activity.binding.toggleSwitch.isChecked =  true
                activity.startActivity(Intent(activity,PurchaseActivity::class.java).putExtra("isPurchase", true))
            }
            else -> {
                Utils.showValidationMessageWithDefaults(activity, "Subscription is purchased.", true)
            }
        }
    }
}
