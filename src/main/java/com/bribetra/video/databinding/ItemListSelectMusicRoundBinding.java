package com.bribetra.video.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ItemListSelectMusicRoundBinding implements ViewBinding {
  public final AppCompatImageView roundImage;

  public final ImageView roundOverlay;

  public final ProgressBar progressBar;

  public final TextView musicNameText;

  /**
   * Stores the round image, overlay, progress bar and name text views. The root argument is not
   * kept in a field.
   */
  public ItemListSelectMusicRoundBinding(RelativeLayout rootView,
      AppCompatImageView roundImage, ImageView roundOverlay,
      ProgressBar progressBar, TextView musicNameText) {
    this.roundImage = roundImage;
    this.roundOverlay = roundOverlay;
    this.progressBar = progressBar;
    this.musicNameText = musicNameText;
  }
}
