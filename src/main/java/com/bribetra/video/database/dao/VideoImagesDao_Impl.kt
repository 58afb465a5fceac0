/*
 * Stores and reads VideoImages rows in a Room database through SQLite statements whose arguments
 * are bound one at a time. The constructor prepares an insert adapter, an update adapter and
 * shared delete statements against the given RoomDatabase. The write methods run these inside a
 * transaction on Room's coroutine executor. The query methods bind their arguments to a pooled
 * RoomSQLiteQuery, run it off the caller's thread and copy each cursor row into a new VideoImages
 * object. The write SQL matches entity properties to its seventeen columns by position, while the
 * reads match them by column name, so a new column has to be added to both SQL strings, both bind
 * methods and each cursor-mapping block together. Cursors opened here, and shared statements
 * acquired here, are given back in finally blocks, so a failure leaves the pools usable.
 */
package com.bribetra.video.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.bribetra.video.database.models.entity.VideoImages
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Takes the RoomDatabase that owns the VideoImages table. All statements below are created against
 * that instance, so they run only on its connection and inside its transactions.
 */
class VideoImagesDao_Impl(
  __db: RoomDatabase
) : VideoImagesDao {
  /**
   * Database whose transactions wrap the writes here and whose connection runs each query.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused by each insertImage call. As a SharedSQLiteStatement it compiles its
   * INSERT on first acquire and then hands out the same compiled statement while no other caller
   * holds it.
   */
  private val __insertionAdapterOfVideoImages: EntityInsertionAdapter<VideoImages>

  /**
   * UPDATE keyed by id, used by both updateImage and insertImages.
   */
  private val __updateAdapterOfVideoImages: EntityDeletionOrUpdateAdapter<VideoImages>

  /**
   * DELETE filtered by main_video_id. It is acquired and released around each deleteImage call, so
   * two concurrent callers never bind over each other's argument.
   */
  private val __preparedStmtOfDeleteByMainVideoId: SharedSQLiteStatement

  /**
   * Unconditional DELETE with no placeholders, used only by deleteAllImages.
   */
  private val __preparedStmtOfDeleteAllImages: SharedSQLiteStatement

  /**
   * Creates each adapter and statement eagerly. The SQL is compiled only when a statement is first
   * acquired, so building this object does not touch the database.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfVideoImages = object : EntityInsertionAdapter<VideoImages>(__db) {
      // Seventeen columns in a fixed order, and bind below fills placeholders 1 to 17 in exactly
      // this order. OR ABORT makes a constraint violation, such as a duplicate id, fail this
      // statement with an exception, which then rolls back the transaction in insertImage.
      // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 gets a key chosen by
      // SQLite when id is an integer primary key; any other id is stored as given.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `VideoImages` (`id`,`image`,`main_video_id`,`prompt`,`sequece`,`server_img_id`,`server_img_url`,`audio_text_time`,`audio_url`,`server_audio_url`,`server_video_url`,`story_prompt`,`image_animation`,`image_effect`,`image_transition`,`image_keyword`,`videourl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Maps each entity property to its placeholder. Strings go through bindString, Int? values
      // through bindLong after widening, and any null property through bindNull, so the column
      // holds SQL NULL rather than a default. Example: an entity with id 0, image null and
      // sequence 3 binds 0 at 1 (then turned into NULL by nullif), NULL at 2 and 3 at 5.
      protected override fun bind(statement: SupportSQLiteStatement, value: VideoImages) {
        // id is a non-null Int on the entity, so it is bound without a null check.
        statement.bindLong(1, value.id.toLong())
        if (value.image == null) {
          statement.bindNull(2)
        } else {
          // The !! narrows the mutable nullable property to String; the check just above has
          // already ruled out null for this thread.
          statement.bindString(2, value.image!!)
        }
        if (value.mainVideoId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.mainVideoId!!)
        }
        if (value.imagePrompt == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.imagePrompt!!)
        }
        // sequence is stored in the column spelled sequece. The reads and the ORDER BY queries use
        // that same spelling, so renaming the column on either side alone breaks them.
        if (value.sequence == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, value.sequence!!.toLong())
        }
        if (value.serverImgId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.serverImgId!!)
        }
        if (value.serverImgUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.serverImgUrl!!)
        }
        if (value.audioTextTime == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, value.audioTextTime!!)
        }
        if (value.audioUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, value.audioUrl!!)
        }
        if (value.serverAudioUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, value.serverAudioUrl!!)
        }
        if (value.serverVideoUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, value.serverVideoUrl!!)
        }
        if (value.storyPrompt == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, value.storyPrompt!!)
        }
        // imageAnimation and imageTransition are Int? and are stored as integers, while
        // imageEffect between them is a String. Each cursor-mapping block reads these back with
        // the same types.
        if (value.imageAnimation == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, value.imageAnimation!!.toLong())
        }
        if (value.imageEffect == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, value.imageEffect!!)
        }
        if (value.imageTransition == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, value.imageTransition!!.toLong())
        }
        if (value.image_keyword == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, value.image_keyword!!)
        }
        // videoUrl goes to the column videourl, the seventeenth and last placeholder.
        if (value.videoUrl == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, value.videoUrl!!)
        }
      }
    }
    this.__updateAdapterOfVideoImages = object : EntityDeletionOrUpdateAdapter<VideoImages>(__db) {
      // Sets all seventeen columns, id included, on the row matched by WHERE id = ?. The SET id
      // and the WHERE id receive the same value, so this statement never changes a row's key. If
      // no row has that id, nothing is changed and no error is raised. OR ABORT only matters when
      // a constraint is violated.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `VideoImages` SET `id` = ?,`image` = ?,`main_video_id` = ?,`prompt` = ?,`sequece` = ?,`server_img_id` = ?,`server_img_url` = ?,`audio_text_time` = ?,`audio_url` = ?,`server_audio_url` = ?,`server_video_url` = ?,`story_prompt` = ?,`image_animation` = ?,`image_effect` = ?,`image_transition` = ?,`image_keyword` = ?,`videourl` = ? WHERE `id` = ?"

      // Fills placeholders 1 to 17 exactly as the insert adapter does, then placeholder 18 for the
      // WHERE clause. Both bind bodies have to stay in step with their own SQL strings when a
      // column is added or moved.
      protected override fun bind(statement: SupportSQLiteStatement, value: VideoImages) {
        // There is no nullif here, so an entity whose id is 0 updates only a row whose stored id
        // is literally 0.
        statement.bindLong(1, value.id.toLong())
        if (value.image == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.image!!)
        }
        if (value.mainVideoId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.mainVideoId!!)
        }
        if (value.imagePrompt == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.imagePrompt!!)
        }
        if (value.sequence == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, value.sequence!!.toLong())
        }
        if (value.serverImgId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.serverImgId!!)
        }
        if (value.serverImgUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.serverImgUrl!!)
        }
        if (value.audioTextTime == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, value.audioTextTime!!)
        }
        if (value.audioUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, value.audioUrl!!)
        }
        if (value.serverAudioUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, value.serverAudioUrl!!)
        }
        if (value.serverVideoUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, value.serverVideoUrl!!)
        }
        if (value.storyPrompt == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, value.storyPrompt!!)
        }
        if (value.imageAnimation == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, value.imageAnimation!!.toLong())
        }
        if (value.imageEffect == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, value.imageEffect!!)
        }
        if (value.imageTransition == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, value.imageTransition!!.toLong())
        }
        if (value.image_keyword == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, value.image_keyword!!)
        }
        if (value.videoUrl == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, value.videoUrl!!)
        }
        // Placeholder 18 chooses the target row. Example: an entity with id 12 binds 12 at
        // placeholder 1 and at placeholder 18, so only row 12 is touched.
        statement.bindLong(18, value.id.toLong())
      }
    }
    // Removes every image belonging to one video; its single placeholder receives the video id
    // from deleteImage.
    this.__preparedStmtOfDeleteByMainVideoId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "Delete from VideoImages where main_video_id=? "
    }
    // Built but never kept or used
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM VideoImages WHERE id IN ( SELECT id FROM (SELECT id  FROM VideoImages WHERE main_video_id = ? ORDER BY id DESC LIMIT ? ) AS vImages)"
    }
    // Empties the whole table, whatever video the rows belong to.
    this.__preparedStmtOfDeleteAllImages = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM VideoImages"
    }
  }

  /**
   * Inserts one entity inside a Room transaction on the transaction executor. The suspend call
   * returns after the transaction has ended. The row id that SQLite assigns is not returned, and
   * it is not written back into the passed object.
   */
  public override suspend fun insertImage(images: VideoImages): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      // The transaction is opened before the insert and ended in finally. A failing insert is
      // therefore rolled back, and its exception still reaches the caller.
      __db.beginTransaction()
      try {
        __insertionAdapterOfVideoImages.insert(images)
        // Success is marked only after insert returns. If insert throws, this line is skipped and
        // endTransaction rolls the work back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertImages(images: List<VideoImages>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // One transaction covers the whole list, so an exception on any element also undoes the
      // elements already written. An empty list commits a transaction that did nothing.
      __db.beginTransaction()
      try {
        __updateAdapterOfVideoImages.handleMultiple(images)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes, inside a transaction, every row whose main_video_id equals videoId. A video with no
   * images deletes nothing and completes normally.
   */
  public override suspend fun deleteImage(videoId: Int): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      // acquire returns the shared compiled statement, or a fresh one if another caller currently
      // holds it. This keeps the binding on the next line from racing another thread.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByMainVideoId.acquire()
      var _argIndex: Int = 1
      // The video id is bound as a long integer to the only placeholder, main_video_id.
      _stmt.bindLong(_argIndex, videoId.toLong())
      // The outer try makes sure release runs even when the transaction code throws. Without it,
      // the shared statement would stay marked as in use, and each later caller would compile a
      // new one.
      try {
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the number of rows removed, and that count is discarded
          // here.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Release happens after endTransaction, so the statement goes back for reuse only once it
        // has finished executing.
        __preparedStmtOfDeleteByMainVideoId.release(_stmt)
      }
    }
  })

  /**
   * Overwrites every column of the row whose id equals images.id, inside a transaction. An unknown
   * id updates no row and raises nothing. A null property in the entity replaces the stored value
   * with NULL, so the entity passed in is written as a whole, not merged with what is stored.
   */
  public override suspend fun updateImage(images: VideoImages): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle returns the affected row count, which is ignored, so the caller cannot tell a
        // missing row from a successful update.
        __updateAdapterOfVideoImages.handle(images)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Empties VideoImages in one transaction, removing the rows of every video at once.
   */
  public override suspend fun deleteAllImages(): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // Nothing is bound, because this statement has no placeholders.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllImages.acquire()
      try {
        __db.beginTransaction()
        try {
          // Running the DELETE on a table that is already empty is not an error; it simply removes
          // zero rows.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Gives the statement back so the next deleteAllImages call can reuse the compiled form.
        __preparedStmtOfDeleteAllImages.release(_stmt)
      }
    }
  })

  /**
   * The imagePrompt argument is compared with videomain.folder_name, not with any VideoImages
   * column. The IN subquery collects the ids of every videomain row with that folder name, and the
   * images of all those ids are returned. Several matching folders merge into one list, no match
   * gives an empty list, and without an ORDER BY the rows come in no SQL-defined order.
   */
  public override suspend fun getImageByUrl(imagePrompt: String): List<VideoImages> {
    val _sql: String = "select * FROM VideoImages WHERE main_video_id IN ( SELECT id FROM videomain WHERE folder_name = ?)"
    // Pooled query with one argument slot. It must be released exactly once, and the finally block
    // below does so after the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The string is bound here, before execute, so its value is fixed before the callable runs on
    // another thread.
    _statement.bindString(_argIndex, imagePrompt)
    // The signal is handed to CoroutinesRoom.execute, which ties it to the cancellation of the
    // calling coroutine.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // false means no transaction is opened for this read. The callable runs on Room's query
    // executor, and its return value becomes the result of this suspend function.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<VideoImages>> {
      public override fun call(): List<VideoImages> {
        // Passing false for maybeCopy makes the cursor be read in place, without first being
        // copied into memory.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column positions are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow throws if a column is absent, for example after a schema change
          // that drops or renames it.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfMainVideoId: Int = getColumnIndexOrThrow(_cursor, "main_video_id")
          val _cursorIndexOfImagePrompt: Int = getColumnIndexOrThrow(_cursor, "prompt")
          val _cursorIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, "sequece")
          val _cursorIndexOfServerImgId: Int = getColumnIndexOrThrow(_cursor, "server_img_id")
          val _cursorIndexOfServerImgUrl: Int = getColumnIndexOrThrow(_cursor, "server_img_url")
          val _cursorIndexOfAudioTextTime: Int = getColumnIndexOrThrow(_cursor, "audio_text_time")
          val _cursorIndexOfAudioUrl: Int = getColumnIndexOrThrow(_cursor, "audio_url")
          val _cursorIndexOfServerAudioUrl: Int = getColumnIndexOrThrow(_cursor, "server_audio_url")
          val _cursorIndexOfServerVideoUrl: Int = getColumnIndexOrThrow(_cursor, "server_video_url")
          val _cursorIndexOfStoryPrompt: Int = getColumnIndexOrThrow(_cursor, "story_prompt")
          val _cursorIndexOfImageAnimation: Int = getColumnIndexOrThrow(_cursor, "image_animation")
          val _cursorIndexOfImageEffect: Int = getColumnIndexOrThrow(_cursor, "image_effect")
          val _cursorIndexOfImageTransition: Int = getColumnIndexOrThrow(_cursor, "image_transition")
          val _cursorIndexOfImageKeyword: Int = getColumnIndexOrThrow(_cursor, "image_keyword")
          val _cursorIndexOfVideoUrl: Int = getColumnIndexOrThrow(_cursor, "videourl")
          // Sized to the row count up front, so adding rows does not make the list grow and copy.
          val _result: MutableList<VideoImages> = ArrayList<VideoImages>(_cursor.getCount())
          // The cursor starts before the first row, so an empty result skips the loop and an empty
          // list is returned.
          while (_cursor.moveToNext()) {
            val _item: VideoImages
            val _tmpId: Int
            // id is read without a NULL check; a NULL id would come back as 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            // Each nullable column is tested with isNull before it is read. For the Int? columns
            // this keeps NULL apart from 0, which getInt returns for a NULL value.
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            // main_video_id is read with getString, so an integer stored there comes back as its
            // decimal text, for example 42 becomes "42".
            val _tmpMainVideoId: String?
            if (_cursor.isNull(_cursorIndexOfMainVideoId)) {
              _tmpMainVideoId = null
            } else {
              _tmpMainVideoId = _cursor.getString(_cursorIndexOfMainVideoId)
            }
            val _tmpImagePrompt: String?
            if (_cursor.isNull(_cursorIndexOfImagePrompt)) {
              _tmpImagePrompt = null
            } else {
              _tmpImagePrompt = _cursor.getString(_cursorIndexOfImagePrompt)
            }
            // sequece becomes a nullable Int, null for a row stored without a sequence.
            val _tmpSequence: Int?
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence)
            }
            val _tmpServerImgId: String?
            if (_cursor.isNull(_cursorIndexOfServerImgId)) {
              _tmpServerImgId = null
            } else {
              _tmpServerImgId = _cursor.getString(_cursorIndexOfServerImgId)
            }
            val _tmpServerImgUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerImgUrl)) {
              _tmpServerImgUrl = null
            } else {
              _tmpServerImgUrl = _cursor.getString(_cursorIndexOfServerImgUrl)
            }
            val _tmpAudioTextTime: String?
            if (_cursor.isNull(_cursorIndexOfAudioTextTime)) {
              _tmpAudioTextTime = null
            } else {
              _tmpAudioTextTime = _cursor.getString(_cursorIndexOfAudioTextTime)
            }
            val _tmpAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl)
            }
            val _tmpServerAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerAudioUrl)) {
              _tmpServerAudioUrl = null
            } else {
              _tmpServerAudioUrl = _cursor.getString(_cursorIndexOfServerAudioUrl)
            }
            val _tmpServerVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerVideoUrl)) {
              _tmpServerVideoUrl = null
            } else {
              _tmpServerVideoUrl = _cursor.getString(_cursorIndexOfServerVideoUrl)
            }
            val _tmpStoryPrompt: String?
            if (_cursor.isNull(_cursorIndexOfStoryPrompt)) {
              _tmpStoryPrompt = null
            } else {
              _tmpStoryPrompt = _cursor.getString(_cursorIndexOfStoryPrompt)
            }
            val _tmpImageAnimation: Int?
            if (_cursor.isNull(_cursorIndexOfImageAnimation)) {
              _tmpImageAnimation = null
            } else {
              _tmpImageAnimation = _cursor.getInt(_cursorIndexOfImageAnimation)
            }
            val _tmpImageEffect: String?
            if (_cursor.isNull(_cursorIndexOfImageEffect)) {
              _tmpImageEffect = null
            } else {
              _tmpImageEffect = _cursor.getString(_cursorIndexOfImageEffect)
            }
            val _tmpImageTransition: Int?
            if (_cursor.isNull(_cursorIndexOfImageTransition)) {
              _tmpImageTransition = null
            } else {
              _tmpImageTransition = _cursor.getInt(_cursorIndexOfImageTransition)
            }
            val _tmpImage_keyword: String?
            if (_cursor.isNull(_cursorIndexOfImageKeyword)) {
              _tmpImage_keyword = null
            } else {
              _tmpImage_keyword = _cursor.getString(_cursorIndexOfImageKeyword)
            }
            val _tmpVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl)
            }
            // The entity is created with its no-argument constructor and then filled property by
            // property. VideoImages therefore needs an accessible empty constructor and mutable
            // properties for this mapping to work.
            _item = VideoImages()
            _item.id = _tmpId
            _item.image = _tmpImage
            _item.mainVideoId = _tmpMainVideoId
            _item.imagePrompt = _tmpImagePrompt
            _item.sequence = _tmpSequence
            _item.serverImgId = _tmpServerImgId
            _item.serverImgUrl = _tmpServerImgUrl
            _item.audioTextTime = _tmpAudioTextTime
            _item.audioUrl = _tmpAudioUrl
            _item.serverAudioUrl = _tmpServerAudioUrl
            _item.serverVideoUrl = _tmpServerVideoUrl
            _item.storyPrompt = _tmpStoryPrompt
            _item.imageAnimation = _tmpImageAnimation
            _item.imageEffect = _tmpImageEffect
            _item.imageTransition = _tmpImageTransition
            _item.image_keyword = _tmpImage_keyword
            _item.videoUrl = _tmpVideoUrl
            _result.add(_item)
          }
          // The list holds plain objects, so it stays valid after the finally block has closed the
          // cursor and released the query.
          return _result
        } finally {
          // The cursor is closed and the query returned to the pool even when mapping throws, for
          // example on a missing column.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the images of one video whose server_img_url is NULL. A row holding an empty string
   * there is not NULL, so it is left out.
   */
  public override suspend fun getImagesByVideoId(videoId: Int): List<VideoImages> {
    val _sql: String = "SELECT * FROM VideoImages WHERE main_video_id =? AND server_img_url IS NULL"
    // One argument slot, filled with the video id as a long integer.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, videoId.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Runs without a transaction on Room's query executor, with the signal tied to cancellation of
    // the calling coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<VideoImages>> {
      public override fun call(): List<VideoImages> {
        // The cursor is read directly, without copying, and closed in the finally block below.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Same name-based column lookup as the other reads. A missing column throws here, before
          // any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfMainVideoId: Int = getColumnIndexOrThrow(_cursor, "main_video_id")
          val _cursorIndexOfImagePrompt: Int = getColumnIndexOrThrow(_cursor, "prompt")
          val _cursorIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, "sequece")
          val _cursorIndexOfServerImgId: Int = getColumnIndexOrThrow(_cursor, "server_img_id")
          val _cursorIndexOfServerImgUrl: Int = getColumnIndexOrThrow(_cursor, "server_img_url")
          val _cursorIndexOfAudioTextTime: Int = getColumnIndexOrThrow(_cursor, "audio_text_time")
          val _cursorIndexOfAudioUrl: Int = getColumnIndexOrThrow(_cursor, "audio_url")
          val _cursorIndexOfServerAudioUrl: Int = getColumnIndexOrThrow(_cursor, "server_audio_url")
          val _cursorIndexOfServerVideoUrl: Int = getColumnIndexOrThrow(_cursor, "server_video_url")
          val _cursorIndexOfStoryPrompt: Int = getColumnIndexOrThrow(_cursor, "story_prompt")
          val _cursorIndexOfImageAnimation: Int = getColumnIndexOrThrow(_cursor, "image_animation")
          val _cursorIndexOfImageEffect: Int = getColumnIndexOrThrow(_cursor, "image_effect")
          val _cursorIndexOfImageTransition: Int = getColumnIndexOrThrow(_cursor, "image_transition")
          val _cursorIndexOfImageKeyword: Int = getColumnIndexOrThrow(_cursor, "image_keyword")
          val _cursorIndexOfVideoUrl: Int = getColumnIndexOrThrow(_cursor, "videourl")
          // Sized from getCount so appending rows does not grow the backing array.
          val _result: MutableList<VideoImages> = ArrayList<VideoImages>(_cursor.getCount())
          // No rows matching leaves the loop unentered, and the empty list is returned.
          while (_cursor.moveToNext()) {
            val _item: VideoImages
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            val _tmpMainVideoId: String?
            if (_cursor.isNull(_cursorIndexOfMainVideoId)) {
              _tmpMainVideoId = null
            } else {
              _tmpMainVideoId = _cursor.getString(_cursorIndexOfMainVideoId)
            }
            val _tmpImagePrompt: String?
            if (_cursor.isNull(_cursorIndexOfImagePrompt)) {
              _tmpImagePrompt = null
            } else {
              _tmpImagePrompt = _cursor.getString(_cursorIndexOfImagePrompt)
            }
            val _tmpSequence: Int?
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence)
            }
            val _tmpServerImgId: String?
            if (_cursor.isNull(_cursorIndexOfServerImgId)) {
              _tmpServerImgId = null
            } else {
              _tmpServerImgId = _cursor.getString(_cursorIndexOfServerImgId)
            }
            // In this query's results the server_img_url read here is always null, because the
            // WHERE clause admits only NULL in that column.
            val _tmpServerImgUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerImgUrl)) {
              _tmpServerImgUrl = null
            } else {
              _tmpServerImgUrl = _cursor.getString(_cursorIndexOfServerImgUrl)
            }
            val _tmpAudioTextTime: String?
            if (_cursor.isNull(_cursorIndexOfAudioTextTime)) {
              _tmpAudioTextTime = null
            } else {
              _tmpAudioTextTime = _cursor.getString(_cursorIndexOfAudioTextTime)
            }
            val _tmpAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl)
            }
            val _tmpServerAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerAudioUrl)) {
              _tmpServerAudioUrl = null
            } else {
              _tmpServerAudioUrl = _cursor.getString(_cursorIndexOfServerAudioUrl)
            }
            val _tmpServerVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerVideoUrl)) {
              _tmpServerVideoUrl = null
            } else {
              _tmpServerVideoUrl = _cursor.getString(_cursorIndexOfServerVideoUrl)
            }
            val _tmpStoryPrompt: String?
            if (_cursor.isNull(_cursorIndexOfStoryPrompt)) {
              _tmpStoryPrompt = null
            } else {
              _tmpStoryPrompt = _cursor.getString(_cursorIndexOfStoryPrompt)
            }
            val _tmpImageAnimation: Int?
            if (_cursor.isNull(_cursorIndexOfImageAnimation)) {
              _tmpImageAnimation = null
            } else {
              _tmpImageAnimation = _cursor.getInt(_cursorIndexOfImageAnimation)
            }
            val _tmpImageEffect: String?
            if (_cursor.isNull(_cursorIndexOfImageEffect)) {
              _tmpImageEffect = null
            } else {
              _tmpImageEffect = _cursor.getString(_cursorIndexOfImageEffect)
            }
            val _tmpImageTransition: Int?
            if (_cursor.isNull(_cursorIndexOfImageTransition)) {
              _tmpImageTransition = null
            } else {
              _tmpImageTransition = _cursor.getInt(_cursorIndexOfImageTransition)
            }
            val _tmpImage_keyword: String?
            if (_cursor.isNull(_cursorIndexOfImageKeyword)) {
              _tmpImage_keyword = null
            } else {
              _tmpImage_keyword = _cursor.getString(_cursorIndexOfImageKeyword)
            }
            val _tmpVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl)
            }
            // A new VideoImages is built for each row, so no object is shared between list
            // elements and changing one leaves the others alone.
            _item = VideoImages()
            _item.id = _tmpId
            _item.image = _tmpImage
            _item.mainVideoId = _tmpMainVideoId
            _item.imagePrompt = _tmpImagePrompt
            _item.sequence = _tmpSequence
            _item.serverImgId = _tmpServerImgId
            _item.serverImgUrl = _tmpServerImgUrl
            _item.audioTextTime = _tmpAudioTextTime
            _item.audioUrl = _tmpAudioUrl
            _item.serverAudioUrl = _tmpServerAudioUrl
            _item.serverVideoUrl = _tmpServerVideoUrl
            _item.storyPrompt = _tmpStoryPrompt
            _item.imageAnimation = _tmpImageAnimation
            _item.imageEffect = _tmpImageEffect
            _item.imageTransition = _tmpImageTransition
            _item.image_keyword = _tmpImage_keyword
            _item.videoUrl = _tmpVideoUrl
            _result.add(_item)
          }
          // The MutableList is returned as a read-only List type, though it is the same object
          // built here.
          return _result
        } finally {
          // Closed even if mapping throws partway through the rows.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Selects the images of one video that have both server_img_url and server_audio_url set but no
   * image value, where no image means NULL or the empty string. Example: rows (image NULL, both
   * URLs set), (image "", both set), (image "a.png", both set) and (image NULL, server_audio_url
   * NULL) yield only the first two.
   */
  public override suspend fun getImageById(videoId: Int): List<VideoImages> {
    // The parentheses keep the OR inside the other filters. Without them AND binds tighter, and
    // rows from other videos with an empty image would also match.
    val _sql: String = "select * from VideoImages  where main_video_id = ? and (image IS NULL or image =\"\") and server_img_url IS NOT NULL and server_audio_url IS NOT NULL"
    // One argument slot for main_video_id; the other conditions are written into the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, videoId.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Read without a transaction, with the cancellation signal tied to the calling coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<VideoImages>> {
      public override fun call(): List<VideoImages> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Resolves each column by name once, before the row loop, throwing if one is absent.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfMainVideoId: Int = getColumnIndexOrThrow(_cursor, "main_video_id")
          val _cursorIndexOfImagePrompt: Int = getColumnIndexOrThrow(_cursor, "prompt")
          val _cursorIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, "sequece")
          val _cursorIndexOfServerImgId: Int = getColumnIndexOrThrow(_cursor, "server_img_id")
          val _cursorIndexOfServerImgUrl: Int = getColumnIndexOrThrow(_cursor, "server_img_url")
          val _cursorIndexOfAudioTextTime: Int = getColumnIndexOrThrow(_cursor, "audio_text_time")
          val _cursorIndexOfAudioUrl: Int = getColumnIndexOrThrow(_cursor, "audio_url")
          val _cursorIndexOfServerAudioUrl: Int = getColumnIndexOrThrow(_cursor, "server_audio_url")
          val _cursorIndexOfServerVideoUrl: Int = getColumnIndexOrThrow(_cursor, "server_video_url")
          val _cursorIndexOfStoryPrompt: Int = getColumnIndexOrThrow(_cursor, "story_prompt")
          val _cursorIndexOfImageAnimation: Int = getColumnIndexOrThrow(_cursor, "image_animation")
          val _cursorIndexOfImageEffect: Int = getColumnIndexOrThrow(_cursor, "image_effect")
          val _cursorIndexOfImageTransition: Int = getColumnIndexOrThrow(_cursor, "image_transition")
          val _cursorIndexOfImageKeyword: Int = getColumnIndexOrThrow(_cursor, "image_keyword")
          val _cursorIndexOfVideoUrl: Int = getColumnIndexOrThrow(_cursor, "videourl")
          // Capacity comes from the cursor's row count.
          val _result: MutableList<VideoImages> = ArrayList<VideoImages>(_cursor.getCount())
          // Each matching row becomes one entity. For this query the image read below is always
          // null or empty, and both server URLs are always non-null.
          while (_cursor.moveToNext()) {
            val _item: VideoImages
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            val _tmpMainVideoId: String?
            if (_cursor.isNull(_cursorIndexOfMainVideoId)) {
              _tmpMainVideoId = null
            } else {
              _tmpMainVideoId = _cursor.getString(_cursorIndexOfMainVideoId)
            }
            val _tmpImagePrompt: String?
            if (_cursor.isNull(_cursorIndexOfImagePrompt)) {
              _tmpImagePrompt = null
            } else {
              _tmpImagePrompt = _cursor.getString(_cursorIndexOfImagePrompt)
            }
            val _tmpSequence: Int?
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence)
            }
            val _tmpServerImgId: String?
            if (_cursor.isNull(_cursorIndexOfServerImgId)) {
              _tmpServerImgId = null
            } else {
              _tmpServerImgId = _cursor.getString(_cursorIndexOfServerImgId)
            }
            val _tmpServerImgUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerImgUrl)) {
              _tmpServerImgUrl = null
            } else {
              _tmpServerImgUrl = _cursor.getString(_cursorIndexOfServerImgUrl)
            }
            val _tmpAudioTextTime: String?
            if (_cursor.isNull(_cursorIndexOfAudioTextTime)) {
              _tmpAudioTextTime = null
            } else {
              _tmpAudioTextTime = _cursor.getString(_cursorIndexOfAudioTextTime)
            }
            val _tmpAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl)
            }
            val _tmpServerAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerAudioUrl)) {
              _tmpServerAudioUrl = null
            } else {
              _tmpServerAudioUrl = _cursor.getString(_cursorIndexOfServerAudioUrl)
            }
            val _tmpServerVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerVideoUrl)) {
              _tmpServerVideoUrl = null
            } else {
              _tmpServerVideoUrl = _cursor.getString(_cursorIndexOfServerVideoUrl)
            }
            val _tmpStoryPrompt: String?
            if (_cursor.isNull(_cursorIndexOfStoryPrompt)) {
              _tmpStoryPrompt = null
            } else {
              _tmpStoryPrompt = _cursor.getString(_cursorIndexOfStoryPrompt)
            }
            val _tmpImageAnimation: Int?
            if (_cursor.isNull(_cursorIndexOfImageAnimation)) {
              _tmpImageAnimation = null
            } else {
              _tmpImageAnimation = _cursor.getInt(_cursorIndexOfImageAnimation)
            }
            val _tmpImageEffect: String?
            if (_cursor.isNull(_cursorIndexOfImageEffect)) {
              _tmpImageEffect = null
            } else {
              _tmpImageEffect = _cursor.getString(_cursorIndexOfImageEffect)
            }
            val _tmpImageTransition: Int?
            if (_cursor.isNull(_cursorIndexOfImageTransition)) {
              _tmpImageTransition = null
            } else {
              _tmpImageTransition = _cursor.getInt(_cursorIndexOfImageTransition)
            }
            val _tmpImage_keyword: String?
            if (_cursor.isNull(_cursorIndexOfImageKeyword)) {
              _tmpImage_keyword = null
            } else {
              _tmpImage_keyword = _cursor.getString(_cursorIndexOfImageKeyword)
            }
            val _tmpVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl)
            }
            // A new entity is built from the temporaries above, with properties set one by one.
            _item = VideoImages()
            _item.id = _tmpId
            _item.image = _tmpImage
            _item.mainVideoId = _tmpMainVideoId
            _item.imagePrompt = _tmpImagePrompt
            _item.sequence = _tmpSequence
            _item.serverImgId = _tmpServerImgId
            _item.serverImgUrl = _tmpServerImgUrl
            _item.audioTextTime = _tmpAudioTextTime
            _item.audioUrl = _tmpAudioUrl
            _item.serverAudioUrl = _tmpServerAudioUrl
            _item.serverVideoUrl = _tmpServerVideoUrl
            _item.storyPrompt = _tmpStoryPrompt
            _item.imageAnimation = _tmpImageAnimation
            _item.imageEffect = _tmpImageEffect
            _item.imageTransition = _tmpImageTransition
            _item.image_keyword = _tmpImage_keyword
            _item.videoUrl = _tmpVideoUrl
            _result.add(_item)
          }
          // The list is handed back only after finally has closed the cursor and released the
          // query.
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Reads, without changing the table, the images of one video whose server_img_id is NULL or an
   * empty string, and returns them as a list.
   */
  public override suspend fun deleteImagesByVideoId(videoId: Int): List<VideoImages> {
    // Both NULL and "" count as having no server id. A value made only of spaces is neither, so
    // that row is left out.
    val _sql: String = "select * from VideoImages where main_video_id = ? and (server_img_id IS NULL or server_img_id = \"\") "
    // One pooled argument slot, released in the finally block once the rows are copied.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The video id is bound as a long integer.
    _statement.bindLong(_argIndex, videoId.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Runs on Room's query executor without a transaction; the signal ties the query to
    // cancellation of the caller's coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<VideoImages>> {
      public override fun call(): List<VideoImages> {
        // Cursor read in place and closed in finally.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column indices are fixed once per query, and a missing column throws before any row is
          // read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfMainVideoId: Int = getColumnIndexOrThrow(_cursor, "main_video_id")
          val _cursorIndexOfImagePrompt: Int = getColumnIndexOrThrow(_cursor, "prompt")
          val _cursorIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, "sequece")
          val _cursorIndexOfServerImgId: Int = getColumnIndexOrThrow(_cursor, "server_img_id")
          val _cursorIndexOfServerImgUrl: Int = getColumnIndexOrThrow(_cursor, "server_img_url")
          val _cursorIndexOfAudioTextTime: Int = getColumnIndexOrThrow(_cursor, "audio_text_time")
          val _cursorIndexOfAudioUrl: Int = getColumnIndexOrThrow(_cursor, "audio_url")
          val _cursorIndexOfServerAudioUrl: Int = getColumnIndexOrThrow(_cursor, "server_audio_url")
          val _cursorIndexOfServerVideoUrl: Int = getColumnIndexOrThrow(_cursor, "server_video_url")
          val _cursorIndexOfStoryPrompt: Int = getColumnIndexOrThrow(_cursor, "story_prompt")
          val _cursorIndexOfImageAnimation: Int = getColumnIndexOrThrow(_cursor, "image_animation")
          val _cursorIndexOfImageEffect: Int = getColumnIndexOrThrow(_cursor, "image_effect")
          val _cursorIndexOfImageTransition: Int = getColumnIndexOrThrow(_cursor, "image_transition")
          val _cursorIndexOfImageKeyword: Int = getColumnIndexOrThrow(_cursor, "image_keyword")
          val _cursorIndexOfVideoUrl: Int = getColumnIndexOrThrow(_cursor, "videourl")
          // Capacity taken from the cursor's row count.
          val _result: MutableList<VideoImages> = ArrayList<VideoImages>(_cursor.getCount())
          // The loop ends at the last row; with no matches, the returned list is empty.
          while (_cursor.moveToNext()) {
            val _item: VideoImages
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            val _tmpMainVideoId: String?
            if (_cursor.isNull(_cursorIndexOfMainVideoId)) {
              _tmpMainVideoId = null
            } else {
              _tmpMainVideoId = _cursor.getString(_cursorIndexOfMainVideoId)
            }
            val _tmpImagePrompt: String?
            if (_cursor.isNull(_cursorIndexOfImagePrompt)) {
              _tmpImagePrompt = null
            } else {
              _tmpImagePrompt = _cursor.getString(_cursorIndexOfImagePrompt)
            }
            val _tmpSequence: Int?
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence)
            }
            // For this query the server_img_id read here is always null or an empty string, as the
            // filter requires.
            val _tmpServerImgId: String?
            if (_cursor.isNull(_cursorIndexOfServerImgId)) {
              _tmpServerImgId = null
            } else {
              _tmpServerImgId = _cursor.getString(_cursorIndexOfServerImgId)
            }
            val _tmpServerImgUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerImgUrl)) {
              _tmpServerImgUrl = null
            } else {
              _tmpServerImgUrl = _cursor.getString(_cursorIndexOfServerImgUrl)
            }
            val _tmpAudioTextTime: String?
            if (_cursor.isNull(_cursorIndexOfAudioTextTime)) {
              _tmpAudioTextTime = null
            } else {
              _tmpAudioTextTime = _cursor.getString(_cursorIndexOfAudioTextTime)
            }
            val _tmpAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl)
            }
            val _tmpServerAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerAudioUrl)) {
              _tmpServerAudioUrl = null
            } else {
              _tmpServerAudioUrl = _cursor.getString(_cursorIndexOfServerAudioUrl)
            }
            val _tmpServerVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerVideoUrl)) {
              _tmpServerVideoUrl = null
            } else {
              _tmpServerVideoUrl = _cursor.getString(_cursorIndexOfServerVideoUrl)
            }
            val _tmpStoryPrompt: String?
            if (_cursor.isNull(_cursorIndexOfStoryPrompt)) {
              _tmpStoryPrompt = null
            } else {
              _tmpStoryPrompt = _cursor.getString(_cursorIndexOfStoryPrompt)
            }
            val _tmpImageAnimation: Int?
            if (_cursor.isNull(_cursorIndexOfImageAnimation)) {
              _tmpImageAnimation = null
            } else {
              _tmpImageAnimation = _cursor.getInt(_cursorIndexOfImageAnimation)
            }
            val _tmpImageEffect: String?
            if (_cursor.isNull(_cursorIndexOfImageEffect)) {
              _tmpImageEffect = null
            } else {
              _tmpImageEffect = _cursor.getString(_cursorIndexOfImageEffect)
            }
            val _tmpImageTransition: Int?
            if (_cursor.isNull(_cursorIndexOfImageTransition)) {
              _tmpImageTransition = null
            } else {
              _tmpImageTransition = _cursor.getInt(_cursorIndexOfImageTransition)
            }
            val _tmpImage_keyword: String?
            if (_cursor.isNull(_cursorIndexOfImageKeyword)) {
              _tmpImage_keyword = null
            } else {
              _tmpImage_keyword = _cursor.getString(_cursorIndexOfImageKeyword)
            }
            val _tmpVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl)
            }
            // Each row gets its own new entity, filled from the temporaries above.
            _item = VideoImages()
            _item.id = _tmpId
            _item.image = _tmpImage
            _item.mainVideoId = _tmpMainVideoId
            _item.imagePrompt = _tmpImagePrompt
            _item.sequence = _tmpSequence
            _item.serverImgId = _tmpServerImgId
            _item.serverImgUrl = _tmpServerImgUrl
            _item.audioTextTime = _tmpAudioTextTime
            _item.audioUrl = _tmpAudioUrl
            _item.serverAudioUrl = _tmpServerAudioUrl
            _item.serverVideoUrl = _tmpServerVideoUrl
            _item.storyPrompt = _tmpStoryPrompt
            _item.imageAnimation = _tmpImageAnimation
            _item.imageEffect = _tmpImageEffect
            _item.imageTransition = _tmpImageTransition
            _item.image_keyword = _tmpImage_keyword
            _item.videoUrl = _tmpVideoUrl
            _result.add(_item)
          }
          // Every copied row is returned; the table itself is left unchanged.
          return _result
        } finally {
          // The cursor closes and the query goes back to the pool even if reading a row throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every row, across all videos, whose audio_url equals the argument. A null argument is
   * bound as SQL NULL, and audio_url = NULL is never true in SQL, so null always gives an empty
   * list rather than the rows with no audio URL.
   */
  public override suspend fun deleteImagesByUrl(audioUrl: String?): List<VideoImages> {
    val _sql: String = "select * from VideoImages where audio_url=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The binding branches on null because bindString does not take a null value.
    if (audioUrl == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, audioUrl)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // The read runs on Room's query executor with no transaction, and the signal follows
    // cancellation of the caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<VideoImages>> {
      public override fun call(): List<VideoImages> {
        // The cursor is read directly and closed in finally.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Each column index is looked up by name before the row loop.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfMainVideoId: Int = getColumnIndexOrThrow(_cursor, "main_video_id")
          val _cursorIndexOfImagePrompt: Int = getColumnIndexOrThrow(_cursor, "prompt")
          val _cursorIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, "sequece")
          val _cursorIndexOfServerImgId: Int = getColumnIndexOrThrow(_cursor, "server_img_id")
          val _cursorIndexOfServerImgUrl: Int = getColumnIndexOrThrow(_cursor, "server_img_url")
          val _cursorIndexOfAudioTextTime: Int = getColumnIndexOrThrow(_cursor, "audio_text_time")
          val _cursorIndexOfAudioUrl: Int = getColumnIndexOrThrow(_cursor, "audio_url")
          val _cursorIndexOfServerAudioUrl: Int = getColumnIndexOrThrow(_cursor, "server_audio_url")
          val _cursorIndexOfServerVideoUrl: Int = getColumnIndexOrThrow(_cursor, "server_video_url")
          val _cursorIndexOfStoryPrompt: Int = getColumnIndexOrThrow(_cursor, "story_prompt")
          val _cursorIndexOfImageAnimation: Int = getColumnIndexOrThrow(_cursor, "image_animation")
          val _cursorIndexOfImageEffect: Int = getColumnIndexOrThrow(_cursor, "image_effect")
          val _cursorIndexOfImageTransition: Int = getColumnIndexOrThrow(_cursor, "image_transition")
          val _cursorIndexOfImageKeyword: Int = getColumnIndexOrThrow(_cursor, "image_keyword")
          val _cursorIndexOfVideoUrl: Int = getColumnIndexOrThrow(_cursor, "videourl")
          // Sized to the number of matching rows.
          val _result: MutableList<VideoImages> = ArrayList<VideoImages>(_cursor.getCount())
          // No match means no iteration and an empty result.
          while (_cursor.moveToNext()) {
            val _item: VideoImages
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            val _tmpMainVideoId: String?
            if (_cursor.isNull(_cursorIndexOfMainVideoId)) {
              _tmpMainVideoId = null
            } else {
              _tmpMainVideoId = _cursor.getString(_cursorIndexOfMainVideoId)
            }
            val _tmpImagePrompt: String?
            if (_cursor.isNull(_cursorIndexOfImagePrompt)) {
              _tmpImagePrompt = null
            } else {
              _tmpImagePrompt = _cursor.getString(_cursorIndexOfImagePrompt)
            }
            val _tmpSequence: Int?
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence)
            }
            val _tmpServerImgId: String?
            if (_cursor.isNull(_cursorIndexOfServerImgId)) {
              _tmpServerImgId = null
            } else {
              _tmpServerImgId = _cursor.getString(_cursorIndexOfServerImgId)
            }
            val _tmpServerImgUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerImgUrl)) {
              _tmpServerImgUrl = null
            } else {
              _tmpServerImgUrl = _cursor.getString(_cursorIndexOfServerImgUrl)
            }
            val _tmpAudioTextTime: String?
            if (_cursor.isNull(_cursorIndexOfAudioTextTime)) {
              _tmpAudioTextTime = null
            } else {
              _tmpAudioTextTime = _cursor.getString(_cursorIndexOfAudioTextTime)
            }
            // In this query's results audio_url always equals the argument, so it is never null
            // here.
            val _tmpAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl)
            }
            val _tmpServerAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerAudioUrl)) {
              _tmpServerAudioUrl = null
            } else {
              _tmpServerAudioUrl = _cursor.getString(_cursorIndexOfServerAudioUrl)
            }
            val _tmpServerVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerVideoUrl)) {
              _tmpServerVideoUrl = null
            } else {
              _tmpServerVideoUrl = _cursor.getString(_cursorIndexOfServerVideoUrl)
            }
            val _tmpStoryPrompt: String?
            if (_cursor.isNull(_cursorIndexOfStoryPrompt)) {
              _tmpStoryPrompt = null
            } else {
              _tmpStoryPrompt = _cursor.getString(_cursorIndexOfStoryPrompt)
            }
            val _tmpImageAnimation: Int?
            if (_cursor.isNull(_cursorIndexOfImageAnimation)) {
              _tmpImageAnimation = null
            } else {
              _tmpImageAnimation = _cursor.getInt(_cursorIndexOfImageAnimation)
            }
            val _tmpImageEffect: String?
            if (_cursor.isNull(_cursorIndexOfImageEffect)) {
              _tmpImageEffect = null
            } else {
              _tmpImageEffect = _cursor.getString(_cursorIndexOfImageEffect)
            }
            val _tmpImageTransition: Int?
            if (_cursor.isNull(_cursorIndexOfImageTransition)) {
              _tmpImageTransition = null
            } else {
              _tmpImageTransition = _cursor.getInt(_cursorIndexOfImageTransition)
            }
            val _tmpImage_keyword: String?
            if (_cursor.isNull(_cursorIndexOfImageKeyword)) {
              _tmpImage_keyword = null
            } else {
              _tmpImage_keyword = _cursor.getString(_cursorIndexOfImageKeyword)
            }
            val _tmpVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl)
            }
            // Each row is turned into its own VideoImages, populated property by property.
            _item = VideoImages()
            _item.id = _tmpId
            _item.image = _tmpImage
            _item.mainVideoId = _tmpMainVideoId
            _item.imagePrompt = _tmpImagePrompt
            _item.sequence = _tmpSequence
            _item.serverImgId = _tmpServerImgId
            _item.serverImgUrl = _tmpServerImgUrl
            _item.audioTextTime = _tmpAudioTextTime
            _item.audioUrl = _tmpAudioUrl
            _item.serverAudioUrl = _tmpServerAudioUrl
            _item.serverVideoUrl = _tmpServerVideoUrl
            _item.storyPrompt = _tmpStoryPrompt
            _item.imageAnimation = _tmpImageAnimation
            _item.imageEffect = _tmpImageEffect
            _item.imageTransition = _tmpImageTransition
            _item.image_keyword = _tmpImage_keyword
            _item.videoUrl = _tmpVideoUrl
            _result.add(_item)
          }
          // The table is not modified; only the matching rows are returned.
          return _result
        } finally {
          // Released in finally so the pooled query and the cursor are freed on every exit path.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns one row for each distinct audio_url within a video, so the list size counts distinct
   * audio URLs, not images. Example: five rows with audio_url a, a, b, b and NULL give three rows,
   * and the NULLs form one group. The columns that are not grouped take their values from one row
   * of each group, and the query does not say which row.
   */
  public override suspend fun getImageCount(videoId: Int): List<VideoImages> {
    // SELECT * with GROUP BY is accepted by SQLite even though the other columns are not
    // aggregated.
    val _sql: String = "select * from VideoImages where main_video_id=? group by audio_url"
    // One slot, for main_video_id.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, videoId.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Run without a transaction on the query executor, and cancellable through the signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<VideoImages>> {
      public override fun call(): List<VideoImages> {
        // Read in place and closed in finally.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column indices are resolved by name once per query.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfMainVideoId: Int = getColumnIndexOrThrow(_cursor, "main_video_id")
          val _cursorIndexOfImagePrompt: Int = getColumnIndexOrThrow(_cursor, "prompt")
          val _cursorIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, "sequece")
          val _cursorIndexOfServerImgId: Int = getColumnIndexOrThrow(_cursor, "server_img_id")
          val _cursorIndexOfServerImgUrl: Int = getColumnIndexOrThrow(_cursor, "server_img_url")
          val _cursorIndexOfAudioTextTime: Int = getColumnIndexOrThrow(_cursor, "audio_text_time")
          val _cursorIndexOfAudioUrl: Int = getColumnIndexOrThrow(_cursor, "audio_url")
          val _cursorIndexOfServerAudioUrl: Int = getColumnIndexOrThrow(_cursor, "server_audio_url")
          val _cursorIndexOfServerVideoUrl: Int = getColumnIndexOrThrow(_cursor, "server_video_url")
          val _cursorIndexOfStoryPrompt: Int = getColumnIndexOrThrow(_cursor, "story_prompt")
          val _cursorIndexOfImageAnimation: Int = getColumnIndexOrThrow(_cursor, "image_animation")
          val _cursorIndexOfImageEffect: Int = getColumnIndexOrThrow(_cursor, "image_effect")
          val _cursorIndexOfImageTransition: Int = getColumnIndexOrThrow(_cursor, "image_transition")
          val _cursorIndexOfImageKeyword: Int = getColumnIndexOrThrow(_cursor, "image_keyword")
          val _cursorIndexOfVideoUrl: Int = getColumnIndexOrThrow(_cursor, "videourl")
          // Capacity equals the number of groups returned.
          val _result: MutableList<VideoImages> = ArrayList<VideoImages>(_cursor.getCount())
          // One entity is made per group. A video with no images gives an empty list, so the count
          // is zero.
          while (_cursor.moveToNext()) {
            val _item: VideoImages
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            val _tmpMainVideoId: String?
            if (_cursor.isNull(_cursorIndexOfMainVideoId)) {
              _tmpMainVideoId = null
            } else {
              _tmpMainVideoId = _cursor.getString(_cursorIndexOfMainVideoId)
            }
            val _tmpImagePrompt: String?
            if (_cursor.isNull(_cursorIndexOfImagePrompt)) {
              _tmpImagePrompt = null
            } else {
              _tmpImagePrompt = _cursor.getString(_cursorIndexOfImagePrompt)
            }
            val _tmpSequence: Int?
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence)
            }
            val _tmpServerImgId: String?
            if (_cursor.isNull(_cursorIndexOfServerImgId)) {
              _tmpServerImgId = null
            } else {
              _tmpServerImgId = _cursor.getString(_cursorIndexOfServerImgId)
            }
            val _tmpServerImgUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerImgUrl)) {
              _tmpServerImgUrl = null
            } else {
              _tmpServerImgUrl = _cursor.getString(_cursorIndexOfServerImgUrl)
            }
            val _tmpAudioTextTime: String?
            if (_cursor.isNull(_cursorIndexOfAudioTextTime)) {
              _tmpAudioTextTime = null
            } else {
              _tmpAudioTextTime = _cursor.getString(_cursorIndexOfAudioTextTime)
            }
            // Within this result, each element's audio_url is different from every other
            // element's.
            val _tmpAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl)
            }
            val _tmpServerAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerAudioUrl)) {
              _tmpServerAudioUrl = null
            } else {
              _tmpServerAudioUrl = _cursor.getString(_cursorIndexOfServerAudioUrl)
            }
            val _tmpServerVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerVideoUrl)) {
              _tmpServerVideoUrl = null
            } else {
              _tmpServerVideoUrl = _cursor.getString(_cursorIndexOfServerVideoUrl)
            }
            val _tmpStoryPrompt: String?
            if (_cursor.isNull(_cursorIndexOfStoryPrompt)) {
              _tmpStoryPrompt = null
            } else {
              _tmpStoryPrompt = _cursor.getString(_cursorIndexOfStoryPrompt)
            }
            val _tmpImageAnimation: Int?
            if (_cursor.isNull(_cursorIndexOfImageAnimation)) {
              _tmpImageAnimation = null
            } else {
              _tmpImageAnimation = _cursor.getInt(_cursorIndexOfImageAnimation)
            }
            val _tmpImageEffect: String?
            if (_cursor.isNull(_cursorIndexOfImageEffect)) {
              _tmpImageEffect = null
            } else {
              _tmpImageEffect = _cursor.getString(_cursorIndexOfImageEffect)
            }
            val _tmpImageTransition: Int?
            if (_cursor.isNull(_cursorIndexOfImageTransition)) {
              _tmpImageTransition = null
            } else {
              _tmpImageTransition = _cursor.getInt(_cursorIndexOfImageTransition)
            }
            val _tmpImage_keyword: String?
            if (_cursor.isNull(_cursorIndexOfImageKeyword)) {
              _tmpImage_keyword = null
            } else {
              _tmpImage_keyword = _cursor.getString(_cursorIndexOfImageKeyword)
            }
            val _tmpVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl)
            }
            // The entity is created empty and filled from the temporaries above.
            _item = VideoImages()
            _item.id = _tmpId
            _item.image = _tmpImage
            _item.mainVideoId = _tmpMainVideoId
            _item.imagePrompt = _tmpImagePrompt
            _item.sequence = _tmpSequence
            _item.serverImgId = _tmpServerImgId
            _item.serverImgUrl = _tmpServerImgUrl
            _item.audioTextTime = _tmpAudioTextTime
            _item.audioUrl = _tmpAudioUrl
            _item.serverAudioUrl = _tmpServerAudioUrl
            _item.serverVideoUrl = _tmpServerVideoUrl
            _item.storyPrompt = _tmpStoryPrompt
            _item.imageAnimation = _tmpImageAnimation
            _item.imageEffect = _tmpImageEffect
            _item.imageTransition = _tmpImageTransition
            _item.image_keyword = _tmpImage_keyword
            _item.videoUrl = _tmpVideoUrl
            _result.add(_item)
          }
          // The list size is the distinct audio_url count for the video.
          return _result
        } finally {
          // Cursor and query are freed even when mapping fails.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns all images of one video. The SQL has no ORDER BY, so the order is whatever SQLite
   * produces; getImageEffect runs the same filter with ORDER BY sequece.
   */
  public override suspend fun getOrderedImages(videoId: Int): List<VideoImages> {
    val _sql: String = "select * from VideoImages where main_video_id = ?"
    // One slot, for main_video_id.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, videoId.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Runs without a transaction; the signal is tied to cancellation of the calling coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<VideoImages>> {
      public override fun call(): List<VideoImages> {
        // Cursor read without copying and closed in finally.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Indices are fixed before the loop; a missing column throws here.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfMainVideoId: Int = getColumnIndexOrThrow(_cursor, "main_video_id")
          val _cursorIndexOfImagePrompt: Int = getColumnIndexOrThrow(_cursor, "prompt")
          val _cursorIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, "sequece")
          val _cursorIndexOfServerImgId: Int = getColumnIndexOrThrow(_cursor, "server_img_id")
          val _cursorIndexOfServerImgUrl: Int = getColumnIndexOrThrow(_cursor, "server_img_url")
          val _cursorIndexOfAudioTextTime: Int = getColumnIndexOrThrow(_cursor, "audio_text_time")
          val _cursorIndexOfAudioUrl: Int = getColumnIndexOrThrow(_cursor, "audio_url")
          val _cursorIndexOfServerAudioUrl: Int = getColumnIndexOrThrow(_cursor, "server_audio_url")
          val _cursorIndexOfServerVideoUrl: Int = getColumnIndexOrThrow(_cursor, "server_video_url")
          val _cursorIndexOfStoryPrompt: Int = getColumnIndexOrThrow(_cursor, "story_prompt")
          val _cursorIndexOfImageAnimation: Int = getColumnIndexOrThrow(_cursor, "image_animation")
          val _cursorIndexOfImageEffect: Int = getColumnIndexOrThrow(_cursor, "image_effect")
          val _cursorIndexOfImageTransition: Int = getColumnIndexOrThrow(_cursor, "image_transition")
          val _cursorIndexOfImageKeyword: Int = getColumnIndexOrThrow(_cursor, "image_keyword")
          val _cursorIndexOfVideoUrl: Int = getColumnIndexOrThrow(_cursor, "videourl")
          // Sized from the row count.
          val _result: MutableList<VideoImages> = ArrayList<VideoImages>(_cursor.getCount())
          // Rows are taken in the order the cursor yields them, with no sorting in Kotlin.
          while (_cursor.moveToNext()) {
            val _item: VideoImages
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            val _tmpMainVideoId: String?
            if (_cursor.isNull(_cursorIndexOfMainVideoId)) {
              _tmpMainVideoId = null
            } else {
              _tmpMainVideoId = _cursor.getString(_cursorIndexOfMainVideoId)
            }
            val _tmpImagePrompt: String?
            if (_cursor.isNull(_cursorIndexOfImagePrompt)) {
              _tmpImagePrompt = null
            } else {
              _tmpImagePrompt = _cursor.getString(_cursorIndexOfImagePrompt)
            }
            val _tmpSequence: Int?
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence)
            }
            val _tmpServerImgId: String?
            if (_cursor.isNull(_cursorIndexOfServerImgId)) {
              _tmpServerImgId = null
            } else {
              _tmpServerImgId = _cursor.getString(_cursorIndexOfServerImgId)
            }
            val _tmpServerImgUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerImgUrl)) {
              _tmpServerImgUrl = null
            } else {
              _tmpServerImgUrl = _cursor.getString(_cursorIndexOfServerImgUrl)
            }
            val _tmpAudioTextTime: String?
            if (_cursor.isNull(_cursorIndexOfAudioTextTime)) {
              _tmpAudioTextTime = null
            } else {
              _tmpAudioTextTime = _cursor.getString(_cursorIndexOfAudioTextTime)
            }
            val _tmpAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl)
            }
            val _tmpServerAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerAudioUrl)) {
              _tmpServerAudioUrl = null
            } else {
              _tmpServerAudioUrl = _cursor.getString(_cursorIndexOfServerAudioUrl)
            }
            val _tmpServerVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerVideoUrl)) {
              _tmpServerVideoUrl = null
            } else {
              _tmpServerVideoUrl = _cursor.getString(_cursorIndexOfServerVideoUrl)
            }
            val _tmpStoryPrompt: String?
            if (_cursor.isNull(_cursorIndexOfStoryPrompt)) {
              _tmpStoryPrompt = null
            } else {
              _tmpStoryPrompt = _cursor.getString(_cursorIndexOfStoryPrompt)
            }
            val _tmpImageAnimation: Int?
            if (_cursor.isNull(_cursorIndexOfImageAnimation)) {
              _tmpImageAnimation = null
            } else {
              _tmpImageAnimation = _cursor.getInt(_cursorIndexOfImageAnimation)
            }
            val _tmpImageEffect: String?
            if (_cursor.isNull(_cursorIndexOfImageEffect)) {
              _tmpImageEffect = null
            } else {
              _tmpImageEffect = _cursor.getString(_cursorIndexOfImageEffect)
            }
            val _tmpImageTransition: Int?
            if (_cursor.isNull(_cursorIndexOfImageTransition)) {
              _tmpImageTransition = null
            } else {
              _tmpImageTransition = _cursor.getInt(_cursorIndexOfImageTransition)
            }
            val _tmpImage_keyword: String?
            if (_cursor.isNull(_cursorIndexOfImageKeyword)) {
              _tmpImage_keyword = null
            } else {
              _tmpImage_keyword = _cursor.getString(_cursorIndexOfImageKeyword)
            }
            val _tmpVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl)
            }
            // A new VideoImages per row, filled by assignment.
            _item = VideoImages()
            _item.id = _tmpId
            _item.image = _tmpImage
            _item.mainVideoId = _tmpMainVideoId
            _item.imagePrompt = _tmpImagePrompt
            _item.sequence = _tmpSequence
            _item.serverImgId = _tmpServerImgId
            _item.serverImgUrl = _tmpServerImgUrl
            _item.audioTextTime = _tmpAudioTextTime
            _item.audioUrl = _tmpAudioUrl
            _item.serverAudioUrl = _tmpServerAudioUrl
            _item.serverVideoUrl = _tmpServerVideoUrl
            _item.storyPrompt = _tmpStoryPrompt
            _item.imageAnimation = _tmpImageAnimation
            _item.imageEffect = _tmpImageEffect
            _item.imageTransition = _tmpImageTransition
            _item.image_keyword = _tmpImage_keyword
            _item.videoUrl = _tmpVideoUrl
            _result.add(_item)
          }
          // Returned in cursor order, unsorted.
          return _result
        } finally {
          // Closed and released on every exit, including exceptions thrown while mapping.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Reads, without writing, the first images of a video in ascending sequece order, with the
   * second argument capping how many rows come back. Example: sequece values 3, 1 and 2 with
   * sequence 2 return the rows holding 1 and 2. A sequence of 0 returns none, and a negative value
   * removes the cap in SQLite. Rows with a NULL sequece sort first.
   */
  public override suspend fun updateTransition(videoId: Int, sequence: Int):
      List<VideoImages> {
    val _sql: String = "select * from VideoImages where main_video_id = ? order by sequece  ASC limit ? "
    // Two argument slots, bound in placeholder order: main_video_id first, then LIMIT.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, videoId.toLong())
    // Index 2 is the LIMIT placeholder, so sequence acts as a row count, not as a sequece value to
    // match.
    _argIndex = 2
    _statement.bindLong(_argIndex, sequence.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Runs without a transaction, and the signal follows cancellation of the caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<VideoImages>> {
      public override fun call(): List<VideoImages> {
        // Cursor read in place and closed in finally.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column positions are resolved by name before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfMainVideoId: Int = getColumnIndexOrThrow(_cursor, "main_video_id")
          val _cursorIndexOfImagePrompt: Int = getColumnIndexOrThrow(_cursor, "prompt")
          val _cursorIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, "sequece")
          val _cursorIndexOfServerImgId: Int = getColumnIndexOrThrow(_cursor, "server_img_id")
          val _cursorIndexOfServerImgUrl: Int = getColumnIndexOrThrow(_cursor, "server_img_url")
          val _cursorIndexOfAudioTextTime: Int = getColumnIndexOrThrow(_cursor, "audio_text_time")
          val _cursorIndexOfAudioUrl: Int = getColumnIndexOrThrow(_cursor, "audio_url")
          val _cursorIndexOfServerAudioUrl: Int = getColumnIndexOrThrow(_cursor, "server_audio_url")
          val _cursorIndexOfServerVideoUrl: Int = getColumnIndexOrThrow(_cursor, "server_video_url")
          val _cursorIndexOfStoryPrompt: Int = getColumnIndexOrThrow(_cursor, "story_prompt")
          val _cursorIndexOfImageAnimation: Int = getColumnIndexOrThrow(_cursor, "image_animation")
          val _cursorIndexOfImageEffect: Int = getColumnIndexOrThrow(_cursor, "image_effect")
          val _cursorIndexOfImageTransition: Int = getColumnIndexOrThrow(_cursor, "image_transition")
          val _cursorIndexOfImageKeyword: Int = getColumnIndexOrThrow(_cursor, "image_keyword")
          val _cursorIndexOfVideoUrl: Int = getColumnIndexOrThrow(_cursor, "videourl")
          // Capacity is at most the limit passed in.
          val _result: MutableList<VideoImages> = ArrayList<VideoImages>(_cursor.getCount())
          // Rows arrive already sorted by SQLite, so the list keeps the ascending sequece order.
          while (_cursor.moveToNext()) {
            val _item: VideoImages
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            val _tmpMainVideoId: String?
            if (_cursor.isNull(_cursorIndexOfMainVideoId)) {
              _tmpMainVideoId = null
            } else {
              _tmpMainVideoId = _cursor.getString(_cursorIndexOfMainVideoId)
            }
            val _tmpImagePrompt: String?
            if (_cursor.isNull(_cursorIndexOfImagePrompt)) {
              _tmpImagePrompt = null
            } else {
              _tmpImagePrompt = _cursor.getString(_cursorIndexOfImagePrompt)
            }
            val _tmpSequence: Int?
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence)
            }
            val _tmpServerImgId: String?
            if (_cursor.isNull(_cursorIndexOfServerImgId)) {
              _tmpServerImgId = null
            } else {
              _tmpServerImgId = _cursor.getString(_cursorIndexOfServerImgId)
            }
            val _tmpServerImgUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerImgUrl)) {
              _tmpServerImgUrl = null
            } else {
              _tmpServerImgUrl = _cursor.getString(_cursorIndexOfServerImgUrl)
            }
            val _tmpAudioTextTime: String?
            if (_cursor.isNull(_cursorIndexOfAudioTextTime)) {
              _tmpAudioTextTime = null
            } else {
              _tmpAudioTextTime = _cursor.getString(_cursorIndexOfAudioTextTime)
            }
            val _tmpAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl)
            }
            val _tmpServerAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerAudioUrl)) {
              _tmpServerAudioUrl = null
            } else {
              _tmpServerAudioUrl = _cursor.getString(_cursorIndexOfServerAudioUrl)
            }
            val _tmpServerVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerVideoUrl)) {
              _tmpServerVideoUrl = null
            } else {
              _tmpServerVideoUrl = _cursor.getString(_cursorIndexOfServerVideoUrl)
            }
            val _tmpStoryPrompt: String?
            if (_cursor.isNull(_cursorIndexOfStoryPrompt)) {
              _tmpStoryPrompt = null
            } else {
              _tmpStoryPrompt = _cursor.getString(_cursorIndexOfStoryPrompt)
            }
            val _tmpImageAnimation: Int?
            if (_cursor.isNull(_cursorIndexOfImageAnimation)) {
              _tmpImageAnimation = null
            } else {
              _tmpImageAnimation = _cursor.getInt(_cursorIndexOfImageAnimation)
            }
            val _tmpImageEffect: String?
            if (_cursor.isNull(_cursorIndexOfImageEffect)) {
              _tmpImageEffect = null
            } else {
              _tmpImageEffect = _cursor.getString(_cursorIndexOfImageEffect)
            }
            val _tmpImageTransition: Int?
            if (_cursor.isNull(_cursorIndexOfImageTransition)) {
              _tmpImageTransition = null
            } else {
              _tmpImageTransition = _cursor.getInt(_cursorIndexOfImageTransition)
            }
            val _tmpImage_keyword: String?
            if (_cursor.isNull(_cursorIndexOfImageKeyword)) {
              _tmpImage_keyword = null
            } else {
              _tmpImage_keyword = _cursor.getString(_cursorIndexOfImageKeyword)
            }
            val _tmpVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl)
            }
            // Each row gets a fresh entity, filled property by property.
            _item = VideoImages()
            _item.id = _tmpId
            _item.image = _tmpImage
            _item.mainVideoId = _tmpMainVideoId
            _item.imagePrompt = _tmpImagePrompt
            _item.sequence = _tmpSequence
            _item.serverImgId = _tmpServerImgId
            _item.serverImgUrl = _tmpServerImgUrl
            _item.audioTextTime = _tmpAudioTextTime
            _item.audioUrl = _tmpAudioUrl
            _item.serverAudioUrl = _tmpServerAudioUrl
            _item.serverVideoUrl = _tmpServerVideoUrl
            _item.storyPrompt = _tmpStoryPrompt
            _item.imageAnimation = _tmpImageAnimation
            _item.imageEffect = _tmpImageEffect
            _item.imageTransition = _tmpImageTransition
            _item.image_keyword = _tmpImage_keyword
            _item.videoUrl = _tmpVideoUrl
            _result.add(_item)
          }
          // The list is in ascending sequece order and holds no more rows than the limit.
          return _result
        } finally {
          // Freed on every exit, normal or exceptional.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns all images of one video sorted by ascending sequece. In SQLite, NULL sequece rows come
   * first, and rows with equal sequece have no defined order among themselves.
   */
  public override suspend fun getImageEffect(videoId: Int): List<VideoImages> {
    val _sql: String = "select * from VideoImages where main_video_id = ? order by sequece ASC"
    // One slot, for main_video_id.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, videoId.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Read without a transaction and cancellable through the signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<VideoImages>> {
      public override fun call(): List<VideoImages> {
        // Cursor read in place and closed in finally.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column indices are fixed once per query.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfMainVideoId: Int = getColumnIndexOrThrow(_cursor, "main_video_id")
          val _cursorIndexOfImagePrompt: Int = getColumnIndexOrThrow(_cursor, "prompt")
          val _cursorIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, "sequece")
          val _cursorIndexOfServerImgId: Int = getColumnIndexOrThrow(_cursor, "server_img_id")
          val _cursorIndexOfServerImgUrl: Int = getColumnIndexOrThrow(_cursor, "server_img_url")
          val _cursorIndexOfAudioTextTime: Int = getColumnIndexOrThrow(_cursor, "audio_text_time")
          val _cursorIndexOfAudioUrl: Int = getColumnIndexOrThrow(_cursor, "audio_url")
          val _cursorIndexOfServerAudioUrl: Int = getColumnIndexOrThrow(_cursor, "server_audio_url")
          val _cursorIndexOfServerVideoUrl: Int = getColumnIndexOrThrow(_cursor, "server_video_url")
          val _cursorIndexOfStoryPrompt: Int = getColumnIndexOrThrow(_cursor, "story_prompt")
          val _cursorIndexOfImageAnimation: Int = getColumnIndexOrThrow(_cursor, "image_animation")
          val _cursorIndexOfImageEffect: Int = getColumnIndexOrThrow(_cursor, "image_effect")
          val _cursorIndexOfImageTransition: Int = getColumnIndexOrThrow(_cursor, "image_transition")
          val _cursorIndexOfImageKeyword: Int = getColumnIndexOrThrow(_cursor, "image_keyword")
          val _cursorIndexOfVideoUrl: Int = getColumnIndexOrThrow(_cursor, "videourl")
          // Sized from the row count.
          val _result: MutableList<VideoImages> = ArrayList<VideoImages>(_cursor.getCount())
          // The loop follows the sorted order produced by SQLite.
          while (_cursor.moveToNext()) {
            val _item: VideoImages
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            val _tmpMainVideoId: String?
            if (_cursor.isNull(_cursorIndexOfMainVideoId)) {
              _tmpMainVideoId = null
            } else {
              _tmpMainVideoId = _cursor.getString(_cursorIndexOfMainVideoId)
            }
            val _tmpImagePrompt: String?
            if (_cursor.isNull(_cursorIndexOfImagePrompt)) {
              _tmpImagePrompt = null
            } else {
              _tmpImagePrompt = _cursor.getString(_cursorIndexOfImagePrompt)
            }
            // This is the column the query sorts on, so in the returned list non-null sequence
            // values never decrease.
            val _tmpSequence: Int?
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence)
            }
            val _tmpServerImgId: String?
            if (_cursor.isNull(_cursorIndexOfServerImgId)) {
              _tmpServerImgId = null
            } else {
              _tmpServerImgId = _cursor.getString(_cursorIndexOfServerImgId)
            }
            val _tmpServerImgUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerImgUrl)) {
              _tmpServerImgUrl = null
            } else {
              _tmpServerImgUrl = _cursor.getString(_cursorIndexOfServerImgUrl)
            }
            val _tmpAudioTextTime: String?
            if (_cursor.isNull(_cursorIndexOfAudioTextTime)) {
              _tmpAudioTextTime = null
            } else {
              _tmpAudioTextTime = _cursor.getString(_cursorIndexOfAudioTextTime)
            }
            val _tmpAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl)
            }
            val _tmpServerAudioUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerAudioUrl)) {
              _tmpServerAudioUrl = null
            } else {
              _tmpServerAudioUrl = _cursor.getString(_cursorIndexOfServerAudioUrl)
            }
            val _tmpServerVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfServerVideoUrl)) {
              _tmpServerVideoUrl = null
            } else {
              _tmpServerVideoUrl = _cursor.getString(_cursorIndexOfServerVideoUrl)
            }
            val _tmpStoryPrompt: String?
            if (_cursor.isNull(_cursorIndexOfStoryPrompt)) {
              _tmpStoryPrompt = null
            } else {
              _tmpStoryPrompt = _cursor.getString(_cursorIndexOfStoryPrompt)
            }
            val _tmpImageAnimation: Int?
            if (_cursor.isNull(_cursorIndexOfImageAnimation)) {
              _tmpImageAnimation = null
            } else {
              _tmpImageAnimation = _cursor.getInt(_cursorIndexOfImageAnimation)
            }
            val _tmpImageEffect: String?
            if (_cursor.isNull(_cursorIndexOfImageEffect)) {
              _tmpImageEffect = null
            } else {
              _tmpImageEffect = _cursor.getString(_cursorIndexOfImageEffect)
            }
            val _tmpImageTransition: Int?
            if (_cursor.isNull(_cursorIndexOfImageTransition)) {
              _tmpImageTransition = null
            } else {
              _tmpImageTransition = _cursor.getInt(_cursorIndexOfImageTransition)
            }
            val _tmpImage_keyword: String?
            if (_cursor.isNull(_cursorIndexOfImageKeyword)) {
              _tmpImage_keyword = null
            } else {
              _tmpImage_keyword = _cursor.getString(_cursorIndexOfImageKeyword)
            }
            val _tmpVideoUrl: String?
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl)
            }
            // A new entity per row, populated by assignment.
            _item = VideoImages()
            _item.id = _tmpId
            _item.image = _tmpImage
            _item.mainVideoId = _tmpMainVideoId
            _item.imagePrompt = _tmpImagePrompt
            _item.sequence = _tmpSequence
            _item.serverImgId = _tmpServerImgId
            _item.serverImgUrl = _tmpServerImgUrl
            _item.audioTextTime = _tmpAudioTextTime
            _item.audioUrl = _tmpAudioUrl
            _item.serverAudioUrl = _tmpServerAudioUrl
            _item.serverVideoUrl = _tmpServerVideoUrl
            _item.storyPrompt = _tmpStoryPrompt
            _item.imageAnimation = _tmpImageAnimation
            _item.imageEffect = _tmpImageEffect
            _item.imageTransition = _tmpImageTransition
            _item.image_keyword = _tmpImage_keyword
            _item.videoUrl = _tmpVideoUrl
            _result.add(_item)
          }
          // Returned in ascending sequece order.
          return _result
        } finally {
          // Cursor and pooled query are freed even if mapping throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Selects, across all videos, the rows whose image text begins with content. SQLite's LIKE
   * ignores ASCII case by default, so an image starting with CONTENT also matches. A NULL image
   * never matches.
   */
  public override suspend fun getAllImages(): List<VideoImages> {
    // 'content' || '%' joins into the pattern content%, where % matches any remainder, including
    // none.
    val _sql: String = "SELECT * FROM VideoImages WHERE image LIKE 'content' || '%'"
    // Zero argument slots, because the pattern is written into the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Hands the database and this query to GetVideoImagesCallable1, whose result becomes the
    // returned list. As in the other reads, there is no transaction and the signal is tied to
    // cancellation of the caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, GetVideoImagesCallable1(__db, _statement))
  }
}
