/*
 * Binds one track-list row's seven child views to typed fields for the code that fills the row.
 * Both inflate methods end in bind, which checks each id in field order and throws a
 * NullPointerException naming the first absent view. The root is cast to ConstraintLayout. Each
 * call builds a fresh binding, so every inflated row carries its own set of references.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bribetra.video.R;

/**
 * One row of the track list: name, duration, play state, progress wave and the close icon of the
 * default entry.
 */
public final class ItemListSelectMusicBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Looked up as an ImageView despite its cl prefix.
   */
  public final ImageView clCloseIc;

  /**
   * Container found by id. Views inside it are still looked up on their own, since lookups search
   * the whole subtree.
   */
  public final ConstraintLayout clVoiceStatus;

  /**
   * Stored as a ProgressBar, so only ProgressBar methods are available on it without a cast.
   */
  public final ProgressBar gifSoundWave;

  public final ImageView imgVoicePlay;

  /**
   * A second ProgressBar, separate from gifSoundWave. This class gives them no shared state.
   */
  public final ProgressBar progressBarLoad;

  public final TextView txtDuration;

  public final TextView txtMusicName;

  public ItemListSelectMusicBinding(ConstraintLayout rootView, ImageView clCloseIc, ConstraintLayout
      clVoiceStatus, ProgressBar gifSoundWave, ImageView imgVoicePlay, ProgressBar progressBarLoad,
      TextView txtDuration, TextView txtMusicName) {
    this.rootView = rootView;
    this.clCloseIc = clCloseIc;
    this.clVoiceStatus = clVoiceStatus;
    this.gifSoundWave = gifSoundWave;
    this.imgVoicePlay = imgVoicePlay;
    this.progressBarLoad = progressBarLoad;
    this.txtDuration = txtDuration;
    this.txtMusicName = txtMusicName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemListSelectMusicBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent, so the row has no parent-derived LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  public static ItemListSelectMusicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row LayoutParams suited to that parent
    // and leaves adding it to the caller. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_list_select_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemListSelectMusicBinding bind(View rootView) {
    int id;
    // Every null lookup breaks here with id left on that lookup.
    missingId: {
      id = R.id.clCloseIc;
      ImageView clCloseIc = ViewBindings.findChildViewById(rootView, id);
      if (clCloseIc == null) {
        break missingId;
      }

      id = R.id.clVoiceStatus;
      ConstraintLayout clVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (clVoiceStatus == null) {
        break missingId;
      }

      id = R.id.gifSoundWave;
      ProgressBar gifSoundWave = ViewBindings.findChildViewById(rootView, id);
      if (gifSoundWave == null) {
        break missingId;
      }

      id = R.id.imgVoicePlay;
      ImageView imgVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVoicePlay == null) {
        break missingId;
      }

      id = R.id.progressBarLoad;
      ProgressBar progressBarLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoad == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtMusicName;
      TextView txtMusicName = ViewBindings.findChildViewById(rootView, id);
      if (txtMusicName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a ConstraintLayout.
      return new ItemListSelectMusicBinding((ConstraintLayout) rootView, clCloseIc, clVoiceStatus,
          gifSoundWave, imgVoicePlay, progressBarLoad, txtDuration, txtMusicName);
    }
    // For a layout lacking txtDuration, the message ends in :id/txtDuration. Later views are not
    // checked once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
