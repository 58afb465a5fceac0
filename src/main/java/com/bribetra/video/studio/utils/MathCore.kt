/*
 * Clamps any Number by comparing it as a Double and returns the crossed bound itself.
 */
package com.bribetra.video.studio.utils

import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal fun <T : Number> T.clamp(minimum: T, maximum: T) = when {
    toDouble() > maximum.toDouble()-> maximum
    toDouble() < minimum.toDouble() -> minimum
    else -> this
}
