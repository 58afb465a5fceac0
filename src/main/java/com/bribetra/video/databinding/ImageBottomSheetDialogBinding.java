/*
 * Binds the image bottom sheet, a LinearLayout holding five text actions and three divider views.
 * inflate does all the work itself: it builds R.layout.image_bottom_sheet_dialog with no parent,
 * looks up eight children in order and constructs the binding. There is no separate bind method,
 * so an already-inflated tree cannot be wrapped by this class. Several fields carry names other
 * than their layout ids; for example, cancelText comes from txtCancel and dividerTop from view1.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribetra.video.R;

public final class ImageBottomSheetDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Found under the id dividerDownloadImage, the only divider whose field name matches its id.
   */
  public final View dividerDownloadImage;

  public final TextView cancelText;

  public final TextView downloadImageText;

  public final TextView editPromptText;

  public final TextView regenerateImageText;

  public final TextView replaceText;

  public final View dividerTop;

  public final View dividerBottom;

  /** The root view, whose id is rootLayout. */
  public final LinearLayout rootLayout;

  /**
   * rootLayout is not a parameter; the constructor copies rootView into it, so the two fields
   * never differ.
   */
  public ImageBottomSheetDialogBinding(LinearLayout rootView,
      View dividerDownloadImage, TextView cancelText,
      TextView downloadImageText, TextView editPromptText,
      TextView regenerateImageText, TextView replaceText,
      View dividerTop, View dividerBottom) {
    this.rootView = rootView;
    this.dividerDownloadImage = dividerDownloadImage;
    this.cancelText = cancelText;
    this.downloadImageText = downloadImageText;
    this.editPromptText = editPromptText;
    this.regenerateImageText = regenerateImageText;
    this.replaceText = replaceText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.rootLayout = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageBottomSheetDialogBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.image_bottom_sheet_dialog, null, false);
    // Each required child is looked up in turn; a missing one ends in the error below.
    int id;
    missingId: {
      id = R.id.dividerDownloadImage;
      View dividerDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (dividerDownloadImage == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The field downloadImageText reads the view under the id txtDownlaodImage, spelled as in
      // the R class.
      id = R.id.txtDownlaodImage;
      TextView downloadImageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadImageText == null) {
        break missingId;
      }

      id = R.id.txtEditPrompt;
      TextView editPromptText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editPromptText == null) {
        break missingId;
      }

      id = R.id.txtRegenerateImage;
      TextView regenerateImageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regenerateImageText == null) {
        break missingId;
      }

      id = R.id.txtReplace;
      TextView replaceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replaceText == null) {
        break missingId;
      }

      // view1 and view2 become dividerTop and dividerBottom, in that order.
      id = R.id.view1;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.view2;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      return new ImageBottomSheetDialogBinding((LinearLayout) rootView, dividerDownloadImage,
          cancelText, downloadImageText, editPromptText, regenerateImageText, replaceText, dividerTop,
          dividerBottom);
    }
    // Example: if view1 is found but view2 is not, id is R.id.view2, and its resource name is what
    // the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
