/*
 * Cross-fades the two frames by progress. Pixels whose distance from the middle is at most center
 * sample the first frame displaced along that direction by sin(dist*amplitude - progress*speed),
 * so the ripples move as progress grows.
 */
package com.bribetra.video.studio.gles.transition

open class RippleTransition protected constructor() : Transition(
    "Ripple",
    """
        vec4 transition (vec2 uv) {
            vec2 dir = uv - vec2(.5);
            float dist = length(dir);
            if (dist > center) {
            	return mix(getFromColor(uv), getToColor(uv), progress);
            } else {
            	vec2 offset = dir * sin(dist * amplitude - progress * speed);
            	return mix(getFromColor(uv + offset), getToColor(uv), progress);
            }
        }
    """.trimIndent()
) {

    final override fun prepare() {
    }

    companion object
}
