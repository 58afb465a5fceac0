package com.bribetra.video.studio

import android.content.Context
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import java.io.File
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.min

/**
 * A scene's clip from its first two images: each slowly zoomed in, the first crossing over into
 * the second, together as long as the scene's voice-over. It is made through FFmpeg (the OpenGL
 * renderer beside it needs a GPU). createVideo returns when the clip is done, after the callback
 * has had the clip's path, or null when it could not be made. The clip is named after the first
 * image (the image list checks for it before an image is made again).
 */
class VideoCreate(
    private val context: Context,
    private val images: List<File>,
    private val duration: Double,
    private val callback: (String?) -> Unit
) {
    fun createVideo() {
        val outputPath = File(context.filesDir, images[0].nameWithoutExtension + ".mp4").absolutePath
        // Each image shows for half the length plus the cross-over
        val fade = min(CROSS_FADE, duration / 4)
        val imageLength = (duration + fade) / 2
        val frames = ceil(imageLength * FPS).toInt()
        val zoom = "scale=${WIDTH}:${HEIGHT}:force_original_aspect_ratio=increase,crop=${WIDTH}:${HEIGHT}," +
                "zoompan=z='min(zoom+0.0015,$ZOOM)':d=$frames:x='iw/2-(iw/zoom/2)':y='ih/2-(ih/zoom/2)':s=${WIDTH}x${HEIGHT}:fps=$FPS,setsar=1"
        val command = "-y -i ${images[0].absolutePath} -i ${images[1].absolutePath} -filter_complex " +
                "\"[0:v]$zoom[v0];[1:v]$zoom[v1];[v0][v1]xfade=transition=$EASE_TYPE:duration=${seconds(fade)}:offset=${seconds(imageLength - fade)},format=yuv420p[v]\"" +
                " -map \"[v]\" -t ${seconds(duration)} -r $FPS -c:v libx264 -preset $PRESET $outputPath"
        val session = FFmpegKit.execute(command)
        callback(if (ReturnCode.isSuccess(session.returnCode)) outputPath else null)
    }

    private fun seconds(value: Double) = String.format(Locale.US, "%.3f", value)

    companion object {
        const val WIDTH = 1080
        const val HEIGHT = 1920
        const val FPS = 30
        const val ZOOM = 1.3
        const val EASE_TYPE = "fade"
        const val PRESET = "ultrafast"
        private const val CROSS_FADE = 0.5
    }
}
