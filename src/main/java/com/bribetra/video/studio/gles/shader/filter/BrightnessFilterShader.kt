package com.bribetra.video.studio.gles.shader.filter

import com.bribetra.video.studio.gles.shader.TextureShader

// BrightnessFilterShader class that extends TextureShader
class BrightnessFilterShader : TextureShader() {

    /**
     * Empty companion object; anything added here is shared by every instance.
     */
    companion object {
    }

}
