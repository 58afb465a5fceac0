/*
 * Binds the library screen, exposing its RecyclerView and a nested ToolbarBinding alongside the
 * ConstraintLayout root, which is public as rootLayout. inflate builds R.layout.activity_library2
 * without a parent. bind looks up recyclerView, then toolbar, and throws a NullPointerException
 * naming whichever is missing first.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ActivityLibrary2Binding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final ToolbarBinding toolbar;

  public ActivityLibrary2Binding(ConstraintLayout rootLayout, RecyclerView recyclerView,
      ToolbarBinding toolbar) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ActivityLibrary2Binding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_library2, null, false));
  }

  public static ActivityLibrary2Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and is wrapped by ToolbarBinding.bind only after both
      // lookups have succeeded.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLibrary2Binding((ConstraintLayout) rootView, recyclerView,
          ToolbarBinding.bind(toolbar));
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
