/*
 * Bundles nine float image adjustments and an optional ToneCurve into one value that can travel
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel form a pair: the floats go
 * out and come back in one fixed order, then the curve follows as a nested Parcelable. As a data
 * class it gets equals, hashCode and copy over all ten properties, and ToneCurve's own equals
 * makes the curve compare by content.
 */
package com.bribetra.video.studio.gles.shader.filter.pack

import android.os.Parcel
import android.os.Parcelable

import com.bribetra.video.studio.gles.shader.filter.tonecurve.ToneCurve

data class PackFilter(
        var intensity: Float = 0f,
        var brightness: Float = 0f,
        var contrast: Float = 0f,

        var saturation: Float = 0f,

        var warmth: Float = 0f,

        var tint: Float = 0f,

        var gamma: Float = 0f,

        var vibrant: Float = 0f,

        var sepia: Float = 0f,

        var toneCurve: ToneCurve? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(intensity)
        parcel.writeFloat(brightness)
        parcel.writeFloat(contrast)
        parcel.writeFloat(saturation)
        parcel.writeFloat(warmth)
        parcel.writeFloat(tint)
        parcel.writeFloat(gamma)
        parcel.writeFloat(vibrant)
        parcel.writeFloat(sepia)
        parcel.writeParcelable(toneCurve, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on PackFilter, which
     * is where Parcel looks for the Creator.
     */
    companion object CREATOR : Parcelable.Creator<PackFilter> {
        override fun createFromParcel(parcel: Parcel): PackFilter {
            // Arguments fill the constructor by position, so the nine reads land on intensity
            // through sepia only because writeToParcel wrote them in that order; reordering either
            // side swaps values without error.
            return PackFilter(
                    parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
                    parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
                    parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
                    parcel.readParcelable(ToneCurve::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PackFilter?> {
            return arrayOfNulls(size)
        }
    }
}
