/*
 * Shows a cloned voice from its JSON extra and plays its sample on tap. The first tap builds a
 * MediaPlayer, points it at the locally saved sample file when it exists and otherwise at the
 * voice's sample URL, and prepares it asynchronously; playback starts once preparation finishes.
 * Later taps toggle pause and start, but only after isPrepared is set. onStop and the error
 * listener drop the player and clear isPrepared, so a later tap builds a new one.
 */
package com.bribetra.video.view.activity

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import com.bribetra.video.R
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.databinding.ActivityClonedVoicePreviewBinding
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.IntentConstant
import com.bribetra.video.utils.Utils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import java.io.File

/**
 * Last step of cloning a voice: the cloned voice (IntentConstant.VOICE_DATA, the JSON of its
 * VoiceListData) with its photo and name, and its sample to play; the sample downloaded at saving
 * time is played when it is there, else the server's.
 */
class ClonedVoicePreviewActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityClonedVoicePreviewBinding
    private var voiceData: VoiceListData? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * True only from the prepared callback until the player is released; toggle taps before that
     * do nothing.
     */
    private var isPrepared = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClonedVoicePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        voiceData = Gson().fromJson(intent.getStringExtra(IntentConstant.VOICE_DATA), VoiceListData::class.java)
        binding.txtVoiceName.text = voiceData?.name
        Glide.with(this).load(voiceData?.image_url).placeholder(R.drawable.placeholder_male)
            .into(binding.imgVoicePhoto)
        binding.imgPlayPause.setOnClickListener(this)
        binding.txtDone.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.txtDone -> finish()
            binding.imgPlayPause -> {
                // Reuses the existing player; otherwise builds one, and the tap that builds it
                // only starts preparation and returns.
                val player = mediaPlayer ?: MediaPlayer().also { player ->
                    val local = File(Utils.getVoiceCloneDir(this), "FinalVoiceClone_audio.mp3")
                    player.setOnCompletionListener { binding.imgPlayPause.setImageResource(R.drawable.ic_new_pause) }
                    player.setOnPreparedListener {
                        isPrepared = true
                        it.start()
                        binding.imgPlayPause.setImageResource(R.drawable.ic_new_play)
                    }
                    player.setOnErrorListener { mp, _, _ ->
                        mp.release()
                        // The identity check keeps a player that fails after being replaced from
                        // clearing the current one.
                        if (mediaPlayer === mp) {
                            mediaPlayer = null
                            isPrepared = false
                        }
                        binding.imgPlayPause.setImageResource(R.drawable.ic_new_pause)
                        true
                    }
                    // Stored before the source is set so the error listener's identity check can
                    // match this player.
                    mediaPlayer = player
                    try {
                        player.setDataSource(if (local.exists()) local.path else voiceData?.sample_audio_url)
                        player.prepareAsync()
                    } catch (e: Exception) {
                        player.release()
                        mediaPlayer = null
                    }
                    return
                }
                if (!isPrepared) return
                if (player.isPlaying) {
                    player.pause()
                    binding.imgPlayPause.setImageResource(R.drawable.ic_new_pause)
                } else {
                    player.start()
                    binding.imgPlayPause.setImageResource(R.drawable.ic_new_play)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Releasing here means that after returning to the screen a tap must rebuild and
        // re-prepare the player.
        mediaPlayer?.release()
        mediaPlayer = null
        isPrepared = false
        binding.imgPlayPause.setImageResource(R.drawable.ic_new_pause)
    }
}
