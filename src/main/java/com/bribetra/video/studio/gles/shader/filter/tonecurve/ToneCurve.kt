/*
 * Holds four optional arrays of PointF control points and moves them through a Parcel. The only
 * constructor reads from a Parcel, so instances are built by CREATOR or by other code that has
 * parcel data at hand. equals and hashCode compare array contents rather than array identity, so
 * two curves read from the same parcel data are equal and hash alike. toString prints every point
 * for logging.
 */
package com.bribetra.video.studio.gles.shader.filter.tonecurve

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable

import java.util.Arrays

/**
 * Control points of the combined RGB curve and of the red, green and blue curves.
 */
class ToneCurve(parcel: Parcel) : Parcelable {

    /**
     * Initializers run top to bottom, so these four reads must stay in the same order as the
     * writes in writeToParcel; createTypedArray gives null when a null array was written, which is
     * why each curve is nullable.
     */
    val rgbCurve: Array<PointF>? = parcel.createTypedArray(PointF.CREATOR)
    val redCurve: Array<PointF>? = parcel.createTypedArray(PointF.CREATOR)
    val greenCurve: Array<PointF>? = parcel.createTypedArray(PointF.CREATOR)
    val blueCurve: Array<PointF>? = parcel.createTypedArray(PointF.CREATOR)

    /**
     * A null curve is written as a marker that createTypedArray turns back into null, so nullness
     * survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedArray(rgbCurve, flags)
        parcel.writeTypedArray(redCurve, flags)
        parcel.writeTypedArray(greenCurve, flags)
        parcel.writeTypedArray(blueCurve, flags)
    }

    /**
     * Two curves match only when, for each of the four arrays, both are null or Arrays.equals
     * finds the same elements in the same order; a null array never equals an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (javaClass != other?.javaClass) {
            return false
        } else {
            other as ToneCurve
            if (this.rgbCurve != null) {
                if (other.rgbCurve == null) return false
                if (!Arrays.equals(this.rgbCurve, other.rgbCurve)) return false
            } else {
                if (other.rgbCurve != null) return false
            }
            if (this.redCurve != null) {
                if (other.redCurve == null) return false
                if (!Arrays.equals(this.redCurve, other.redCurve)) return false
            } else {
                if (other.redCurve != null) return false
            }
            if (this.greenCurve != null) {
                if (other.greenCurve == null) return false
                if (!Arrays.equals(this.greenCurve, other.greenCurve)) return false
            } else {
                if (other.greenCurve != null) return false
            }
            if (this.blueCurve != null) {
                if (other.blueCurve == null) return false
                if (!Arrays.equals(this.blueCurve, other.blueCurve)) return false
            } else {
                if (other.blueCurve != null) return false
            }
        }
        return true
    }

    /**
     * Mixes the four content hashes with the 31 multiplier, using 0 for a null array, so equal
     * curves always hash alike; with all four null the result is 0, and with all four empty it is
     * 30784.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (if (rgbCurve != null) Arrays.hashCode(rgbCurve) else 0)
        result = 31 * result + (if (redCurve != null) Arrays.hashCode(redCurve) else 0)
        result = 31 * result + (if (greenCurve != null) Arrays.hashCode(greenCurve) else 0)
        result = 31 * result + (if (blueCurve != null) Arrays.hashCode(blueCurve) else 0)
        return result
    }

    override fun toString(): String {
        return "ToneCurve(rgb=${Arrays.toString(rgbCurve)}, r=${Arrays.toString(redCurve)}, g=${Arrays.toString(greenCurve)}, b=${Arrays.toString(blueCurve)})"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field of ToneCurve, the form Android's Parcel
         * looks up when it reads a ToneCurve.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ToneCurve> = object : Parcelable.Creator<ToneCurve> {
            override fun createFromParcel(parcel: Parcel): ToneCurve {
                return ToneCurve(parcel)
            }

            override fun newArray(size: Int): Array<ToneCurve?> {
                return arrayOfNulls(size)
            }
        }
    }
}
