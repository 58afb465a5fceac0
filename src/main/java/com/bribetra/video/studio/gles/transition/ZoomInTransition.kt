/*
 * Open Transition subclass whose name and GLSL body come from the caller.
 */
package com.bribetra.video.studio.gles.transition

open class ZoomInTransition(name: String, glslBody: String) : Transition(name, glslBody) {

    companion object

}
