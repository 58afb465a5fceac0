/*
 * Rand maps a vector into [0, 1) through fract, and keying it on (0, y) gives each row its own r.
 * The weight compares x*0.9 plus r*0.1 with progress*1.1, so rows switch to the second frame at
 * staggered x.
 */
package com.bribetra.video.studio.gles.transition

open class WindTransition protected constructor() : Transition(
    "WindTransition",
    """
        float Rand(vec2 v) {
            return fract(sin(dot(v.xy, vec2(12.9898, 78.233))) * 43758.5453);
        }
        vec4 transition(vec2 p) {
            float r = Rand(vec2(0, p.y));
            float m = smoothstep(0.0, -0.1, p.x*(1.0-0.1) + r*0.1 - (progress * (1.0 + 0.1)));
            return mix(
                getFromColor(p),
                getToColor(p),
                m
            );
        }
    """.trimIndent()
) {

    final override fun prepare() {
    }

    companion object
}
