package com.bribetra.video.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemColotListBinding implements ViewBinding {
  public final ImageView colorImage;

  public final LinearLayout colorContainer;

  /**
   * Stores the image and container views. The root argument is not kept in a field.
   */
  public ItemColotListBinding(ConstraintLayout rootView, ImageView colorImage,
      LinearLayout colorContainer) {
    this.colorImage = colorImage;
    this.colorContainer = colorContainer;
  }
}
