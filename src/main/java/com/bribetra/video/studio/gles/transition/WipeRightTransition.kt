package com.bribetra.video.studio.gles.transition

/**
 * The second frame enters from low x; at progress 1 the smoothstep input is 1+smoothness-x, at
 * least smoothness, so every pixel shows it.
 */
open class WipeRightTransition protected constructor() : Transition(
    "WipeRight",
    """
        vec4 transition (vec2 uv) {
            float m = smoothstep(-smoothness, 0.0, -uv.x + progress * (1.0 + smoothness));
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
