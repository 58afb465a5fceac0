/*
 * Binds one round music item under a RelativeLayout root: an AppCompatImageView, an overlay
 * ImageView, a ProgressBar, a name TextView and a play-pause ImageView. Three of them are stored
 * under two names each, set from the same constructor argument. So roundImage and ivMusic,
 * progressBar and progressBarLoad, and musicNameText and txtMusicName always match. Only bind is
 * offered, so the caller supplies an already inflated root.
 */
package com.bribetra.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ItemListSelectMusicRoundBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView roundImage;

  public final ImageView roundOverlay;

  public final ProgressBar progressBar;

  public final TextView musicNameText;

  /** The round picture, the loader and the name, under the names the round list reads. */
  public final AppCompatImageView ivMusic;

  public final ProgressBar progressBarLoad;

  public final TextView txtMusicName;

  public final ImageView icPlayPause;

  /**
   * Five views in, eight fields out: three of the arguments are each assigned to two fields.
   */
  public ItemListSelectMusicRoundBinding(RelativeLayout rootView,
      AppCompatImageView roundImage, ImageView roundOverlay,
      ProgressBar progressBar, TextView musicNameText, ImageView icPlayPause) {
    this.rootView = rootView;
    this.roundImage = roundImage;
    this.roundOverlay = roundOverlay;
    this.progressBar = progressBar;
    this.musicNameText = musicNameText;
    this.ivMusic = roundImage;
    this.progressBarLoad = progressBar;
    this.txtMusicName = musicNameText;
    this.icPlayPause = icPlayPause;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run ivMusic, roundOverlay, progressBarLoad, txtMusicName, then icPlayPause; the error
   * names the first one missing from rootView.
   */
  public static ItemListSelectMusicRoundBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivMusic;
      AppCompatImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.roundOverlay;
      ImageView roundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (roundOverlay == null) {
        break missingId;
      }

      id = R.id.progressBarLoad;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtMusicName;
      TextView musicNameText = ViewBindings.findChildViewById(rootView, id);
      if (musicNameText == null) {
        break missingId;
      }

      id = R.id.icPlayPause;
      ImageView icPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (icPlayPause == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemListSelectMusicRoundBinding((RelativeLayout) rootView, roundImage,
          roundOverlay, progressBar, musicNameText, icPlayPause);
    }
    // Example: a tree without roundOverlay stops right after ivMusic, with id set to
    // R.id.roundOverlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
