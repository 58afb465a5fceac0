package com.bribetra.video.repository

import android.content.Context
import com.bribetra.video.Keys
import com.bribetra.video.database.models.dataClass.VideoImageMeta
import com.bribetra.video.database.models.dataClass.VideoMeta
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.database.models.requestModels.SaveVideoImagesRequestModel
import com.bribetra.video.database.models.requestModels.SaveVideoServerRequestModel
import com.bribetra.video.database.models.requestModels.UpdateVideoImagesRequestModel
import com.bribetra.video.webServies.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Every request prefixes Keys.baseUrl() and sends the token as "Bearer <token>", so callers pass
 * the raw token without the scheme.
 */
class UploadDataRepository(context: Context, val apiClient: ApiClient) : BaseRepo(context) {

    // upload file mp3
    suspend fun uploadAudioFile(file: File, token: String) = apiClientCall {
        // All three uploads post to the same "/upload" endpoint under the form field "file". Only
        // the declared media type differs, here "audio/mp3".
        apiClient.uploadFile(Keys.baseUrl() + "/upload", "Bearer $token", file =
            MultipartBody.Part.createFormData(
                "file",
                file.name,
                file.asRequestBody("audio/mp3".toMediaTypeOrNull())
            ))
    }

    // delete video images
    suspend fun deleteVideoImage(imageId: Int, token: String)=  apiClient.deleteProject(Keys.baseUrl() +"/videos-images/"+imageId,"Bearer $token")

    // update video images
    suspend fun updateVideoImagesServer(token: String, images: VideoImages, imageId: Int) = apiClientCall {
        // The image id is appended to the path, so id 42 targets "<base>/videos-images/42". The
        // sequence comes from images.sequence, not from a separate argument.
        apiClient.updateVideoImages(buildString {
            append(Keys.baseUrl())
            append("/videos-images/")
            append(imageId)
        },"Bearer $token",
            UpdateVideoImagesRequestModel(
                audio_text_time = images.audioTextTime.toString(),
                audio_url = images.serverAudioUrl,
                image_url = images.serverImgUrl,
                image_prompt = images.imagePrompt,
                image_sequence = images.sequence,
                story_prompt = images.storyPrompt,
                meta= VideoImageMeta(images.imageAnimation, images.imageTransition, images.imageEffect, images.image_keyword)
            )
        )
    }
    // update  video
    suspend fun updateVideoServer(token: String, main: VideoMain, videoType: String, videoId:Int) = apiClientCall {
        // Volumes are multiplied by 100 and truncated toward zero, so 0.75 is sent as 75 and 0.333
        // as 33. A null volume or duration stays null rather than becoming 0.
        apiClient.updateVideo(buildString {
            append(Keys.baseUrl())
            append("/videos/")
            append(videoId)
        },"Bearer $token",
            SaveVideoServerRequestModel(
                music_id =main.musicId?.toInt(),
                title = "Update Video",
                prompt = main.storyPrompt.toString(),
                style_id = main.styleId,
                video_type = videoType.toString(),
                user_prompt = main.userPrompt.toString(),
                voice_id =  main.voiceId.toString(),
                voice_similarity_boost = main.voiceSimilarityBoost?.toDouble(),
                voice_stability = main.voiceStability?.toDouble(),
                voice_service ="ElevenLabs",
                ai_folder = main.folderName.toString(),
                video_type_sequence = main.videoSequence,
                metadata = VideoMeta(
                    title_x_pos = main.titleXPos,
                    title_y_pos = main.titleYPos,
                    tempFolderPath = "",
                ),
                background_music_volume = main.backgroundMusicVolume?.let { (it * 100).toInt() },
                voice_over_volume = main.voiceOverVolume?.let { (it * 100).toInt() },
                font_name = main.fontName,
                color_code = main.colorCode,
                duration = main.duration?.toInt()
            )
        )
    }
    // upload single image
    suspend fun uploadImageFile(file: File, token: String) = apiClientCall {
        // The part is always labelled "image/png", whatever the file's actual format.
        apiClient.uploadFile(Keys.baseUrl() + "/upload", "Bearer $token", file =
            MultipartBody.Part.createFormData(
                "file",
                file.name,
                file.asRequestBody("image/png".toMediaTypeOrNull())
            ))
    }
// upload video
    suspend fun uploadVideoFile(file: File, token: String) = apiClientCall {
        // The part is always labelled "video/mp4"; the file is streamed from disk as the request
        // body.
        apiClient.uploadFile(Keys.baseUrl() + "/upload", "Bearer $token", file =
            MultipartBody.Part.createFormData(
                "file",
                file.name,
                file.asRequestBody("video/mp4".toMediaTypeOrNull())
            ))
    }
//    save video images
    suspend fun saveVideoImagesServer(token: String, images: VideoImages, vId: String, sequence: Int) = apiClientCall {
        // vId.toInt() throws NumberFormatException unless vId is a plain decimal integer. The
        // sequence argument is sent instead of images.sequence, unlike the update call.
        apiClient.saveVideoImages(Keys.baseUrl() + "/videos-images", "Bearer $token",
            SaveVideoImagesRequestModel(
                audio_text_time=images.audioTextTime.toString(),
                audio_url = images.serverAudioUrl,
                image_url = images.serverImgUrl,
                image_prompt = images.imagePrompt,
                video_id=vId.toInt(),
                story_prompt = images.storyPrompt,
                image_sequence = sequence,
                meta= VideoImageMeta(images.imageAnimation, images.imageTransition, images.imageEffect, images.image_keyword)
            )
        )
    }
    // save video
    suspend fun saveVideoServer(token: String, main: VideoMain, videoType: String) = apiClientCall {
        // The body matches updateVideoServer field for field except the fixed title. Volumes are
        // scaled the same way, for example 0.5 becomes 50.
        apiClient.saveVideo(Keys.baseUrl() + "/videos", "Bearer $token",
            SaveVideoServerRequestModel(
                music_id =main.musicId?.toInt(),
                title = "My Video",
                prompt = main.storyPrompt.toString(),
                style_id = main.styleId,
                video_type = videoType,
                user_prompt = main.userPrompt.toString(),
                voice_id =  main.voiceId.toString(),
                voice_similarity_boost = main.voiceSimilarityBoost?.toDouble(),
                voice_stability = main.voiceStability?.toDouble(),
                voice_service ="ElevenLabs",
                ai_folder = main.folderName.toString(),
                video_type_sequence = main.videoSequence,
                metadata = VideoMeta(
                    title_x_pos = main.titleXPos,
                    title_y_pos = main.titleYPos,
                    tempFolderPath = "",
                ),
                background_music_volume = main.backgroundMusicVolume?.let { (it * 100).toInt() },
                voice_over_volume = main.voiceOverVolume?.let { (it * 100).toInt() },
                font_name = main.fontName,
                color_code = main.colorCode,
                duration = main.duration?.toInt()
            )
        )
    }
}
