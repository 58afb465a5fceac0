/*
 * Binds one color item from R.layout.item_colot_list: an ImageView under id bgColor and a
 * LinearLayout under id llBgColor, exposed as colorImage and colorContainer under a
 * ConstraintLayout root. inflate takes a parent and an attach flag and passes the new root to
 * bind, which checks bgColor before llBgColor.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ItemColotListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView colorImage;

  public final LinearLayout colorContainer;

  /**
   * Stores the root, image and container views.
   */
  public ItemColotListBinding(ConstraintLayout rootView, ImageView colorImage,
      LinearLayout colorContainer) {
    this.rootView = rootView;
    this.colorImage = colorImage;
    this.colorContainer = colorContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemColotListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_colot_list, parent, false);
    // A true attachToParent needs a non-null parent; with false, the root is returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemColotListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bgColor;
      ImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      id = R.id.llBgColor;
      LinearLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      return new ItemColotListBinding((ConstraintLayout) rootView, colorImage, colorContainer);
    }
    // For example, bgColor present but llBgColor missing gives a message with llBgColor's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
