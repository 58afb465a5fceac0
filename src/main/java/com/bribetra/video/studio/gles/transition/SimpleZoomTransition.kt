/*
 * Samples the first frame at 0.5 + uvc/0.9, where uvc = 2*uv-1. It samples the second at 0.5 + uvc
 * divided by factors that shrink as progress grows. The weight is smoothstep(0.75, 0.9, progress),
 * so only the first frame shows before 0.75 and only the second after 0.9.
 */
package com.bribetra.video.studio.gles.transition

/**
 * The second frame's x and y divisors run from (2.7, 1.0) at progress 0 to (0.9, 0.9) at 0.9; at
 * progress 0.45 they are (1.8, 0.95).
 */
open class SimpleZoomTransition protected constructor() : Transition(
    "SimpleZoom",
    """
        vec4 transition(vec2 uv) {
            // currentProgress will go to 1.0 at progress==0.9
            float currentProgress = progress / 0.9;
            // we translate to centered uv space
            vec2 uvc = 2.0*uv - vec2(1.0, 1.0);
        
            // we want the second texture to be in front at the end of the transition
            float xT = 1.8 * (1.0-currentProgress) + 0.9;
            float yT = 0.1 * (1.0-currentProgress) + 0.9;
            // scale and translate second texture
            vec2 uvTo = vec2(0.5, 0.5) + uvc / vec2(xT, yT);
            vec2 uvFrom = vec2(0.5, 0.5) + uvc / vec2(0.9, 0.9);
            return mix(getFromColor(uvFrom), getToColor(uvTo), smoothstep(0.75, 0.9, progress));

        }
    """.trimIndent()
) {

    final override fun prepare() {
    }

    companion object
}
