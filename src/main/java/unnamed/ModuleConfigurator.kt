/*
 * Acts as one function object whose caseIndex picks the body run on each call: Koin module bodies,
 * Ktor client setup, a timeout block, regex builders, byte-to-hex formatting, and callbacks that
 * only cast their argument. The module cases register definitions on the root scope of the Module
 * passed in, and each definition wraps a DefinitionFactory built with its own index, so that index
 * picks what the definition builds. Case 10 installs Ktor plugins and hands in a new
 * ModuleConfigurator(11) as the timeout block, so case 11 later runs on that timeout
 * configuration. Each caller must pair the index with an argument of the type that case casts to.
 */
package unnamed

import androidx.paging.CombinedLoadStates

import com.bribetra.video.modules.PurchaseListenerImpl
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

import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.dsl.bind

import retrofit2.Retrofit

// Shared function object: caseIndex selects which module body or callback runs.
class ModuleConfigurator(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Returns Unit for the module, setup and callback cases and a String for cases 7, 8 and 9. An
     * argument of the wrong type for the chosen case throws ClassCastException at the first cast,
     * before any definition is saved.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // OkHttpClient, Retrofit and ApiClient are registered as Kind.Single, so each is built
            // once and then shared by every lookup in the container.
            0 -> {
                val module = p1 as Module
                val n = DefinitionFactory(0)
                // A fresh options object is made for each definition, and every definition in this
                // class passes false here.
                val options = module.makeOptions(false)
                val reference = OkHttpClient::class
                val kind = Kind.Single
                val scope = module.rootScope
                // Each definition is saved under its class reference, so asking the container for
                // OkHttpClient runs DefinitionFactory(0), and only once because the kind is
                // Single.
                scope.save(BeanDefinition(scope, reference, definition = n, kind = kind, options = options))
                val n1 = DefinitionFactory(1)
                val options1 = module.makeOptions(false)
                val reference1 = Retrofit::class
                val scope1 = module.rootScope
                scope1.save(BeanDefinition(scope1, reference1, definition = n1, kind = kind, options = options1))
                val n2 = DefinitionFactory(2)
                val options2 = module.makeOptions(false)
                val reference2 = ApiClient::class
                val scope2 = module.rootScope
                scope2.save(BeanDefinition(scope2, reference2, definition = n2, kind = kind, options = options2))
                Unit
            }
            // Cases 1, 3, 5 and 6 only cast their argument and return Unit, so they have no effect
            // beyond throwing ClassCastException on the wrong type. A null passes the cast in case
            // 1 because its target is Void?.
            1 -> {
                p1 as Void?
                Unit
            }
            // Gson, VideoAiPreferences, PurchaseListenerImpl and SubscriptionManager are all
            // Kind.Single, so every class that asks for one gets the same instance.
            2 -> {
                val module = p1 as Module
                val n = DefinitionFactory(3)
                val options = module.makeOptions(false)
                val reference = Gson::class
                val kind = Kind.Single
                val scope = module.rootScope
                scope.save(BeanDefinition(scope, reference, definition = n, kind = kind, options = options))
                val n1 = DefinitionFactory(4)
                val options1 = module.makeOptions(false)
                val reference1 = VideoAiPreferences::class
                val scope1 = module.rootScope
                scope1.save(BeanDefinition(scope1, reference1, definition = n1, kind = kind, options = options1))
                val n2 = DefinitionFactory(5)
                val options2 = module.makeOptions(false)
                val reference2 = PurchaseListenerImpl::class
                val scope2 = module.rootScope
                // bind saves the definition, also under the listener type that SubscriptionManager is given
                BeanDefinition(scope2, reference2, definition = n2, kind = kind, options = options2) bind SubscriptionManager.PurchaseListener::class
                // The listener definition is one single bound to two types, so lookups of
                // PurchaseListenerImpl and of SubscriptionManager.PurchaseListener share one
                // instance.
                val n3 = DefinitionFactory(6)
                val options3 = module.makeOptions(false)
                val reference3 = SubscriptionManager::class
                val scope3 = module.rootScope
                scope3.save(BeanDefinition(scope3, reference3, definition = n3, kind = kind, options = options3))
                Unit
            }
            3 -> {
                p1 as String
                Unit
            }
            // All repositories are Kind.Single. The DefinitionFactory indices do not follow
            // listing order: VoiceNewRepository takes 7, VoiceCloneRepository 8 and
            // EffectVideoRepository 10, while the others run 9 and 11 to 17. When adding a
            // repository, check which index DefinitionFactory handles for it rather than taking
            // the next free number.
            4 -> {
                val module = p1 as Module
                val n = DefinitionFactory(9)
                val options = module.makeOptions(false)
                val reference = VideoProcessingRepository::class
                val kind = Kind.Single
                val scope = module.rootScope
                scope.save(BeanDefinition(scope, reference, definition = n, kind = kind, options = options))
                val n1 = DefinitionFactory(11)
                val options1 = module.makeOptions(false)
                val reference1 = TextToImagesRepository::class
                val scope1 = module.rootScope
                scope1.save(BeanDefinition(scope1, reference1, definition = n1, kind = kind, options = options1))
                val n2 = DefinitionFactory(12)
                val options2 = module.makeOptions(false)
                val reference2 = DownloaderRepository::class
                val scope2 = module.rootScope
                scope2.save(BeanDefinition(scope2, reference2, definition = n2, kind = kind, options = options2))
                val n3 = DefinitionFactory(13)
                val options3 = module.makeOptions(false)
                val reference3 = VideoMainRepository::class
                val scope3 = module.rootScope
                scope3.save(BeanDefinition(scope3, reference3, definition = n3, kind = kind, options = options3))
                val n4 = DefinitionFactory(14)
                val options4 = module.makeOptions(false)
                val reference4 = VideoImagesRepository::class
                val scope4 = module.rootScope
                scope4.save(BeanDefinition(scope4, reference4, definition = n4, kind = kind, options = options4))
                val n5 = DefinitionFactory(15)
                val options5 = module.makeOptions(false)
                val reference5 = UploadDataRepository::class
                val scope5 = module.rootScope
                scope5.save(BeanDefinition(scope5, reference5, definition = n5, kind = kind, options = options5))
                val n6 = DefinitionFactory(16)
                val options6 = module.makeOptions(false)
                val reference6 = AuthenticationRepository::class
                val scope6 = module.rootScope
                scope6.save(BeanDefinition(scope6, reference6, definition = n6, kind = kind, options = options6))
                val n7 = DefinitionFactory(17)
                val options7 = module.makeOptions(false)
                val reference7 = BackgroundMusicRepository::class
                val scope7 = module.rootScope
                scope7.save(BeanDefinition(scope7, reference7, definition = n7, kind = kind, options = options7))
                val n8 = DefinitionFactory(7)
                val options8 = module.makeOptions(false)
                val reference8 = VoiceNewRepository::class
                val scope8 = module.rootScope
                scope8.save(BeanDefinition(scope8, reference8, definition = n8, kind = kind, options = options8))
                val n9 = DefinitionFactory(8)
                val options9 = module.makeOptions(false)
                val reference9 = VoiceCloneRepository::class
                val scope9 = module.rootScope
                scope9.save(BeanDefinition(scope9, reference9, definition = n9, kind = kind, options = options9))
                val n10 = DefinitionFactory(10)
                val options10 = module.makeOptions(false)
                val reference10 = EffectVideoRepository::class
                val scope10 = module.rootScope
                scope10.save(BeanDefinition(scope10, reference10, definition = n10, kind = kind, options = options10))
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
            // Builds a whole-word pattern. Each "\\b" literal holds a backslash and b, the regex
            // word boundary, and Regex.escape makes every character of s literal. The pieces go to
            // StringUtils.concatThree in the order boundary, text, boundary. For s = "a.b" the dot
            // matches only a dot, so the pattern matches "a.b" in "x a.b y" but not inside
            // "xa.by".
            7 -> {
                val s = p1 as String
                StringUtils.concatThree("\\b", Regex.escape(s), "\\b")
            }
            8 -> {
                val s = p1 as String
                // Works like case 7, but every space is removed first, so "a b" gives a pattern
                // for the word "ab". Only the space character is removed; tabs and other
                // whitespace stay and are escaped.
                StringUtils.concatThree("\\b", Regex.escape(s.replace(" ", "")), "\\b")
            }
            9 -> {
                val b = p1 as Byte
                // Gives two uppercase hex digits per byte: 10 gives "0A". A negative byte is shown
                // as its unsigned value, so -1 gives "FF" rather than a sign.
                String.format("%02X", b)
            }
            10 -> {
                val config = p1 as HttpClientConfig<*>
                // WebSockets is installed before the timeout plugin on the same config. This case
                // only adds plugins to the config it is given and builds no client.
                config.install(WebSockets)
                @Suppress("UNCHECKED_CAST")
                config.install(HttpTimeout, ModuleConfigurator(11) as HttpTimeout.HttpTimeoutCapabilityConfiguration.() -> Unit)
                Unit
            }
            // Only the request timeout is set; the connect and socket timeouts keep whatever the
            // plugin uses when they are not set.
            11 -> {
                val configuration = p1 as HttpTimeout.HttpTimeoutCapabilityConfiguration
                // 30-second timeout
                val timeout: Long = 30000L
                // Ktor timeouts are in milliseconds; the setter checks the value before keeping it.
                configuration.requestTimeoutMillis = timeout
                Unit
            }
            else -> {
                // View models use Kind.Factory, so every lookup builds a fresh instance instead of
                // sharing one. Each definition is kept in a local so the same object goes both to
                // the scope and to setIsViewModel.
                val module = p1 as Module
                // The factory indices here run 18 to 25 in listing order, after the 0 to 17 used
                // by the single definitions, so no index is shared between a view model and a
                // single.
                val n = DefinitionFactory(18)
                val options = module.makeOptions(false)
                val reference = VideoProcessingViewModel::class
                val kind = Kind.Factory
                val scope = module.rootScope
                val definition = BeanDefinition(scope, reference, definition = n, kind = kind, options = options)
                scope.save(definition)
                definition.setIsViewModel()
                val n1 = DefinitionFactory(19)
                val options1 = module.makeOptions(false)
                val reference1 = AuthenticationViewModel::class
                val scope1 = module.rootScope
                val definition1 = BeanDefinition(scope1, reference1, definition = n1, kind = kind, options = options1)
                scope1.save(definition1)
                definition1.setIsViewModel()
                val n2 = DefinitionFactory(20)
                val options2 = module.makeOptions(false)
                val reference2 = LibraryViewModel::class
                val scope2 = module.rootScope
                val definition2 = BeanDefinition(scope2, reference2, definition = n2, kind = kind, options = options2)
                scope2.save(definition2)
                definition2.setIsViewModel()
                val n3 = DefinitionFactory(21)
                val options3 = module.makeOptions(false)
                val reference3 = SelectMusicViewModel::class
                val scope3 = module.rootScope
                val definition3 = BeanDefinition(scope3, reference3, definition = n3, kind = kind, options = options3)
                scope3.save(definition3)
                definition3.setIsViewModel()
                val n4 = DefinitionFactory(22)
                val options4 = module.makeOptions(false)
                val reference4 = SelectVoiceViewModel::class
                val scope4 = module.rootScope
                val definition4 = BeanDefinition(scope4, reference4, definition = n4, kind = kind, options = options4)
                scope4.save(definition4)
                definition4.setIsViewModel()
                val n5 = DefinitionFactory(23)
                val options5 = module.makeOptions(false)
                val reference5 = StylesViewModel::class
                val scope5 = module.rootScope
                val definition5 = BeanDefinition(scope5, reference5, definition = n5, kind = kind, options = options5)
                scope5.save(definition5)
                definition5.setIsViewModel()
                val n6 = DefinitionFactory(24)
                val options6 = module.makeOptions(false)
                val reference6 = VoiceCloneViewModel::class
                val scope6 = module.rootScope
                val definition6 = BeanDefinition(scope6, reference6, definition = n6, kind = kind, options = options6)
                scope6.save(definition6)
                definition6.setIsViewModel()
                val n7 = DefinitionFactory(25)
                val options7 = module.makeOptions(false)
                val reference7 = EffectViewModel::class
                val scope7 = module.rootScope
                val definition7 = BeanDefinition(scope7, reference7, definition = n7, kind = kind, options = options7)
                scope7.save(definition7)
                definition7.setIsViewModel()
                Unit
            }
        }
    }
}
