package com.bribetra.video.studio.gles.transition

/**
 * Rows where floor(uv.y*100*progress) is even scale t by 2.0-0.5, so at progress 0.4 they use 0.6;
 * smoothness then mixes t back toward progress.
 */
open class WindowblindsTransition protected constructor() : Transition(
    "WindowblindsTransition",
    """
        vec4 transition(vec2 uv) {
            float t = progress;
            if (mod(floor(uv.y*100.*t),2.0)==0.0)
                t *= 2.0 - 0.5;
            return mix(
                getFromColor(uv),
                getToColor(uv),
                mix(t, progress, smoothness)
            );
        }
    """.trimIndent()
) {

    companion object
}
