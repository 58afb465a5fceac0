package com.bribetra.video.studio.gles.transition

import com.bribetra.video.studio.gles.graphics.uniform.FloatUniform

/**
 * The uniforms text is put before the body as the shader source. progressUniform must be assigned
 * before prepare, or accessing it throws.
 */
open class LinearBlurTransition(glslBody: String?, uniforms: String?) :
        Transition("LinearBlur", (uniforms ?: "") + "\n" + glslBody) {
    lateinit var progressUniform: FloatUniform
    var progress = 0f

    /**
     * The current progress is uploaded on every call, so set progress before calling this.
     */
    final override fun prepare() {
        progressUniform.setValue(progress)
    }

    companion object
}
