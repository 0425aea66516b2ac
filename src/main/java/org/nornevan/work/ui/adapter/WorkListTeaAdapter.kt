/*
 * Binds each homework entry for the teacher-facing list. Besides the objectType-based type label,
 * each row shows the class, the submitted and unsubmitted counts and the submit rate. The delete
 * icon and the marking button are registered as child-click views in init. Taps on them therefore
 * go to the child-click listener the hosting screen sets on the adapter, and are not handled here.
 * The marking button and its pending tip depend on type, moduleType, noMarkingCount and
 * objectiveMark, and setDeadline shortens endTime into a deadline line.
 */
package org.nornevan.work.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import org.nornevan.work.R
import org.nornevan.work.databinding.ItemWorkListTeaBinding
import org.nornevan.work.entity.WorkListEntity
import org.nornevan.work.utils.TimeUtil

class WorkListTeaAdapter : BaseQuickAdapter<WorkListEntity, BaseViewHolder>(R.layout.item_work_list_tea) {
    init {
        addChildClickViewIds(R.id.iv_delete, R.id.tv_work_mark)
    }

    override fun convert(holder: BaseViewHolder, item: WorkListEntity) {
        val binding = holder.getBinding(ItemWorkListTeaBinding::bind)

        //set time
        initTimeFormat(binding.tvTime, item.releaseTime)
        binding.tvWorkSubject.text = if(item.subjectName.isNullOrEmpty()) "" else item.subjectName!!.substring(0,1)
        binding.llTimeContainer.visibility = if(item.isShowTime) View.VISIBLE else View.GONE

        binding.tvTitle.text = item.name
        // Counts are shown as plain integers, while submitRate is displayed exactly as the string
        // the entity supplies.
        binding.tvSubmitted.text = item.submitCount.toString()
        binding.tvUnsubmit.text = item.unSubmitCount.toString()
        binding.tvSubmitRate.text = item.submitRate
        binding.tvClass.text = item.className

        when (item.objectType){
            3-> {
                binding.tvWorkType.text =  "作业单"
                binding.tvWorkMark.visibility = View.VISIBLE
                binding.tvWorkMark.setBackgroundResource(R.drawable.shape_work_list_item_type_bg)
                // The tip icon appears only while noMarkingCount is non-zero, meaning some
                // submissions are still unmarked.
                binding.ivMarkTip.visibility = if(item.noMarkingCount==0) View.GONE else View.VISIBLE
            }
            13,33-> {
                binding.tvWorkType.text = if (item.objectType == 13) "微课作业" else "视频插题"
                // Micro-lesson and video-question work has no marking entry, so both the button
                // and the tip are hidden.
                binding.tvWorkMark.visibility = View.GONE
                binding.ivMarkTip.visibility =View.GONE
            }
            else -> {
                when (item.objectType){
                    11->{
                        binding.tvWorkType.text =  "中考专题"
                    }
                    2,6,8 ->{
                        // Unlike the student list, moduleType 25 is not singled out here and gets
                        // the exercise label.
                        binding.tvWorkType.text = if(item.moduleType == 7) "快速测评" else "练习题"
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

                // moduleType 7 rows hide the marking button and tip whatever their objectType.
                if(item.moduleType == 7){
                    binding.tvWorkMark.visibility = View.GONE
                    binding.ivMarkTip.visibility = View.GONE
                }else{
                    binding.tvWorkMark.visibility = View.VISIBLE
                    binding.ivMarkTip.visibility = if(item.noMarkingCount==0) View.GONE else View.VISIBLE
                    // An objectiveMark of 1 swaps in the disabled-looking background, but the
                    // button stays visible.
                    binding.tvWorkMark.setBackgroundResource(if(item.objectiveMark==1)R.drawable.shape_work_list_item_type_disable_bg else R.drawable.shape_work_list_item_type_bg)
                }
            }
        }
        setDeadline(binding.tvDeadline, item.endTime)
    }

    private fun setDeadline(tvDeadline: TextView, deadline:String?) {
        if(deadline == null){
            tvDeadline.visibility = View.GONE
        }else {
            // The parsing matches the student list: "yyyy-MM-dd HH:mm:ss.S" shortens to "MM-dd
            // HH:mm", and a null deadline hides the view.
            val temp = deadline.split(".")[0].split(" ")
            val date = temp[0].split("-")
            val time = temp[1].split(":")
            val timeStr = date[1] + "-" + date[2] + " " + time[0] + ":" + time[1]
            tvDeadline.visibility = View.VISIBLE
            tvDeadline.text = timeStr + (if (TimeUtil.getTimeFromDateString(deadline) < System.currentTimeMillis()) "截止（已截止）" else "截止")
        }
    }

    private fun initTimeFormat(tvTime: TextView, createTime: String?) {
        val time = TimeUtil.getTimeFromDateString(createTime)
        tvTime.text = TimeUtil.getTimeText(time.toString(), false)
    }
}
