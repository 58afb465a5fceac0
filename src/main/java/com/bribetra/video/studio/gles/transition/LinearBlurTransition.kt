package com.bribetra.video.studio.gles.transition

import com.bribetra.video.studio.gles.graphics.uniform.FloatUniform

/**
 * The body and uniforms are forwarded unchanged. progressUniform must be assigned before prepare,
 * or accessing it throws.
 */
open class LinearBlurTransition(glslBody: String?, uniforms: String?) :
        Transition(glslBody, uniforms) {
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
