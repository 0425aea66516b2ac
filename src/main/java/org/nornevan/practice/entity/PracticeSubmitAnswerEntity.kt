/*
 * Carries one answered question for submission and flattens it into a Parcel so it can be passed
 * between Android components. writeToParcel writes the fields in constructor order, and the
 * companion CREATOR reads them back in that same order through the positional constructor. Because
 * of this, the write and read sides must be changed together.
 */
package org.nornevan.practice.entity

import android.os.Parcel
import android.os.Parcelable

data class PracticeSubmitAnswerEntity(
    var exerciseId:String?=null,//练习Id
    var questionId:String? = null,//题目Id
    var answer:String? = null,//回答答案
    var usedTime:Int = 0,//做题耗时
    var createrId:String? = null,//创建者id
    var subjectId:String? = "0",//默认0
    var baseType:String? = null,//所属基础题型
    var typeName:String? = null,//题型名称
    var practiceName:String? = null,//大题名称
    var allIndex:Int = 0,
    var questionIndex:Int = 0,//大题号
    var subQuestionIndex:Int = 0
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go through writeString, so null values survive the round trip; usedTime and the
     * three index fields are written as plain ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(exerciseId)
        dest.writeString(questionId)
        dest.writeString(answer)
        dest.writeInt(usedTime)
        dest.writeString(createrId)
        dest.writeString(subjectId)
        dest.writeString(baseType)
        dest.writeString(typeName)
        dest.writeString(practiceName)
        dest.writeInt(allIndex)
        dest.writeInt(questionIndex)
        dest.writeInt(subQuestionIndex)
    }

    companion object CREATOR : Parcelable.Creator<PracticeSubmitAnswerEntity> {
        override fun createFromParcel(parcel: Parcel): PracticeSubmitAnswerEntity {
            // Arguments are positional, so each read must match the write at the same position;
            // for example, the fourth read is readInt, for usedTime.
            return PracticeSubmitAnswerEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PracticeSubmitAnswerEntity?> {
            return arrayOfNulls(size)
        }
    }

}
