/*
 * Binds the first launcher screen: a media3 PlayerView and a FrameLayout, found by id under a
 * ConstraintLayout root. inflate builds R.layout.activity_launcher_screen1 with no parent and
 * passes it to bind. bind looks up playerView, then fragmentContainer, and throws a
 * NullPointerException naming the first one missing.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ActivityLauncherScreen1Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Only the view widget is bound; no player is set on it in this class.
   */
  public final PlayerView playerView;

  public final FrameLayout fragmentContainer;

  /**
   * Stores the player view and the container of the intro pages as passed.
   */
  public ActivityLauncherScreen1Binding(ConstraintLayout rootView,
      PlayerView playerView,
      FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLauncherScreen1Binding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_launcher_screen1, null, false));
  }

  public static ActivityLauncherScreen1Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Both lookups succeeded here. The root cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ActivityLauncherScreen1Binding((ConstraintLayout) rootView, playerView, fragmentContainer);
    }
    // id is the id of playerView or of fragmentContainer, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
