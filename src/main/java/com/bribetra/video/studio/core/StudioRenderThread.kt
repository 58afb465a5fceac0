/*
 * Drives one SurfaceTexture on its own thread. run sets up EGL and binds a window surface, then
 * loops until stopped. Afterwards it destroys the surface, releases EGL and releases the texture,
 * in that order.
 */
package com.bribetra.video.studio.core

import android.graphics.SurfaceTexture
import com.bribetra.video.studio.gles.egl.EglCore
import com.bribetra.video.studio.gles.egl.EglWindowSurface

public class StudioRenderThread(
  val surfaceTexture: SurfaceTexture
) : Thread() {
  private val eglCore: EglCore = EglCore();
  private lateinit var windowSurface: EglWindowSurface;

  /**
   * Volatile so that a false written from another thread ends the loop.
   */
  @Volatile
  var running: Boolean = true
    get() = field
    set(value) { field = value }

  override fun run() {
    this.eglCore.setup();
    this.windowSurface = EglWindowSurface(this.eglCore);
    this.windowSurface.createWindowSurface(this.surfaceTexture);
    this.windowSurface.makeCurrent();

    while (this.running && !interrupted()) {
      this.windowSurface.makeCurrent();
      
    }

    this.windowSurface.destroy();
    this.eglCore.release();
    this.surfaceTexture.release();
  }
}
