/*
 * Startup initializer that builds the Room database "AIVideo" with migrations 1→2 and 2→3 only
 * once, keeps it on the shared DatabaseClient singleton, and exposes it through companion
 * accessors. create must run before any accessor reads appDatabase, or the lateinit property
 * throws UninitializedPropertyAccessException.
 */
package com.bribetra.video.initializers

import android.content.Context
import androidx.room.Room
import androidx.startup.Initializer
import com.bribetra.video.database.DatabaseMigration
import com.bribetra.video.webServies.AppDatabase
import com.bribetra.video.webServies.DatabaseClient
import com.google.gson.Gson

class DatabaseInitializer : Initializer<Unit> {

    companion object {
        lateinit var appDatabase: AppDatabase
        val gson: Gson by lazy { Gson() }

        fun getDatabase(): AppDatabase = appDatabase

        @JvmName("appDatabaseOf")
        fun getAppDatabase(): AppDatabase = appDatabase
    }

    override fun create(context: Context) {
        // Build the shared database client only once
        if (DatabaseClient.instance == null) {
            val client = DatabaseClient()
            client.appDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "AIVideo")
                .addMigrations(DatabaseMigration.MIGRATION_1_2, DatabaseMigration.MIGRATION_2_3)
                .allowMainThreadQueries()
                .build()
            DatabaseClient.instance = client
        }
        // The database is read back from the singleton, so a client that was built earlier is
        // reused rather than replaced.
        appDatabase = (DatabaseClient.instance as DatabaseClient).appDatabase
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
