package com.bribetra.video.database.models.dataClass

/**
 * deleyTime defaults to 0; progress and progressMes must always be supplied.
 */
data class ProgressData(
    val deleyTime:Long=0,
   val progress: Int,
   var progressMes:String,
)
