/*
 * Groups one item's image and story prompts, its image, video and audio paths, and its timed
 * transcript segments.
 */
package com.bribetra.video.database.models.dataClass

import androidx.annotation.Keep
import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments
import java.util.ArrayList

/**
 * Every field defaults to null, so partly filled items can be built.
 */
@Keep
data class ImageVideoModelClass(
    val imagePrompt:String?=null,
    val imagePath: String?=null,
    val videoPath: String?=null,
    val audioPath: String?=null,
    val audioToTextArray: ArrayList<AudioToTextTSSegments>?=null,
    val storyPrompt:String?=null,
)
