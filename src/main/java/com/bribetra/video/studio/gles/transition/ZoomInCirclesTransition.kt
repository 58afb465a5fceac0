/*
 * Reads only the second frame. Where (downup.y - center.y)*center.y exceeds -1, it samples between
 * p*pro and p by a smoothstep on dist*zoom; elsewhere it returns vec4(0.0). pro is progress*(count
 * + extrarand.y*0.5)/count, so with extrarand.y 0 it equals progress.
 */
package com.bribetra.video.studio.gles.transition

open class ZoomInCirclesTransition protected constructor() : Transition(
    "ZoomInCircles",
    """
    vec4 transition(vec2 p) {
      float count = loops_minus_one;
      float smoothness = 0.5;
      float extrarandfidx3 = extrarand.y;
      vec2 extrarandf2 = extrarand.yx;
      vec2 center = 5.0 + extrarandf2 * 3.3;
      float pro = (progress * (count + extrarandfidx3 * smoothness)) / count;
      float z = downup.y - center.y;

      if (z * center.y > -1.0) {
        float off = extrarand1 * 5.0 * pro;

        float dist = length((center + vec2(off, 2.)) - extrarand * p);
        return getToColor(p * pro + p * (1.0 - pro) * smoothstep(pro, pro + smoothness, dist * zoom));
      }

      return vec4(0.0);
    }
    """.trimIndent()
) {

    companion object
}
