/*
 * Sends a video project to the backend through ApiClient. Media files are uploaded as multipart
 * parts, and the video record and its per-image records are created or updated from the local
 * VideoMain and VideoImages entities; videos and images can also be deleted. Each URL is
 * Keys.baseUrl() plus a resource path. Most methods send "Bearer " plus the raw token, while
 * deleteVideo and deleteAllVideo pass the token unchanged. Uploads, saves and updates run inside
 * apiClientCall from BaseRepo, and the delete methods return the ApiClient result directly.
 */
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
 * The context is only handed to BaseRepo, while apiClient is a public property that callers can
 * reach directly.
 */
class UploadDataRepository(context: Context, val apiClient: ApiClient) : BaseRepo(context) {

    // upload file mp3
    suspend fun uploadAudioFile(file: File, token: String) = apiClientCall {
        // Audio, image and video uploads all post to /upload under the form field "file", using
        // the file's own name; only the declared media type differs. If toMediaTypeOrNull cannot
        // parse the type, it yields null and the body is sent without one.
        apiClient.uploadFile(Keys.baseUrl() + "/upload", "Bearer $token", filePart =
            MultipartBody.Part.createFormData(
                "file",
                file.name,
                file.asRequestBody("audio/mp3".toMediaTypeOrNull())
            ))
    }

    // delete video (the caller passes the token with its "Bearer " scheme)
    suspend fun deleteVideo(videoID: Int, token: String) = apiClient.deleteVideo(Keys.baseUrl() + "/videos/" + videoID, token)

    // delete all videos of the user, at the url the caller gives
    suspend fun deleteAllVideo(url: String, token: String) = apiClient.deleteVideo(url, token)

    // delete video images
    suspend fun deleteVideoImage(imageId: Int, token: String)=  apiClient.deleteProject(Keys.baseUrl() +"/videos-images/"+imageId,"Bearer $token")

    // update video images
    suspend fun updateVideoImagesServer(token: String, images: VideoImages, imageId: Int) = apiClientCall {
        // The image id is appended as decimal text, so id 12 gives base plus "/videos-images/12".
        // The body matches saveVideoImagesServer except that it has no videoId and takes its
        // sequence from the entity, not from a parameter.
        apiClient.updateVideoImages(buildString {
            append(Keys.baseUrl())
            append("/videos-images/")
            append(imageId)
        },"Bearer $token",
            UpdateVideoImagesRequestModel(
                audioTimeText = images.audioTextTime.toString(),
                audioUrl = images.serverAudioUrl,
                imageUrl = images.serverImgUrl,
                prompt = images.imagePrompt,
                sequence = images.sequence,
                storyPrompt = images.storyPrompt,
                videoImageMeta = VideoImageMeta(images.imageAnimation, images.imageTransition, images.imageEffect, images.image_keyword)
            )
        )
    }
    // update  video
    suspend fun updateVideoServer(token: String, main: VideoMain, videoType: String, videoId:Int) = apiClientCall {
        // Builds the same body as saveVideoServer, with the fixed name "Update Video" and the
        // video id in the path, for example base plus "/videos/7". The volumes are multiplied by
        // 100 and cut to an Int, so 0.75 becomes 75, and a null volume stays null.
        apiClient.updateVideo(buildString {
            append(Keys.baseUrl())
            append("/videos/")
            append(videoId)
        },"Bearer $token",
            SaveVideoServerRequestModel(
                musicId =main.musicId?.toInt(),
                name = "Update Video",
                storyPrompt = main.storyPrompt.toString(),
                styleId = main.styleId,
                url = videoType.toString(),
                userPrompt = main.userPrompt.toString(),
                voiceName =  main.voiceId.toString(),
                voiceSimilarityBoost = main.voiceSimilarityBoost?.toDouble(),
                voiceStability = main.voiceStability?.toDouble(),
                voiceType ="ElevenLabs",
                folderName = main.folderName.toString(),
                videoSequence = main.videoSequence,
                videoMeta = VideoMeta(
                    x_position = main.titleXPos,
                    y_position = main.titleYPos,
                    effect_name = "",
                ),
                backgroundMusicVolume = main.backgroundMusicVolume?.let { (it * 100).toInt() },
                voiceOverVolume = main.voiceOverVolume?.let { (it * 100).toInt() },
                fontName = main.fontName,
                colorCode = main.colorCode,
                duration = main.duration?.toInt()
            )
        )
    }
    // upload single image
    suspend fun uploadImageFile(file: File, token: String) = apiClientCall {
        // Uses the same upload path as the audio upload, declared as image/png whatever the file's
        // real format.
        apiClient.uploadFile(Keys.baseUrl() + "/upload", "Bearer $token", filePart =
            MultipartBody.Part.createFormData(
                "file",
                file.name,
                file.asRequestBody("image/png".toMediaTypeOrNull())
            ))
    }
// upload video
    suspend fun uploadVideoFile(file: File, token: String) = apiClientCall {
        // The file is declared as video/mp4 and given to OkHttp as a file-backed request body.
        apiClient.uploadFile(Keys.baseUrl() + "/upload", "Bearer $token", filePart =
            MultipartBody.Part.createFormData(
                "file",
                file.name,
                file.asRequestBody("video/mp4".toMediaTypeOrNull())
            ))
    }
//    save video images
    suspend fun saveVideoImagesServer(token: String, images: VideoImages, vId: String, sequence: Int) = apiClientCall {
        // vId is parsed with toInt, which throws NumberFormatException for text such as "12a",
        // inside the apiClientCall block. The sequence parameter replaces the entity's own
        // sequence, so the caller fixes the image order here. The metadata takes animation,
        // transition, effect and keyword by position.
        apiClient.saveVideoImages(Keys.baseUrl() + "/videos-images", "Bearer $token",
            SaveVideoImagesRequestModel(
                audioTimeText = images.audioTextTime.toString(),
                audioUrl = images.serverAudioUrl,
                imageUrl = images.serverImgUrl,
                prompt = images.imagePrompt,
                videoId = vId.toInt(),
                storyPrompt = images.storyPrompt,
                sequence = sequence,
                videoImageMeta = VideoImageMeta(images.imageAnimation, images.imageTransition, images.imageEffect, images.image_keyword)
            )
        )
    }
    // save video
    suspend fun saveVideoServer(token: String, main: VideoMain, videoType: String) = apiClientCall {
        // Creates the video record with the fixed name "My Video" and a fixed voice type, and
        // sends videoType in the url field. The title position goes into VideoMeta with an empty
        // effect name.
        apiClient.saveVideo(Keys.baseUrl() + "/videos", "Bearer $token",
            SaveVideoServerRequestModel(
                musicId =main.musicId?.toInt(),
                name = "My Video",
                storyPrompt = main.storyPrompt.toString(),
                styleId = main.styleId,
                url = videoType,
                userPrompt = main.userPrompt.toString(),
                voiceName =  main.voiceId.toString(),
                voiceSimilarityBoost = main.voiceSimilarityBoost?.toDouble(),
                voiceStability = main.voiceStability?.toDouble(),
                voiceType ="ElevenLabs",
                folderName = main.folderName.toString(),
                videoSequence = main.videoSequence,
                videoMeta = VideoMeta(
                    x_position = main.titleXPos,
                    y_position = main.titleYPos,
                    effect_name = "",
                ),
                backgroundMusicVolume = main.backgroundMusicVolume?.let { (it * 100).toInt() },
                voiceOverVolume = main.voiceOverVolume?.let { (it * 100).toInt() },
                fontName = main.fontName,
                colorCode = main.colorCode,
                duration = main.duration?.toInt()
            )
        )
    }
}
