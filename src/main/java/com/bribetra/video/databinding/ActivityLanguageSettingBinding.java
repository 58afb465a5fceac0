/*
 * Binds the language settings layout, which holds a nested toolbar binding and one list. inflate
 * creates the tree detached and calls bind. bind resolves the toolbar view, wraps it in its own
 * binding, then finds the list. Either id missing raises a NullPointerException naming it.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ActivityLanguageSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AuthToolbarBinding toolbar;

  public final RecyclerView recyclerLanguages;

  /**
   * Language settings screen: the list of voice-over languages.
   */
  public ActivityLanguageSettingBinding(LinearLayout rootView, AuthToolbarBinding toolbar,
      RecyclerView recyclerLanguages) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerLanguages = recyclerLanguages;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLanguageSettingBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_language_setting, null, false));
  }

  public static ActivityLanguageSettingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is bound before the list lookup, so this work runs even if the list later
      // turns out to be missing.
      AuthToolbarBinding toolbar = AuthToolbarBinding.bind(toolbarView);

      id = R.id.recyclerLanguages;
      RecyclerView recyclerLanguages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLanguages == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here.
      return new ActivityLanguageSettingBinding((LinearLayout) rootView, toolbar,
          recyclerLanguages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
