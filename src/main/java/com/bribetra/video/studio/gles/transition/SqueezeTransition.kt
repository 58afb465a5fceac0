/*
 * Compresses the first frame toward the middle row by sampling y at 0.5+(y-0.5)/(1-progress). At
 * progress 0.5 it fills the middle half, and the other rows show the second frame.
 */
package com.bribetra.video.studio.gles.transition

open class SqueezeTransition protected constructor() : Transition(
    "squeeze",
    """
        vec4 transition(vec2 uv) {
            float y = 0.5 + (uv.y-0.5) / (1.0-progress);
            if (y < 0.0 || y > 1.0)
                return getToColor(uv);
            else 
                return getFromColor(vec2(uv.x, y));
        }
    """.trimIndent()
) {

    final override fun prepare() {
    }

    companion object
}
