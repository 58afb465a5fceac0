/*
 * Binds one font item: a LinearLayout under id llBgFont and an AppCompatTextView under id
 * txtfontName inside a RelativeLayout root, exposed as fontContainer and fontNameText. The
 * one-argument inflate calls the three-argument form with no parent and no attaching. That form
 * inflates R.layout.item_fonts_list and passes the root to bind.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ItemFontsListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout fontContainer;

  public final AppCompatTextView fontNameText;

  public ItemFontsListBinding(RelativeLayout rootView,
      LinearLayout fontContainer, AppCompatTextView fontNameText) {
    this.rootView = rootView;
    this.fontContainer = fontContainer;
    this.fontNameText = fontNameText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemFontsListBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with a null parent, the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ItemFontsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fonts_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFontsListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.llBgFont;
      LinearLayout fontContainer = ViewBindings.findChildViewById(rootView, id);
      if (fontContainer == null) {
        break missingId;
      }

      id = R.id.txtfontName;
      AppCompatTextView fontNameText = ViewBindings.findChildViewById(rootView, id);
      if (fontNameText == null) {
        break missingId;
      }

      return new ItemFontsListBinding((RelativeLayout) rootView, fontContainer, fontNameText);
    }
    // Reached only when llBgFont or txtfontName is absent; id names the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
