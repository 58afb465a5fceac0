/*
 * Twists both frames about the middle and cross-fades them by progress, adding a grey term
 * weighted by smoothstep(0.8, 0.2, T). The twist angle is percent*percent*16*3.14159*T, with
 * percent = 1-dist. Since Radius 1 exceeds every distance inside the frame, every pixel turns, and
 * those at the centre turn most.
 */
package com.bribetra.video.studio.gles.transition

open class SwirlTransition protected constructor() : Transition(
    "Swirl",
    """
        vec4 transition(vec2 uv) {
        	float Radius = 1.0;
            float T = progress;
        	
            uv -= vec2(0.5, 0.5);
        	float dist = length(uv);
        	if (dist < Radius) 
        	{
        		float percent = (Radius - dist) / Radius;
        		float theta = percent * percent * 16.0 * 3.14159 * T;
        		float s = sin(theta);
        		float c = cos(theta);
        		uv = vec2(dot(uv, vec2(c, -s)), dot(uv, vec2(s, c)));
        	}
        	uv += vec2(0.5, 0.5);
        	float m = smoothstep(0.8,0.2,T);
        	vec4 c1 = getFromColor(uv);
        	vec4 c2 = getToColor(uv);
        	
            return m*vec4(0.5,0.5,0.5,1.0) + c1*(1.0-T) + c2*T;
        }
    """.trimIndent()
) {

    companion object
}
