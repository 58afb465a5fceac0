/*
 * Binds the purchase layout. inflate creates the tree detached, and bind resolves eleven required
 * views by id, then hands them with the root to the constructor. Each of the two plans has a
 * container typed as plain View plus price and offer text views, and the second also has a
 * description. The switch, continue and restore views complete the set. Lookups run top to bottom,
 * and the first missing id ends binding with a NullPointerException naming it.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ActivityPurchaseBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgClose;

  public final View planOne;

  public final TextView planOnePrice;

  public final TextView planOneOffer;

  public final View planTwo;

  public final TextView planTwoPrice;

  public final TextView planTwoOffer;

  public final TextView planTwoDescription;

  public final SwitchCompat discountToggle;

  public final TextView continueText;

  public final TextView txtRestore;

  /**
   * Stores the two plan cards with their price and trial texts, the discount switch, continue and restore as passed.
   */
  public ActivityPurchaseBinding(ConstraintLayout rootView,
      ImageView imgClose,
      View planOne,
      TextView planOnePrice,
      TextView planOneOffer,
      View planTwo,
      TextView planTwoPrice,
      TextView planTwoOffer,
      TextView planTwoDescription,
      SwitchCompat discountToggle,
      TextView continueText,
      TextView txtRestore) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.planOne = planOne;
    this.planOnePrice = planOnePrice;
    this.planOneOffer = planOneOffer;
    this.planTwo = planTwo;
    this.planTwoPrice = planTwoPrice;
    this.planTwoOffer = planTwoOffer;
    this.planTwoDescription = planTwoDescription;
    this.discountToggle = discountToggle;
    this.continueText = continueText;
    this.txtRestore = txtRestore;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's own layout params from the layout file are not applied here;
   * the caller attaches the returned root.
   */
  public static ActivityPurchaseBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_purchase, null, false));
  }

  /**
   * With eleven checks, the first absent id in this order is the one reported: if planTwoPrice and
   * txtRestore are both missing, only planTwoPrice is named.
   */
  public static ActivityPurchaseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // planOne and planTwo are fetched as plain View, so a view of any type with these ids
      // satisfies the lookup.
      id = R.id.planOne;
      View planOne = ViewBindings.findChildViewById(rootView, id);
      if (planOne == null) {
        break missingId;
      }

      id = R.id.planOnePrice;
      TextView planOnePrice = ViewBindings.findChildViewById(rootView, id);
      if (planOnePrice == null) {
        break missingId;
      }

      id = R.id.planOneOffer;
      TextView planOneOffer = ViewBindings.findChildViewById(rootView, id);
      if (planOneOffer == null) {
        break missingId;
      }

      id = R.id.planTwo;
      View planTwo = ViewBindings.findChildViewById(rootView, id);
      if (planTwo == null) {
        break missingId;
      }

      id = R.id.planTwoPrice;
      TextView planTwoPrice = ViewBindings.findChildViewById(rootView, id);
      if (planTwoPrice == null) {
        break missingId;
      }

      id = R.id.planTwoOffer;
      TextView planTwoOffer = ViewBindings.findChildViewById(rootView, id);
      if (planTwoOffer == null) {
        break missingId;
      }

      id = R.id.planTwoDescription;
      TextView planTwoDescription = ViewBindings.findChildViewById(rootView, id);
      if (planTwoDescription == null) {
        break missingId;
      }

      id = R.id.discountToggle;
      // findChildViewById is generic, so this assignment compiles for any type. A view with this
      // id that is not a SwitchCompat fails here with ClassCastException rather than being
      // reported as missing.
      SwitchCompat discountToggle = ViewBindings.findChildViewById(rootView, id);
      if (discountToggle == null) {
        break missingId;
      }

      id = R.id.continueText;
      TextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.txtRestore;
      TextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityPurchaseBinding((ConstraintLayout) rootView, imgClose, planOne, planOnePrice, planOneOffer, planTwo, planTwoPrice, planTwoOffer, planTwoDescription, discountToggle, continueText, txtRestore);
    }
    // Converts the failing id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
