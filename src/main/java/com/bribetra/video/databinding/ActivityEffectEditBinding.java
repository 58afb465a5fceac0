/*
 * Wraps the editor layout in a typed holder for its views. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up six required children by id and passes them,
 * with the root, to the constructor. Lookups run in a fixed order and stop at the first missing
 * id, which is then reported by its resource name.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

/**
 * Binding of the effect editor: the scene preview with the effect video over it, the effect list,
 * the scene images, back and apply.
 */
public final class ActivityEffectEditBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgBack;

  public final TextView txtSave;

  public final ImageView ivAnimPreview;

  public final VideoView videoViewOverlay;

  public final RecyclerView effectList;

  public final RecyclerView animSeekBarList;

  public ActivityEffectEditBinding(ConstraintLayout rootView, ImageView imgBack, TextView txtSave,
      ImageView ivAnimPreview, VideoView videoViewOverlay, RecyclerView effectList,
      RecyclerView animSeekBarList) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.txtSave = txtSave;
    this.ivAnimPreview = ivAnimPreview;
    this.videoViewOverlay = videoViewOverlay;
    this.effectList = effectList;
    this.animSeekBarList = animSeekBarList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root comes back detached and its layout
   * params are not taken from any container; the caller must attach getRoot() itself.
   */
  public static ActivityEffectEditBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_effect_edit, null, false));
  }

  public static ActivityEffectEditBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id, so
    // the code after the block knows which view was missing; reaching the return means all six
    // were found.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.ivAnimPreview;
      ImageView ivAnimPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimPreview == null) {
        break missingId;
      }

      id = R.id.videoViewOverlay;
      VideoView videoViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoViewOverlay == null) {
        break missingId;
      }

      id = R.id.effectList;
      RecyclerView effectList = ViewBindings.findChildViewById(rootView, id);
      if (effectList == null) {
        break missingId;
      }

      id = R.id.animSeekBarList;
      RecyclerView animSeekBarList = ViewBindings.findChildViewById(rootView, id);
      if (animSeekBarList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, after all the children were found.
      return new ActivityEffectEditBinding((ConstraintLayout) rootView, imgBack, txtSave,
          ivAnimPreview, videoViewOverlay, effectList, animSeekBarList);
    }
    // getResourceName gives the id's qualified name, of the form package:id/txtSave when the save
    // text is absent, so the message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
