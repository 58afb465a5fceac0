/*
 * Downloads the server image of one VideoImages into outputDirectory through the downloader
 * repository and logs the returned value.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.utils.DebugLog
import java.io.File
import java.net.URL
import unnamed.TimeUtils

/**
 * The file name joins the image sequence and the current time.
 */
suspend fun VideoProcessingViewModel.downloadImageURL(images: VideoImages) = downloaderRepository.value.downloadFile(File(outputDirectory), URL(images.serverImgUrl), "video_image_" + images.sequence + "_" + TimeUtils.currentTime() + ".png", null).also { DebugLog.log("Mira Download Image  Done $it......") }
