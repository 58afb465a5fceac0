/*
 * Binds the home screen layout. inflate creates the tree with no parent, and bind looks up ten
 * required views: the generate button, the prompt field, the scroll container, the style list and
 * six text views. bind then passes them with the root to the constructor. Every field is final and
 * set once, so a binding refers to the same view objects for its whole lifetime, and nothing here
 * updates them. A missing id stops binding with a NullPointerException carrying that id's resource
 * name.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ActivityHomeScreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnGenerate;

  public final EditText edtPrompt;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView rvStyles;

  public final TextView tvMusicName;

  public final TextView txtDuration;

  public final TextView txtLibrary;

  public final TextView txtSettings;

  public final TextView txtViewAll;

  public final TextView txtVoiceName;

  /**
   * Stores the arguments as given, without checks; bind is the path that ensures none of them is
   * null.
   */
  public ActivityHomeScreenBinding(ConstraintLayout rootView,
      Button btnGenerate,
      EditText edtPrompt,
      NestedScrollView nestedScrollView,
      RecyclerView rvStyles,
      TextView tvMusicName,
      TextView txtDuration,
      TextView txtLibrary,
      TextView txtSettings,
      TextView txtViewAll,
      TextView txtVoiceName) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.edtPrompt = edtPrompt;
    this.nestedScrollView = nestedScrollView;
    this.rvStyles = rvStyles;
    this.tvMusicName = tvMusicName;
    this.txtDuration = txtDuration;
    this.txtLibrary = txtLibrary;
    this.txtSettings = txtSettings;
    this.txtViewAll = txtViewAll;
    this.txtVoiceName = txtVoiceName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes null as the parent and false for attaching, so layout params declared on the root are
   * not applied from a container until the root is added somewhere.
   */
  public static ActivityHomeScreenBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_home_screen, null, false));
  }

  /**
   * Lookups are sequential, and each one searches below the root by id. Their order decides which
   * id is reported when several are missing: btnGenerate is named before edtPrompt.
   */
  public static ActivityHomeScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnGenerate;
      Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.edtPrompt;
      EditText edtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (edtPrompt == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvStyles;
      RecyclerView rvStyles = ViewBindings.findChildViewById(rootView, id);
      if (rvStyles == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtLibrary;
      TextView txtLibrary = ViewBindings.findChildViewById(rootView, id);
      if (txtLibrary == null) {
        break missingId;
      }

      id = R.id.txtSettings;
      TextView txtSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtSettings == null) {
        break missingId;
      }

      id = R.id.txtViewAll;
      TextView txtViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAll == null) {
        break missingId;
      }

      id = R.id.txtVoiceName;
      TextView txtVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceName == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout root to be of that class.
      return new ActivityHomeScreenBinding((ConstraintLayout) rootView, btnGenerate, edtPrompt,
          nestedScrollView, rvStyles, tvMusicName, txtDuration, txtLibrary, txtSettings,
          txtViewAll, txtVoiceName);
    }
    // Turns the failing integer id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
