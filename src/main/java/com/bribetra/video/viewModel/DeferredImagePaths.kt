/*
 * Builds one style payload per scene from the view model's selected style, using the scene text in
 * the style's prompt, and passes the list to imageProcessingResults, returning the images it
 * produces. With no style selected, nothing is built and an empty list is passed on.
 */
package com.bribetra.video.viewModel

import com.bugsnag.android.Bugsnag
import com.bribetra.video.database.models.dataClass.ImageVideoModelClass
import com.bribetra.video.database.models.requestModels.SceneToImageConvertRequestModel
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.VideoGenerationUtils
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.deferredImagePaths(
    videoProcessingViewModel: VideoProcessingViewModel,
    sceneToImg: String,
): List<ImageVideoModelClass> {
    // The selected style object itself is kept here, and its formattedSDData is read on the next
    // line; both may be null.
    val formattedSDData = videoProcessingViewModel.selectedStyle
    val imageGenData = formattedSDData?.formattedSDData

    val imageRequestModelList: ArrayList<Any?> = ArrayList()

    // With a style selected, each scene adds exactly one entry, so the list ends up the same size
    // as sceneList and in scene order.
    for (element in videoProcessingViewModel.sceneList) {
        if (formattedSDData != null) {
            val sanitizedPrompt =
                Utils.sanitizePrompt(
                    imageGenData?.prompt,
                    element,
                )
            // The payload is null whenever sanitizePrompt returns null for this scene, and that
            // null is still added at the end of the iteration.
            val stylePayload =
                if (sanitizedPrompt != null) {
                    VideoGenerationUtils.buildStylePayload(
                        formattedSDData,
                        sanitizedPrompt,
                    )
                } else {
                    null
                }

            // if lora is empty then build the payload without lora
            if (imageGenData != null && imageGenData.lora != null && imageGenData.lora.isEmpty()) {
                SceneToImageConvertRequestModel(
                    id = UUID.randomUUID().toString(),
                    prompt =
                        Utils.sanitizePrompt(
                            imageGenData.prompt,
                            element,
                        ),
                    negative_prompt = imageGenData.negativePrompt,
                    model = imageGenData.model,
                    steps = imageGenData.steps,
                    width = imageGenData.width,
                    height = imageGenData.height,
                    cfgScale = imageGenData.cfgScale,
                    lora = null,
                    seed = imageGenData.seed,
                    jsonData = stylePayload,
                )
            } else {
                // default lora payload here
                SceneToImageConvertRequestModel(
                    id = UUID.randomUUID().toString(),
                    prompt =
                        Utils.sanitizePrompt(
                            imageGenData?.prompt,
                            element,
                        ),
                    negative_prompt = imageGenData?.negativePrompt,
                    model = imageGenData?.model,
                    steps = imageGenData?.steps,
                    width = imageGenData?.width,
                    height = imageGenData?.height,
                    cfgScale = imageGenData?.cfgScale,
                    lora = imageGenData?.lora,
                    seed = imageGenData?.seed,
                    jsonData = stylePayload,
                    styleID = formattedSDData.id,
                )
            }

            // Only the style payload goes into the list handed to the image call.
            imageRequestModelList.add(stylePayload)
        }
    }

    // The call runs as a child of the receiver scope and is awaited below, so this function
    // suspends until the images are back.
    val encodedScenePrompt =
        async {
            imageProcessingResults(
                videoProcessingViewModel,
                sceneToImg,
                imageRequestModelList,
            )
        }

    // The breadcrumb is left after the call is started but before it is awaited, and records the
    // payload list that was sent.
    Bugsnag.leaveBreadcrumb("Image Generation complete...imageRequestModelList :- $imageRequestModelList")

    return encodedScenePrompt.await()
}
