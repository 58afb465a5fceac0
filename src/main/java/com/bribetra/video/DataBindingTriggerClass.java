package com.bribetra.video;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class that carries the data binding build info.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
