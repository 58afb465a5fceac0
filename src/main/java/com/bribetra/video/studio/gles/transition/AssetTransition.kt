/*
 * Subclass-only Transition passing null twice and keeping the inherited prepare.
 */
package com.bribetra.video.studio.gles.transition

open class AssetTransition protected constructor() : Transition(null, null)
