package com.bribetra.video.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityLauncherScreen1Binding implements ViewBinding {
  public final PlayerView playerView;

  /**
   * Stores the player view as passed. It is the only view this binding exposes.
   */
  public ActivityLauncherScreen1Binding(ConstraintLayout rootView,
      PlayerView playerView) {
    this.playerView = playerView;
  }
}
