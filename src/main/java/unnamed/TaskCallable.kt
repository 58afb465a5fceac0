/*
 * Runs one of eleven background tasks against the stored target, chosen by kind; most kinds cast
 * the target and forward to a library helper. Kind 6 reads the next alarm manager id from the
 * WorkManager database, stores the following id, and returns the one it read. Kind 7 returns the
 * build id derived from the application info as a hex string, or null.
 */
package unnamed

import android.content.pm.ApplicationInfo
import android.net.Uri
import androidx.media3.session.SimpleBitmapLoader
import androidx.work.impl.model.Preference
import androidx.work.impl.utils.IdGenerator
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.bugsnag.android.RootDetector
import com.bugsnag.android.internal.DexBuildIdGenerator
import com.facebook.FacebookSdk
import com.google.common.util.concurrent.Callables
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.firestore.remote.GrpcCallProvider
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.installations.FirebaseInstallations
import java.util.concurrent.Callable

class TaskCallable(
    private val target: Any,
    private val kind: Int
) : Callable<Any?> {
    override fun call(): Any? {
        when (this.kind) {
            0 -> {
                return AsyncQueue.d(this.target as Runnable)
            }
            1 -> {
                return Callables.d(this.target)
            }
            2 -> return (this.target as RootDetector).c()
            3 -> return FacebookSdk.d(this.target as FacebookSdk.InitializeCallback)
            4 -> return FirebaseInstallations.a(this.target as FirebaseInstallations)
            5 -> return GrpcCallProvider.g(this.target as GrpcCallProvider)
            6 -> {
                val idGenerator = this.target as IdGenerator
                val workDatabase = idGenerator.a
                // A missing preference gives null, so the counter starts at 0.
                val storedId = workDatabase.s().b("next_alarm_manager_id")
                val currentId = storedId?.toInt() ?: 0

                // Wraps back to 0 once the id reaches Int.MAX_VALUE
                val nextId = if (currentId != Int.MAX_VALUE) currentId + 1 else 0

                workDatabase.s().a(Preference("next_alarm_manager_id", nextId.toLong()))
                // The id read is returned, not the one saved, so each call hands out the current
                // value and reserves the next for the following call.
                return currentId
            }
            7 -> {
                val applicationInfo = this.target as ApplicationInfo
                var result: String? = null
                try {
                    val buildId = DexBuildIdGenerator.b(applicationInfo)
                    if (buildId != null) {
                        // Hex-encodes the build id, two digits per byte
                        val buildIdBuilder = StringBuilder(buildId.size * 2)
                        for (byteVal in buildId) {
                            // Masking with 255 maps negative bytes into 0..255, so byte -1 prints
                            // as ff; values below 16 get a leading 0 so every byte takes two
                            // characters, so 10 prints as 0a.
                            val unsignedByte = byteVal.toInt() and 255
                            if (unsignedByte < 16) {
                                buildIdBuilder.append('0')
                            }
                            val hexString = unsignedByte.toString(16)
                            buildIdBuilder.append(hexString)
                        }
                        result = buildIdBuilder.toString()
                    }
                } catch (th: Throwable) {
                    // Ignore
                }
                // Any exception while reading the build id leaves result null, so the caller gets
                // null instead of an error.
                return result
            }
            8 -> {
                val lottieCompositionFactory = LottieCompositionFactory.a
                // Wraps the target composition in a LottieResult as its value.
                return LottieResult(this.target as LottieComposition)
            }
            9 -> {
                return SimpleBitmapLoader.a(this.target as Uri)
            }
            else -> return UserMetadata.b(this.target as UserMetadata)
        }
    }
}
