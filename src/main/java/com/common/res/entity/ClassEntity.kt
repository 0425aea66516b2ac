/*
 * Holds one class record and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in constructor order, and CREATOR reads them back positionally
 * in that same order to rebuild the object. Every field is read and written in both places, so
 * adding or reordering a field means editing the constructor, writeToParcel and createFromParcel
 * together.
 */
package com.common.res.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 班级信息
 */
data class ClassEntity (
    var applicationId: Long = 0,
    var senderId: Long = 0,
    var status: Int = 0,
    var isChecked: Boolean = false,
    var classId: Long = 0,
    var id: Long = 0,
    var organizationId: Long = 0,
    var name: String? = null, // 名称
    var alias: String? = null,
    var englishName: String? = null,
    var createrId: Long = 0,
    var appId: Long = 0,
    var productType: Int = 0, // 类型
    var termId: Int = 0,
    var grades: String? = null,
    var image: String? = null, // 图标
    var code: Long = 0,
    var createTime: String? = null,
    var organizationName: String? = null, // 名称
    var yearClass: Int = 0, // 年级
    var teacherCount: Int = 0, // 教师数量
    var studentCount: Int = 0 // 学生数量
): Parcelable {

        /**
         * Returns 0 because none of the fields is a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order and the write type of each field must match the reads in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(applicationId)
            out.writeLong(senderId)
            out.writeInt(status)
            // The Boolean is stored as an Int. The reader treats any nonzero value as true.
            out.writeInt(if (isChecked) 1 else 0)
            out.writeLong(classId)
            out.writeLong(id)
            out.writeLong(organizationId)
            // A null string written here comes back as null from readString, so the nullable
            // fields survive a round trip.
            out.writeString(name)
            out.writeString(alias)
            out.writeString(englishName)
            out.writeLong(createrId)
            out.writeLong(appId)
            out.writeInt(productType)
            out.writeInt(termId)
            out.writeString(grades)
            out.writeString(image)
            out.writeLong(code)
            out.writeString(createTime)
            out.writeString(organizationName)
            out.writeInt(yearClass)
            out.writeInt(teacherCount)
            out.writeInt(studentCount)
        }

        /**
         * Naming the companion CREATOR exposes it as the static field the Parcelable machinery
         * looks up.
         */
        companion object CREATOR : Parcelable.Creator<ClassEntity> {
            override fun createFromParcel(parcel: Parcel): ClassEntity {
                // The arguments are positional. For example, the third read, readInt, fills
                // status, and the fourth turns the stored Int back into isChecked.
                return ClassEntity(parcel.readLong(),parcel.readLong(),parcel.readInt(),
                    parcel.readInt()!=0,parcel.readLong(),parcel.readLong(),
                    parcel.readLong(),parcel.readString(),parcel.readString(),
                    parcel.readString(),parcel.readLong(),parcel.readLong(),
                    parcel.readInt(),parcel.readInt(),parcel.readString(),
                    parcel.readString(),parcel.readLong(),parcel.readString(),
                    parcel.readString(),parcel.readInt(),parcel.readInt(),
                    parcel.readInt())
            }

            /**
             * Returns an array of the requested size, filled with nulls, for the framework to
             * fill.
             */
            override fun newArray(size: Int): Array<ClassEntity?> {
                return arrayOfNulls(size)
            }
        }

}
