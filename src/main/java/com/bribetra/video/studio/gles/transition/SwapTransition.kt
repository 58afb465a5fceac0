/*
 * Turns both frames in perspective and blends them in a band that moves with progress and slopes
 * with uv.y. Rotate turns a vector by an angle in radians. The second frame is turned by
 * 1.5*progress and scaled by 1/(1-progress*depth); the first is turned by -3*progress and scaled
 * by 1/(1+progress*depth).
 */
package com.bribetra.video.studio.gles.transition

/**
 * With reflection 0.4 at uv.y 0.5, progress under 0.2 shows the second frame. Progress from 0.2 to
 * 0.6 blends with f=(progress-0.2)/0.4, and above 0.6 the first frame shows.
 */
open class SwapTransition protected constructor() : Transition(
    "Swap",
    """
        vec2 Rotate(vec2 v, float a) {
            return vec2( cos(a)*v.x - sin(a)*v.y, sin(a)*v.x + cos(a)*v.y );
        }
        
        vec4 transition(vec2 uv) {
            float r1 = 1.5 * progress;
            float r2 = -3.0 * progress;
        
            vec2 uvc = 2.0 * uv - vec2(1.0, 1.0);
            vec2 _uv = uvc / (tan(perspective*(progress-1.0)) - 2.0);
            vec2 uv2 = Rotate(_uv, r1) / (-progress * depth + 1.0);
            uv2 = (uv2 + vec2(1.0, 1.0)) / 2.0;
        
            vec2 _uv3 = uvc / (tan(perspective*(progress)) - 2.0);
            vec2 uv3 = Rotate(_uv3, r2) / (progress * depth + 1.0);
            uv3 = (uv3 + vec2(1.0, 1.0)) / 2.0;
        
            if (progress < reflection * (1.0-uv.y))
            {
                return getToColor(uv2);
            }
            else if (progress < reflection + reflection * (1.0-uv.y))
            {
                float f = (progress - reflection * (1.0-uv.y)) / reflection;
                return mix(
                    getToColor(uv2),
                    getFromColor(uv3),
                    f);
            }
            else
            {
                return getFromColor(uv3);
            }
        }
    """.trimIndent()
) {

    final override fun prepare() {
    }

    companion object
}
