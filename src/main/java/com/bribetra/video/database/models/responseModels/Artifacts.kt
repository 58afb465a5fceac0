/*
 * Gson-mapped holder for one generated artifact's base64 payload, seed and finish reason; each
 * field is nullable and starts as null.
 */
package com.bribetra.video.database.models.responseModels

import com.google.gson.annotations.SerializedName

data class Artifacts(
    @SerializedName("base64")
    var base64: String? = null,
    @SerializedName("seed")
    var seed: Long? = null,
    @SerializedName("finishReason")
    var finishReason: String? = null
){
    /**
     * Prints the whole base64 string, so the output grows with the payload.
     */
    override fun toString(): String {
        return "Artifacts(base64=${base64}, seed=${seed}, finishReason=${finishReason})"
    }
}
