package com.bribetra.video.studio.gles.shader.filter

import com.bribetra.video.studio.gles.shader.TextureShader

// GaussianBlurFilterShader class that extends TextureShader
open class GaussianBlurFilterShader : TextureShader() {
    /**
     * Empty companion object; anything added here is shared by every instance.
     */
    companion object {
    }
}
