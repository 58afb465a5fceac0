package com.bribetra.video.studio.gles.shader.filter

import com.bribetra.video.studio.gles.shader.TextureShader

// VibrantFilterShader class that extends TextureShader
class VibrantFilterShader : TextureShader() {

    /**
     * Empty companion object; anything added here is shared by every instance.
     */
    companion object {
    }

}
