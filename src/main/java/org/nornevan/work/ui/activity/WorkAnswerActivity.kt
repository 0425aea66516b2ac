/*
 * Runs one answer session for a work item. Launch extras are copied into WorkViewModel, which then
 * requests the work detail. Each detail result builds a ViewPager of question pages whose last
 * page acts as the answer card, and starts a CountTimerUtil. The timer either counts elapsed time
 * up or, when submitLimit is 1, counts the remaining seconds down and submits at zero; each tick
 * writes useTime into the view model. A submit result posts a success event and then either calls
 * WorkServiceImpl.callBack or opens WorkResultActivity. Leaving the screen without submitting
 * caches the answers, and a confirmed exit also hands the cache to SaveWorkAnswerWorker.
 */
package org.nornevan.work.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.utils.hideLoadingDialog
import com.common.arms.utils.hideLoadingState
import com.common.res.utils.FastClickUtil
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.eventBusObserve
import com.common.res.utils.eventBusPost
import com.common.res.utils.showShort
import com.google.gson.JsonObject

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.work.R
import org.nornevan.work.databinding.ActivityWorkAnswerBinding
import org.nornevan.work.entity.Enclosure
import org.nornevan.work.entity.QuestionBizCommitFormList
import org.nornevan.work.entity.WorkDetailEntity
import org.nornevan.work.service.WorkServiceImpl
import org.nornevan.work.ui.adapter.WorkPagerAdapter
import org.nornevan.work.ui.fragment.WorkAnswerFragment
import org.nornevan.work.utils.CountTimerUtil
import org.nornevan.work.view.AudioPlayer
import org.nornevan.work.vm.WorkViewModel
import org.nornevan.work.worker.SaveWorkAnswerWorker

class WorkAnswerActivity : BaseVMActivity<ActivityWorkAnswerBinding, WorkViewModel>() {

    private var ctu: CountTimerUtil?=null
    private var workName: String?=null
    private var isCanBack=true  //是否能返回
    private var adapter: WorkPagerAdapter?=null
    /**
     * A value of 1 selects countdown mode with automatic submission at zero; null or any other
     * value selects count-up mode.
     */
    private var submitLimit:Int?=null
    /**
     * A value of 34 sends the submit result to WorkServiceImpl.callBack instead of opening
     * WorkResultActivity.
     */
    private var moduleType:Int?=null
    /**
     * Set only when a submit result arrives, so that onStop stops writing the answer cache.
     */
    private var isSubmit=false

    companion object {
        fun start(context: Context?, workId:String?,taskId:String?,releaseId:String?,receiverId:String?,workName:String?,isClassTest:Boolean=false,isCanBack:Boolean=true){
            // The activity starts only when FastClickUtil.isFastClick is true; otherwise, or when
            // context is null, nothing is launched.
            if (FastClickUtil.isFastClick){
                val intent = Intent(context, WorkAnswerActivity::class.java)
                intent.putExtra("workId", workId)
                intent.putExtra("taskId", taskId)
                intent.putExtra("releaseId", releaseId)
                intent.putExtra("receiverId", receiverId)
                intent.putExtra("workName", workName)
                intent.putExtra("isClassTest",isClassTest)
                intent.putExtra("isCanBack",isCanBack)
                context?.startActivity(intent)
            }
        }
    }

    override fun initVM(): WorkViewModel {
        return getViewModel()
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        //重写此方法，不让activity自动保存数据，不进行恢复操作
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The ids are stored on the view model before getWorkDetail is called.
        viewModel.workId=intent.getStringExtra("workId")
        viewModel.taskId=intent.getStringExtra("taskId")
        viewModel.releaseId=intent.getStringExtra("releaseId")
        viewModel.receiverId=intent.getStringExtra("receiverId")
        viewModel.isClassTest=intent.getBooleanExtra("isClassTest",false)
        workName=intent.getStringExtra("workName")
        isCanBack=intent.getBooleanExtra("isCanBack",true)
        findViewById<TextView>(R.id.tv_title).text=workName
        viewModel.getWorkDetail()
        dataObserve()
        // The back arrow is hidden only for a class test launched with isCanBack false, which
        // matches onBackPressed ignoring back in that case.
        if (!isCanBack && viewModel.isClassTest){
            findViewById<ImageView>(R.id.iv_back).visibility=View.INVISIBLE
        }

    }

    /**
     * Re-requesting the detail runs the dataObserve observer again, which rebuilds the adapter and
     * restarts the timer.
     */
    override fun reload() {
        viewModel.getWorkDetail()
    }

    override fun getTargetView()=findViewById<RelativeLayout>(R.id.layout_body)

