/*
 * Declares TransitionStore, an empty class with no body or members.
 */
package com.bribetra.video.studio.gles.transition

class TransitionStore
