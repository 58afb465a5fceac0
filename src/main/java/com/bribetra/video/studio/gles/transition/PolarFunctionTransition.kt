/*
 * Subclass-only Transition passing two nulls; final prepare does no work.
 */
package com.bribetra.video.studio.gles.transition

open class PolarFunctionTransition protected constructor(): Transition(null, null) {
    final override fun prepare() {
    }

    companion object
}
