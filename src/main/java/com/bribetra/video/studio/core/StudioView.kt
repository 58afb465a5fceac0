/*
 * TextureView that installs a new StudioEngine as its surface texture listener when constructed.
 */
package com.bribetra.video.studio.core

import android.view.TextureView
import java.io.File

public class StudioView : TextureView {
  protected constructor() : super(null) {
    this.surfaceTextureListener = StudioEngine()
  }

  public fun setFiles(files: List<File>) {
    
  }
}
