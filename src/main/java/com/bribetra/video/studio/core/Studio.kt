/*
 * Observes an Android LifecycleOwner through the create, resume, pause and destroy callbacks. It
 * also nests StudioThread, a HandlerThread subclass with a protected constructor, and an
 * OutputSurface class.
 */
package com.bribetra.video.studio.core

import android.os.HandlerThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

public class Studio() : DefaultLifecycleObserver  {

  override fun onCreate(owner: LifecycleOwner) {
    
  }

  override fun onResume(owner: LifecycleOwner) {
    
  }

  override fun onPause(owner: LifecycleOwner) {
    
  }

  override fun onDestroy(owner: LifecycleOwner) {
    
  }

  public class StudioThread protected constructor() : HandlerThread(null) {

  }
  
  public class OutputSurface {
    
  }

  public companion object {}
}
