package com.bribetra.video.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class ItemHorizontalListStylesBinding implements ViewBinding {
  public final PlayerView stylePlayer;

  public final ImageView styleImage;

  public final CardView styleCard;

  public final TextView styleNameText;

  /**
   * Item binding that holds both a player view and an image view for one style, plus its card and
   * name text. All are stored as passed.
   */
  public ItemHorizontalListStylesBinding(ConstraintLayout rootView,
      PlayerView stylePlayer, ImageView styleImage, CardView styleCard,
      TextView styleNameText) {
    this.stylePlayer = stylePlayer;
    this.styleImage = styleImage;
    this.styleCard = styleCard;
    this.styleNameText = styleNameText;
  }
}
