/*
 * Texture2dUniform subtype that adds nothing, so binding works as in TextureUniform.
 */
package com.bribetra.video.studio.gles.graphics.texture

class BitmapTextureUniform(name: String, texture: Texture2d) : Texture2dUniform(name, texture) {
}
