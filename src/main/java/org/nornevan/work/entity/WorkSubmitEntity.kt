/*
 * Carries a work submission (ids, state, elapsed time, client info and per-question commit forms)
 * through an Android Parcel, flattened by hand. writeToParcel writes the fields in a fixed order
 * and createFromParcel reads them back in that same order, so adding or reordering a field means
 * changing both methods together. The nullable useTime and list fields each get a 0/1 presence
 * flag before their data.
 */
package org.nornevan.work.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class WorkSubmitEntity(
    var workId: String? = null,
    var releaseId: String? = null,
    var taskId: String? = null,
    var classId: String? = null,
    var exerciseId: String? = null,
    var state: Int = 0,
    var useTime: Int? = 0,
    var clientType: String = "2",
    var clientVersion: String? = null,
    var questionBizCommitFormList: List<QuestionBizCommitFormList>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(workId)
        dest.writeString(releaseId)
        dest.writeString(taskId)
        dest.writeString(classId)
        dest.writeString(exerciseId)
        dest.writeInt(state)
        // Flag 0 means null and flag 1 is followed by the value, so a null useTime and a useTime
        // of 0 stay distinct after reading.
        if (useTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(useTime!!)
        }
        dest.writeString(clientType)
        dest.writeString(clientVersion)
        if (questionBizCommitFormList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The list goes out as flag, count, then elements; two forms give 1, 2, form, form.
            dest.writeInt(questionBizCommitFormList!!.size)
            for (questionBizCommitFormList in questionBizCommitFormList!!) {
                questionBizCommitFormList.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<WorkSubmitEntity> {
        override fun createFromParcel(parcel: Parcel): WorkSubmitEntity {
            val workId = parcel.readString()
            val releaseId = parcel.readString()
            val taskId = parcel.readString()
            val classId = parcel.readString()
            val exerciseId = parcel.readString()
            val state = parcel.readInt()
            // Reads the presence flag first and reads the value only when the flag is 1, matching
            // the write side.
            val useTime = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // clientType is non-null, so writeToParcel never writes null here; reading a null at
            // this position would make the cast throw.
            val clientType = parcel.readString() as String
            val clientVersion = parcel.readString()
            val questionBizCommitFormList = if (parcel.readInt() == 0) {
                null
            } else {
                val num = parcel.readInt()
                val mutableList = ArrayList<QuestionBizCommitFormList>(num)
                for (i in 0 until num) {
                    val questionBizCommitFormList =
                        parcelableCreator<QuestionBizCommitFormList>().createFromParcel(parcel)
                    mutableList.add(questionBizCommitFormList)
                }
                mutableList
            }
            return WorkSubmitEntity(
                workId,
                releaseId,
                taskId,
                classId,
                exerciseId,
                state,
                useTime,
                clientType,
                clientVersion,
                questionBizCommitFormList
            )
        }

        override fun newArray(size: Int): Array<WorkSubmitEntity?> {
            return arrayOfNulls(size)
        }
    }
}
