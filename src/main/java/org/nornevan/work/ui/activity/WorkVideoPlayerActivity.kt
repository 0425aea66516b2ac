/*
 * Plays a work video fetched through the view model, pausing at anchored times to show a question
 * dialog and reporting study progress when the user leaves. initData wires the receiver group,
 * event handler and progress listener, then initPlay copies the intent extras into the view model
 * and observes the video data, which sets the source, starts playback and starts the timer.
 * Progress events keep videoMillis and leaveMilliseconds current, and the timer listener writes
 * useTime; back handling sends all three through updateStudyRecord before finishing. preTime is
 * shared by the progress listener and the assist handler so that each anchor opens its dialog
 * once.
 */
package org.nornevan.work.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.res.immersionbar.BindFullScreen
import com.common.res.player.PUtil
import com.common.res.player.ReceiverGroupManager
import com.common.res.utils.eventBusPost
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.player.IPlayer
import com.kk.taurus.playerbase.receiver.ReceiverGroup
import com.kk.taurus.playerbase.widget.BaseVideoView
import me.jessyan.autosize.internal.CancelAdapt
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.work.R
import org.nornevan.work.databinding.ActivityWorkVideoplayerBinding
import org.nornevan.work.entity.WorkVideoQuestionInfoEntity
import org.nornevan.work.utils.CountTimerUtil
import org.nornevan.work.view.QuestionAnswerDialog
import org.nornevan.work.vm.WorkVideoPlayerViewModel

