/*
 * Packages a whole practice submission, including its answers, into a Parcel and rebuilds it from
 * one. The nullable classId and answerList are each preceded by an int flag, 0 for null and 1 for
 * present. createFromParcel checks that flag before reading the value.
 */
package org.nornevan.practice.entity

import android.os.Parcel
import android.os.Parcelable

data class PracticeSubmitEntity(
    var exerciseId:String? = null,//练习id
    var classId:Long? = 0,
    var totalUsedTime:Int = 0,//总共耗时
    var answerList:List<PracticeSubmitAnswerEntity>?=null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(exerciseId)
        // 0/1 marker tells the reader whether a classId follows
        if (classId==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(classId!!)
        }
        dest.writeInt(totalUsedTime)
        if (answerList==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The size is written before the elements so the reader knows how many answer records
            // to decode; an empty list writes 1 and then 0.
            dest.writeInt(answerList!!.size)
            answerList!!.forEach {
                // Each answer is written inline with its own writeToParcel, with no class name, so
                // the reader must call the answer CREATOR directly.
                it.writeToParcel(dest,flags)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<PracticeSubmitEntity> {
        override fun createFromParcel(parcel: Parcel): PracticeSubmitEntity {
            return PracticeSubmitEntity(
                parcel.readString(),
                if (parcel.readInt()==0){
                    null
                }else{
                    parcel.readLong()
                },
                parcel.readInt(),
                if (parcel.readInt()==0){
                    null
                }else{
                    val size = parcel.readInt()
                    val dataTypesList = ArrayList<PracticeSubmitAnswerEntity>(size)
                    for (i in 0 until size) {
                        // Reads follow the write order exactly; for example, a size of 2 means two
                        // CREATOR calls, each consuming all twelve answer fields.
                        dataTypesList.add(PracticeSubmitAnswerEntity.CREATOR.createFromParcel(parcel))
                    }
                    dataTypesList
                }

            )
        }

        override fun newArray(size: Int): Array<PracticeSubmitEntity?> {
            return arrayOfNulls(size)
        }
    }
}
