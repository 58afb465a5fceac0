/*
 * Image metadata; animation and transition are Ints, effect and keyword are Strings, all nullable.
 */
package com.bribetra.video.database.models.dataClass

data class VideoImageMeta(
  val image_animation: Int?,
  val image_transition: Int?,
  val image_effect: String?,
  val image_keyword: String?
)
