/*
 * Binds the paywall layout's eight child views to typed fields. There is no inflate method, so the
 * caller inflates the layout and passes the resulting root to bind. bind checks each id in field
 * order and throws a NullPointerException naming the first absent view. The root is cast to
 * ConstraintLayout.
 */
package com.bribetra.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class FragmentLauncherScreen2Binding implements ViewBinding {
  /**
   * Top-level ConstraintLayout handed to bind, exposed through getRoot.
   */
  private final ConstraintLayout rootView;

  public final ImageView btnBackGIF;

  public final ImageView imgClose;

  public final TextView txtPrice;

  /**
   * Looked up and stored as a TextView, not a Button.
   */
  public final TextView btnContinue;

  public final TextView txtTryItFree;

  public final TextView txtRestore;

  /**
   * Stored as a TextView under the id txt3terms as it stands.
   */
  public final TextView txt3terms;

  public final TextView txtPrivacyPolicy;

  /**
   * Stores the paywall's arrow, close, price, continue, trial, restore, terms and privacy views as passed.
   */
  public FragmentLauncherScreen2Binding(ConstraintLayout rootView,
      ImageView btnBackGIF,
      ImageView imgClose,
      TextView txtPrice,
      TextView btnContinue,
      TextView txtTryItFree,
      TextView txtRestore,
      TextView txt3terms,
      TextView txtPrivacyPolicy) {
    this.rootView = rootView;
    this.btnBackGIF = btnBackGIF;
    this.imgClose = imgClose;
    this.txtPrice = txtPrice;
    this.btnContinue = btnContinue;
    this.txtTryItFree = txtTryItFree;
    this.txtRestore = txtRestore;
    this.txt3terms = txt3terms;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Sole entry point. The caller must already have inflated the layout, and bind only finds and
   * wraps its views.
   */
  public static FragmentLauncherScreen2Binding bind(View rootView) {
    int id;
    // id is reassigned before each of the eight lookups so the error path can name the one that
    // failed.
    missingId: {
      id = R.id.btnBackGIF;
      ImageView btnBackGIF = ViewBindings.findChildViewById(rootView, id);
      if (btnBackGIF == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.txtTryItFree;
      TextView txtTryItFree = ViewBindings.findChildViewById(rootView, id);
      if (txtTryItFree == null) {
        break missingId;
      }

      id = R.id.txtRestore;
      TextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      id = R.id.txt3terms;
      TextView txt3terms = ViewBindings.findChildViewById(rootView, id);
      if (txt3terms == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. A root that is not a ConstraintLayout fails
      // the cast.
      return new FragmentLauncherScreen2Binding((ConstraintLayout) rootView, btnBackGIF, imgClose, txtPrice, btnContinue, txtTryItFree, txtRestore, txt3terms, txtPrivacyPolicy);
    }
    // For a layout lacking txtPrice, the message ends in :id/txtPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
