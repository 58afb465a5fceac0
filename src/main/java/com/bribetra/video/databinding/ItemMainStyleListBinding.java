/*
 * Holds direct references to the seven views of the item_main_style_list layout, so the code that
 * fills a category row can reach them without looking them up again. inflate builds the view tree
 * from the layout and passes it to bind. bind looks up each child by id in a fixed order. It
 * returns a binding holding all of them, or throws naming the first id it could not find. Each
 * binding refers only to the views of the one tree it was made from.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bribetra.video.R;

/**
 * One category row of the style browser: its name, see all, and the horizontal style list with its
 * loader.
 */
public final class ItemMainStyleListBinding implements ViewBinding {
  /**
   * The top view of the inflated tree. bind casts its argument to ConstraintLayout, so a layout
   * whose top view is another type fails with a ClassCastException rather than with the
   * missing-view error.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerviewStyles;

  public final RelativeLayout relativeLayout;

  public final TextView txtCategoryName;

  public final TextView txtSeeAll;

  public ItemMainStyleListBinding(ConstraintLayout rootView, ConstraintLayout container, ProgressBar
      progressBar, RecyclerView recyclerviewStyles, RelativeLayout relativeLayout, TextView
      txtCategoryName, TextView txtSeeAll) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerviewStyles = recyclerviewStyles;
    this.relativeLayout = relativeLayout;
    this.txtCategoryName = txtCategoryName;
    this.txtSeeAll = txtSeeAll;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a container.
   */
  public static ItemMainStyleListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMainStyleListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // done separately below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_style_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMainStyleListBinding bind(View rootView) {
    // Holds the id being looked up. When the labelled block is left early, it still names the view
    // that was missing. For example, a layout without progressBar gives a message ending in a name
    // of the form package:id/progressBar.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerviewStyles;
      RecyclerView recyclerviewStyles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewStyles == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.txtCategoryName;
      TextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      id = R.id.txtSeeAll;
      TextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      return new ItemMainStyleListBinding((ConstraintLayout) rootView, container, progressBar,
          recyclerviewStyles, relativeLayout, txtCategoryName, txtSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
