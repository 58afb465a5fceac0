/*
 * Holds the mutable state of one video being built: prompt, images, timed text segments, audio,
 * style, voice and music settings, result URLs and a PointF text position. Every field is nullable
 * with a null default, so an instance can start empty and be filled in step by step.
 */
package com.bribetra.video.database.models.dataClass

import android.graphics.PointF
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments

data class TempVideoDataModel(
    var storyPrompt: String? = null,
    var imageUrls: ArrayList<VideoImages>? = null,
    var textArray: ArrayList<AudioToTextTSSegments>? = null,
    var audioFilePath: String? = null,
    var selectedFont: String? = null,
    var selectedColor: String? = null,
    var finalUrl: String? = null,
    var voiceId: String? = null,
    var bgMusicUrl: String? = null,
    var voiceStability: String? = null,
    var voiceSimilarityBoost: String? = null,
    var date: String? = null,
    var musicId: String? = null,
    var voiceType: String? = null,
    var mainVideoId: String? = null,
    var isEditType: String? = null,
    var zoomVideoURL: String? = null,
    var textXYPositionValue: PointF? = null
)
