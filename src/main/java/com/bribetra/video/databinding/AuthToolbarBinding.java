/*
 * Binds the auth toolbar layout: a back button under id btnBack and a title under id txtTitle,
 * exposed as backButton and titleText. inflate builds R.layout.auth_toolbar with no parent and
 * passes it to bind. The constructor is public and stores what it is given without checks.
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

public final class AuthToolbarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backButton;

  public final TextView titleText;

  public AuthToolbarBinding(ConstraintLayout rootView, ImageView backButton, TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AuthToolbarBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.auth_toolbar, null, false));
  }

  /**
   * The field names differ from the layout ids, so search the layout for btnBack and txtTitle, not
   * for the field names.
   */
  public static AuthToolbarBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one ends in the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root of this layout must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new AuthToolbarBinding(root, backButton, titleText);
    }
    // id then holds btnBack or txtTitle, whichever was not found first, and its resource name goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
