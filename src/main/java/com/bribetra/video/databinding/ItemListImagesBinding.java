/*
 * Binds one image item whose root is a CardView, public as rootCard, holding an ImageView under id
 * img and a second CardView under id imageCard. inflate builds R.layout.item_list_images with no
 * parent. bind finds img, then imageCard, and throws a NullPointerException for the first one
 * missing.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ItemListImagesBinding implements ViewBinding {
  public final CardView rootCard;

  public final ImageView img;

  /**
   * A child card found under imageCard, separate from the root card.
   */
  public final CardView imageCard;

  public ItemListImagesBinding(CardView rootCard, ImageView img, CardView imageCard) {
    this.rootCard = rootCard;
    this.img = img;
    this.imageCard = imageCard;
  }

  @Override
  public CardView getRoot() {
    return rootCard;
  }

  public static ItemListImagesBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_list_images, null, false));
  }

  public static ItemListImagesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imageCard;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a CardView.
      return new ItemListImagesBinding((CardView) rootView, img, imageCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
