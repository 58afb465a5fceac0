/*
 * Serves two roles: a SQLite open-helper factory that rebuilds the incoming configuration with
 * extra flags before handing it to the framework factory, and a Lottie network cache provider that
 * points into the app's cache directory.
 */
package unnamed

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.airbnb.lottie.network.LottieNetworkCacheProvider
import java.io.File

class LottieCacheFactory(val context: Context) : LottieNetworkCacheProvider,
    SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val builder = SupportSQLiteOpenHelper.Configuration.builder(context)
        builder.name(configuration.name)
        val callback: SupportSQLiteOpenHelper.Callback = configuration.callback
        builder.callback(callback)
        // Only the name and the callback are copied from the incoming configuration; these two
        // flags are set on top of them.
        builder.noBackupDirectory(true)
        builder.allowDataLossOnRecovery(true)
        return FrameworkSQLiteOpenHelperFactory().create(builder.build())
    }

    override fun getCacheDir(): File {
        return File(context.cacheDir, "lottie_network_cache")
    }
}
