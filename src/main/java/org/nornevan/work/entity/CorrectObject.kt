/*
 * Carries an order number, a correct code and a gained score through Android Parcels. Each
 * nullable field is written as a 1/0 presence flag, followed by the value only when present.
 */
package org.nornevan.work.entity

import android.os.Parcel
import android.os.Parcelable

data class CorrectObject(var orderNumber: Int? = 0, var correct: Int? = 0, var gainScore: Float? = 0f) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: orderNumber=3, correct=null, gainScore=2.5f writes 1, 3, 0, 1, 2.5 in that
        // order.
        if (orderNumber != null) {
            parcel.writeInt(1)
            parcel.writeInt(orderNumber!!)
        } else
            parcel.writeInt(0)
        if (correct != null) {
            parcel.writeInt(1)
            parcel.writeInt(correct!!)
        } else parcel.writeInt(0)
        if (gainScore != null) {
            parcel.writeInt(1)
            parcel.writeFloat(gainScore!!)
        } else
            parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<CorrectObject> {
        override fun createFromParcel(parcel: Parcel): CorrectObject {
            // Each flag is read before its value, so a 0 flag yields null without consuming a
            // value slot.
            return CorrectObject(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readFloat() else null
            )
        }

        override fun newArray(size: Int): Array<CorrectObject?> {
            return arrayOfNulls(size)
        }
    }
}
