/*
 * Blends two colors, taking only the range's start as the interpolation fraction.
 */
package com.bribetra.video.studio.utils

import com.codeboy.kmpcolors.Color

private fun ClosedFloatingPointRange<Double>.blendColors(color1: Color, color2: Color): Color {
    return com.codeboy.kmpcolors.Color.lerp(color1, color2, start.toFloat())
}
