/*
 * No-argument callback for the onboarding activity whose type picks the step: proceed, route on
 * the UI thread, check subscription status, or query active subscriptions again. Type 3 chains to
 * type 4 and to OnboardingPurchaseCallback type 1.
 */
package unnamed

import com.bribetra.video.view.activity.OnboardingActivity

class OnboardingCallback(val activity: OnboardingActivity, val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                // Known su binary locations; the array is not used further
                val suPaths = arrayOf("/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su")
                activity.proceed()
            }
            1 -> {
                activity.proceed()
            }
            2 -> {
                // Routing starts and finishes activities, so it is posted to the UI thread as
                // OnboardingRouteRunnable type 0.
                activity.runOnUiThread(OnboardingRouteRunnable(activity, 0))
            }
            3 -> {
                activity.subscriptionManager?.let { manager ->
                    if (manager.isConnected == true)
                        manager.checkSubscriptionStatus(
                            OnboardingCallback(activity, 4),
                            OnboardingPurchaseCallback(activity, 1)
                        )
                }
            }
            else -> {
                activity.subscriptionManager?.queryActiveSubscriptions()
            }
        }
    }
}
