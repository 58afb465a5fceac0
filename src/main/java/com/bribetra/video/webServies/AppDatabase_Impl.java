/*
 * Provides Room-managed SQLite storage for two tables, VideoImages and VideoMain, and hands out
 * one DAO for each. createOpenHelper plugs a RoomOpenHelper delegate into the configured
 * open-helper factory. That delegate creates the tables on a new file, drops them on a destructive
 * migration, and checks on open that the on-disk schema matches the expected columns. It also
 * forwards create, open and destructive-migration events to the registered callbacks. The
 * invalidation tracker watches both tables, clearAllTables empties both in one transaction, and
 * each DAO is built lazily once per database instance and then reused.
 */
package com.bribetra.video.webServies;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bribetra.video.database.dao.VideoImagesDao;
import com.bribetra.video.database.dao.VideoImagesDao_Impl;
import com.bribetra.video.database.dao.VideoMainDao;
import com.bribetra.video.database.dao.VideoMainDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The CREATE statements, the column maps in onValidateSchema and the identity hash all describe
 * one schema, so changing a column in one place without the others makes the validation check fail
 * when the file is opened.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Set lazily by videoImagesDao(); volatile so a thread reading it outside the lock sees a fully
   * constructed instance published by another thread.
   */
  public volatile VideoImagesDao_Impl videoImagesDao;

  /**
   * Set lazily by videoMainDao(), under the same volatile and double-checked locking rules as
   * videoImagesDao.
   */
  public volatile VideoMainDao_Impl videoMainDao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 3 is the schema version Room compares with the file's stored version to decide whether to
    // migrate; the two strings after the delegate are the identity hash checked against
    // room_master_table and a legacy hash accepted for older files.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated call harmless; id is an AUTOINCREMENT primary key, so
        // SQLite does not hand a deleted row's id to a new row, and every other column accepts
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VideoImages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `main_video_id` TEXT, `prompt` TEXT, `sequece` INTEGER, `server_img_id` TEXT, `server_img_url` TEXT, `audio_text_time` TEXT, `audio_url` TEXT, `server_audio_url` TEXT, `server_video_url` TEXT, `story_prompt` TEXT, `image_animation` INTEGER, `image_effect` TEXT, `image_transition` INTEGER, `image_keyword` TEXT, `videourl` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VideoMain` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` TEXT, `user_prompt` TEXT, `story_prompt` TEXT, `final_url` TEXT, `voice_id` TEXT, `duration` TEXT, `bg_music_url` TEXT, `voice_stability` TEXT, `voice_similarity_boost` TEXT, `background_music_volume` REAL, `voiceover_volume` REAL, `font_name` TEXT, `color_code` TEXT, `folder_name` TEXT, `date` TEXT, `isAWSVoice` TEXT, `img_style` TEXT, `server_video_id` TEXT, `server_bg_music_url` TEXT, `user_id` TEXT, `music_id` TEXT, `name` TEXT, `voice_type` TEXT, `server_url` TEXT, `title_x_pos` REAL, `title_y_pos` REAL, `style_camera_motion` TEXT, `style_camera_motion_strength` REAL, `style_cfg_scale` REAL, `style_id` INTEGER, `style_ken_burns` INTEGER, `style_lora_name` TEXT, `style_lora_weight` REAL, `style_model` TEXT, `style_name` TEXT, `style_negative_prompt` TEXT, `style_prompt` TEXT, `style_sddata_id` TEXT, `style_seed` INTEGER, `video_sequence` INTEGER, `style_steps` INTEGER, `style_width` INTEGER, `style_height` INTEGER, `sd_data` TEXT)");
        // room_master_table keeps a single row under key 42; INSERT OR REPLACE overwrites that
        // row, so a later open can compare the stored hash with the one passed to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc9215f2339af1d603444ea733eded1a')");
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        // Used for a destructive migration: both tables and all their rows are dropped before the
        // callbacks are told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `VideoImages`");
        db.execSQL("DROP TABLE IF EXISTS `VideoMain`");
        // mCallbacks is null when no callback was registered, hence the null check; onCreate and
        // onOpen follow the same pattern.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public final void onCreate(final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new file, so callbacks see the freshly created, empty
        // tables.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is assigned before internalInitInvalidationTracker(db) runs and before any
        // callback receives the database.
        AppDatabase_Impl.this.mDatabase = db;
        // Prepares the change-tracking state on this connection that the InvalidationTracker from
        // createInvalidationTracker needs to notify observers of VideoImages and VideoMain.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before any migration step runs; none of the tables
        // created here is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Capacity 17 matches the 17 VideoImages columns; each Column gives name, type, not-null
        // flag, primary-key position (1 for id, 0 otherwise) and no default value.
        final HashMap<String, TableInfo.Column> _columnsVideoImages = new HashMap<String, TableInfo.Column>(17);
        _columnsVideoImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVideoImages.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsVideoImages.put("main_video_id", new TableInfo.Column("main_video_id", "TEXT", false, 0, null, 1));
        _columnsVideoImages.put("prompt", new TableInfo.Column("prompt", "TEXT", false, 0, null, 1));
        _columnsVideoImages.put("sequece", new TableInfo.Column("sequece", "INTEGER", false, 0, null, 1));
        _columnsVideoImages.put("server_img_id", new TableInfo.Column("server_img_id", "TEXT", false, 0, null, 1));
        _columnsVideoImages.put("server_img_url", new TableInfo.Column("server_img_url", "TEXT", false, 0, null, 1));
        _columnsVideoImages.put("audio_text_time", new TableInfo.Column("audio_text_time", "TEXT", false, 0, null, 1));
        _columnsVideoImages.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0, null, 1));
        _columnsVideoImages.put("server_audio_url", new TableInfo.Column("server_audio_url", "TEXT", false, 0, null, 1));
        _columnsVideoImages.put("server_video_url", new TableInfo.Column("server_video_url", "TEXT", false, 0, null, 1));
        _columnsVideoImages.put("story_prompt", new TableInfo.Column("story_prompt", "TEXT", false, 0, null, 1));
        _columnsVideoImages.put("image_animation", new TableInfo.Column("image_animation", "INTEGER", false, 0, null, 1));
        _columnsVideoImages.put("image_effect", new TableInfo.Column("image_effect", "TEXT", false, 0, null, 1));
        _columnsVideoImages.put("image_transition", new TableInfo.Column("image_transition", "INTEGER", false, 0, null, 1));
        _columnsVideoImages.put("image_keyword", new TableInfo.Column("image_keyword", "TEXT", false, 0, null, 1));
        _columnsVideoImages.put("videourl", new TableInfo.Column("videourl", "TEXT", false, 0, null, 1));
        // Empty sets mean the file must have no foreign keys or indices on this table either, or
        // the equality check below fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoImages = new TableInfo("VideoImages", _columnsVideoImages, _foreignKeysVideoImages, _indicesVideoImages);
        // TableInfo.read reads the real table definition from the file; equals compares columns,
        // foreign keys and indices. For example, if the file's sequece column were TEXT rather
        // than INTEGER, the check fails and the message shows both descriptions.
        final TableInfo _existingVideoImages = TableInfo.read(db, "VideoImages");
        if (!_infoVideoImages.equals(_existingVideoImages)) {
          // The first table that differs ends validation, so VideoMain is not checked when
          // VideoImages already fails; a false result makes RoomOpenHelper refuse the open with
          // this text.
          return new RoomOpenHelper.ValidationResult(false, "VideoImages(com.bribetra.video.database.models.entity.VideoImages).\n"
                  + " Expected:\n" + _infoVideoImages + "\n"
                  + " Found:\n" + _existingVideoImages);
        }
        // Capacity 45 matches the 45 VideoMain columns; as with VideoImages, only id is not-null
        // and part of the primary key.
        final HashMap<String, TableInfo.Column> _columnsVideoMain = new HashMap<String, TableInfo.Column>(45);
        _columnsVideoMain.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVideoMain.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("user_prompt", new TableInfo.Column("user_prompt", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("story_prompt", new TableInfo.Column("story_prompt", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("final_url", new TableInfo.Column("final_url", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("voice_id", new TableInfo.Column("voice_id", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("bg_music_url", new TableInfo.Column("bg_music_url", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("voice_stability", new TableInfo.Column("voice_stability", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("voice_similarity_boost", new TableInfo.Column("voice_similarity_boost", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("background_music_volume", new TableInfo.Column("background_music_volume", "REAL", false, 0, null, 1));
        _columnsVideoMain.put("voiceover_volume", new TableInfo.Column("voiceover_volume", "REAL", false, 0, null, 1));
        _columnsVideoMain.put("font_name", new TableInfo.Column("font_name", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("color_code", new TableInfo.Column("color_code", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("folder_name", new TableInfo.Column("folder_name", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("isAWSVoice", new TableInfo.Column("isAWSVoice", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("img_style", new TableInfo.Column("img_style", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("server_video_id", new TableInfo.Column("server_video_id", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("server_bg_music_url", new TableInfo.Column("server_bg_music_url", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("music_id", new TableInfo.Column("music_id", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("voice_type", new TableInfo.Column("voice_type", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("server_url", new TableInfo.Column("server_url", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("title_x_pos", new TableInfo.Column("title_x_pos", "REAL", false, 0, null, 1));
        _columnsVideoMain.put("title_y_pos", new TableInfo.Column("title_y_pos", "REAL", false, 0, null, 1));
        _columnsVideoMain.put("style_camera_motion", new TableInfo.Column("style_camera_motion", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("style_camera_motion_strength", new TableInfo.Column("style_camera_motion_strength", "REAL", false, 0, null, 1));
        _columnsVideoMain.put("style_cfg_scale", new TableInfo.Column("style_cfg_scale", "REAL", false, 0, null, 1));
        _columnsVideoMain.put("style_id", new TableInfo.Column("style_id", "INTEGER", false, 0, null, 1));
        _columnsVideoMain.put("style_ken_burns", new TableInfo.Column("style_ken_burns", "INTEGER", false, 0, null, 1));
        _columnsVideoMain.put("style_lora_name", new TableInfo.Column("style_lora_name", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("style_lora_weight", new TableInfo.Column("style_lora_weight", "REAL", false, 0, null, 1));
        _columnsVideoMain.put("style_model", new TableInfo.Column("style_model", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("style_name", new TableInfo.Column("style_name", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("style_negative_prompt", new TableInfo.Column("style_negative_prompt", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("style_prompt", new TableInfo.Column("style_prompt", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("style_sddata_id", new TableInfo.Column("style_sddata_id", "TEXT", false, 0, null, 1));
        _columnsVideoMain.put("style_seed", new TableInfo.Column("style_seed", "INTEGER", false, 0, null, 1));
        _columnsVideoMain.put("video_sequence", new TableInfo.Column("video_sequence", "INTEGER", false, 0, null, 1));
        _columnsVideoMain.put("style_steps", new TableInfo.Column("style_steps", "INTEGER", false, 0, null, 1));
        _columnsVideoMain.put("style_width", new TableInfo.Column("style_width", "INTEGER", false, 0, null, 1));
        _columnsVideoMain.put("style_height", new TableInfo.Column("style_height", "INTEGER", false, 0, null, 1));
        _columnsVideoMain.put("sd_data", new TableInfo.Column("sd_data", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoMain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoMain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoMain = new TableInfo("VideoMain", _columnsVideoMain, _foreignKeysVideoMain, _indicesVideoMain);
        // Read from the file and compared in the same way as VideoImages; a missing table also
        // produces a mismatch here.
        final TableInfo _existingVideoMain = TableInfo.read(db, "VideoMain");
        if (!_infoVideoMain.equals(_existingVideoMain)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoMain(com.bribetra.video.database.models.entity.VideoMain).\n"
                  + " Expected:\n" + _infoVideoMain + "\n"
                  + " Found:\n" + _existingVideoMain);
        }
        // Reached only when both tables match their expected definitions exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dc9215f2339af1d603444ea733eded1a", "2f181fefb35ded227928d8e16f2ad05b");
    // Uses the context and database name from the Room configuration, so the helper opens the file
    // chosen when the database was built.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    // The open callback is set on the builder before build() makes the configuration, so the helper
    // built from it carries this delegate.
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory from config picks the SQLite implementation, but every open still runs through
    // the callback set above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views, so only the two named
    // tables are tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VideoImages","VideoMain");
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the spec map is not read and each call returns a new
    // empty list.
    return new ArrayList<>();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration needs a spec class.
    return new HashSet<>();
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, so neither one needs a type converter class supplied to the
    // builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VideoImagesDao.class, Collections.emptyList());
    _typeConvertersMap.put(VideoMainDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below
    // block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction, so either both tables are emptied or, if an exception
      // occurs, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `VideoImages`");
      _db.execSQL("DELETE FROM `VideoMain`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction is in finally so the transaction is always closed; if
      // setTransactionSuccessful was not reached, the deletes roll back.
      super.endTransaction();
      // A full WAL checkpoint copies committed pages back into the main file before compaction;
      // the cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when this call is nested inside a caller's transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final VideoImagesDao videoImagesDao() {
    // Double-checked locking: the unlocked read handles the common case, and the second check
    // under the lock stops two threads from each building a DAO.
    if (videoImagesDao != null) {
      return videoImagesDao;
    } else {
      synchronized(this) {
        if(videoImagesDao == null) {
          // Built with this database as its argument; once assigned, the same instance is returned
          // on every later call.
          videoImagesDao = new VideoImagesDao_Impl(this);
        }
        return videoImagesDao;
      }
    }
  }

  @Override
  public final VideoMainDao videoMainDao() {
    // Same lazy, lock-guarded pattern as videoImagesDao(), using its own field, so the two DAOs
    // are created independently.
    if (videoMainDao != null) {
      return videoMainDao;
    } else {
      synchronized(this) {
        if(videoMainDao == null) {
          videoMainDao = new VideoMainDao_Impl(this);
        }
        return videoMainDao;
      }
    }
  }
}
