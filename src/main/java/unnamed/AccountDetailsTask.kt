package unnamed

import android.os.Handler
import android.os.Looper
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.authFlow.AccountDetailsActivity
import com.bribetra.video.view.activity.authFlow.AccountDetailsLoginCallback

/**
 * Each mode is one step of the account screen flow. Mode 3 chains task mode 4 and function mode 5
 * as the subscription callbacks.
 */
class AccountDetailsTask(private val activity: AccountDetailsActivity, private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                activity.runOnUiThread(AccountDetailsRunnable(activity, 2))
            }
            1 -> {
                Utils.showProgressDialog(activity)
                // A missing access token is sent as an empty string.
                activity.viewModel.deleteAccount(activity.preferences.sharedPreferences.getString("access_token", "").toString(),AccountDetailsLoginCallback(activity),AccountDetailsFunction(activity,1))
            }
            2 -> {
                // With a signed-in account (loginRequest), the dialog is closed and the cloned
                // voices are deleted on the server. Otherwise the deletion-success message follows
                // one second later.
                if (activity.loginRequest != null) {
                    Utils.showProgressDialog(activity)
                    activity.dialog?.let {
                        it.dismiss()
                    }
                    activity.viewModel.deleteCloneVoice()
                }else{
                    Utils.showProgressDialog(activity)
                    @Suppress("DEPRECATION")
                    Handler(Looper.getMainLooper()).postDelayed(AccountDetailsRunnable(activity,0),1000)
                }
            }
            3 -> {
                // The storage count and size (which then check the limits) load only when logged in;
                // the store status check for the plan name always runs.
                if (activity.preferences.getBoolean("isLogin")) {
                    activity.viewModel.getVideoListSize()
                }
                activity.subscriptionManager?.checkSubscriptionStatus(AccountDetailsTask(activity,4),AccountDetailsFunction(activity,5))
            }
            else -> {
                activity.runOnUiThread(AccountDetailsRunnable(activity, 3))
            }
        }
    }
}
