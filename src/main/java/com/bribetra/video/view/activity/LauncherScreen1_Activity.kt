package com.bribetra.video.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.bribetra.video.R
import com.bribetra.video.databinding.ActivityLauncherScreen1Binding
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.view.fragment.LauncherScreen1Fragment
import unnamed.ViewClickListener

/**
 * The intro on first run: a looping video behind the pages, first LauncherScreen1Fragment, then
 * the paywall, LauncherScreen2Fragment, which plays its own clip on this player.
 */
class LauncherScreen1_Activity : BaseActivity() {
    lateinit var binding: ActivityLauncherScreen1Binding
    var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherScreen1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        player = ExoPlayer.Builder(this).build().also {
            binding.playerView.player = it
            it.setMediaItem(MediaItem.fromUri(Uri.parse("android.resource://$packageName/${R.raw.landing_1}")))
            it.repeatMode = Player.REPEAT_MODE_ONE
            it.prepare()
            it.play()
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, LauncherScreen1Fragment())
                .commit()
        }
    }

    /** Continue on the first page: the rating prompt once, then the paywall. */
    fun showNextScreen() {
        val page = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? LauncherScreen1Fragment ?: return
        ViewClickListener(page, 4).onClick(binding.fragmentContainer)
    }

    /** A bought plan is acknowledged: the intro is not shown again. */
    fun handlePurchaseSuccess() {
        videoAiPreferences.putBoolean("isShowOnBoarding", true)
    }

    /** After a restore the user goes Home; otherwise back to the first page. */
    fun returnToPreviousFragment(isRestored: Boolean) {
        if (isRestored) {
            startActivity(Intent(this, HomeScreenActivity::class.java))
            finish()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, LauncherScreen1Fragment())
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }
}
