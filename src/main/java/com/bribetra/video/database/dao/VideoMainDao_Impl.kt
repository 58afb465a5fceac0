/*
 * Reads and writes the videomain and VideoImages tables. Suspending reads go through videos,
 * video, images or column, which build a bound query with statement and run it through
 * CoroutinesRoom.execute. Writes run as callables with the transaction flag set, and those
 * callables are given this instance. getVideoList and updateVideoDetails are the exceptions: they
 * block on the calling thread. Lookups that must find a row pass through single, which throws when
 * none matched.
 */
package com.bribetra.video.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SimpleSQLiteQuery
import com.bribetra.video.database.models.dataClass.VideoListWithCount
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.entity.VideoMain

/**
 * Room DAO implementation for the VideoMain table, kept by hand in the form Room 2.6.1 generates
 * (no annotation processor runs in this build). Each query binds its arguments into a
 * RoomSQLiteQuery and hands it to one of the readers beside this file, which closes the cursor and
 * releases the query. The SQL of each method is the one in its VideoMainDao annotation.
 */
class VideoMainDao_Impl(
  val __db: RoomDatabase
) : VideoMainDao {
  val database: RoomDatabase = __db

  /**
   * The write helpers below are each built once per DAO over the same database; the insert, update
   * and delete callables receive this instance and can reach them through it.
   */
  val insertionAdapter: VideoMainInsertionAdapter = VideoMainInsertionAdapter(__db)

  internal val updateAdapter: VideoMainUpdateAdapter = VideoMainUpdateAdapter(__db)

  internal val deleteByIdStatement: DeleteVideoByIdStatement = DeleteVideoByIdStatement(__db)

  internal val deleteAllStatement: DeleteAllVideosStatement = DeleteAllVideosStatement(__db)

  internal val updateFieldsStatement: UpdateFieldsStatement = UpdateFieldsStatement(__db)

  /**
   * Acquires a pooled query with one bind slot per argument and binds the arguments in order to
   * placeholders 1, 2 and so on; for example, ("... where id = ?", 7) gives one slot holding 7.
   * The query must be released after use.
   */
  private fun statement(sql: String, vararg args: Any?): RoomSQLiteQuery {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, args.size)
    SimpleSQLiteQuery.bind(_statement, arrayOf(*args))
    return _statement
  }

  /**
   * Runs outside a transaction; the CancellationSignal lets a cancelled coroutine abort a query
   * that is still running.
   */
  private suspend fun videos(sql: String, vararg args: Any?): List<VideoMain> =
      CoroutinesRoom.execute(__db, false, CancellationSignal(),
          VideoMainDaoGetAllVideosCallable(this, statement(sql, *args)))

  private suspend fun video(sql: String, vararg args: Any?): VideoMain? =
      CoroutinesRoom.execute(__db, false, CancellationSignal(),
          VideoMainQueryCallable(this, statement(sql, *args)))

  /**
   * Turns an empty result into an IllegalStateException, so getLatestVideo, getVideoByRowId,
   * getVideoByVideoId and getVideoByFolder fail on a missing row instead of returning null.
   */
  private fun single(found: VideoMain?): VideoMain = found
      ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.bribetra.video.database.models.entity.VideoMain>.")

  private suspend fun images(sql: String): List<VideoImages> =
      CoroutinesRoom.execute(__db, false, CancellationSignal(),
          GetVideoImagesCallable1(__db, statement(sql)))

  // Reads the first column of every row
  private suspend fun <T> column(sql: String, vararg args: Any?, read: (Cursor) -> T): List<T> {
    // read sees the cursor on each row in turn; the finally block closes the cursor and releases
    // the query even when read throws.
    val _statement: RoomSQLiteQuery = statement(sql, *args)
    return CoroutinesRoom.execute(__db, false, CancellationSignal()) {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<T> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          _result.add(read(_cursor))
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    }
  }

  /**
   * Writes pass true, so Room runs the callable on its transaction executor.
   */
  override suspend fun insertVideo(video: VideoMain): Long =
      CoroutinesRoom.execute(__db, true, InsertVideoCallable(this, video))

  override suspend fun updateVideo(video: VideoMain): Int =
      CoroutinesRoom.execute(__db, true, UpdateVideoCallable(this, video))

  /**
   * deleteVideo and deleteVideoById run the same callable with the same id.
   */
  override suspend fun deleteVideo(id: Int): Unit =
      CoroutinesRoom.execute(__db, true, DeleteVideoByIdCallable(this, id))

  override suspend fun deleteVideoById(id: Int): Unit =
      CoroutinesRoom.execute(__db, true, DeleteVideoByIdCallable(this, id))

  override suspend fun deleteAllVideos(): Unit =
      CoroutinesRoom.execute(__db, true, VideoMainDaoImplDeleteAll(this))

  override suspend fun getAllVideos(): List<VideoMain> = videos("select * from videomain")

  override fun getVideoList(): ArrayList<VideoMain> {
    // Blocks the calling thread; the assertion rejects a call made from inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction()
    return ArrayList(VideoMainDaoGetAllVideosCallable(this,
        statement("select * from videomain order by id asc")).call())
  }

  override suspend fun getVideoIds(): List<Int> =
      column("select id from videomain order by id asc") { it.getInt(0) }

  /**
   * An id with no row gives an empty list and so 0, the same value a stored sequence of 0 gives.
   */
  override suspend fun getVideoSequence(id: Int): Int =
      column("select video_sequence from videomain where id = ?", id) { it.getInt(0) }
          .firstOrNull() ?: 0

  /**
   * Highest id first; an empty table throws through single.
   */
  override suspend fun getLatestVideo(): VideoMain =
      single(video("select * from videomain ORDER by id desc limit 1"))

  override suspend fun getVideosWithImages(): List<VideoMain> =
      videos("select * from videomain ORDER by id asc")

  override suspend fun getFirstVideo(): VideoMain? =
      video("select * from videomain ORDER by id asc limit 1")

  /**
   * count(*) always returns exactly one row. A NULL title also fails title != '' and is not
   * counted.
   */
  override suspend fun getVideoCount(): Int =
      column("select count(*) from videomain where title != ''") { it.getInt(0) }
          .firstOrNull() ?: 0

  /**
   * At most ten non-empty titles, newest first; NULL titles are excluded, as in getVideoCount.
   */
  override suspend fun getVideoTitles(): List<String> =
      column("select title from videomain where title != '' order by id desc limit 10") {
        it.getString(0)
      }

  /**
   * A NULL is_video_created is not false, so such rows are not listed.
   */
  override suspend fun getDraftVideos(): List<VideoMain> =
      videos("select * from videomain where title != '' and is_video_created is false ORDER by id desc")

  override suspend fun getVideoByRowId(rowId: Long): VideoMain =
      single(video("select * from videomain where id = ?", rowId))

  override suspend fun getVideoById(id: Int): VideoMain? =
      video("select * from videomain where id = ?", id)

  override suspend fun getAllVideoFolders(): List<String> =
      column("select folder_name from videomain") { it.getString(0) }

  override suspend fun getVideoByVideoId(videoId: String): VideoMain =
      single(video("select * from videomain where videoId = ?", videoId))

  override suspend fun getVideoByFolder(folderName: String): VideoMain =
      single(video("select * from videomain where folder_name = ?", folderName))

  override fun updateVideoDetails(
    id: Int,
    title: String,
    description: String,
    sdData: String,
    folderName: String
  ) {
    __db.assertNotSuspendingTransaction()
    // Compiled anew on each call and closed in finally, unlike the shared statements kept as
    // fields; id is bound last to match the final placeholder.
    val _stmt = __db.compileStatement("update videomain set title = ?, description = ?, sd_data = ?, folder_name = ? where id = ? ")
    SimpleSQLiteQuery.bind(_stmt, arrayOf<Any?>(title, description, sdData, folderName, id))
    // The update runs in its own transaction; without setTransactionSuccessful, endTransaction
    // would roll it back.
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      _stmt.close()
    }
  }

  override suspend fun updateFolderName(
    sequence: Int,
    folderName: String,
    fontName: String,
    colorCode: String,
    serverVideoId: String
  ): Unit = CoroutinesRoom.execute(__db, true) {
    // The shared statement is acquired for this call and returned in the outer finally, even when
    // beginTransaction or the update throws.
    val _stmt = updateFieldsStatement.acquire()
    // Bound in the order folder, font, colour, sequence, server id, which must match the
    // statement's placeholders; sequence goes fourth although it is the first parameter.
    SimpleSQLiteQuery.bind(_stmt, arrayOf<Any?>(folderName, fontName, colorCode, sequence, serverVideoId))
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      updateFieldsStatement.release(_stmt)
    }
  }

  /**
   * The int is bound as text because server_video_id holds VideoMain's String serverVideoId.
   */
  override suspend fun getVideoByServerId(serverVideoId: Int): VideoMain? =
      video("select * from videomain where server_video_id = ?", serverVideoId.toString())

  override suspend fun getVideosByFolder(folderName: String): List<VideoMain> =
      videos("select * from videomain where folder_name = ?", folderName)

  /**
   * The subquery yields the folder of row id; an unknown id or a NULL folder makes it NULL, which
   * equals nothing, so the list is empty.
   */
  override suspend fun getVideosInFolderOf(id: Int): List<VideoMain> =
      videos("select * from videomain where folder_name = (select folder_name from videomain where id = ?)", id)

  /**
   * One row per folder: SQLite fills the plain columns from the group's row with the smallest id,
   * and video_count counts the group. For example, folder a with ids 3, 5 and 9 gives the columns
   * of id 3 with video_count 3. Groups are ordered by that id, highest first, and NULL folders
   * form one group.
   */
  override suspend fun getVideoListWithCount(): List<VideoListWithCount> =
      CoroutinesRoom.execute(__db, false, CancellationSignal(), VideoMainDaoVideoListWithCountCallable(this,
          statement("select *, min(id), count(id) as video_count from videomain group by folder_name order by id desc")))

  /**
   * Both a NULL and an empty final_url count as having no file.
   */
  override suspend fun getVideosWithoutFile(): List<VideoMain> =
      videos("select * from videomain where final_url is null or final_url = ''")

  override suspend fun getVideosToUpload(): List<VideoMain> =
      videos("select * from videomain where server_url is null")

  override suspend fun getVideosMissingServerId(): List<VideoMain> =
      videos("select * from videomain where server_video_id is null")

  /**
   * Images with no server_img_url, whatever their server_img_id.
   */
  override suspend fun getPendingImages(): List<VideoImages> =
      images("select * from VideoImages where server_img_url is null")

  /**
   * Images that have a server URL but no server id yet.
   */
  override suspend fun getImagesMissingUrl(): List<VideoImages> =
      images("select * from VideoImages where server_img_id is null and server_img_url is not null")

  /**
   * Images with neither server value; every one of these is also returned by getPendingImages.
   */
  override suspend fun getImagesMissingServerUrl(): List<VideoImages> =
      images("select * from VideoImages where server_img_id is null and server_img_url is null")

  /**
   * The local image is NULL or empty while a server URL exists.
   */
  override suspend fun getImagesWithoutFile(): List<VideoImages> =
      images("select * from VideoImages where (image is null or image = '') and server_img_url is not null")
}
