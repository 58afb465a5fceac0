package com.bribetra.video.studio.utils

import java.nio.ByteBuffer

val ByteBuffer.imageFormat: String?
    get() = when {

        // Each check gets its own duplicate, so the caller's buffer position stays unchanged.
        duplicate().isPng -> PNG_IMAGE

        duplicate().isJpeg -> JPG_IMAGE

        duplicate().isWebp -> WEBP_IMAGE

        else -> null
    }
