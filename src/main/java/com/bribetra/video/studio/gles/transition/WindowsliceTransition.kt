package com.bribetra.video.studio.gles.transition

/**
 * Splits the frame into count vertical slices and shows the second frame where fract(count*x)
 * reaches pr, a smoothstep that falls as progress*(1+smoothness) passes x. With count 10 at x
 * 0.37, fract is 0.7, so that pixel switches once pr drops to 0.7 or below.
 */
open class WindowsliceTransition protected constructor() : Transition(
    "WindowSliceTransition",
    """
        highp float rand(vec2 co)
        {
            highp float a = 12.0298;
            highp float b = 78.233;
            highp float c = 43758.5453;
            highp float dt= dot(co.xy ,vec2(a,b));
            highp float sn= mod(dt,3.14);
            return fract(sin(sn) * c);
        }
        
        vec4 transition (vec2 p) {
            float pr = smoothstep(-smoothness, 0.0, p.x - progress * (1.0 + smoothness));
            float s = step(pr, fract(count * p.x));
    	    return mix(getFromColor(p), getToColor(p), s);
        }
    """.trimIndent()
) {

    final override fun prepare() {
    }

    companion object
}
