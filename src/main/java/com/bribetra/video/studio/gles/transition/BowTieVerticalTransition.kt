/*
 * Subclass-only Transition built with two nulls, keeping the inherited prepare.
 */
package com.bribetra.video.studio.gles.transition

open class BowTieVerticalTransition protected constructor() : Transition(
    null,
    null
) {
    companion object
}
