package com.bribetra.video.databinding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentLauncherScreen1Binding implements ViewBinding {
  public final ImageView imageView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * Stores the image, title and subtitle views as passed. None are checked for null.
   */
  public FragmentLauncherScreen1Binding(ConstraintLayout rootView,
      ImageView imageView, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
