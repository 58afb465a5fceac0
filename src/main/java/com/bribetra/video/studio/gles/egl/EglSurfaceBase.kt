/*
 * Wraps one EGLSurface tied to an EglCore, which must already be set up. createWindowSurface
 * builds the surface from the core's display and config. makeCurrent binds it as both draw and
 * read target with the core's context, and setPresentationTime stamps frames.
 */
package com.bribetra.video.studio.gles.egl

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.util.Log
import android.view.Surface

public open class EglSurfaceBase(val eglCore: EglCore) {
  /**
   * EGL_NO_SURFACE means no surface exists yet. createWindowSurface refuses to run while one is
   * set, and EglWindowSurface.destroy resets the field.
   */
  protected var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE;

  fun createWindowSurface(surface: Any?) {
    if (this.eglSurface != EGL14.EGL_NO_SURFACE) {
      throw RuntimeException("EglSurfaceBase: surface already created");
    }
    // Only a Surface or SurfaceTexture passes; anything else, including null, fails before EGL is
    // called.
    when (surface) {
      is Surface, is SurfaceTexture -> Unit;
      else -> EglCore.fail("Invalid surface: ${surface}");
    }
              // An attribute list containing only EGL_NONE requests default window-surface
              // attributes.
              val surfaceAttrs: IntArray = intArrayOf(
              EGL14.EGL_NONE
            );
            val eglSurface = EglCore.checkEglCall<EGLSurface>("eglCreateWindowSurface", {
              EGL14.eglCreateWindowSurface(
                this.eglCore.display,
                this.eglCore.eglConfig,
                surface,
                surfaceAttrs,
                0
              );
            });
            this.eglSurface = eglSurface;
  }

  fun makeCurrent() {
    // A missing display is only logged here; the result of eglMakeCurrent decides whether this
    // throws.
    if (this.eglCore.display == EGL14.EGL_NO_DISPLAY)
      Log.d("EglCore", "NOTE: Make current without display");
    if (
      !EGL14.eglMakeCurrent(
        this.eglCore.display,
        this.eglSurface,
        this.eglSurface,
        this.eglCore.context
      )
    ) {
      EglCore.fail("eglMakeCurrent failed");
    }
  }

  /**
   * The time is in nanoseconds and is passed straight to eglPresentationTimeANDROID for this
   * surface.
   */
  fun setPresentationTime(presentationTimeNsec: Long) {
    EGLExt.eglPresentationTimeANDROID(
      this.eglCore.display,
      this.eglSurface,
      presentationTimeNsec
    );
  }

  public companion object {}
}
