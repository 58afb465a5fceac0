package com.bribetra.video.view.activity.authFlow

import android.content.Intent
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.HomeScreenActivity

/**
 * Called with "Success" once the server has deleted the account: the local videos, their files
 * and the sign-in are cleared, and Home opens as for a guest.
 */
class AccountDetailsLoginCallback(private val activity: AccountDetailsActivity) : (String) -> Unit {
    override fun invoke(result: String) {
        Utils.dismissProgressDialog()
        activity.viewModel.clearDatabase()
        activity.viewModel.listFilesInCacheDirectory(activity)
        activity.preferences.apply {
            putBoolean("isLogin", false)
            putBoolean("isGoogleLogin", false)
            putString("access_token", null)
            putString("user_email", null)
            putString("user_password", null)
            sharedPreferences.edit().remove("user_id").apply()
        }
        activity.startActivity(Intent(activity, HomeScreenActivity::class.java))
        activity.finishAffinity()
    }
}
