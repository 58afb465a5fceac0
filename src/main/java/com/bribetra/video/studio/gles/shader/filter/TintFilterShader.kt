package com.bribetra.video.studio.gles.shader.filter

import com.bribetra.video.studio.gles.shader.TextureShader

// TintFilterShader class that extends TextureShader
class TintFilterShader : TextureShader() {

    /**
     * Empty companion object; anything added here is shared by every instance.
     */
    companion object {
    }
}
