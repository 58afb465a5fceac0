/*
 * Reads only texture2 directly and scales rows by z = 1+(size-1)*sin(progress*PI), which peaks at
 * progress 0.5. Where the scaled row leaves 0..1 it paints opaque black. Columns split at
 * 0.5+skew*s: the left side samples around x 0.25 and the right around x 0.75. Each is stretched
 * by zoom*y times the distance from the split, and the result turns black when it leaves 0..1.
 */
package com.bribetra.video.studio.gles.transition

open class StereoViewerTransition protected constructor() : Transition(
    "StereoViewer",
    """
        vec4 transition (vec2 p) {
          vec2 q = p;
          float uz = zoom * q.y;
          float s = sin(progress * PI);
          float z = 1.0 + (size - 1.0) * s;
          float y = 0.5 + (q.y - 0.5) * z;
          if (y < 0.0 || y > 1.0) {
            return vec4(0.0, 0.0, 0.0, 1.0);
          }
          float center = 0.5 + skew * s;
          float d;
          float off;
          if (p.x < center) {
            d = center - p.x;
            off = 0.25 * progress;
            q = vec2(0.25, y);
          }
          else {
            d = p.x - center;
            off = -0.25 * progress;
            q = vec2(0.75, y);
          }
          float uu = q.x + uz * d * (1.0 - q.x);
          
          vec2 r = vec2(fract(uu), q.y);
          if (uu < 0.0 || uu > 1.0) {
            return vec4(0.0, 0.0, 0.0, 1.0);
          }
          else {
             return texture2D(texture2, r);
          }
        }
    """.trimIndent()
) {

    final override fun prepare() {
    }

    companion object
}
