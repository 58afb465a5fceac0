package com.bribetra.video.databinding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemAnimSeekbarBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final CardView seekbarCard;

  public final ImageView seekbarImage;

  /**
   * Stores the root, card and image views exactly as given.
   */
  public ItemAnimSeekbarBinding(ConstraintLayout rootLayout, CardView seekbarCard,
      ImageView seekbarImage) {
    this.rootLayout = rootLayout;
    this.seekbarCard = seekbarCard;
    this.seekbarImage = seekbarImage;
  }
}
