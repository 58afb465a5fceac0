/*
 * Declares RenderTarget, a public interface with no members of its own.
 */
package com.bribetra.video.studio.gles

public interface RenderTarget
