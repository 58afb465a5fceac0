/*
 * Window surface with a destroy step: it destroys the EGLSurface and resets it to EGL_NO_SURFACE.
 * It releases the held Surface only when releaseSurface is set, then drops the reference.
 */
package com.bribetra.video.studio.gles.egl

import android.opengl.EGL14
import android.view.Surface

public class EglWindowSurface(
  core: EglCore
) : EglSurfaceBase(
  eglCore = core
) {
  protected var surface: Surface? = null;
  protected var releaseSurface: Boolean = false;
  public fun destroy() {
    EGL14.eglDestroySurface(this.eglCore.display, this.eglSurface);
    this.eglSurface = EGL14.EGL_NO_SURFACE;
    this.surface?.let {
      if (this.releaseSurface)
        it.release();
      this.surface = null;
    };
  }
}
