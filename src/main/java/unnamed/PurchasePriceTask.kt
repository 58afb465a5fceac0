/*
 * Fills the purchase screen's price texts from a list of subscription pricing phases, using mode 0
 * for plan two and any other mode for plan one. A phase that recurs forever gives the regular
 * price. A phase whose formatted price equals the localized free text is taken as the free trial.
 * For plan two, the trial duration and recurring price are also stored on the activity, and they
 * then decide which description is shown and whether the offer view is visible.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import com.bribetra.video.R
import com.bribetra.video.databinding.ActivityPurchaseBinding
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.debugLog
import com.bribetra.video.view.activity.PurchaseActivity

class PurchasePriceTask(
    val activity: PurchaseActivity,
    val phases: List<ProductDetails.PricingPhase>?,
    val mode: Int
) :
    Runnable {
    override fun run() {

        when(mode){
            0-> {
                val binding: ActivityPurchaseBinding = activity.getBinding()
                val planTwoOffer = binding.planTwoOffer

                if (phases != null) {
                    for (phase in phases) {
                        // Each phase has its own try block, so a failure on one phase is logged
                        // and the loop goes on to the next.
                        try {
                            if (phase.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                                activity.recurringPrice = phase.formattedPrice
                                binding.planTwoPrice.text = activity.recurringPrice.toString()

                            } else if (phase.formattedPrice == activity.getString(R.string.txt_free)) {
                                // If parseDurationText returns "3 days", the offer text gets "3"
                                // once the word is removed and the string trimmed.
                                activity.freeTrialDuration = Utils.parseDurationText(phase.billingPeriod)
                                planTwoOffer.text = activity.getString(
                                    R.string.txt_free_trial,
                                    activity.freeTrialDuration?.replace("days","")?.trim()
                                )
                                DebugLog.log("Week ${activity.freeTrialDuration}")
                                Utils.show(planTwoOffer)
                            }
                        } catch (e: Exception) {
                            debugLog("Error setting price: ", e.message)
                        }
                    }
                }


                binding.continueText.text = activity.getString(R.string.txt_continue)
                // freeTrialDuration lives on the activity, so a value stored by an earlier run
                // still selects the trial texts even when this phase list has no free phase.
                if (!activity.freeTrialDuration.isNullOrEmpty()) {

                    // With the discount toggle checked, the description shows the discount text
                    // and the offer view's visibility is left as it was.
                    if (activity.getBinding().discountToggle.isChecked) {
                        activity.getBinding().planTwoDescription.text =
                            activity.getString(R.string._70_off_early_adopter_discount)
                    } else {
                        val txtPrice = activity.getString(
                            R.string._3_days_free_then_999_week,
                            activity.freeTrialDuration.toString(),
                            activity.recurringPrice.toString()
                        )
                        activity.getBinding().planTwoDescription.text = txtPrice

                        val planTwoOfferView = activity.getBinding().planTwoOffer
                        Utils.show(planTwoOfferView)
                    }
                } else {

                    activity.getBinding().planTwoDescription.text =
                        activity.getString(R.string._then_999_week, activity.recurringPrice.toString())

                    val planTwoOfferView = activity.getBinding().planTwoOffer
                    Utils.makeInvisible( planTwoOfferView)
                }
            }

            else-> {
                val binding: ActivityPurchaseBinding = activity.getBinding()

                // Plan one only sets texts: it stores nothing on the activity, has no per-phase
                // try block and never changes the offer view's visibility.
                if (phases != null) {
                    for (phase in phases) {
                        if (phase.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                            binding.planOnePrice.text = phase.formattedPrice

                        } else if (phase.formattedPrice == activity.getString(R.string.txt_free)) {

                            binding.planOneOffer.text =
                                activity.getString(R.string.txt_free_trial,
                                    Utils.parseDurationText(phase.billingPeriod)?.replace("days","")?.trim()
                                )
                        }
                    }
                }
            }
        }
    }
}
