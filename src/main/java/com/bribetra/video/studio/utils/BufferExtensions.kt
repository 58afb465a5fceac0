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

const val PNG_IMAGE = "image/png"
const val JPG_IMAGE = "image/jpeg"
const val WEBP_IMAGE = "image/webp"

/**
 * Byte that matches any value in a signature.
 */
private const val ANY_BYTE = -1

/**
 * Reads one byte per signature entry from the current position; false when fewer remain.
 */
private fun ByteBuffer.startsWith(vararg signature: Int): Boolean =
    remaining() >= signature.size && signature.all { (get().toInt() and 0xFF) == it || it == ANY_BYTE }

val ByteBuffer.isPng: Boolean
    get() = startsWith(0x89, 'P'.code, 'N'.code, 'G'.code, 0x0D, 0x0A, 0x1A, 0x0A)

val ByteBuffer.isJpeg: Boolean
    get() = startsWith(0xFF, 0xD8, 0xFF)

/**
 * A RIFF container, four bytes of size, then WEBP.
 */
val ByteBuffer.isWebp: Boolean
    get() = startsWith(
        'R'.code, 'I'.code, 'F'.code, 'F'.code, ANY_BYTE, ANY_BYTE, ANY_BYTE, ANY_BYTE,
        'W'.code, 'E'.code, 'B'.code, 'P'.code
    )
