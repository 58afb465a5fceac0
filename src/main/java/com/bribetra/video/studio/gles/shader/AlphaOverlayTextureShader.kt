package com.bribetra.video.studio.gles.shader

// AlphaOverlayTextureShader class that extends TextureShader
open class AlphaOverlayTextureShader : TextureShader() {

    /**
     * Empty companion object; anything added here is shared by every instance.
     */
    companion object {
    }
}
