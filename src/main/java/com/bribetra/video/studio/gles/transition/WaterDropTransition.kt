/*
 * Squeezes the first frame toward the middle row as SqueezeTransition does, so at progress 0.5
 * rows outside the middle half show the second frame. It also shifts where the first frame is
 * sampled by 0.1*dir*sin(dist*amplitude - progress*speed).
 */
package com.bribetra.video.studio.gles.transition

open class WaterDropTransition protected constructor() : Transition(
    "WaterDropTransition",
    """
        vec4 transition(vec2 p) {
            vec2 newUV = p;
            newUV.y = 0.5 + (p.y-0.5) / (1.0-progress);
            vec2 dir = p - vec2(.5);
            float dist = length(dir);
            if(newUV.y < 0.0 || newUV.y > 1.0)
                return getToColor(p);
            else 
            {
                vec2 offset = dir * sin(dist * amplitude - progress * speed);
                newUV += .1 * offset;
                return getFromColor(newUV);
            }
        }
    """.trimIndent()
) {

    final override fun prepare() {
    }

    companion object
}
