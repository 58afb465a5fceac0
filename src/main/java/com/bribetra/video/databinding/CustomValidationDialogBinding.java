package com.bribetra.video.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields, so it exposes no views to callers.
 */
public final class CustomValidationDialogBinding implements ViewBinding {
}
