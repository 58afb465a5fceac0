/*
 * Wraps the LinearLayout root of R.layout.share_video_bottom_sheet_dialog. It binds no children,
 * keeps its constructor private and exposes the root only through getRoot.
 */
package com.bribetra.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.bribetra.video.R;

public final class ShareVideoBottomSheetDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ShareVideoBottomSheetDialogBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShareVideoBottomSheetDialogBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.share_video_bottom_sheet_dialog, null, false));
  }

  public static ShareVideoBottomSheetDialogBinding bind(View rootView) {
    // Only casts the root, so a root of any other type throws ClassCastException.
    return new ShareVideoBottomSheetDialogBinding((LinearLayout) rootView);
  }
}
