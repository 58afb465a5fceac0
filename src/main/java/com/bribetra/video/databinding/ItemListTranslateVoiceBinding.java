package com.bribetra.video.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemListTranslateVoiceBinding implements ViewBinding {
  public final RelativeLayout rootLayout;

  public final ImageView voiceIcon;

  public final TextView voiceText;

  /**
   * Stores the root, icon and text views exactly as given.
   */
  public ItemListTranslateVoiceBinding(RelativeLayout rootLayout, ImageView voiceIcon,
      TextView voiceText) {
    this.rootLayout = rootLayout;
    this.voiceIcon = voiceIcon;
    this.voiceText = voiceText;
  }
}
