package com.bribetra.video.studio.gles.shader.filter

import com.bribetra.video.studio.gles.shader.TextureShader
import com.bribetra.video.studio.gles.shader.filter.tonecurve.ToneCurveUtils

// PackFilterShader class that extends from TextureShader and also implements the ToneCurveUtils interface
open class PackFilterShader : TextureShader(), ToneCurveUtils {

    /**
     * Empty companion object; anything added here is shared by every instance.
     */
    companion object {
    }

}
