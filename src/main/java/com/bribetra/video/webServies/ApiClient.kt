/*
 * Declares the app's HTTP calls for Retrofit to implement as suspend functions. Each call takes
 * its full target through an @Url argument, so no path is fixed here. Each returns Retrofit's
 * Response, so callers read isSuccessful, the code and the body themselves instead of catching
 * HTTP errors, though network failures still throw. User-bound calls carry the caller's token in
 * Authorization, voice lookups carry a root-api-key header, and list calls page with page and
 * per_page.
 */
package com.bribetra.video.webServies

import com.bribetra.video.database.models.dataClass.FollowUpSuggestionsRequestModel
import com.bribetra.video.database.models.dataClass.FollowUpSuggestionsResponseModel
import com.bribetra.video.database.models.dataClass.PromptRefinerRequestModel
import com.bribetra.video.database.models.dataClass.PromptRefinerResponseModel
import com.bribetra.video.database.models.dataClass.ScriptRefineRequestModel
import com.bribetra.video.database.models.dataClass.ScriptRefinerResponseModel
import com.bribetra.video.database.models.dataClass.ScriptWriterRequestModel
import com.bribetra.video.database.models.dataClass.ScriptWriterResponseModel
import com.bribetra.video.database.models.requestModels.GoogleSignupRequestModel
import com.bribetra.video.database.models.requestModels.SaveAudioServerRequestModel
import com.bribetra.video.database.models.requestModels.SaveVideoImagesRequestModel
import com.bribetra.video.database.models.requestModels.SaveVideoServerRequestModel
import com.bribetra.video.database.models.requestModels.SendCodeRequestModel
import com.bribetra.video.database.models.requestModels.SendTokenServerRequestModel
import com.bribetra.video.database.models.requestModels.SignUpRequestModel
import com.bribetra.video.database.models.requestModels.UpdateVideoImagesRequestModel
import com.bribetra.video.database.models.requestModels.confirmCodeRequestModel
import com.bribetra.video.database.models.responseModels.ConfirmCodeResponseModel
import com.bribetra.video.database.models.responseModels.GetVideoResponseModel
import com.bribetra.video.database.models.responseModels.MusicCategoryResponseModel
import com.bribetra.video.database.models.responseModels.MusicDataResponseModel
import com.bribetra.video.database.models.responseModels.ResponseModelElevenLabsKey
import com.bribetra.video.database.models.responseModels.ResponseModelVideoCountBannedWord
import com.bribetra.video.database.models.responseModels.SaveVideoImagesResponseModel
import com.bribetra.video.database.models.responseModels.SaveVideoResponse
import com.bribetra.video.database.models.responseModels.SceneToImageConvertResponseModel
import com.bribetra.video.database.models.responseModels.SignInResponseModel
import com.bribetra.video.database.models.responseModels.SignUpResponseModel
import com.bribetra.video.database.models.responseModels.StylesCategoryListResponseModel
import com.bribetra.video.database.models.responseModels.StylesListResponseModel
import com.bribetra.video.database.models.responseModels.UpdateVideoImagesResponseModel
import com.bribetra.video.database.models.responseModels.UploadFileResponceModel
import com.bribetra.video.database.models.responseModels.VoiceCategoryResponseModel
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.database.models.responseModels.VoiceListDataResponseModel
import com.example.example.EffectResponseModel
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiClient {

    /**
     * The body is an okhttp3.RequestBody, so it is sent as the caller built it, with no converter;
     * the reply is converted into a list of results.
     */
    @retrofit2.http.POST
    @JvmSuppressWildcards
    suspend fun convertScenesToImages(
        @retrofit2.http.Url url: String,
        @retrofit2.http.Body body: okhttp3.RequestBody
    ): Response<List<SceneToImageConvertResponseModel>>


    /**
     * Response<Void> means only the status is used; Retrofit leaves the body null.
     */
    @retrofit2.http.POST
    @JvmSuppressWildcards
    suspend fun sendVerificationCode(
        @retrofit2.http.Url url: String,
        @retrofit2.http.Body body: SendCodeRequestModel
    ): Response<Void>

    /**
     * On an error status, body() is null and the reply sits in errorBody() instead.
     */
    @retrofit2.http.POST
    @JvmSuppressWildcards
    suspend fun confirmCode(
        @retrofit2.http.Url url: String,
        @retrofit2.http.Body body: confirmCodeRequestModel
    ): Response<ConfirmCodeResponseModel>

    /**
     * Uses the same request body type as signUp but parses the reply as SignInResponseModel.
     */
    @retrofit2.http.POST
    @JvmSuppressWildcards
    suspend fun signIn(
        @retrofit2.http.Url url: String,
        @retrofit2.http.Body body: SignUpRequestModel
    ): Response<SignInResponseModel>

    @retrofit2.http.POST
    @JvmSuppressWildcards
    suspend fun signUp(
        @retrofit2.http.Url url: String,
        @retrofit2.http.Body body: SignUpRequestModel
    ): Response<SignUpResponseModel>

    /**
     * The reply is parsed into the same model as signIn.
     */
    @retrofit2.http.POST
    @JvmSuppressWildcards
    suspend fun signUpWithGoogle(
        @retrofit2.http.Url url: String,
        @retrofit2.http.Body body: GoogleSignupRequestModel
    ): Response<SignInResponseModel>

    /**
     * Same request body as sendVerificationCode, but the reply is parsed as SignUpResponseModel
     * instead of being ignored.
     */
    @retrofit2.http.POST
    @JvmSuppressWildcards
    suspend fun sendSignUpCode(
        @retrofit2.http.Url url: String,
        @retrofit2.http.Body body: SendCodeRequestModel
    ): Response<SignUpResponseModel>

    /**
     * Retrofit appends the query values to the given URL; for example, page=2 and perPage=20 give
     * ?page=2&per_page=20, joined with & if the URL already has a query.
     */
    @GET
    @JvmSuppressWildcards
    suspend fun getVideos(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<GetVideoResponseModel>


    /**
     * Sends the body with POST; updateVideo sends the same body with PATCH.
     */
    @retrofit2.http.POST
    @JvmSuppressWildcards
    suspend fun saveVideo(
        @retrofit2.http.Url url: String,
        @retrofit2.http.Header("Authorization") token: String,
        @retrofit2.http.Body body: SaveVideoServerRequestModel
    ): Response<SaveVideoResponse>

    /**
     * Same body and reply model as saveVideo, sent with PATCH.
     */
    @retrofit2.http.PATCH
    @JvmSuppressWildcards
    suspend fun updateVideo(
        @retrofit2.http.Url url: String,
        @retrofit2.http.Header("Authorization") token: String,
        @retrofit2.http.Body body: SaveVideoServerRequestModel
    ): Response<SaveVideoResponse>


    /**
     * Only the status of the reply is available.
     */
    @retrofit2.http.PATCH
    @JvmSuppressWildcards
    suspend fun updatePushToken(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body body: SendTokenServerRequestModel
    ): Response<Void>

    /**
     * No Authorization header is added; only the request body is sent.
     */
    @retrofit2.http.POST
    @JvmSuppressWildcards
    suspend fun writeScript(
        @retrofit2.http.Url url: String,
        @retrofit2.http.Body body: ScriptWriterRequestModel
    ): Response<ScriptWriterResponseModel>


    /**
     * A paged list; unlike getMusicCategories, it takes no sort value.
     */
    @GET
    @JvmSuppressWildcards
    suspend fun getStylesCategories(
        @Url url: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<StylesCategoryListResponseModel>

    /**
     * No query values are added, so any filter or page must already be in the URL.
     */
    @GET
    @JvmSuppressWildcards
    suspend fun getStyles(@Url url: String): Response<StylesListResponseModel>

    /**
     * name is non-null here, so it is always sent; searchVoices and searchMusic accept null, and
     * Retrofit then leaves that query out.
     */
    @GET
    @JvmSuppressWildcards
    suspend fun searchStyles(
        @Url url: String,
        @retrofit2.http.Query("page") page: Int,
        @retrofit2.http.Query("per_page") perPage: Int,
        @retrofit2.http.Query("name") name: String
    ): Response<StylesListResponseModel>

    /**
     * The key goes in a root-api-key header rather than Authorization.
     */
    @GET
    @JvmSuppressWildcards
    suspend fun getVoiceCategories(
        @Url url: String,
        @Header("root-api-key") apiKey: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<VoiceCategoryResponseModel>

    /**
     * categoryId is sent as voice_category_id alongside the paging values.
     */
    @GET
    @JvmSuppressWildcards
    suspend fun getVoicesByCategory(
        @Url url: String,
        @Header("root-api-key") apiKey: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("voice_category_id") categoryId: Int
    ): Response<VoiceListDataResponseModel>

    @POST
    @JvmSuppressWildcards
    suspend fun getFollowUpSuggestions(
        @Url url: String,
        @Body request: FollowUpSuggestionsRequestModel
    ): Response<FollowUpSuggestionsResponseModel>

    /**
     * With name null, only page and per_page reach the URL.
     */
    @GET
    @JvmSuppressWildcards
    suspend fun searchVoices(
        @Url url: String,
        @Header("root-api-key") apiKey: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("name") name: String?
    ): Response<VoiceListDataResponseModel>

    /**
     * The reply is parsed as VoiceListData, the same type updateAudio returns.
     */
    @POST
    @JvmSuppressWildcards
    suspend fun saveAudio(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body body: SaveAudioServerRequestModel
    ): Response<VoiceListData>

    /**
     * PATCH counterpart of saveAudio, with the same body and reply types.
     */
    @PATCH
    @JvmSuppressWildcards
    suspend fun updateAudio(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body body: SaveAudioServerRequestModel
    ): Response<VoiceListData>

    /**
     * No request body is sent; only the status of the reply is read.
     */
    @DELETE
    @JvmSuppressWildcards
    suspend fun deleteAudio(
        @Url url: String,
        @Header("Authorization") token: String,
    ): Response<Void>

    @PATCH
    @JvmSuppressWildcards
    suspend fun updateVideoImages(
        @retrofit2.http.Url url: String,
        @retrofit2.http.Header("Authorization") token: String,
        @retrofit2.http.Body body: UpdateVideoImagesRequestModel
    ): Response<UpdateVideoImagesResponseModel>

    /**
     * The reply body, if any, is not parsed; only the status remains.
     */
    @retrofit2.http.DELETE
    suspend fun deleteImage(
        @retrofit2.http.Url url: String,
        @retrofit2.http.Header("Authorization") token: String,
    ): Response<Void>

    /**
     * POST counterpart of updateVideoImages, with its own request and reply models.
     */
    @retrofit2.http.POST
    @JvmSuppressWildcards
    suspend fun saveVideoImages(
        @retrofit2.http.Url url: String,
        @retrofit2.http.Header("Authorization") token: String,
        @retrofit2.http.Body body: SaveVideoImagesRequestModel
    ): Response<SaveVideoImagesResponseModel>

    @DELETE
    @JvmSuppressWildcards
    suspend fun deleteVideo(
        @Url url: String,
        @Header("Authorization") token: String,
    ): Response<Void>

    /**
     * Same shape as deleteVideo: Authorization header, no body, status only.
     */
    @DELETE
    @JvmSuppressWildcards
    suspend fun deleteVideoImages(
        @Url url: String,
        @Header("Authorization") token: String,
    ): Response<Void>

    @Multipart
    @POST
    @JvmSuppressWildcards
    suspend fun uploadFile(
        @Url url: String,
        @Header("Authorization") token: String,
        @Part filePart: MultipartBody.Part
    ): Response<UploadFileResponceModel>


    /**
     * sort is always sent as given, together with the paging values.
     */
    @GET
    @JvmSuppressWildcards
    suspend fun getMusicCategories(
        @Url url: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("sort") sort: String
    ): Response<MusicCategoryResponseModel>

    /**
     * Same paging as the category list, filtered by category_id.
     */
    @GET
    @JvmSuppressWildcards
    suspend fun getMusicByCategory(
        @Url url: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("category_id") categoryId: Int
    ): Response<MusicDataResponseModel>

    @GET
    @JvmSuppressWildcards
    suspend fun searchMusic(
        @Url url: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("name") name: String?
    ): Response<MusicDataResponseModel>

    @GET
    @JvmSuppressWildcards
    suspend fun getEffects(
        @Url url: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<EffectResponseModel>

    /**
     * Needs the user's token; the key comes back in ResponseModelElevenLabsKey.
     */
    @GET
    @JvmSuppressWildcards
    suspend fun getElevenLabsKey(
        @Url url: String,
        @Header("Authorization") token: String,
    ): Response<ResponseModelElevenLabsKey>

    @POST
    @JvmSuppressWildcards
    suspend fun refinePrompt(
        @Url url: String,
        @Body body: PromptRefinerRequestModel
    ): Response<PromptRefinerResponseModel>


    /**
     * The URL is the only argument, so the request carries no header, body or query values of its
     * own.
     */
    @GET
    @JvmSuppressWildcards
    suspend fun getBannedWordCount(
        @Url url: String,
    ): Response<ResponseModelVideoCountBannedWord>

    /**
     * Unlike the other deletes, the reply is a raw ResponseBody that the caller reads unparsed and
     * must close.
     */
    @retrofit2.http.DELETE
    suspend fun deleteProject(
        @retrofit2.http.Url url: String,
        @retrofit2.http.Header("Authorization") token: String,
    ): Response<ResponseBody>


    /**
     * Takes no header and parses the reply into ScriptRefinerResponseModel.
     */
    @retrofit2.http.POST
    suspend fun refineScript(
        @retrofit2.http.Url url: String,
        @retrofit2.http.Body body: ScriptRefineRequestModel
    ): Response<ScriptRefinerResponseModel>

    /**
     * Deletes the signed-in account; the server answers 204.
     */
    @DELETE
    @JvmSuppressWildcards
    suspend fun deleteUser(
        @Url url: String,
        @Header("Authorization") token: String,
    ): Response<Void>

    /**
     * Asks for a password recovery e-mail; only the status code is read.
     */
    @POST
    @JvmSuppressWildcards
    suspend fun passwordRecoveryRequest(
        @Url url: String,
        @Body body: SendCodeRequestModel
    ): Response<Void>

    companion object {


    }
}