class WorkVideoPlayerActivity :
    BaseVMActivity<ActivityWorkVideoplayerBinding, WorkVideoPlayerViewModel>(), BindFullScreen,
    CancelAdapt {

    /**
     * Set only in onConfigurationChanged; back handling reads it to rotate to portrait instead of
     * leaving.
     */
    private var isLandscape: Boolean = false
    private var videoMillis: Int =0 //视频播放总时间
    private var leaveMilliseconds: Int = 0 //视频播放到的时间
    /**
     * Second of the last anchor that opened a dialog; the -66005 branch resets it to 0.
     */
    private var preTime: Int = 0
    private var dialog: QuestionAnswerDialog? = null //提问答题

    private var mReceiverGroup: ReceiverGroup? = null

    private var ctu: CountTimerUtil? = null //计时器
    private var useTime: Int = 0 //任务用了多长时间
    private var userPause: Boolean = false

    private var videoQuestionInfo: WorkVideoQuestionInfoEntity? = null

    /**
     * Looked up with findViewById on every access rather than cached.
     */
    private val videoView: BaseVideoView
        get() = findViewById(R.id.videoView)

    public override fun initVM(): WorkVideoPlayerViewModel =
        getViewModel<WorkVideoPlayerViewModel>()


    public override fun initData(savedInstanceState: Bundle?) {
        //初始化控制层
        mReceiverGroup = ReceiverGroupManager.get().getReceiverGroup(this)
        // Stored in the group's shared values before the group is attached, so its receivers can
        // read the flag.
        mReceiverGroup?.groupValue?.putBoolean("controller_top_enable", true)
        videoView.setReceiverGroup(mReceiverGroup)
        videoView.setEventHandler(onVideoViewEventHandler)
        videoView.setOnPlayerEventListener { eventCode, bundle ->
            if(eventCode == -99019 && bundle != null){ //播放进度更新
                // Total duration in milliseconds, kept for the study record.
                this.videoMillis = bundle.getInt("int_arg2")
                this.leaveMilliseconds = bundle.getInt("int_arg1")
                // Integer division truncates, e.g. 12,800 ms gives 12, so every progress event
                // during that second matches an anchor between 12,000 and 12,999 ms.
                val curTime = this.leaveMilliseconds /1000 //当前时间 秒
                videoQuestionInfo?.questionGroups?.let {
                    for (entity in it) {
                        val sec = entity.anchor!! / 1000
                        if (curTime == sec) { //定在某个时间的问题回答
                            // Several events arrive within one second; after the first pause sets
                            // preTime to 30 for a 30 s anchor, later events at 30.x are skipped,
                            // and the pause also clears isPlaying.
                            if (curTime != preTime && videoView.isPlaying) {
                                videoView.pause()
                                // Any earlier dialog is dismissed before the reference is
                                // replaced, so only one is held.
                                dialog?.dismiss()
                                dialog = QuestionAnswerDialog(activity, entity.questionGroup, viewModel)
                                preTime = curTime
                                // Playback restarts only when the dialog is dismissed.
                                dialog?.setOnDismissListener {
                                    videoView.resume()
                                }
                            }
                        }
                    }
                }
            }else if(eventCode == -99016){ //播放完成
                // Stopping the timer here freezes useTime at the end of the video.
                ctu?.pause()
            }
        }
        // Runs after the listeners are attached so events from the first start reach them.
        initPlay()
    }

    private fun initPlay() {
        viewModel.resourceName = intent.getStringExtra("resourceName")
        viewModel.resourceId = intent.getStringExtra("resourceId")
        viewModel.resourceType = intent.getStringExtra("resourceType")
        viewModel.workId = intent.getStringExtra("workId")
        viewModel.taskId = intent.getStringExtra("taskId")
        viewModel.releaseId = intent.getStringExtra("releaseId")

        // When stuTimes is 0 or absent, dragging the progress is turned off.
        if(intent.getIntExtra("stuTimes", 0)==0){
            ReceiverGroupManager.get().setDraggable(activity, mReceiverGroup, false)
        }
        // first is the start position (null becomes 0), second the media source, and third the
        // question info; each emission restarts playback and creates a new timer.
        viewModel.getVideoData().observe(this) {
            videoQuestionInfo = it.third
            val dataSource = DataSource(it.second)
            dataSource.title = viewModel.resourceName
            videoView.setDataSource(dataSource);
            videoView.start(it.first ?: 0)
            startTimer()
        }
    }

    private fun startTimer() {
        // The listener reads ctu, so the field must be assigned before the timer ticks.
        ctu = CountTimerUtil( false, CountDownLisener())
        ctu!!.start()
    }

    /**
     * In landscape, back only returns to portrait; in portrait, the page stays open until the
     * study record call emits.
     */
    override fun onBackPressed() {
        if (isLandscape) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            // Either value still 0 means no progress event has arrived, so there is nothing to
            // record.
            if(leaveMilliseconds == 0 || videoMillis == 0){
                super.onBackPressed()
                return;
            }
            viewModel.updateStudyRecord(leaveMilliseconds, videoMillis, useTime).observe(activity){
                eventBusPost("work_video_update_study_record")
                super.onBackPressed()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Mirrors the orientation into the group's values for its receivers.
        mReceiverGroup?.groupValue?.putBoolean("isLandscape", isLandscape)
    }

    override fun onPause() {
        super.onPause()
        // A completed video is left untouched, so the timer already paused on completion stays
        // paused.
        if (videoView.state == IPlayer.STATE_PLAYBACK_COMPLETE) { //播放已完成
            return
        }
        // Pause keeps the position when the player is in a playback state; otherwise it is
        // stopped.
        if (videoView.isInPlaybackState) {
            videoView.pause();
        } else {
            videoView.stop()
        }
        ctu?.pause()

    }

    override fun onDestroy() {
        super.onDestroy()
        ctu?.stop()
        videoView.stopPlayback()

    }


    private val onVideoViewEventHandler = object : OnVideoViewEventHandler() {
        override fun onAssistHandle(assist: BaseVideoView?, eventCode: Int, bundle: Bundle?) {
            super.onAssistHandle(assist, eventCode, bundle)
            // -66013 and -66003 resume the timer, -66007 and -66001 pause it, and -66005 clears
            // preTime so an anchor can trigger again.
            when (eventCode) {
                -66013 -> {
                    ctu?.start()
                }
                -66003 -> {
                    ctu?.start()
                }
                -66007 -> {
                    ctu?.pause()
                }
                -66005 -> {
                    preTime = 0
                }
                -66001 -> { //用户暂停
                    userPause = true
                    ctu?.pause()
                }
                -111 -> {
                    videoView.stop()
                }
                -100 -> { //onBackPress
                    // Same landscape check as onBackPressed, which repeats it.
                    if (isLandscape) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        onBackPressed()
                    }
                }
                -104 -> { //切换横竖屏
                    // Only requests the rotation; isLandscape changes later, in
                    // onConfigurationChanged.
                    requestedOrientation = if (isLandscape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }

        override fun requestRetry(videoView: BaseVideoView?, bundle: Bundle) {
            // Retries are allowed only while this activity is on top.
            if (PUtil.isTopActivity(activity)) {
                super.requestRetry(videoView, bundle)
            }
        }
    }


    private inner class CountDownLisener: CountTimerUtil.CountTimerListener {
        override fun onChange(timeStr: String?, isCountDown: Boolean) {
            // Stores the counter minus one, e.g. 61 becomes 60.
            useTime = ctu?.countingTime!! - 1
        }

    }



    companion object {
        /**
         * Each argument is stored under the key that initPlay reads back.
         */
        fun start(context: Context, resourceId: String?, resourceType: String?, resourceName: String?, workId: String?, taskId: String?, releaseId:String?, stuTimes: Int? ) {
            val intent = Intent(context, WorkVideoPlayerActivity::class.java)
            intent.putExtra("resourceId", resourceId)
            intent.putExtra("resourceType", resourceType)
            intent.putExtra("resourceName", resourceName)
            intent.putExtra("workId", workId)
            intent.putExtra("taskId", taskId)
            intent.putExtra("releaseId", releaseId)
            intent.putExtra("stuTimes", stuTimes)
            context.startActivity(intent)
        }
    }
}
