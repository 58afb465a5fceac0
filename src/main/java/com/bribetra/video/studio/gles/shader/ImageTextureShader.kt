package com.bribetra.video.studio.gles.shader

// ImageTextureShader class that extends TextureShader
open class ImageTextureShader : TextureShader() {
}
