/*
 * Sweeps from the first frame to the second by angle around the centre: each pixel's atan angle,
 * minus (progress-0.5)*PI*2.5, is smoothstepped into the weight given to getFromColor.
 */
package com.bribetra.video.studio.gles.transition

open class RadialTransition protected constructor() : Transition(
    "Radial",
    """
        vec4 transition (vec2 uv) {
          float smoothness = 1.0;
          const float PI = 3.141592653589;
          vec2 rp = uv*2.-1.;
          return mix(
            getToColor(uv),
            getFromColor(uv),
            smoothstep(0., smoothness, atan(rp.y,rp.x) - (progress-.5) * PI * 2.5)
          );
        }
    """.trimIndent()
) {

    final override fun prepare() {
    }

    companion object
}
