package com.facebook

import android.content.Intent

import com.facebook.internal.CallbackManagerImpl

interface CallbackManager {
  /**
   * Handle all activity results that should be handled by the SDK
   *
   * @param requestCode The request code of the activity result
   * @param resultCode The result code of the activity result
   * @param data The result data of the activity result
   * @return Whether the SDK handled the activity result
   */
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

  /**
   * Each call returns a new CallbackManagerImpl.
   */
  object Factory {
    /** Create a new CallbackManager */
    @JvmStatic
    fun create(): CallbackManager {
      return CallbackManagerImpl()
    }
  }

  /**
   * Groups the three values of an activity result. data is null when the result carried no intent.
   */
  data class ActivityResultParameters constructor(
      val requestCode: Int,
      val resultCode: Int,
      val data: Intent?,
  )
}
