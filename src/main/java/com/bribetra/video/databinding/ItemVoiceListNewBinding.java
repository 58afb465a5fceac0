/*
 * Binds the five views of the item_voice_list_new layout to fields, so the code showing a voice
 * cell can set the picture, name, play icon and loading bar directly. inflate produces the tree
 * and bind resolves every child by id. bind returns the binding only when all five exist;
 * otherwise it throws a NullPointerException carrying the missing view's resource name. Each
 * instance refers only to views of its own tree.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bribetra.video.R;

/**
 * One cell of the voice grid: the voice picture in its card, the name and the play state.
 */
public final class ItemVoiceListNewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView icPlayPause;

  public final ImageView imgCategory;

  public final CardView itemImage;

  public final ProgressBar progressBarLoad;

  public final TextView txtMusicName;

  public ItemVoiceListNewBinding(ConstraintLayout rootView, ImageView icPlayPause, ImageView
      imgCategory, CardView itemImage, ProgressBar progressBarLoad, TextView txtMusicName) {
    this.rootView = rootView;
    this.icPlayPause = icPlayPause;
    this.imgCategory = imgCategory;
    this.itemImage = itemImage;
    this.progressBarLoad = progressBarLoad;
    this.txtMusicName = txtMusicName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root then gets no layout params from a container
   * until it is added to one.
   */
  public static ItemVoiceListNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVoiceListNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view with the right id but another type fails with a ClassCastException at its assignment,
   * not with the missing-view message. The lookup only checks that a view with that id exists
   * under the root.
   */
  public static ItemVoiceListNewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icPlayPause;
      ImageView icPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (icPlayPause == null) {
        break missingId;
      }

      id = R.id.imgCategory;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.itemImage;
      CardView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.progressBarLoad;
      ProgressBar progressBarLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoad == null) {
        break missingId;
      }

      id = R.id.txtMusicName;
      TextView txtMusicName = ViewBindings.findChildViewById(rootView, id);
      if (txtMusicName == null) {
        break missingId;
      }

      return new ItemVoiceListNewBinding((ConstraintLayout) rootView, icPlayPause, imgCategory,
          itemImage, progressBarLoad, txtMusicName);
    }
    // getResourceName turns the numeric id back into its full name, of the form
    // package:id/txtMusicName, so the error points at the layout entry. It is thrown as a
    // NullPointerException, which is unchecked, so callers need not declare it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
