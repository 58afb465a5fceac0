/*
 * Defines a Room table row that is also Parcelable, so the same object can be saved to the
 * database and passed between Android components; it links to a parent through mainVideoId and
 * keeps local and server copies of image, audio and video URLs.
 */
package com.bribetra.video.database.models.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Entity
@Parcelize
data class VideoImages(
        @PrimaryKey(autoGenerate = true)
        var id: Int = 0,
        @ColumnInfo
        var image: String? = null,
        @ColumnInfo(name = "main_video_id")
        var mainVideoId: String? = null,
        @ColumnInfo(name = "prompt")
        var imagePrompt: String? = null,
        @ColumnInfo(name = "sequece")
        var sequence: Int?= null,
        @ColumnInfo(name = "server_img_id")
        var serverImgId: String? = null,
        @ColumnInfo(name = "server_img_url")
        var serverImgUrl: String? = null,
        @ColumnInfo(name = "audio_text_time")
        var audioTextTime: String? = null,
        @ColumnInfo(name = "audio_url")
        var audioUrl: String? = null,
        @ColumnInfo(name = "server_audio_url")
        var serverAudioUrl: String? = null,
        @ColumnInfo(name = "server_video_url")
        var serverVideoUrl: String? = null,
        @ColumnInfo(name = "story_prompt")
        var storyPrompt: String? = null,
        @ColumnInfo(name = "image_animation")
        var imageAnimation: Int? = 0,
        @ColumnInfo(name = "image_effect")
        var imageEffect: String? = "none",
        @ColumnInfo(name = "image_transition")
        var imageTransition: Int? = 0,
        @ColumnInfo
        var image_keyword: String? = null,
        @ColumnInfo(name = "videourl")
        var videoUrl: String? = null,
        // not stored in the database
        @Ignore
        var updateImage: Boolean = false

) : Parcelable
