package com.bribetra.video.database.models.dataClass

import androidx.room.ColumnInfo
import androidx.room.Embedded

import com.bribetra.video.database.models.entity.VideoMain

/**
 * VideoMain columns are flattened; the query must also return video_count.
 */
data class VideoListWithCount(
  @Embedded
  val videoMain: VideoMain,
  @ColumnInfo(name = "video_count")
  val videoCount: Int
)
