package unnamed

import androidx.paging.CombinedLoadStates

import com.bribetra.video.modules.GsonModuleKt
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
import com.google.gson.Gson

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.websocket.WebSockets

import okhttp3.OkHttpClient

import org.koin.android.viewmodel.dsl.a
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.scope.ScopeDefinition

import retrofit2.Retrofit

// Shared function object: caseIndex selects which module body or callback runs.
class ModuleConfigurator(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * p1 is cast to whatever the selected case expects, so a wrong argument type throws. Any
     * caseIndex not listed, including negatives and 12 upward, falls to the else branch, which
     * expects a Module.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Registers OkHttpClient, Retrofit and ApiClient as Kind.Single, so each type is
            // created once and shared. Each one gets its own DefinitionFactory index (0 to 2).
            0 -> {
                val module = p1 as Module
                val n = DefinitionFactory(0)
                val options = module.a(false)
                val reference = OkHttpClient::class
                val kind = Kind.Single
                val scope = module.a
                ScopeDefinition.a(scope, BeanDefinition(scope, reference, n, kind, options))
                val n1 = DefinitionFactory(1)
                val options1 = module.a(false)
                val reference1 = Retrofit::class
                val scope1 = module.a
                ScopeDefinition.a(scope1, BeanDefinition(scope1, reference1, n1, kind, options1))
                val n2 = DefinitionFactory(2)
                val options2 = module.a(false)
                val reference2 = ApiClient::class
                val scope2 = module.a
                ScopeDefinition.a(scope2, BeanDefinition(scope2, reference2, n2, kind, options2))
                Unit
            }
            // Cases 1, 3, 5 and 6 only cast the argument and return Unit. A null passes the Void?
            // cast here, but the non-null casts in 3, 5 and 6 throw on null.
            1 -> {
                p1 as Void?
                Unit
            }
            2 -> {
                val module = p1 as Module
                val n = DefinitionFactory(3)
                val options = module.a(false)
                val reference = Gson::class
                // Gson, preferences, purchase listener and subscription manager are singletons
                // paired with factory indices 3 to 6. Keep each type with its own index.
                val kind = Kind.Single
                val scope = module.a
                ScopeDefinition.a(scope, BeanDefinition(scope, reference, n, kind, options))
                val n1 = DefinitionFactory(4)
                val options1 = module.a(false)
                val reference1 = VideoAiPreferences::class
                val scope1 = module.a
                ScopeDefinition.a(scope1, BeanDefinition(scope1, reference1, n1, kind, options1))
                val n2 = DefinitionFactory(5)
                val options2 = module.a(false)
                val reference2 = GsonModuleKt.PurchaseListenerImpl::class
                val scope2 = module.a
                ScopeDefinition.a(scope2, BeanDefinition(scope2, reference2, n2, kind, options2))
                val n3 = DefinitionFactory(6)
                val options3 = module.a(false)
                val reference3 = SubscriptionManager::class
                val scope3 = module.a
                ScopeDefinition.a(scope3, BeanDefinition(scope3, reference3, n3, kind, options3))
                Unit
            }
            3 -> {
                p1 as String
                Unit
            }
            // Repository indices are not in order. 9 and 11 to 17 come first, then 7, 8 and 10 at
            // the end. Each type must stay paired with its own index.
            4 -> {
                val module = p1 as Module
                val n = DefinitionFactory(9)
                val options = module.a(false)
                val reference = VideoProcessingRepository::class
                val kind = Kind.Single
                val scope = module.a
                ScopeDefinition.a(scope, BeanDefinition(scope, reference, n, kind, options))
                val n1 = DefinitionFactory(11)
                val options1 = module.a(false)
                val reference1 = TextToImagesRepository::class
                val scope1 = module.a
                ScopeDefinition.a(scope1, BeanDefinition(scope1, reference1, n1, kind, options1))
                val n2 = DefinitionFactory(12)
                val options2 = module.a(false)
                val reference2 = DownloaderRepository::class
                val scope2 = module.a
                ScopeDefinition.a(scope2, BeanDefinition(scope2, reference2, n2, kind, options2))
                val n3 = DefinitionFactory(13)
                val options3 = module.a(false)
                val reference3 = VideoMainRepository::class
                val scope3 = module.a
                ScopeDefinition.a(scope3, BeanDefinition(scope3, reference3, n3, kind, options3))
                val n4 = DefinitionFactory(14)
                val options4 = module.a(false)
                val reference4 = VideoImagesRepository::class
                val scope4 = module.a
                ScopeDefinition.a(scope4, BeanDefinition(scope4, reference4, n4, kind, options4))
                val n5 = DefinitionFactory(15)
                val options5 = module.a(false)
                val reference5 = UploadDataRepository::class
                val scope5 = module.a
                ScopeDefinition.a(scope5, BeanDefinition(scope5, reference5, n5, kind, options5))
                val n6 = DefinitionFactory(16)
                val options6 = module.a(false)
                val reference6 = AuthenticationRepository::class
                val scope6 = module.a
                ScopeDefinition.a(scope6, BeanDefinition(scope6, reference6, n6, kind, options6))
                val n7 = DefinitionFactory(17)
                val options7 = module.a(false)
                val reference7 = BackgroundMusicRepository::class
                val scope7 = module.a
                ScopeDefinition.a(scope7, BeanDefinition(scope7, reference7, n7, kind, options7))
                val n8 = DefinitionFactory(7)
                val options8 = module.a(false)
                val reference8 = VoiceNewRepository::class
                val scope8 = module.a
                ScopeDefinition.a(scope8, BeanDefinition(scope8, reference8, n8, kind, options8))
                val n9 = DefinitionFactory(8)
                val options9 = module.a(false)
                val reference9 = VoiceCloneRepository::class
                val scope9 = module.a
                ScopeDefinition.a(scope9, BeanDefinition(scope9, reference9, n9, kind, options9))
                val n10 = DefinitionFactory(10)
                val options10 = module.a(false)
                val reference10 = EffectVideoRepository::class
                val scope10 = module.a
                ScopeDefinition.a(scope10, BeanDefinition(scope10, reference10, n10, kind, options10))
                Unit
            }
            5 -> {
                p1 as CombinedLoadStates
                Unit
            }
            6 -> {
                p1 as CombinedLoadStates
                Unit
            }
            7 -> {
                // Wraps the escaped text in word boundaries, so "cat" matches in "a cat sat" but
                // not in "category". Escaping keeps characters such as "." or "+" literal.
                val s = p1 as String
                StringConcat.concat("\\b", Regex.escape(s), "\\b")
            }
            8 -> {
                val s = p1 as String
                // Spaces are removed before escaping, so "ice cream" becomes \bicecream\b and
                // matches only the joined spelling.
                StringConcat.concat("\\b", Regex.escape(s.replace(" ", "")), "\\b")
            }
            9 -> {
                val b = p1 as Byte
                // Gives two uppercase hex digits per byte, so 10 gives "0A". A negative byte is
                // formatted as its unsigned value, so -1 gives "FF".
                String.format("%02X", b)
            }
            10 -> {
                val config = p1 as HttpClientConfig<*>
                config.install(WebSockets)
                // WebSockets is installed first. The HttpTimeout block reuses this class with case
                // 11, which receives the plugin's configuration object.
                @Suppress("UNCHECKED_CAST")
                config.install(HttpTimeout, ModuleConfigurator(11) as HttpTimeout.HttpTimeoutCapabilityConfiguration.() -> Unit)
                Unit
            }
            11 -> {
                val configuration = p1 as HttpTimeout.HttpTimeoutCapabilityConfiguration
                // 30-second timeout
                val timeout: Long = 30000L
                // Ktor timeouts are in milliseconds. The same value goes to the static call first
                // and is then assigned to the configuration.
                HttpTimeout.HttpTimeoutCapabilityConfiguration.a(timeout)
                configuration.a = timeout
                Unit
            }
            else -> {
                // View models use Kind.Factory, so every lookup builds a fresh instance instead of
                // sharing one. Each definition is kept in a local so the same object goes both to
                // the scope and to a.
                val module = p1 as Module
                val n = DefinitionFactory(18)
                val options = module.a(false)
                val reference = VideoProcessingViewModel::class
                val kind = Kind.Factory
                val scope = module.a
                val definition = BeanDefinition(scope, reference, n, kind, options)
                ScopeDefinition.a(scope, definition)
                a(definition)
                val n1 = DefinitionFactory(19)
                val options1 = module.a(false)
                val reference1 = AuthenticationViewModel::class
                val scope1 = module.a
                val definition1 = BeanDefinition(scope1, reference1, n1, kind, options1)
                ScopeDefinition.a(scope1, definition1)
                a(definition1)
                val n2 = DefinitionFactory(20)
                val options2 = module.a(false)
                val reference2 = LibraryViewModel::class
                val scope2 = module.a
                val definition2 = BeanDefinition(scope2, reference2, n2, kind, options2)
                ScopeDefinition.a(scope2, definition2)
                a(definition2)
                val n3 = DefinitionFactory(21)
                val options3 = module.a(false)
                val reference3 = SelectMusicViewModel::class
                val scope3 = module.a
                val definition3 = BeanDefinition(scope3, reference3, n3, kind, options3)
                ScopeDefinition.a(scope3, definition3)
                a(definition3)
                val n4 = DefinitionFactory(22)
                val options4 = module.a(false)
                val reference4 = SelectVoiceViewModel::class
                val scope4 = module.a
                val definition4 = BeanDefinition(scope4, reference4, n4, kind, options4)
                ScopeDefinition.a(scope4, definition4)
                a(definition4)
                val n5 = DefinitionFactory(23)
                val options5 = module.a(false)
                val reference5 = StylesViewModel::class
                val scope5 = module.a
                val definition5 = BeanDefinition(scope5, reference5, n5, kind, options5)
                ScopeDefinition.a(scope5, definition5)
                a(definition5)
                val n6 = DefinitionFactory(24)
                val options6 = module.a(false)
                val reference6 = VoiceCloneViewModel::class
                val scope6 = module.a
                val definition6 = BeanDefinition(scope6, reference6, n6, kind, options6)
                ScopeDefinition.a(scope6, definition6)
                a(definition6)
                val n7 = DefinitionFactory(25)
                val options7 = module.a(false)
                val reference7 = EffectViewModel::class
                val scope7 = module.a
                val definition7 = BeanDefinition(scope7, reference7, n7, kind, options7)
                ScopeDefinition.a(scope7, definition7)
                a(definition7)
                Unit
            }
        }
    }
}
