/*
 * Carries one answer's type, text, image link and an optional list of Enclosure items across
 * Android Parcels. Reading is positional, so writeToParcel and createFromParcel must keep the same
 * field order.
 */
package org.nornevan.work.entity

import android.os.Parcel
import android.os.Parcelable

data class AnswerEnclosures(

    var answerType: Int = 0,

    var content: String? = null,

    var imageUrl: String? = null,

    var markingEncloures: List<Enclosure>? = listOf()

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AnswerEnclosures> {
        override fun createFromParcel(parcel: Parcel): AnswerEnclosures {
            return AnswerEnclosures(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<Enclosure>().apply {
                    repeat(parcel.readInt()) {
                        add(Enclosure.createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<AnswerEnclosures?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(answerType)
        parcel.writeString(content)
        parcel.writeString(imageUrl)
        // The order is a presence flag first, then the size, then each item, which is exactly what
        // CREATOR reads back.
        if (markingEncloures == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(markingEncloures!!.size)
            markingEncloures!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

    }

}
