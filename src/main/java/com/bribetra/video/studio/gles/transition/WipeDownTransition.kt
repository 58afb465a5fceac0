package com.bribetra.video.studio.gles.transition

/**
 * Scaling by 1+smoothness lets the soft edge fully leave the frame at progress 1.
 */
open class WipeDownTransition protected constructor() : Transition(
    "WipeDown",
    """
        vec4 transition (vec2 uv) {
            float m = smoothstep(-smoothness, 0.0, uv.y - progress * (1.0 + smoothness));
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
