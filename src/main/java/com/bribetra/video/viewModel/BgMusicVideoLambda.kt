/*
 * Appends one path to videos, preferring addBGMusicOnVideo's output for main.finalUrl when a
 * background volume is set.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.entity.VideoMain

class BgMusicVideoLambda(
    private val main: VideoMain,
    private val viewModel: VideoProcessingViewModel,
    private val videos: ArrayList<String>
) {
    suspend operator fun invoke(): Boolean {
        val bgMusicVideo = main.backgroundMusicVolume?.toFloat()?.let {
            viewModel.addBGMusicOnVideo("${main.finalUrl}",
                main.bgMusicUrl, it)
        }
        // A null volume or a null result from addBGMusicOnVideo falls back to finalUrl.
        return videos.add("${bgMusicVideo ?: main.finalUrl}")
    }
}
