/*
 * Picks the onboarding activity's next screen from stored preferences, then starts it and finishes
 * onboarding. Type 0 weighs the offer show count, the second-offer value and the onboarding flag,
 * while other types go straight home. Preference writes take the value before the key.
 */
package unnamed

import android.content.Intent
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.activity.LauncherScreen1_Activity
import com.bribetra.video.view.activity.OfferActivity
import com.bribetra.video.view.activity.OnboardingActivity

class OnboardingRouteRunnable(val activity: OnboardingActivity, val type: Int) :
    Runnable {
    override fun run() {
        val activity = activity
        when (type) {
            0 -> {
                val c = activity.videoAiPreferences.getInt(0, "isOfferShowCount")
                val isShowOfferSecond: Int =
                    activity.videoAiPreferences.getInt(0, "isShowOfferSecond")
                // Cases are tried in order. A count above 2 or a nonzero second-offer value opens
                // the offer without changing the count; otherwise the count grows by one.
                when {
                    c > 2 -> {
                        activity.startActivity(
                            Intent(activity, OfferActivity::class.java)
                        )
                        activity.finish()
                    }
                    isShowOfferSecond != 0 -> {
                        activity.startActivity(
                            Intent(activity, OfferActivity::class.java)
                        )
                        activity.finish()
                    }
                    !activity.videoAiPreferences.getBoolean("isShowOnBoarding") -> {
                        // Until onboarding has been shown, isSignature is set to true and the
                        // launcher screen opens.
                        activity.videoAiPreferences.putInt(c + 1, "isOfferShowCount")
                        activity.videoAiPreferences.putBoolean(
                            "isSignature",
                            true
                        )
                        activity.startActivity(
                            Intent(activity, LauncherScreen1_Activity::class.java)
                        )
                        activity.finish()
                    }
                    else -> {
                        // Example: with count 2, second-offer 0 and onboarding shown, this stores
                        // 3 and opens home; the next run sees 3 > 2 and opens the offer.
                        activity.videoAiPreferences.putInt(c + 1, "isOfferShowCount")
                        activity.startActivity(Intent(activity, HomeScreenActivity::class.java))
                        activity.finish()
                    }
                }
            }
            else -> {
                // Writes back the stored isSignature, falling back to true when the key is absent,
                // so a missing value becomes true and an existing one stays unchanged.
                activity.videoAiPreferences.putBoolean(
                    "isSignature",
                    activity.videoAiPreferences.sharedPreferences.getBoolean(
                        "isSignature",
                        true
                    )
                )
                activity.startActivity(Intent(activity, HomeScreenActivity::class.java))
                activity.finish()
            }
        }
    }
}
