package com.bribetra.video.studio.gles.transition

/**
 * With smoothness 0.5, the weight is 0 everywhere at progress 0 and 1 everywhere at progress 1,
 * and the second frame spreads from high y toward low y.
 */
open class WipeDownTransition protected constructor() : Transition(
    "WipeDown",
    """
        vec4 transition (vec2 uv) {
            float smoothness = 0.5;
            float m = smoothstep(-smoothness, 0.0, uv.y - (1.0 - progress) * (1.0 + smoothness));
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
