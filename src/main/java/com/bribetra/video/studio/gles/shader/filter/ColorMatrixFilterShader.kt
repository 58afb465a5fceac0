package com.bribetra.video.studio.gles.shader.filter

import com.bribetra.video.studio.gles.shader.TextureShader

// ColorMatrixFilterShader class that extends TextureShader
open class ColorMatrixFilterShader : TextureShader() {

    /**
     * Empty companion object; anything added here is shared by every instance.
     */
    companion object {
    }

}
