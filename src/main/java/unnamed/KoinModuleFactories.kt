/*
 * Supplies Koin definition bodies, one per kind, each building or fetching a single dependency
 * from the scope. Network objects chain through the scope: kind 0 builds the OkHttpClient, kind 1
 * builds Retrofit on it, and kind 2 creates ApiClient from that Retrofit. Repositories in kinds
 * 7–11 and 15–17 then resolve that ApiClient. The module reference on the first line of each
 * branch is evaluated and discarded. Every kind above 24, and any negative kind, falls to the else
 * branch.
 */
package unnamed

import android.app.Application
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.modules.AppVersionInterceptor
import com.bribetra.video.modules.PurchaseListenerImpl
import com.bribetra.video.modules.appModule
import com.bribetra.video.modules.gsonModule
import com.bribetra.video.modules.repositoryModule
import com.bribetra.video.modules.viewModelModule
import com.bribetra.video.repository.AuthenticationRepository
import com.bribetra.video.repository.BackgroundMusicRepository
import com.bribetra.video.repository.DownloaderRepository
import com.bribetra.video.repository.EffectVideoRepository
import com.bribetra.video.repository.TextToImagesRepository
import com.bribetra.video.repository.UploadDataRepository
import com.bribetra.video.repository.VideoImagesRepository
import com.bribetra.video.repository.VideoMainRepository
import com.bribetra.video.repository.VideoProcessingRepository
import com.bribetra.video.repository.VoiceCloneRepository
import com.bribetra.video.repository.VoiceNewRepository
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import com.bribetra.video.viewModel.AuthenticationViewModel
import com.bribetra.video.viewModel.EffectViewModel
import com.bribetra.video.viewModel.LibraryViewModel
import com.bribetra.video.viewModel.SelectMusicViewModel
import com.bribetra.video.viewModel.SelectVoiceViewModel
import com.bribetra.video.viewModel.StylesViewModel
import com.bribetra.video.viewModel.VideoProcessingViewModel
import com.bribetra.video.viewModel.VoiceCloneViewModel
import com.bribetra.video.webServies.ApiClient
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.error.MissingAndroidContextException
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class KoinModuleFactories(val kind: Int) : (Scope, DefinitionParameters) -> Any? {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? = when (kind) {
        0 -> {
            appModule
            val loggingInterceptor = HttpLoggingInterceptor()
            // Level NONE makes this interceptor log nothing. AppVersionInterceptor is added first,
            // so it runs before it.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            val appInterceptor = AppVersionInterceptor()
            // Each of write, connect and read may take up to five minutes before the request
            // fails.
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(appInterceptor)
                .addInterceptor(loggingInterceptor)
                .writeTimeout(5, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .build()
            okHttpClient
        }

        1 -> {
            appModule
            // OkHttpClient is resolved from the scope, so the kind 0 definition must be registered
            // alongside this one. Gson handles JSON conversion, and the base URL ends in a slash
            // as Retrofit requires.
            val build = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.service.example/").client(scope.get<OkHttpClient>()).build()
            build
        }

        2 -> {
            appModule
            // Retrofit generates the ApiClient implementation from the interface's declarations,
            // using the client and converter set in kind 1.
            val service = (scope.get<Retrofit>()).create(ApiClient::class.java)
            service
        }

        3 -> {
            gsonModule
            DatabaseInitializer.gson
        }

        4 -> {
            gsonModule
            val companion = VideoAiPreferences.Companion
            // Any failure to resolve Application is rethrown as MissingAndroidContextException,
            // whose message points to androidContext() in the Koin configuration.
            val application = try {
                scope.get<Application>()
            } catch (e: Exception) {
                throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
            }
            // Double-checked creation. The outer null check skips locking once an instance exists,
            // and the re-read inside the lock on the companion stops two threads that both saw
            // null from each building one. An instance already stored in
            // VideoAiPreferences.instance is returned rather than a new one.
            var videoAiPreferences = VideoAiPreferences.instance
            if (videoAiPreferences == null) {
                synchronized(companion) {
                    videoAiPreferences = VideoAiPreferences.instance
                    if (videoAiPreferences == null) {
                        val applicationContext = application.applicationContext
                        videoAiPreferences = VideoAiPreferences(applicationContext)
                        VideoAiPreferences.instance = videoAiPreferences
                    }
                }
            }
            videoAiPreferences
        }

        5 -> {
            gsonModule
            PurchaseListenerImpl()
        }

        6 -> {
            gsonModule
            // Needs an Android context and a SubscriptionManager.PurchaseListener, both resolved
            // from the scope when this definition runs.
            val subscriptionManager = SubscriptionManager(scope.androidContext(), scope.get<SubscriptionManager.PurchaseListener>())
            subscriptionManager
        }

        7 -> {
            repositoryModule
            val voiceNewRepository = VoiceNewRepository(scope.androidContext())
            // Kinds 7, 8, 11 and 17 set ApiClient as a property after construction, whereas kinds
            // 9, 10, 15 and 16 pass it to the constructor.
            voiceNewRepository.apiClient = scope.get<ApiClient>()
            voiceNewRepository
        }

        8 -> {
            repositoryModule
            val voiceCloneRepository = VoiceCloneRepository(scope.androidContext())
            voiceCloneRepository.apiClient = scope.get<ApiClient>()
            voiceCloneRepository
        }

        9 -> {
            repositoryModule
            VideoProcessingRepository(scope.androidContext(), scope.get<ApiClient>())
        }

        10 -> {
            repositoryModule
            EffectVideoRepository(scope.androidContext(), scope.get<ApiClient>())
        }

        11 -> {
            repositoryModule
            val textToImagesRepository = TextToImagesRepository()
            textToImagesRepository.apiClient = scope.get<ApiClient>()
            textToImagesRepository
        }

        12 -> {
            repositoryModule
            DownloaderRepository()
        }

        13 -> {
            repositoryModule
            // The context is resolved and then discarded, so this branch still throws without
            // androidContext() even though VideoMainRepository takes no arguments.
            scope.androidContext()
            val videoMainRepository = VideoMainRepository()
            videoMainRepository
        }

        14 -> {
            repositoryModule
            VideoImagesRepository()
        }

        15 -> {
            repositoryModule
            UploadDataRepository(scope.androidContext(), scope.get<ApiClient>())
        }

        16 -> {
            repositoryModule
            AuthenticationRepository(scope.androidContext(), scope.get<ApiClient>())
        }

        17 -> {
            repositoryModule
            val backgroundMusicRepository = BackgroundMusicRepository(scope.androidContext())
            backgroundMusicRepository.apiClient = scope.get<ApiClient>()
            backgroundMusicRepository
        }

        18 -> {
            viewModelModule
            // Only kinds 18, 22 and 24 give their view model a context; the other view models are
            // built with no dependencies.
            VideoProcessingViewModel(scope.androidContext())
        }

        19 -> {
            viewModelModule
            AuthenticationViewModel()
        }

        20 -> {
            viewModelModule
            LibraryViewModel()
        }

        21 -> {
            viewModelModule
            SelectMusicViewModel()
        }

        22 -> {
            viewModelModule
            SelectVoiceViewModel(scope.androidContext())
        }

        23 -> {
            viewModelModule
            StylesViewModel()
        }

        24 -> {
            viewModelModule
            VoiceCloneViewModel(scope.androidContext())
        }

        else -> {
            // Kinds 25 and up, and negative kinds, all produce an EffectViewModel.
            viewModelModule
            EffectViewModel()
        }
    }
}
