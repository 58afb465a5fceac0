package com.bribetra.video.studio.gles.shader.filter

import com.bribetra.video.studio.gles.shader.TextureShader

// GammaFilterShader class that extends TextureShader
class GammaFilterShader : TextureShader() {

    /**
     * Empty companion object; anything added here is shared by every instance.
     */
    companion object {
    }

}
