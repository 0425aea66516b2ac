/*
 * Holds one enclosure record, which can contain a list of nested enclosures of the same type, and
 * lets Android pass it through a Parcel. writeToParcel and createFromParcel must touch the fields
 * in the same order with the same encoding, because a Parcel is read back strictly in sequence.
 * Nested enclosures are written and read by recursing into the same two methods.
 */
package org.nornevan.work.entity

import android.os.Parcel
import android.os.Parcelable

data class Enclosure(
    var id: String? = "",
    var appId: String? = "",
    var name: String? = "",
    var fileType: Int = 0,
    var fromType: Int = 0,
    var extendType: Int = 0,
    var fromId: String? = "",
    var path: String? = "",
    var relativePath: String? = "",
    var deleteMark: Boolean? = false,
    var orderNumber: Int = 0,
    var pageNumber: Int = 0,
    var createTime: String? = "",
    var createrId: String? = "",
    var markingEncloures: List<Enclosure>? = emptyList()
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(appId)
        dest.writeString(name)
        dest.writeInt(fileType)
        dest.writeInt(fromType)
        dest.writeInt(extendType)
        dest.writeString(fromId)
        dest.writeString(path)
        dest.writeString(relativePath)
        // The nullable Boolean takes two ints: a presence flag, then the value if present. For
        // example, false becomes 1,0 and null becomes a single 0.
        if (deleteMark == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (deleteMark!!) 1 else 0)
        }
        dest.writeInt(orderNumber)
        dest.writeInt(pageNumber)
        dest.writeString(createTime)
        dest.writeString(createrId)
        // The list is written as a presence flag, then its size, then each element inline. An
        // empty list gives 1,0, which keeps it apart from null, written as 0.
        if (markingEncloures == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(markingEncloures!!.size)
            for (enclosure in markingEncloures!!) {
                enclosure.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Enclosure> {
        override fun createFromParcel(source: Parcel): Enclosure {
            // The arguments follow the constructor's parameter order, and each read matches the
            // write of the same position in writeToParcel.
            return Enclosure(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else ArrayList<Enclosure>().apply {
                    // The range is built once, so the size int is read a single time before the
                    // nested elements are read.
                    for (i in 0 until source.readInt()) {
                        add(CREATOR.createFromParcel(source))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Enclosure?> {
            return arrayOfNulls(size)
        }
    }
}
