/*
 * Binds one music-category item: a ConstraintLayout root, public as rootLayout, holding an inner
 * ConstraintLayout under id itemMusicCategory and a TextView under id txtMusicName. inflate builds
 * R.layout.item_list_music_category with no parent and does the lookups itself; there is no bind
 * method.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ItemListMusicCategoryBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * The inner layout found under itemMusicCategory, not the root.
   */
  public final ConstraintLayout categoryLayout;

  public final TextView musicNameText;

  public ItemListMusicCategoryBinding(ConstraintLayout rootLayout,
      ConstraintLayout categoryLayout, TextView musicNameText) {
    this.rootLayout = rootLayout;
    this.categoryLayout = categoryLayout;
    this.musicNameText = musicNameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ItemListMusicCategoryBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_list_music_category, null, false);
    // Each required child is looked up in turn; a missing one ends in the error below.
    int id;
    missingId: {
      id = R.id.itemMusicCategory;
      ConstraintLayout categoryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      // The root cast sits between the two lookups, so a missing itemMusicCategory is reported
      // before a wrong root type would raise ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.txtMusicName;
      TextView musicNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (musicNameText == null) {
        break missingId;
      }

      return new ItemListMusicCategoryBinding(rootLayout, categoryLayout, musicNameText);
    }
    // id is itemMusicCategory or txtMusicName, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
