package com.bribetra.video.studio.core

import android.graphics.SurfaceTexture
import android.view.TextureView

public class StudioEngine : TextureView.SurfaceTextureListener {
lateinit var renderThread: StudioRenderThread;

  override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
    // Each available surface starts a new render thread, which does all EGL work for it.
    StudioRenderThread(surface).also { this.renderThread = it }.start();
  }

  override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
    // Stops the render loop; returning false tells TextureView not to release the SurfaceTexture
    // itself, as the render thread releases it after its EGL teardown.
    this.renderThread.running = false
    return false
  }

  override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    
  }

  override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    
  }
}
