package com.bribetra.video.webServies

/**
 * Holds the one Room database of the app. DatabaseInitializer builds it once and keeps the client
 * in instance, so later starts reuse the same database.
 */
class DatabaseClient {
    lateinit var appDatabase: AppDatabase

    companion object {
        var instance: DatabaseClient? = null
    }
}
