package com.bribetra.video.viewModel

import java.io.File

/**
 * Told when a scene's clip is done: outputPath is the clip made from images, with the settings
 * that made it.
 */
interface ConcatOpengGLImages {
    fun createVideoOpenGL(
        outputPath: String,
        images: List<File>,
        easeType: String,
        size_x: Int,
        size_y: Int,
        fps: Int,
        session: Int,
        image_scale: String,
        ffmpeg_preset: String,
        doMergePremultipliedImages: Boolean
    )
}
