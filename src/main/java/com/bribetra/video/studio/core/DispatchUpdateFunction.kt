/*
 * Function object whose every call is forwarded to receiver.draw(), so receiver must be assigned
 * before the first call.
 */
package com.bribetra.video.studio.core

import com.bribetra.video.studio.gles.RenderContext

internal class DispatchUpdateFunction : ()->Unit {
  lateinit var receiver: RenderContext;

  override fun invoke() { this.receiver.draw(); }
}
