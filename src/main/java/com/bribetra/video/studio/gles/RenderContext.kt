package com.bribetra.video.studio.gles

/**
 * Single-method contract; DispatchUpdateFunction calls draw() on its receiver.
 */
public interface RenderContext {
  /**
   * draw interface to implement Rendering method for each RenderTarget use
   */
  public abstract fun draw();
}
