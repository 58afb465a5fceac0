/*
 * Binds one library item: a CardView root holding a FrameLayout under id frameDeleteLayout, a
 * share image, a RelativeLayout, a SpinKitView spinner, a count TextView and an ImageView under id
 * videoView. inflate alone inflates R.layout.item_list_library with no parent, looks up six
 * children and builds the binding. There is no bind method, so an existing view tree cannot be
 * wrapped. The root is stored twice, as rootCard and as cardContainer, which are the same object.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ItemListLibraryBinding implements ViewBinding {
  public final CardView rootCard;

  public final CardView cardContainer;

  public final FrameLayout frameDeleteLayout;

  public final ImageView imgShare;

  public final RelativeLayout mainView;

  public final SpinKitView spinKit;

  public final TextView txtVideoCount;

  public final ImageView videoView;

  public ItemListLibraryBinding(CardView rootCard,
      CardView cardContainer, FrameLayout frameDeleteLayout,
      ImageView imgShare, RelativeLayout mainView, SpinKitView spinKit,
      TextView txtVideoCount, ImageView videoView) {
    this.rootCard = rootCard;
    this.cardContainer = cardContainer;
    this.frameDeleteLayout = frameDeleteLayout;
    this.imgShare = imgShare;
    this.mainView = mainView;
    this.spinKit = spinKit;
    this.txtVideoCount = txtVideoCount;
    this.videoView = videoView;
  }

  @Override
  public CardView getRoot() {
    return rootCard;
  }

  public static ItemListLibraryBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_list_library, null, false);
    // Each required child is looked up in turn; a missing one ends in the error below.
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a CardView throws ClassCastException
      // before any lookup runs.
      CardView rootCard = (CardView) rootView;

      id = R.id.frameDeleteLayout;
      FrameLayout frameDeleteLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameDeleteLayout == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.mainView;
      RelativeLayout mainView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // The spinner's id is spin_kit, with an underscore, unlike the field name spinKit.
      id = R.id.spin_kit;
      SpinKitView spinKit = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.txtVideoCount;
      TextView txtVideoCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVideoCount == null) {
        break missingId;
      }

      // The field videoView is typed ImageView and takes the view found under the id videoView.
      id = R.id.videoView;
      ImageView videoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootCard is passed both as the root and as cardContainer, so no child card is looked up.
      return new ItemListLibraryBinding(rootCard, rootCard, frameDeleteLayout, imgShare,
          mainView, spinKit, txtVideoCount, videoView);
    }
    // Example: frameDeleteLayout and imgShare found but mainView missing leaves id at
    // R.id.mainView, whose name goes in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
