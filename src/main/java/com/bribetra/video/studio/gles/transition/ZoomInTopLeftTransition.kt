/*
 * Final Transition subclass that takes its name and GLSL body from the caller.
 */
package com.bribetra.video.studio.gles.transition

class ZoomInTopLeftTransition(name: String, glslBody: String) : Transition(name, glslBody) {

    companion object
}
