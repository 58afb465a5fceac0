/*
 * Binds one banner page from R.layout.image_slider_layout: an image, a media3 PlayerView and two
 * text views under a ConstraintLayout root. The only inflate takes a parent and an attach flag and
 * passes the new root to bind. bind looks up imgBanner, playerView, txtStyleName and txtTryStyle
 * in that order and throws a NullPointerException naming the first one missing.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

/**
 * One page of the style banner: the style's picture, its preview, its name and the button that
 * picks it.
 */
public final class ImageSliderLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgBanner;

  public final PlayerView playerView;

  public final TextView txtStyleName;

  public final TextView txtTryStyle;

  public ImageSliderLayoutBinding(ConstraintLayout rootView, ImageView imgBanner,
      PlayerView playerView, TextView txtStyleName, TextView txtTryStyle) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.playerView = playerView;
    this.txtStyleName = txtStyleName;
    this.txtTryStyle = txtTryStyle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageSliderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching; attachment then
    // depends only on attachToParent.
    View root = inflater.inflate(R.layout.image_slider_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageSliderLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.txtStyleName;
      TextView txtStyleName = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleName == null) {
        break missingId;
      }

      id = R.id.txtTryStyle;
      TextView txtTryStyle = ViewBindings.findChildViewById(rootView, id);
      if (txtTryStyle == null) {
        break missingId;
      }

      return new ImageSliderLayoutBinding((ConstraintLayout) rootView, imgBanner, playerView,
          txtStyleName, txtTryStyle);
    }
    // Reached only through a break, so id names the first of the four views that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
