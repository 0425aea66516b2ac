/*
 * Shows a practice history list that mixes month headers and single practice records, all read
 * from UserStatisContentEntity items. The init block ties each type constant to its own layout,
 * and convert branches on the holder's view type: a header fills only the month and totals, while
 * a record fills subject icon, timing, difficulty, an accuracy ring or medal, and a date line.
 */
package org.nornevan.practice.ui.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dinuscxj.progressbar.CircleProgressBar

import org.nornevan.practice.R
import org.nornevan.practice.entity.UserStatisContentEntity
import org.nornevan.work.utils.TimeUtil as TimeUtils

class PracticeHistoryAdapter :
    BaseMultiItemQuickAdapter<UserStatisContentEntity, BaseViewHolder>(null){
    /**
     * Item view types; each entity must report one of these so the library picks the matching
     * layout registered below.
     */
    companion object{
        const val PRACTICE_TYPE_TITLE = 0
        const val PRACTICE_TYPE_CONTENT = 1
    }
    init {
        addItemType(PRACTICE_TYPE_TITLE, R.layout.item_practice_history_title)
        addItemType(PRACTICE_TYPE_CONTENT, R.layout.item_practice_history_content)
    }
    override fun convert(holder: BaseViewHolder, item: UserStatisContentEntity) {
        when(holder.itemViewType){
            PRACTICE_TYPE_TITLE -> {
                holder.setText(R.id.tv_mouth,String.format("%d月", item.month))
                // Header accuracy is truncated with toInt, so 87.9 shows as 87%; the percent sign
                // is passed as a %s argument.
                holder.setText(R.id.tv_count_and_accuracy,String.format("%d道，正确率%d%s", item.questionNumber, item.accuracy.toInt(), "%"))
            }
            PRACTICE_TYPE_CONTENT ->{
                val subjectImg = holder.getView<ImageView>(R.id.iv_subject)
                val medalLogo = holder.getView<ImageView>(R.id.iv_medal)
                val circleProgress = holder.getView<CircleProgressBar>(R.id.circle_progress)

                setSubjectImage(item.subjectId,subjectImg)

                holder.setText(R.id.tv_practice_type,item.name)
                // usedTime is split into quotient and remainder by 60, so 125 shows as 2'5''
                // followed by the difficulty.
                holder.setText(R.id.tv_practice_during,String.format("%d'%d''  难度：%s", item.usedTime/60, item.usedTime%60, item.avgDiff))

                // Round the accuracy percentage to the nearest ten
                val progress = item.accuracy * 100
                val dd = progress / 10f
                // Worked case: accuracy 0.86 gives progress 86, dd 8.6 and remainder 6 ≥ 5, so 9.6
                // truncates to 9 and p is 90; accuracy 0.83 gives 8.3, which truncates to 80.
                val p :Int =((if (progress%10 >= 5f) dd + 1 else dd).toInt()*10)
                circleProgress.max =100
                circleProgress.progress =p

                // Ring and medal are always set to opposite visibility so a recycled row never
                // shows both; only a progress of exactly 100 shows the medal.
                circleProgress.visibility= if (progress == 100f) View.GONE else View.VISIBLE
                medalLogo.visibility= if (progress == 100f) View.VISIBLE else View.GONE

                holder.setText(R.id.tv_time,TimeUtils.getTimeText(TimeUtils.getTimeFromDateString(item.createTime).toString(),true)  + "     共" + item.questionNumber + "道")
            }
        }
    }

    /**
     * Any id other than the six listed clears the image, so a recycled view shows no stale
     * drawable.
     */
    private fun setSubjectImage(subjectId:String,subjectImg: ImageView){
        when(subjectId){
            "1" -> subjectImg.setImageResource(org.nornevan.practice.R.drawable.ic_subject_chinese)
            "2" -> subjectImg.setImageResource(org.nornevan.practice.R.drawable.ic_subject_math)
            "3" -> subjectImg.setImageResource(org.nornevan.practice.R.drawable.ic_subject_english)
            "4" -> subjectImg.setImageResource(org.nornevan.practice.R.drawable.ic_subject_physics)
            "5" -> subjectImg.setImageResource(org.nornevan.practice.R.drawable.ic_subject_chemistry)
            "9" -> {
                subjectImg.setImageResource(org.nornevan.practice.R.drawable.ic_subject_geography)
            }
            else -> subjectImg.setImageDrawable(null)
        }
    }
}
