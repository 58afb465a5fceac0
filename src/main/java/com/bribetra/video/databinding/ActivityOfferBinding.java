/*
 * Binds the offer layout's four required views and its root. inflate builds the tree without a
 * parent, and bind looks up imgClose, txtOfferPrice, txtTimer and btnContinue in that order,
 * failing on the first one absent. The instance is a passive holder: the constructor stores
 * references, and nothing here sets text, starts timers or adds listeners.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ActivityOfferBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgClose;

  public final TextView txtOfferPrice;

  public final TextView txtTimer;

  public final TextView btnContinue;

  /**
   * Stores the offer screen's close button, price, countdown and continue views as passed.
   */
  public ActivityOfferBinding(ConstraintLayout rootView,
      ImageView imgClose,
      TextView txtOfferPrice,
      TextView txtTimer,
      TextView btnContinue) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.txtOfferPrice = txtOfferPrice;
    this.txtTimer = txtTimer;
    this.btnContinue = btnContinue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityOfferBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_offer, null, false));
  }

  /**
   * Each lookup reuses id, so after a break it still holds the id that failed; a missing txtTimer
   * leaves id at R.id.txtTimer, and the message names it.
   */
  public static ActivityOfferBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txtOfferPrice;
      TextView txtOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferPrice == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityOfferBinding((ConstraintLayout) rootView, imgClose, txtOfferPrice, txtTimer, btnContinue);
    }
    // The integer id is turned into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
