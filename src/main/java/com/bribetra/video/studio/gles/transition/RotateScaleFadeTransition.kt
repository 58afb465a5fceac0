/*
 * Spins and scales both frames about (center_x, center_y) while cross-fading them by progress.
 * Each pixel's direction from that point is rotated by a share of 2*PI*rotations. Its distance is
 * divided by scale*(1-progress) to sample the second frame and by scale*progress to sample the
 * first.
 */
package com.bribetra.video.studio.gles.transition

/**
 * With scale 1 and progress 0.5, both divisors are 0.5, so each frame is sampled at twice the
 * pixel's distance from the point.
 */
open class RotateScaleFadeTransition protected constructor() : Transition(
    "RotateScaleFade",
    """
        vec4 transition (vec2 uv) {
            vec2 center = vec2(center_x, center_y);
            vec2 difference = uv - center;
            vec2 dir = normalize(difference);
            float dist = length(difference);
            
            float angle = 2.0 * PI * rotations;
            mat2 rotationMatrixFrom = mat2(cos(progress * angle),-sin(progress * angle),sin(progress * angle),cos(progress * angle));
            mat2 rotationMatrixTo = mat2(cos(-(1.0-progress) * angle),-sin((1.0-progress) * angle),sin(-(1.0-progress) * angle),cos((1.0-progress) * angle));
            
            float dist1 = dist / (scale * (1.0-progress));
            float dist2 = dist / (scale * progress);
            
            vec2 toUV = center + dist1 * (rotationMatrixFrom * dir);
            vec2 fromUV = center + dist2 * (rotationMatrixTo * dir);
            
            vec4 from = getFromColor(fromUV);
            vec4 to = getToColor(toUV);
            return mix(from,to,progress);
        }
    """.trimIndent()
) {

    final override fun prepare() {
    }

    companion object
}
