/*
 * Reads every row returned by a prepared query into a list of VideoImages objects, one per row, in
 * cursor order. call() takes the database from the VideoMainDao_Impl's __db field and looks up all
 * column indexes once. It then walks the cursor from start to end, and its finally block closes
 * the cursor and releases the query. An empty result yields an empty list, never null.
 */
package com.bribetra.video.database.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.bribetra.video.database.models.entity.VideoImages
import java.util.concurrent.Callable

/**
 * This Callable's only state is the DAO implementation and the query, both supplied by the caller,
 * and since the query is released after one run, each instance runs once.
 */
internal class VideoImagesListQuery(
    private val daoImpl: VideoMainDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<ArrayList<VideoImages>> {
    /**
     * Rows come back in the order the cursor yields them, so the query's SQL, not this method,
     * decides the ordering.
     */
    public override fun call(): ArrayList<VideoImages> {
        val _db: RoomDatabase = daoImpl.__db
        val _query: RoomSQLiteQuery = query
        // The cursor starts before the first row, which is why the loop below can call moveToNext
        // from its very first pass.
        val _cursor: Cursor = DBUtil.query(_db, _query, false)
        try {
            // Indexes are resolved once, outside the loop, so each row costs only the reads, and a
            // missing column throws before any row is read.
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "image")
            val _cursorIndexOfMainVideoId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "main_video_id")
            // The column prompt fills imagePrompt and the column sequece fills sequence, and each
            // lookup needs the exact column name as it appears in the result.
            val _cursorIndexOfImagePrompt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt")
            val _cursorIndexOfSequence: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sequece")
            val _cursorIndexOfServerImgId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "server_img_id")
            val _cursorIndexOfServerImgUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "server_img_url")
            val _cursorIndexOfAudioTextTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "audio_text_time")
            val _cursorIndexOfAudioUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url")
            val _cursorIndexOfServerAudioUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "server_audio_url")
            val _cursorIndexOfServerVideoUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "server_video_url")
            val _cursorIndexOfStoryPrompt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "story_prompt")
            val _cursorIndexOfImageAnimation: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "image_animation")
            val _cursorIndexOfImageEffect: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "image_effect")
            val _cursorIndexOfImageTransition: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "image_transition")
            val _cursorIndexOfImageKeyword: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "image_keyword")
            // The column videourl, with no underscore, fills videoUrl, while server_video_url
            // fills serverVideoUrl.
            val _cursorIndexOfVideoUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl")
            // Capacity comes from getCount so the list does not grow during the loop. An empty
            // result has a count of 0 and gives an empty list.
            val _result: ArrayList<VideoImages> = ArrayList<VideoImages>(_cursor.getCount())
            // moveToNext returns false after the last row, which ends the loop, and with no rows
            // the body never runs.
            while (_cursor.moveToNext()) {
                val _item: VideoImages
                _item = VideoImages()
                // Here id is read with getInt, not getLong, and without a null check, so
                // VideoImages carries an Int id, unlike VideoMain's Long.
                _item.id = _cursor.getInt(_cursorIndexOfId)
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _item.image = null
                } else {
                    _item.image = _cursor.getString(_cursorIndexOfImage)
                }
                if (_cursor.isNull(_cursorIndexOfMainVideoId)) {
                    _item.mainVideoId = null
                } else {
                    _item.mainVideoId = _cursor.getString(_cursorIndexOfMainVideoId)
                }
                if (_cursor.isNull(_cursorIndexOfImagePrompt)) {
                    _item.imagePrompt = null
                } else {
                    _item.imagePrompt = _cursor.getString(_cursorIndexOfImagePrompt)
                }
                if (_cursor.isNull(_cursorIndexOfSequence)) {
                    _item.sequence = null
                } else {
                    _item.sequence = _cursor.getInt(_cursorIndexOfSequence)
                }
                if (_cursor.isNull(_cursorIndexOfServerImgId)) {
                    _item.serverImgId = null
                } else {
                    _item.serverImgId = _cursor.getString(_cursorIndexOfServerImgId)
                }
                if (_cursor.isNull(_cursorIndexOfServerImgUrl)) {
                    _item.serverImgUrl = null
                } else {
                    _item.serverImgUrl = _cursor.getString(_cursorIndexOfServerImgUrl)
                }
                if (_cursor.isNull(_cursorIndexOfAudioTextTime)) {
                    _item.audioTextTime = null
                } else {
                    _item.audioTextTime = _cursor.getString(_cursorIndexOfAudioTextTime)
                }
                if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                    _item.audioUrl = null
                } else {
                    _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl)
                }
                if (_cursor.isNull(_cursorIndexOfServerAudioUrl)) {
                    _item.serverAudioUrl = null
                } else {
                    _item.serverAudioUrl = _cursor.getString(_cursorIndexOfServerAudioUrl)
                }
                if (_cursor.isNull(_cursorIndexOfServerVideoUrl)) {
                    _item.serverVideoUrl = null
                } else {
                    _item.serverVideoUrl = _cursor.getString(_cursorIndexOfServerVideoUrl)
                }
                if (_cursor.isNull(_cursorIndexOfStoryPrompt)) {
                    _item.storyPrompt = null
                } else {
                    _item.storyPrompt = _cursor.getString(_cursorIndexOfStoryPrompt)
                }
                // imageAnimation and imageTransition are integer columns read with getInt, while
                // imageEffect, between them, is a string.
                if (_cursor.isNull(_cursorIndexOfImageAnimation)) {
                    _item.imageAnimation = null
                } else {
                    _item.imageAnimation = _cursor.getInt(_cursorIndexOfImageAnimation)
                }
                if (_cursor.isNull(_cursorIndexOfImageEffect)) {
                    _item.imageEffect = null
                } else {
                    _item.imageEffect = _cursor.getString(_cursorIndexOfImageEffect)
                }
                if (_cursor.isNull(_cursorIndexOfImageTransition)) {
                    _item.imageTransition = null
                } else {
                    _item.imageTransition = _cursor.getInt(_cursorIndexOfImageTransition)
                }
                if (_cursor.isNull(_cursorIndexOfImageKeyword)) {
                    _item.image_keyword = null
                } else {
                    _item.image_keyword = _cursor.getString(_cursorIndexOfImageKeyword)
                }
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _item.videoUrl = null
                } else {
                    _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl)
                }
                // Each row gets its own new VideoImages, so list entries share no state.
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            // The query goes back to Room here, but the list has already been fully built and
            // stays valid for the caller.
            query.release()
        }
    }
}
