/*
 * A StudioDrawable is a RenderContext, so it must supply draw().
 */
package com.bribetra.video.studio.core

import com.bribetra.video.studio.gles.RenderContext

interface StudioDrawable : RenderContext
