/*
 * Binds the music picker layout. Both inflate overloads funnel into bind, which finds five plain
 * views and one nested toolbar by id. The toolbar view is wrapped in a ToolbarBinding as soon as
 * it is found, and everything is passed with the root to the constructor. The first missing id
 * stops binding with a NullPointerException naming it.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bribetra.video.R;

/**
 * Views of the music picker: the toolbar, the category row, the round list, the no-music row, the
 * track list and the select button.
 */
public final class ActivitySelectMusicBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView noBgMusicView;

  public final RecyclerView rvCategory;

  public final RecyclerView rvMusic;

  public final RecyclerView rvMusicRound;

  public final ToolbarBinding toolBar;

  public final TextView txtSelect;

  public ActivitySelectMusicBinding(ConstraintLayout rootView, TextView noBgMusicView, RecyclerView
      rvCategory, RecyclerView rvMusic, RecyclerView rvMusicRound, ToolbarBinding toolBar, TextView
      txtSelect) {
    this.rootView = rootView;
    this.noBgMusicView = noBgMusicView;
    this.rvCategory = rvCategory;
    this.rvMusic = rvMusic;
    this.rvMusicRound = rvMusicRound;
    this.toolBar = toolBar;
    this.txtSelect = txtSelect;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root is detached.
   */
  public static ActivitySelectMusicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the root can still take layout params from
   * parent. Attaching then happens by hand when attachToParent is true, which requires a non-null
   * parent.
   */
  public static ActivitySelectMusicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: noBgMusicView, rvCategory, rvMusic, rvMusicRound, toolBar,
   * txtSelect; with rvMusic and txtSelect both missing, rvMusic is the one reported.
   */
  public static ActivitySelectMusicBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.noBgMusicView;
      TextView noBgMusicView = ViewBindings.findChildViewById(rootView, id);
      if (noBgMusicView == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvMusic;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.rvMusicRound;
      RecyclerView rvMusicRound = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicRound == null) {
        break missingId;
      }

      // The id is spelled toolBar here; the view found is bound as a ToolbarBinding before
      // txtSelect is checked.
      id = R.id.toolBar;
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }
      ToolbarBinding toolBar = ToolbarBinding.bind(toolBarView);

      id = R.id.txtSelect;
      TextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySelectMusicBinding((ConstraintLayout) rootView, noBgMusicView, rvCategory,
          rvMusic, rvMusicRound, toolBar, txtSelect);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
