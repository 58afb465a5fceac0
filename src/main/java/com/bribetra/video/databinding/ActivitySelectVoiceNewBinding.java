/*
 * Gives callers typed references to the six child views of the voice picker layout, one of them
 * wrapped in a nested ToolbarBinding, so they need no repeated findViewById calls. Both inflate
 * methods build the layout and pass its root to bind. Callers that already hold an inflated root
 * can call bind directly. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent, so an instance built by bind holds a non-null reference for every field.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bribetra.video.R;

/**
 * Views of the voice picker: the toolbar, the category row, the voice grid, the clone-voice card,
 * and the select button with its lock.
 */
public final class ActivitySelectVoiceNewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the passed root to
   * ConstraintLayout, so a root of another class fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clCloneVoiceMain;

  public final ImageView ivLock;

  public final RecyclerView recyclerCategory;

  public final RecyclerView recyclerVoiceList;

  /**
   * Holds the binding built from the view with id toolBar, not that view itself. Its members are
   * defined by ToolbarBinding.
   */
  public final ToolbarBinding toolBar;

  public final TextView txtSelect;

  public ActivitySelectVoiceNewBinding(ConstraintLayout rootView, ConstraintLayout clCloneVoiceMain,
      ImageView ivLock, RecyclerView recyclerCategory, RecyclerView recyclerVoiceList,
      ToolbarBinding toolBar, TextView txtSelect) {
    this.rootView = rootView;
    this.clCloneVoiceMain = clCloneVoiceMain;
    this.ivLock = ivLock;
    this.recyclerCategory = recyclerCategory;
    this.recyclerVoiceList = recyclerVoiceList;
    this.toolBar = toolBar;
    this.txtSelect = txtSelect;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached. The caller must place getRoot() into a
   * window or container itself.
   */
  public static ActivitySelectVoiceNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectVoiceNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent, and bind needs that root. A non-null parent still supplies matching LayoutParams.
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.activity_select_voice_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectVoiceNewBinding bind(View rootView) {
    int id;
    // Each lookup runs in turn inside this labelled block. A missing view breaks out while id
    // still holds that lookup's id, and the code after the block turns that id into the error
    // message.
    missingId: {
      id = R.id.clCloneVoiceMain;
      ConstraintLayout clCloneVoiceMain = ViewBindings.findChildViewById(rootView, id);
      if (clCloneVoiceMain == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.recyclerCategory;
      RecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.recyclerVoiceList;
      RecyclerView recyclerVoiceList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVoiceList == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }
      // findChildViewById only yields a plain View for the toolbar, so it is handed to
      // ToolbarBinding.bind to get the included layout's own binding.
      ToolbarBinding toolBar = ToolbarBinding.bind(toolBarView);

      id = R.id.txtSelect;
      TextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      return new ActivitySelectVoiceNewBinding((ConstraintLayout) rootView, clCloneVoiceMain,
          ivLock, recyclerCategory, recyclerVoiceList, toolBar, txtSelect);
    }
    // Reached only through a break. getResourceName returns a package:type/entry name, so a layout
    // without ivLock yields a message ending in :id/ivLock. Only the first absent view in check
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
