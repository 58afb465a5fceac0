/*
 * Binds a launcher page laid out under a ConstraintLayout: an image, a title and subtitle, a
 * second image under id btnBackGIF, and the text views txtContinue and txtPrivacyPolicy. The class
 * offers bind but no inflate, so the caller must already hold the inflated root. bind finds the
 * six children in field order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.bribetra.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class FragmentLauncherScreen1Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final ImageView btnBackGIF;

  public final TextView txtContinue;

  public final TextView txtPrivacyPolicy;

  /**
   * Stores the references as given; only bind ensures they are non-null.
   */
  public FragmentLauncherScreen1Binding(ConstraintLayout rootView,
      ImageView imageView,
      AppCompatTextView titleText,
      AppCompatTextView subtitleText,
      ImageView btnBackGIF,
      TextView txtContinue,
      TextView txtPrivacyPolicy) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.btnBackGIF = btnBackGIF;
    this.txtContinue = txtContinue;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All lookups are relative to rootView, so pass the root of a tree already inflated from the
   * matching layout.
   */
  public static FragmentLauncherScreen1Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.btnBackGIF;
      ImageView btnBackGIF = ViewBindings.findChildViewById(rootView, id);
      if (btnBackGIF == null) {
        break missingId;
      }

      id = R.id.txtContinue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new FragmentLauncherScreen1Binding((ConstraintLayout) rootView, imageView, titleText, subtitleText, btnBackGIF, txtContinue, txtPrivacyPolicy);
    }
    // Example: with imageView, titleText and subtitleText present but btnBackGIF absent, id is
    // R.id.btnBackGIF and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
