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
        @PrimaryKey
        var id: Int = 0,
        @ColumnInfo
        var image: String? = null,
        @ColumnInfo
        var mainVideoId: String? = null,
        @ColumnInfo
        var imagePrompt: String? = null,
        @ColumnInfo
        var sequence: Int?= null,
        @ColumnInfo
        var serverImgId: String? = null,
        @ColumnInfo
        var serverImgUrl: String? = null,
        @ColumnInfo
        var audioTextTime: String? = null,
        @ColumnInfo
        var audioUrl: String? = null,
        @ColumnInfo
        var serverAudioUrl: String? = null,
        @ColumnInfo
        var serverVideoUrl: String? = null,
        @ColumnInfo
        var storyPrompt: String? = null,
        @ColumnInfo
        var imageAnimation: Int? = 0,
        @ColumnInfo
        var imageEffect: String? = "none",
        @ColumnInfo
        var imageTransition: Int? = 0,
        @ColumnInfo
        var image_keyword: String? = null,
        @ColumnInfo
        var videoUrl: String? = null,
        // not stored in the database
        @Ignore
        var updateImage: Boolean = false

) : Parcelable
