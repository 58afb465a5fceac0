/*
 * Stores each refreshed Firebase push token in preferences and, if the user is logged in, sends it
 * to the server with the saved access token through a repository injected from Koin.
 */
package com.bribetra.video.services

import com.bribetra.video.repository.AuthenticationRepository
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.VideoAiPreferences
import com.google.firebase.messaging.FirebaseMessagingService
import kotlin.Lazy
import org.koin.java.KoinJavaComponent

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Lazy, so Koin resolves the repository only when a logged-in token refresh first needs it.
     */
    val authenticationRepository: Lazy<AuthenticationRepository> =
        KoinJavaComponent.inject(AuthenticationRepository::class.java)

    override fun onNewToken(token: String) {
        val preferences = VideoAiPreferences(this)
        DebugLog.log("Firebase Refreshed token: $token")
        // Save the new token in the preferences
        preferences.putString("pushNotificationToken", token)
        // If the user is logged in, send the new token to your server
        if (preferences.sharedPreferences.getBoolean("isLogin", false)) {
            val jwtToken = preferences.sharedPreferences.getString("access_token", "")
            // Null only if the stored value is null; a missing key gives the empty default.
            jwtToken?.let {
                authenticationRepository.value.sendTokenToServer(it, token)
            }
        }
    }
}
