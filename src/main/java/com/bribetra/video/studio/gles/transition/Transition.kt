/*
 * Holds a transition's GLSL body and the uniforms that TransitionalTextureShader sets on each
 * draw.
 */
package com.bribetra.video.studio.gles.transition

import com.bribetra.video.studio.gles.graphics.uniform.Uniform

abstract class Transition constructor(
    name: String?,
    val glslBody: String?
) {

    val uniforms = ArrayList<Uniform<*>>()

    open fun prepare() {

    }

}
