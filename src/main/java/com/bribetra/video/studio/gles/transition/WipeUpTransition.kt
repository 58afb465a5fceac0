package com.bribetra.video.studio.gles.transition

/**
 * Works like the rightward wipe but on uv.y: the second frame enters from low y and covers every
 * row by progress 1.
 */
open class WipeUpTransition protected constructor() : Transition(
    "WipeUp",
    """
        vec4 transition (vec2 uv) {
            float m = smoothstep(-smoothness, 0.0, -uv.y + progress * (1.0 + smoothness));
            return mix(
                getFromColor(uv),
                getToColor(uv),
                m
            );
        }
    """.trimIndent()
) {

    companion object
}
