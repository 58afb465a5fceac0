/*
 * Binds the settings layout's nine child views to typed fields, the toolbar among them wrapped in
 * an AuthToolbarBinding. inflate builds the layout with no parent and hands the root straight to
 * bind. bind looks the children up in field order and ends with a NullPointerException naming the
 * first absent one. Only the one-argument inflate exists here, so the caller is left to add the
 * root to a container. The root must be a LinearLayout, since bind casts it to one.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the settings layout, exposed through getRoot.
   */
  private final LinearLayout rootView;

  /**
   * Wraps the view found under id toolbar. Its members are defined by AuthToolbarBinding.
   */
  public final AuthToolbarBinding toolbar;

  public final TextView txtActiveStatus;

  public final TextView txtTryItFreetext;

  public final ImageView btnBackGIF;

  public final TextView txtDescription;

  /**
   * Typed as SwitchCompat. A view with this id of another class would fail the implicit cast
   * inside bind, not later at use.
   */
  public final SwitchCompat toggleSwitch;

  public final TextView txtRestore;

  public final TextView txtAccount;

  public final TextView txtLanguage;

  /**
   * Settings screen: subscription state or the offer, the signature switch, restore, and the
   * account and language rows.
   */
  public ActivitySettingsBinding(LinearLayout rootView, AuthToolbarBinding toolbar,
      TextView txtActiveStatus, TextView txtTryItFreetext, ImageView btnBackGIF,
      TextView txtDescription, SwitchCompat toggleSwitch, TextView txtRestore, TextView txtAccount,
      TextView txtLanguage) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtActiveStatus = txtActiveStatus;
    this.txtTryItFreetext = txtTryItFreetext;
    this.btnBackGIF = btnBackGIF;
    this.txtDescription = txtDescription;
    this.toggleSwitch = toggleSwitch;
    this.txtRestore = txtRestore;
    this.txtAccount = txtAccount;
    this.txtLanguage = txtLanguage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams until the
    // root is added somewhere.
    return bind(inflater.inflate(R.layout.activity_settings, null, false));
  }

  public static ActivitySettingsBinding bind(View rootView) {
    int id;
    // The labelled block lets every failed lookup share one error path, where id still names the
    // lookup that failed.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The found toolbar view is handed to AuthToolbarBinding.bind so callers get the nested
      // binding rather than the raw view.
      AuthToolbarBinding toolbar = AuthToolbarBinding.bind(toolbarView);

      id = R.id.txtActiveStatus;
      TextView txtActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveStatus == null) {
        break missingId;
      }

      id = R.id.txtTryItFreetext;
      TextView txtTryItFreetext = ViewBindings.findChildViewById(rootView, id);
      if (txtTryItFreetext == null) {
        break missingId;
      }

      id = R.id.btnBackGIF;
      ImageView btnBackGIF = ViewBindings.findChildViewById(rootView, id);
      if (btnBackGIF == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.txtRestore;
      TextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      id = R.id.txtAccount;
      TextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txtLanguage;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the inflated root to be a
      // LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, toolbar, txtActiveStatus,
          txtTryItFreetext, btnBackGIF, txtDescription, toggleSwitch, txtRestore, txtAccount,
          txtLanguage);
    }
    // id still holds the failed lookup's id, so a layout lacking txtRestore gives a message ending
    // in :id/txtRestore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
