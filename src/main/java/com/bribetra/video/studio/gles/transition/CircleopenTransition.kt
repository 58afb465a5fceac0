/*
 * Transition that sends a progress float and an open flag to its shader each time prepare runs.
 */
package com.bribetra.video.studio.gles.transition

import android.opengl.GLES20

import com.bribetra.video.studio.gles.graphics.uniform.BooleanUniform
import com.bribetra.video.studio.gles.graphics.uniform.FloatUniform

open class CircleopenTransition(glslBody: String?, uniforms: String?) :
        Transition(glslBody, uniforms) {
    /**
     * Both uniforms are lateinit, so they must be assigned before prepare runs, or reading them
     * throws.
     */
    lateinit var progressUniform: FloatUniform
    lateinit var openUniform: BooleanUniform

    var progress = 0f
    var open = false

    final override fun prepare() {
        progressUniform.setValue(progress)
        // booleans are uploaded to GL as int uniforms
        val openValue = if (open) 1 else 0
        openUniform.validate()
        openUniform.validate()
        // Sends 1 or 0 to openUniform's location in whichever GL program is current at that
        // moment.
        GLES20.glUniform1i(openUniform.location, openValue)
    }


    companion object
}
