/*
 * Empties the static map held on EditVideoActivity.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.view.video.EditVideoActivity

 private fun clearTempVideoDataHashMapList() {
    EditVideoActivity.tempVideoDataHashMap.clear()
}
