/*
 * Gson type token for reading a nullable list of nullable ImageVideoModelClass entries from JSON.
 */
package com.bribetra.video.viewModel

import com.bribetra.video.database.models.dataClass.ImageVideoModelClass
import com.google.gson.reflect.TypeToken

class StartProcessSetStringToArray : TypeToken<ArrayList<ImageVideoModelClass?>?>()
