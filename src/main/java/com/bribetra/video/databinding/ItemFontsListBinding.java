package com.bribetra.video.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemFontsListBinding implements ViewBinding {
  public final LinearLayout fontContainer;

  public final AppCompatTextView fontNameText;

  /**
   * Stores the container and font name views exactly as given.
   */
  public ItemFontsListBinding(RelativeLayout rootView,
      LinearLayout fontContainer, AppCompatTextView fontNameText) {
    this.fontContainer = fontContainer;
    this.fontNameText = fontNameText;
  }
}
