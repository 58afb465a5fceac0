/*
 * Warps both frames with one shared coordinate and cross-fades them by progress. The pixel is
 * taken relative to center, and its angle is pulled toward 3.14159 or -3.14159 by smoothness. Two
 * length factors are built from color.x, color.z and each angle's sine, then mixed by progress.
 * The blend rescales the offset, which is then divided by color.z, color.xy and sin(theta).
 */
package com.bribetra.video.studio.gles.transition

open class UndulatingBurnOutTransition protected constructor() : Transition(
    "UndulatingBurnOut",
    """
       vec4 transition(vec2 uv) {
            vec2 newUV = uv;
            newUV -= center;
            float d = length(newUV);
            float theta = atan(newUV.y  ,newUV.x );
            float theta_from = mix(theta, 3.14159, smoothness);
            float theta_to = mix(theta, -3.14159, smoothness);
            float uvlen_from = length(newUV) * color.x / color.z / sin(theta_from);
            float uvlen_to = length(newUV) * color.x / color.z / sin(theta_to);
            newUV *= mix(uvlen_from, uvlen_to, progress);
            newUV = newUV / color.z / color.xy / sin(theta);
            newUV += center;
            vec4 fromColor = getFromColor(newUV);
            vec4 toColor = getToColor(newUV);
            vec4 finalColor = mix(fromColor, toColor, progress);
            return finalColor;
        }
    """.trimIndent()
) {

    final override fun prepare() {
    }

    companion object
}
