/*
 * An empty open class that declares no state or behaviour of its own.
 */
package com.bribetra.video.studio.gles.graphics

open class FrameBuffer
