/*
 * Builds the library screen's view holder from its layout. bind finds four required children by
 * id, wraps the header in a nested ToolbarBinding and stores the rest as given. clNoData and
 * clRcView are typed as plain View, so only View methods are available on them without a cast. The
 * first null lookup is reported by its resource name.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

/**
 * Binding of the library screen: the header (a toolbar with the clear-all text), the empty state
 * and the list of videos.
 */
public final class ActivityLibraryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ToolbarBinding layoutHeader;

  public final View clNoData;

  public final View clRcView;

  public final RecyclerView rvLibrary;

  public ActivityLibraryBinding(ConstraintLayout rootView, ToolbarBinding layoutHeader,
      View clNoData, View clRcView, RecyclerView rvLibrary) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.clNoData = clNoData;
    this.clRcView = clRcView;
    this.rvLibrary = rvLibrary;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLibraryBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_library, null, false));
  }

  public static ActivityLibraryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutHeader;
      // The header is fetched here as a plain View and is only bound as a ToolbarBinding when the
      // instance is built, after all four lookups have succeeded.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.clNoData;
      View clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }

      id = R.id.clRcView;
      View clRcView = ViewBindings.findChildViewById(rootView, id);
      if (clRcView == null) {
        break missingId;
      }

      id = R.id.rvLibrary;
      RecyclerView rvLibrary = ViewBindings.findChildViewById(rootView, id);
      if (rvLibrary == null) {
        break missingId;
      }

      // ToolbarBinding.bind runs inside the constructor call, so any failure it raises comes after
      // the checks of clNoData, clRcView and rvLibrary, not before them.
      return new ActivityLibraryBinding((ConstraintLayout) rootView,
          ToolbarBinding.bind(layoutHeader), clNoData, clRcView, rvLibrary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
