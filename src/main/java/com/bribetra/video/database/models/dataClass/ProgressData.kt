package com.bribetra.video.database.models.dataClass

/**
 * delayTime defaults to 0; progress and progressMes must always be supplied.
 */
data class ProgressData(
    val delayTime:Long=0,
   val progress: Int,
   var progressMes:String,
)
