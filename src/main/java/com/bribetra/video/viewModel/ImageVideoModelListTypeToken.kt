/*
 * Captures the generic ArrayList<ImageVideoModelClass> type so Gson can deserialize lists of it.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.ImageVideoModelClass
import com.google.gson.reflect.TypeToken

class ImageVideoModelListTypeToken : TypeToken<ArrayList<ImageVideoModelClass>>()
