/*
 * Gives callers typed references to the six child views of the all-styles layout, one of them
 * wrapped in a ToolbarBinding. Both inflate methods end in bind, and bind can also be called on a
 * root inflated elsewhere. bind checks each id in field order and throws a NullPointerException
 * naming the first absent view. The root is cast to ConstraintLayout.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bribetra.video.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.obnonex.JSlider;

/**
 * Views of the all-styles screen: the toolbar, the banner slider in its shimmer, the category rows
 * and the search result grid.
 */
public final class ActivityViewAllStylesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A JSlider looked up by id jSlider. bind does not require it to sit inside the shimmer layout,
   * because each lookup searches the whole subtree below the root.
   */
  public final JSlider jSlider;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView recyclerViewAllCategoryItem;

  public final RecyclerView recyclerviewMainCategoryStyle;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library, looked up like any other child.
   */
  public final ShimmerFrameLayout shimmerLayout;

  public final ToolbarBinding toolBar;

  public ActivityViewAllStylesBinding(ConstraintLayout rootView, JSlider jSlider, NestedScrollView
      nestedScrollView, RecyclerView recyclerViewAllCategoryItem, RecyclerView
      recyclerviewMainCategoryStyle, ShimmerFrameLayout shimmerLayout, ToolbarBinding toolBar) {
    this.rootView = rootView;
    this.jSlider = jSlider;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewAllCategoryItem = recyclerViewAllCategoryItem;
    this.recyclerviewMainCategoryStyle = recyclerviewMainCategoryStyle;
    this.shimmerLayout = shimmerLayout;
    this.toolBar = toolBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityViewAllStylesBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityViewAllStylesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind. addView is then
    // used only when asked. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_all_styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityViewAllStylesBinding bind(View rootView) {
    int id;
    // Checks run in this order. The first absent view ends the block with id still set to its id.
    missingId: {
      id = R.id.jSlider;
      JSlider jSlider = ViewBindings.findChildViewById(rootView, id);
      if (jSlider == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // findChildViewById searches descendants of the root, so views nested inside this scroll
      // view are found by the same kind of call.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerViewAllCategoryItem;
      RecyclerView recyclerViewAllCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAllCategoryItem == null) {
        break missingId;
      }

      id = R.id.recyclerviewMainCategoryStyle;
      RecyclerView recyclerviewMainCategoryStyle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMainCategoryStyle == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }
      // The toolbar is checked last, then wrapped in its own binding.
      ToolbarBinding toolBar = ToolbarBinding.bind(toolBarView);

      // Reached only when all six lookups succeed. A root that is not a ConstraintLayout fails the
      // cast.
      return new ActivityViewAllStylesBinding((ConstraintLayout) rootView, jSlider,
          nestedScrollView, recyclerViewAllCategoryItem, recyclerviewMainCategoryStyle,
          shimmerLayout, toolBar);
    }
    // For a layout lacking shimmerLayout, the message ends in :id/shimmerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
