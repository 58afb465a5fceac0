/*
 * Subclass-only Transition passing null twice; its final prepare sets nothing.
 */
package com.bribetra.video.studio.gles.transition

open class AngularTransition protected constructor(): Transition(null, null) {
    final override fun prepare() {
    }


    companion object
}
