/*
 * Joins TextureShader with the ToneCurveUtils interface, declaring no members of its own.
 */
package com.bribetra.video.studio.gles.shader.filter.tonecurve

import com.bribetra.video.studio.gles.shader.TextureShader

class ToneCurveFilterShader : TextureShader(), ToneCurveUtils {

    companion object
}
