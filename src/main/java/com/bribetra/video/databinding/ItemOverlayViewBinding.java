/*
 * Gives direct references to the four views of the item_overlay_view layout: the card with the
 * effect picture, the name and the lock icon. inflate creates the tree and passes it to bind,
 * which checks each id in turn and throws naming the first one absent. A returned binding
 * therefore has every field set.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

/**
 * One overlay effect in the effect list.
 */
public final class ItemOverlayViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView imgCardView;

  public final ImageView imgAnimImage;

  public final TextView txtAnimName;

  public final ImageView imgLock;

  public ItemOverlayViewBinding(ConstraintLayout rootView, CardView imgCardView, ImageView imgAnimImage, TextView txtAnimName, ImageView imgLock) {
    this.rootView = rootView;
    this.imgCardView = imgCardView;
    this.imgAnimImage = imgAnimImage;
    this.txtAnimName = txtAnimName;
    this.imgLock = imgLock;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemOverlayViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOverlayViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit that
    // parent. addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_overlay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOverlayViewBinding bind(View rootView) {
    int id;
    // Lookups run in field order. A break skips the constructor and falls through to the error, so
    // when several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.imgCardView;
      CardView imgCardView = ViewBindings.findChildViewById(rootView, id);
      if (imgCardView == null) {
        break missingId;
      }

      id = R.id.imgAnimImage;
      ImageView imgAnimImage = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimImage == null) {
        break missingId;
      }

      id = R.id.txtAnimName;
      TextView txtAnimName = ViewBindings.findChildViewById(rootView, id);
      if (txtAnimName == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout.
      return new ItemOverlayViewBinding((ConstraintLayout) rootView, imgCardView, imgAnimImage, txtAnimName, imgLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
