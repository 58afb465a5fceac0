/*
 * Runs one of four purchase-screen reactions on the PurchaseActivity, chosen by mode: it confirms
 * a successful purchase, launches the billing flow for the selected plan, or reports a restore as
 * found or not found. It reads and writes the activity's subscription manager, plan selection
 * flags and restoring flag, so those must be set before it runs.
 */
package unnamed

import com.bribetra.video.R
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.PurchaseActivity

class PurchaseDialogTask(
    val activity: PurchaseActivity,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {

            0 -> {
                // The message is skipped once the activity is finishing or destroyed, because a
                // dialog cannot be shown on a dead window.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    Utils.showValidationMessage(
                        activity,
                        activity.getString(R.string.your_purchase_was_successful),
                        false, PurchaseActionCallback(activity,1)
                    )
                }
            }

            1 -> {
                Utils.dismissProgressDialog()
                // With no connected billing client, only the progress dialog is closed. The first
                // plan wins if both flags are set. A selected plan whose params are still null
                // launches nothing, and with no plan selected the screen closes.
                if (activity.subscriptionManager != null && activity.subscriptionManager?.isConnected == true) {
                    if (activity.isFirstPlanSelected) {
                        activity.firstPlanParams?.let {
                            activity.subscriptionManager?.billingClient?.launchBillingFlow(
                                activity,
                                it
                            )
                        }
                    } else if (activity.isSecondPlanSelected) {
                        activity.secondPlanParams?.let {
                            activity.subscriptionManager?.billingClient?.launchBillingFlow(
                                activity,
                                it
                            )
                        }
                    } else {
                        activity.finish()
                    }
                }
            }

            2 -> {
                // Both restore outcomes clear isRestoring before showing a message; the boolean
                // argument is true here and false in the not-found case.
                activity.isRestoring = false;
                Utils.showValidationMessageWithDefaults(
                    activity,
                    message = activity.getString(R.string.subscription_is_purchased),
                    true
                    )
            }

            else->{
                activity.isRestoring = false;
                Utils.showValidationMessageWithDefaults(
                    activity,
                    message = activity.getString(R.string.no_active_subscription_was_found),
                    false
                )
            }

        }
    }
}
