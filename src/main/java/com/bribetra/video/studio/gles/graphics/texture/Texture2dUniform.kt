/*
 * Open sampler uniform for a Texture2d, inheriting all binding from TextureUniform.
 */
package com.bribetra.video.studio.gles.graphics.texture

open class Texture2dUniform(name: String, texture: Texture2d) : TextureUniform(name, texture) {
}