    private fun dataObserve(){
        viewModel.workDetailLiveData.observe(activity) {
            hideLoadingState(loadService)
            submitLimit=it.submitLimit
            moduleType=it.moduleType
            // The adapter takes a mutable copy of questionList.
            adapter = WorkPagerAdapter(supportFragmentManager,true,it.questionList.toMutableList())
            findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit=1
            findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    setPageSelected(position)
                }
            })

            findViewById<ViewPager>(R.id.view_pager).adapter=adapter
            // The first page is selected by hand because ViewPager does not call onPageSelected
            // for the initial page when an adapter is set.
            setPageSelected(0)
            // The audio player is shown only when an enclosure of fileType 3 has a non-empty path.
            val audioPath=getAudioPath(it.workEnclosure)
            if (audioPath!=null && audioPath.isNotEmpty()){
                findViewById<AudioPlayer>(R.id.audio_player).visibility=View.VISIBLE
                findViewById<AudioPlayer>(R.id.audio_player).setAudioPath(audioPath)
            }
            // The timer is started last because startTime may finish the activity.
            startTime(it)

        }

        viewModel.currentItemLiveData.observe(activity) {
            it?.let {
                findViewById<ViewPager>(R.id.view_pager).currentItem=it.questionIndex
                // If the page at questionIndex is not a WorkAnswerFragment, such as the answer
                // card, only the pager moves.
                val workAnswerFragment=adapter?.getFragment(it.questionIndex)
                if (workAnswerFragment is WorkAnswerFragment){
                    workAnswerFragment.setCurrentItem(it.subQuestionIndex)
                }
            }

        }

    }

    private fun startTime(workDetail:WorkDetailEntity){
        // The previous timer is stopped first, so a reload never leaves two timers ticking.
        ctu?.stop()
        // If submitLimit is null or not 1, the timer counts up from the saved useTime (0 if none).
        // If it is 1 and the answer has not started, a toast is shown and the activity finishes.
        // If it has started with countDownSecond 0, it also finishes. Otherwise, for example with
        // countDownSecond 600, it counts down from 600.
        if (submitLimit==null || submitLimit !=1){
            ctu = CountTimerUtil(false, CountDownLisener())
            ctu?.setCountingTime(viewModel.workSubmit.useTime?:0)
            ctu?.start()
        }else{
            if (workDetail.answerStarted){
                if (workDetail.countDownSecond==0){
                    showShort("已过交卷时间，不能进行作答")
                    activity.finish()
                    return
                }
                ctu = CountTimerUtil(true, CountDownLisener())
                ctu?.setCountingTime(workDetail.countDownSecond)
                ctu?.start()
            }else{
                showShort("测评暂未开始")
                activity.finish()
            }
        }

    }

    /**
     * The UI is updated through runOnUiThread, so onChange may be called off the main thread.
     */
    private inner class CountDownLisener: CountTimerUtil.CountTimerListener {
        override fun onChange(timeStr: String?, isCountDown: Boolean) {
            if (isCountDown){
                // In countdown mode the time used is the limit minus the time left; with
                // useTimeLimit 1800 and 1200 seconds left, useTime becomes 600.
                viewModel.useTime= viewModel.workDetailLiveData.value?.useTimeLimit?.minus(ctu?.countingTime?:0)!!
                // A countdown timer only exists when submitLimit is 1, so reaching zero here
                // always leads to submission.
                if ( ctu?.countingTime!! <=0){
                    ctu?.stop()
                    if (submitLimit!=null && submitLimit==1){
                        activity.runOnUiThread {
                            submitUserAnswer()
                        }
                    }
                }
            }else{
                // In count-up mode, a counting time of 61 stores a useTime of 60.
                viewModel.useTime=ctu?.countingTime?.minus(1)!!
            }
            activity.runOnUiThread{
                findViewById<TextView>(R.id.tv_time)?.text=timeStr
            }
        }

    }

    /**
     * Every page except the last shows the question header. The last page, or any page while the
     * adapter is null, shows the answer card title with the total question count and hides the
     * card and navigation bars.
     */
    fun setPageSelected(position: Int){
        if (adapter!=null && position<adapter?.count!!-1){
            setIndexWithScore()
            findViewById<TextView>(R.id.tv_title).text=workName
            findViewById<LinearLayout>(R.id.layout_dtk).visibility=View.VISIBLE
            findViewById<LinearLayout>(R.id.layout_bottom).visibility=View.VISIBLE
        }else{
            findViewById<TextView>(R.id.tv_title).text="答题卡"
            findViewById<TextView>(R.id.tv_index).text="共${viewModel.getCommitFormSize()}题"
            findViewById<LinearLayout>(R.id.layout_dtk).visibility=View.GONE
            findViewById<LinearLayout>(R.id.layout_bottom).visibility=View.GONE
        }
    }

    fun setIndexWithScore(){
        var workFragment: Fragment?=null
        if (adapter!=null && adapter?.count!!>0){
            workFragment=adapter?.getFragment(findViewById<ViewPager>(R.id.view_pager).currentItem)
        }
        if (workFragment is WorkAnswerFragment){
            // The overall 1-based number is the sub-question index plus commitForm.allIndex plus
            // 1. With allIndex 4 and sub-question 2 this gives 7, shown as "7/20题", and the score
            // is read from commit form position 6 when stuShowScore is 1.
            var index =workFragment.commitForm?.let {
                workFragment.getCurrentItem()+it.allIndex+1
            }
            index?.let { integer ->
                if (viewModel.workDetailLiveData.value?.stuShowScore==1){
                    val score=viewModel.getCommitFormWithPosition(integer-1)?.score
                    findViewById<TextView>(R.id.tv_index).text="$integer/${viewModel?.getCommitFormSize()}题 | ${score}分"

                }else{
                    findViewById<TextView>(R.id.tv_index).text="$integer/${viewModel?.getCommitFormSize()}题"
                }

            }

        }

    }

    override fun eventObserve() {
        // An external stop event submits at once, whatever the timer state.
        eventBusObserve<String>("stop_class_test_event",this){
            submitUserAnswer()
        }
    }

    fun submitUserAnswer(){
        // The returned LiveData is observed, and the steps below run on each value it emits.
        viewModel?.submitUserAnswer()?.observe(activity) {
            isSubmit=true
            eventBusPost("submit_work_success_event",viewModel.workId)
            hideLoadingDialog()
            activity.finish()
            //该模块不打开结果页，改为回调提交结果
            if (moduleType!=null && moduleType==34){
                val jsonObject=JsonObject()
                jsonObject.addProperty("workId",viewModel.workId)
                // The callback receives a JSON string holding only workId; nothing is sent when
                // callBack is null.
                WorkServiceImpl.callBack?.onSubmit(jsonObject.toString())
            }else{
                WorkResultActivity.start(activity,viewModel.workId,viewModel.taskId,viewModel.releaseId,viewModel.isClassTest,isCanBack)
            }
        }
    }

    /**
     * Returns the path of the first enclosure of fileType 3, or null for a null list, an empty
     * list or no match.
     */
    private fun getAudioPath(workEnclosure:List<Enclosure>?):String?{
        workEnclosure?.forEach {
            if (it.fileType==3){
                return it.path
            }
        }
        return null
    }

    override fun bindViewClick() {
        bindViewClickListener(
            findViewById<LinearLayout>(R.id.layout_dtk),
            findViewById<Button>(R.id.iv_work_left),
            findViewById<Button>(R.id.iv_work_right)
        ){
            // The card button jumps to the last page without animation.
            if (it==findViewById<LinearLayout>(R.id.layout_dtk)){
                if (adapter != null && adapter?.count!! > 0) {
                    findViewById<ViewPager>(R.id.view_pager).setCurrentItem(adapter?.count!! - 1, false)
                }
            }else if (it==findViewById<Button>(R.id.iv_work_left)){
                if (findViewById<ViewPager>(R.id.view_pager).currentItem>0){
                    findViewById<ViewPager>(R.id.view_pager).setCurrentItem(findViewById<ViewPager>(R.id.view_pager).currentItem-1)
                }else{
                    showShort("已是第一题")
                }
            }else if (it==findViewById<Button>(R.id.iv_work_right)){
                // There is no upper bound check here; ViewPager clamps a position past the last
                // page.
                findViewById<ViewPager>(R.id.view_pager).setCurrentItem(findViewById<ViewPager>(R.id.view_pager).currentItem+1)
            }
        }
    }

    override fun onBackPressed() {
        // In a class test, back finishes only when isCanBack is true and never shows the exit
        // dialog.
        if (viewModel.isClassTest){
            if (isCanBack){
                finish()
            }
            return
        }
        showExitDialog()
    }

    private fun showExitDialog(){
        // If no detail has loaded there is nothing to save, so the activity closes without asking.
        if (viewModel.workDetailLiveData.value==null){
            finish()
            return
        }
        EnsureDialog().message("确定退出吗？")
            .confirmBtn("确定" ){ dialog, _, _ ->
                dialog.dismiss();
                //退出之后记录选择的状态
                val submit= viewModel.setWorkSubmitCache()
                // The cached submit snapshot is passed to a background worker before the activity
                // finishes.
                SaveWorkAnswerWorker.start(activity.applicationContext,submit)
                finish()
            }
            .showInActivity(activity)

    }

    override fun onStop() {
        // The answer cache is refreshed on every stop until a submission has arrived.
        if (!isSubmit){
            viewModel.setWorkSubmitCache()
        }

        if (findViewById<AudioPlayer>(R.id.audio_player).visibility==View.VISIBLE){
            findViewById<AudioPlayer>(R.id.audio_player).pausePlay()
        }
        super.onStop()
    }

    override fun onDestroy() {
        // The timer is stopped so its listener no longer updates this activity after it is
        // destroyed.
        ctu?.stop()
        if (findViewById<AudioPlayer>(R.id.audio_player).visibility==View.VISIBLE){
            findViewById<AudioPlayer>(R.id.audio_player).stopPlay()
        }
        super.onDestroy()

    }
}
