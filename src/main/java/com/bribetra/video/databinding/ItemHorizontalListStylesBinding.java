/*
 * Binds one style item from R.layout.item_horizontal_list_styles: a media3 PlayerView, an
 * ImageView, a CardView and a TextView under a ConstraintLayout root. Each view is held under two
 * field names, a descriptive one and one matching its layout id, both set from the same
 * constructor argument. inflate builds the tree with no parent. bind looks up exoPlayerView,
 * imgCategory, itemImage and txtCategoryName in that order and throws a NullPointerException
 * naming the first one missing.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ItemHorizontalListStylesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PlayerView stylePlayer;

  public final ImageView styleImage;

  public final CardView styleCard;

  public final TextView styleNameText;

  /** The same four views under their layout ids, the names the adapter and its click use. */
  public final PlayerView exoPlayerView;

  public final ImageView imgCategory;

  public final CardView itemImage;

  public final TextView txtCategoryName;

  /**
   * Four views in, eight fields out: each id-named field gets the same argument as its descriptive
   * partner, so stylePlayer and exoPlayerView are one object, and likewise for the other three
   * pairs.
   */
  public ItemHorizontalListStylesBinding(ConstraintLayout rootView,
      PlayerView stylePlayer, ImageView styleImage, CardView styleCard,
      TextView styleNameText) {
    this.stylePlayer = stylePlayer;
    this.styleImage = styleImage;
    this.styleCard = styleCard;
    this.styleNameText = styleNameText;
    this.rootView = rootView;
    this.exoPlayerView = stylePlayer;
    this.imgCategory = styleImage;
    this.itemImage = styleCard;
    this.txtCategoryName = styleNameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHorizontalListStylesBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_horizontal_list_styles, null, false));
  }

  public static ItemHorizontalListStylesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.exoPlayerView;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.imgCategory;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.itemImage;
      CardView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.txtCategoryName;
      TextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      // The arguments go in lookup order, matching the constructor's stylePlayer, styleImage,
      // styleCard and styleNameText parameters.
      return new ItemHorizontalListStylesBinding((ConstraintLayout) rootView, exoPlayerView,
          imgCategory, itemImage, txtCategoryName);
    }
    // Example: exoPlayerView and imgCategory found but itemImage missing puts R.id.itemImage's
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
