/*
 * Binds each homework entry for the student-facing list. convert fills one row's binding from a
 * WorkListEntity, picks a type label from objectType (and from moduleType for some types), and
 * sets a status text and colour from state. Throughout, a state below 3 counts as unfinished and 3
 * or above as finished. setDeadline and initTimeFormat turn the entity's time strings into display
 * text through TimeUtil, and green and red resolve colours from the adapter's context.
 */
package org.nornevan.work.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.res.ext.color
import com.dylanc.viewbinding.brvah.getBinding
import org.nornevan.work.R
import org.nornevan.work.databinding.ItemWorkListStuBinding
import org.nornevan.work.entity.WorkListEntity
import org.nornevan.work.utils.TimeUtil

class WorkListStuAdapter : BaseQuickAdapter<WorkListEntity, BaseViewHolder>(R.layout.item_work_list_stu) {
    override fun convert(holder: BaseViewHolder, item: WorkListEntity) {
        val binding = holder.getBinding(ItemWorkListStuBinding::bind)

        //set time
        initTimeFormat(binding.tvTime, item.createTime)
        // Only the first character of the subject name is shown; the empty check guarantees
        // substring(0,1) has a character to take.
        binding.tvWorkSubject.text = if(item.subjectName.isNullOrEmpty()) "" else item.subjectName!!.substring(0,1)
        binding.llTimeContainer.visibility = if(item.isShowTime) View.VISIBLE else View.GONE
        binding.tvTeacher.text = if(item.teacherName == null) "" else "${item.teacherName}老师"
        binding.tvTitle.text = item.name


        // Types 3, 13 and 33 only report progress. Every other type goes to the inner when for its
        // label and shows a score or rate once finished.
        when (item.objectType){
            3-> {
                binding.tvWorkType.text =  "作业单"
                binding.tvWorkState.setTextColor(if(item.state<3)red() else Color.GRAY)
                binding.tvWorkState.text = if(item.state>=3) "已完成" else "未完成"
            }
            13,33-> {
                binding.tvWorkType.text = if(item.objectType==13) "微课作业" else "视频插题"
                binding.tvWorkState.setTextColor(if(item.state<3)red() else Color.GRAY)
                binding.tvWorkState.text = if(item.state>=3) "已学习" else "未学习"
            }
            else -> {
                when (item.objectType){
                    11->{
                        binding.tvWorkType.text =  "中考专题"
                    }
                    // For types 2, 6 and 8 the moduleType picks the label: 7 and 25 have their own
                    // labels, and anything else falls back to the exercise label.
                    2,6,8 ->{
                        binding.tvWorkType.text = when(item.moduleType){
                            7 -> "快速测评"
                            25 -> "AI课后作业"
                            else -> "练习题"
                        }
                    }
                    12->{
                        binding.tvWorkType.text =  "高考专题"
                    }
                    24->{
                        binding.tvWorkType.text =  "错题训练"
                    }
                    31->{
                        binding.tvWorkType.text =  "答题卡"
                    }
                }
                binding.tvWorkState.setTextColor(if(item.state>=3)green()else red())
                if(item.state<3){
                    // moduleType 25 reads as not submitted rather than pending, in line with
                    // setDeadline showing an upload time for that module.
                    binding.tvWorkState.text = if (item.moduleType == 25)"未提交" else "待完成"
                }else{
                    // without a total score the correct rate is shown instead of the gained score
                    binding.tvWorkState.text = if(item.totalScore == 0.0) "${item.correctRate}%" else "${item.gainScore}分"
                }
            }
        }
        setDeadline(binding.tvDeadline, item)
    }

    private fun setDeadline(tvDeadline: TextView, item: WorkListEntity) {
        // moduleType 25 rows show the last update time as an upload time instead of a deadline,
        // and return before endTime is read.
        if(item.moduleType == 25){
            tvDeadline.visibility = View.VISIBLE
            tvDeadline.text = "上传时间："+TimeUtil.getTimeStr(item.updateTime)
            return
        }
        if(item.endTime == null){
            tvDeadline.visibility = View.GONE
        }else {
            // endTime is expected as "yyyy-MM-dd HH:mm:ss" with an optional fraction. Cutting at
            // the dot, then dropping the year and seconds, turns "yyyy-MM-dd HH:mm:ss.S" into
            // "MM-dd HH:mm".
            val temp = item.endTime!!.split(".")[0].split(" ")
            val date = temp[0].split("-")
            val time = temp[1].split(":")
            val timeStr = date[1] + "-" + date[2] + " " + time[0] + ":" + time[1]
            tvDeadline.visibility = View.VISIBLE
            // The full endTime string is parsed to milliseconds and compared with the current
            // clock; a past deadline gets the closed suffix appended.
            tvDeadline.text = timeStr + (if (TimeUtil.getTimeFromDateString(item.endTime) < System.currentTimeMillis()) "截止（已截止）" else "截止")
        }
    }

    private fun initTimeFormat(tvTime: TextView, createTime: String?) {
        // The parsed millisecond value is handed to getTimeText as its decimal string.
        val time = TimeUtil.getTimeFromDateString(createTime)
        tvTime.text = TimeUtil.getTimeText(time.toString(), false)
    }

    private fun green() = context.color(R.color.work_color_1bb876)
    private fun red() = context.color(R.color.work_color_FFFD5943)
}
