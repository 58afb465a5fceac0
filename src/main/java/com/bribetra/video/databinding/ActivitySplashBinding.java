/*
 * Binds the splash screen's media3 PlayerView and status TextView under a ConstraintLayout root.
 * inflate builds R.layout.activity_splash with no parent and calls bind. bind finds playerView,
 * then statusText, and throws a NullPointerException naming the first one it cannot find.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final PlayerView playerView;

  public final TextView statusText;

  public ActivitySplashBinding(ConstraintLayout rootView,
      PlayerView playerView, TextView statusText) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.statusText = statusText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_splash, null, false));
  }

  public static ActivitySplashBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the layout root is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, playerView, statusText);
    }
    // For example, a tree holding playerView but no statusText reports statusText's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
