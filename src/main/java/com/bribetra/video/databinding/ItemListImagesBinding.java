package com.bribetra.video.databinding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemListImagesBinding implements ViewBinding {
  public final CardView rootCard;

  public final ImageView imageView;

  public final CardView imageCard;

  /**
   * Stores the root card, image and inner card as passed.
   */
  public ItemListImagesBinding(CardView rootCard, ImageView imageView, CardView imageCard) {
    this.rootCard = rootCard;
    this.imageView = imageView;
    this.imageCard = imageCard;
  }
}
