package com.bribetra.video.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the image list screen. The empty text view sits beside the list so callers can show
 * it when there are no items.
 */
public final class ActivityImageListBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  public final RecyclerView imageList;

  public final TextView emptyText;

  /**
   * Stores all four views as passed, without null checks.
   */
  public ActivityImageListBinding(ConstraintLayout rootLayout, ImageView imageView,
      RecyclerView imageList, TextView emptyText) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.imageList = imageList;
    this.emptyText = emptyText;
  }
}
