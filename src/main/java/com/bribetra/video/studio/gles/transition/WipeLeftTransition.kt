package com.bribetra.video.studio.gles.transition

/**
 * The second frame enters from high x with a soft edge of width smoothness; at progress 1 the
 * input is x+smoothness, so a positive smoothness covers every x.
 */
open class WipeLeftTransition protected constructor() : Transition(
    "WipeLeft",
    """
        vec4 transition (vec2 uv) {
            float m = smoothstep(-smoothness, 0.0, uv.x + progress * (1.0 + smoothness) - 1.0);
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
