/*
 * Stores a video's folder data in the local database, or otherwise pushes the stored video to the
 * server. The choice depends on whether the item carries a folder name.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.responseModels.Item
import com.bribetra.video.initializers.DatabaseInitializer

internal suspend fun updateFolderNameItem(item: Item?, viewModel: VideoProcessingViewModel) {
    // Update videos with folderName (and optional fontName / color)
    when {
        // A folderName that is the literal text "null" is handled like a missing one.
        item?.folderName != null && item?.folderName.toString() != "null" -> {

            // When the item lacks them, defaults fill in: sequence 1, the "Arial Rounded MT Bold"
            // font and the "&HFFFFFF" color.
            DatabaseInitializer.getAppDatabase().videoMainDao().updateFolderName(
                item?.videoSequence ?: 1,
                item?.folderName.toString(),
                item?.fontName ?: "Arial Rounded MT Bold",
                item?.colorCode ?: "&HFFFFFF",
                item?.id.toString()
            )
        }

        else -> {

            val videoMain = item?.id?.toInt()?.let {
                DatabaseInitializer.getAppDatabase().videoMainDao().getVideoMainById(it)
            }
            val serverVideoIdInt = videoMain?.serverVideoId?.toInt()
            val pathThumb = videoMain?.serverUrl.toString()
            // The server update runs only when the row exists and its serverVideoId converts to an
            // Int. A null serverUrl is passed on as the text "null".
            if(videoMain != null && serverVideoIdInt != null){
                viewModel.updateVideoServerMain(videoMain, false, pathThumb, serverVideoIdInt)
            }

        }
    }
}
