/*
 * Binds one seekbar item: a CardView under id crdImages holding an ImageView under id
 * imgVideoImage, exposed as seekbarCard and seekbarImage. inflate takes a parent and an attach
 * flag and hands the root to bind, which finds the card first and then the image.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ItemAnimSeekbarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout as rootView, stored twice by the constructor: once as a public field
   * and once behind getRoot.
   */
  public final ConstraintLayout rootLayout;

  public final CardView seekbarCard;

  public final ImageView seekbarImage;

  public ItemAnimSeekbarBinding(ConstraintLayout rootLayout, CardView seekbarCard,
      ImageView seekbarImage) {
    this.rootView = rootLayout;
    this.rootLayout = rootLayout;
    this.seekbarCard = seekbarCard;
    this.seekbarImage = seekbarImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAnimSeekbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params while attaching is left
    // to the flag below.
    View root = inflater.inflate(R.layout.item_anim_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAnimSeekbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.crdImages;
      CardView seekbarCard = ViewBindings.findChildViewById(rootView, id);
      if (seekbarCard == null) {
        break missingId;
      }

      id = R.id.imgVideoImage;
      ImageView seekbarImage = ViewBindings.findChildViewById(rootView, id);
      if (seekbarImage == null) {
        break missingId;
      }

      return new ItemAnimSeekbarBinding((ConstraintLayout) rootView, seekbarCard, seekbarImage);
    }
    // id is crdImages or imgVideoImage, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
