/*
 * Carries image paths, a reset flag and an optional VideoMain through an Android Parcel.
 * writeToParcel writes them in the order list, flag, object, and the Parcel constructor, reached
 * through CREATOR, must read them back in that same order.
 */
package com.bribetra.video.database.models.dataClass

import android.os.Parcel
import android.os.Parcelable
import com.bribetra.video.database.models.entity.VideoMain

data class TempImageDataClass(var imagePaths: ArrayList<String>, var isFromResetTable: Boolean = false, var videoMainData: VideoMain? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList() ?: ArrayList(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(VideoMain::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(imagePaths)
        // The flag is stored as a single byte, and reading treats any nonzero byte as true.
        parcel.writeByte(if (isFromResetTable) 1 else 0)
        parcel.writeParcelable(videoMainData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TempImageDataClass> {
        override fun createFromParcel(parcel: Parcel): TempImageDataClass {
            return TempImageDataClass(parcel)
        }

        override fun newArray(size: Int): Array<TempImageDataClass?> {
            return arrayOfNulls(size)
        }
    }
}
