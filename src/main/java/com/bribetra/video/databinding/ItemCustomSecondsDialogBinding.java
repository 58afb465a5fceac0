/*
 * Binds one row of the item_custom_seconds_dialog layout: a tick ImageView, a TextView and a
 * divider under a RelativeLayout root. Each view is stored twice, under a descriptive name and
 * under its layout id name. The constructor sets each pair from one parameter, so both names
 * always point to the same view. inflate builds the layout with no parent, and bind looks up
 * icTick, txtSecondsData and view4 in that order.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ItemCustomSecondsDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView secondsIcon;

  public final TextView secondsText;

  public final View secondsDivider;

  /** The same three views under their layout ids, the names CustomDialogAdapter uses. */
  public final ImageView icTick;

  public final TextView txtSecondsData;

  public final View view4;

  /**
   * Only three views are passed in; icTick, txtSecondsData and view4 are filled from secondsIcon,
   * secondsText and secondsDivider.
   */
  public ItemCustomSecondsDialogBinding(RelativeLayout rootView,
      ImageView secondsIcon, TextView secondsText, View secondsDivider) {
    this.secondsIcon = secondsIcon;
    this.secondsText = secondsText;
    this.secondsDivider = secondsDivider;
    this.rootView = rootView;
    this.icTick = secondsIcon;
    this.txtSecondsData = secondsText;
    this.view4 = secondsDivider;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemCustomSecondsDialogBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_custom_seconds_dialog, null, false));
  }

  public static ItemCustomSecondsDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icTick;
      ImageView icTick = ViewBindings.findChildViewById(rootView, id);
      if (icTick == null) {
        break missingId;
      }

      id = R.id.txtSecondsData;
      TextView txtSecondsData = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondsData == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new ItemCustomSecondsDialogBinding((RelativeLayout) rootView, icTick, txtSecondsData,
          view4);
    }
    // id is icTick, txtSecondsData or view4, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
