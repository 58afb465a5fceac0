package com.bribetra.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemCustomSecondsDialogBinding implements ViewBinding {
  public final ImageView secondsIcon;

  public final TextView secondsText;

  public final View secondsDivider;

  /**
   * Stores the icon, text and divider views as passed. None are checked for null.
   */
  public ItemCustomSecondsDialogBinding(RelativeLayout rootView,
      ImageView secondsIcon, TextView secondsText, View secondsDivider) {
    this.secondsIcon = secondsIcon;
    this.secondsText = secondsText;
    this.secondsDivider = secondsDivider;
  }
}
