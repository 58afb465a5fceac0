/*
 * Binds the image-list screen. inflate builds R.layout.activity_image_list without a parent, and
 * bind finds six children in order, from imageView to loadingView, before storing them with the
 * root. The root is a public field, rootLayout, so callers can read it directly as well as through
 * getRoot. If a child is absent, bind throws a NullPointerException naming the first absent id,
 * and no instance is made.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ActivityImageListBinding implements ViewBinding {
  /**
   * The root view, also returned by getRoot; it is final and never replaced.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  public final RecyclerView imageList;

  public final TextView emptyText;

  public final TextView txtSave;

  /**
   * progressLayout and loadingView are typed as plain View, so without a cast only View methods
   * such as setVisibility are available on them.
   */
  public final View progressLayout;

  public final View loadingView;

  /**
   * Stores all the views as passed, without null checks.
   */
  public ActivityImageListBinding(ConstraintLayout rootLayout, ImageView imageView,
      RecyclerView imageList, TextView emptyText, TextView txtSave, View progressLayout,
      View loadingView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.imageList = imageList;
    this.emptyText = emptyText;
    this.txtSave = txtSave;
    this.progressLayout = progressLayout;
    this.loadingView = loadingView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ActivityImageListBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_image_list, null, false));
  }

  /**
   * rootView should be the root of activity_image_list; any tree lacking these ids fails on the
   * first one it lacks.
   */
  public static ActivityImageListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException for any other root type.
      return new ActivityImageListBinding((ConstraintLayout) rootView, imageView, imageList,
          emptyText, txtSave, progressLayout, loadingView);
    }
    // Example: a tree with imageView and imageList but no emptyText breaks with id set to
    // R.id.emptyText, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
