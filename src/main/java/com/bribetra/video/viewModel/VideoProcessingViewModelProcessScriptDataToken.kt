/*
 * Subclassing Gson's TypeToken keeps the erased ArrayList<String> type available at runtime for
 * JSON conversion.
 */
package com.bribetra.video.viewModel

import com.google.gson.reflect.TypeToken

private class VideoProcessingViewModelProcessScriptDataToken : TypeToken<ArrayList<String>>()
