package com.bribetra.video.view.activity

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.bribetra.video.R
import com.bribetra.video.databinding.ActivitySplashBinding
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import org.koin.java.KoinJavaComponent
import unnamed.CallbackAdapter
import unnamed.OnboardingCallback
import unnamed.OnboardingPurchaseCallback

/**
 * The launcher: plays the splash video while billing connects, then checks for an app update and
 * the subscription, and routes a user on to the intro, the offer or Home (OnboardingRouteRunnable).
 */
class OnboardingActivity : BaseActivity() {
    lateinit var binding: ActivitySplashBinding
    lateinit var player: ExoPlayer
    var subscriptionManager: SubscriptionManager? = null

    /** An update that Play makes the user install; a cancelled one closes the app. */
    val updateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        CallbackAdapter(this, 27).onActivityResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        subscriptionManager = KoinJavaComponent.get(SubscriptionManager::class.java)
        subscriptionManager?.startBillingSetup(OnboardingCallback(this, 3))

        player = ExoPlayer.Builder(this).build()
        binding.playerView.player = player
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    binding.root.post(DeferredActivityTask(this@OnboardingActivity, 1))
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                OnboardingCallback(this@OnboardingActivity, 1).invoke()
            }
        })
        player.setMediaItem(MediaItem.fromUri(Uri.parse("android.resource://$packageName/${R.raw.splash}")))
        player.prepare()
        player.play()
    }

    /** A subscriber goes Home; anyone else is routed by the launch counters. */
    fun proceed() {
        val manager = subscriptionManager
        if (manager != null && manager.isConnected) {
            manager.checkSubscriptionStatus(OnboardingCallback(this, 2), OnboardingPurchaseCallback(this, 0))
        } else {
            OnboardingCallback(this, 2).invoke()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
}

/**
 * Asks Play whether an update of the app must be installed; if so it starts, else the start goes on.
 */
fun checkForAppUpdate(activity: OnboardingActivity) {
    val appUpdateManager = AppUpdateManagerFactory.create(activity)
    appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            appUpdateManager.startUpdateFlowForResult(
                info,
                activity.updateLauncher,
                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
            )
        } else {
            OnboardingCallback(activity, 0).invoke()
        }
    }.addOnFailureListener { OnboardingCallback(activity, 1).invoke() }
}
