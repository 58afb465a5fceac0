/*
 * Forwards glslBody and uniforms unchanged to Transition and adds no behavior.
 */
package com.bribetra.video.studio.gles.transition

open class FadeTransition(glslBody: String?, uniforms: String?) :
        Transition(glslBody, uniforms) {
    companion object
}
