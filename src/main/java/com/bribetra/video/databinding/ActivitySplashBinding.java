package com.bribetra.video.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
  public final PlayerView playerView;

  public final TextView statusText;

  /**
   * Stores the player and status text views as passed. Nothing is checked for null.
   */
  public ActivitySplashBinding(ConstraintLayout rootView,
      PlayerView playerView, TextView statusText) {
    this.playerView = playerView;
    this.statusText = statusText;
  }
}
