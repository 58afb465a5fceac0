/*
 * Subclass-only Transition with null arguments; the final prepare does no work.
 */
package com.bribetra.video.studio.gles.transition

open class BounceTransition protected constructor() : Transition(null, null) {
    final override fun prepare() {
    }

    companion object
}
