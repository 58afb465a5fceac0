package com.bribetra.video.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a list and an included toolbar, exposed as its own ToolbarBinding.
 */
public final class ActivitySeeAllCategoryBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final ToolbarBinding toolbar;

  /**
   * Stores the root, list and toolbar binding exactly as given.
   */
  public ActivitySeeAllCategoryBinding(ConstraintLayout rootLayout, RecyclerView recyclerView,
      ToolbarBinding toolbar) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
