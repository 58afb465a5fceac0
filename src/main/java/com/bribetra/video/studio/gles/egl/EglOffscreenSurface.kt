/*
 * EglSurfaceBase subclass built only through a protected constructor that takes an EglCore.
 */
package com.bribetra.video.studio.gles.egl

public class EglOffscreenSurface : EglSurfaceBase {
  protected constructor(eglCore: EglCore) : super(eglCore = eglCore) {
    
  }
}
