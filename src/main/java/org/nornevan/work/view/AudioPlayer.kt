/*
 * Plays one audio path through the VoiceManager from getInstance: tapping the view toggles
 * start/pause on the stored path, and the manager's callbacks drive the loading spinner, the play
 * button icon and the elapsed and total time texts. setAudioPath must run before a tap, or null is
 * passed on. The callback is registered on construction and again on attach, and cleared on
 * detach.
 */
package org.nornevan.work.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.common.record.utils.VoiceManager

import org.nornevan.work.R
import org.nornevan.work.databinding.LayoutAudioPlayerBinding

class AudioPlayer(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    private val binding: LayoutAudioPlayerBinding
    private var audioPath: String? = null
    /**
     * Set in initVoiceManager; the safe calls below do nothing while it is null.
     */
    private var voiceManager: VoiceManager? = null

    init {
        binding = LayoutAudioPlayerBinding.inflate(LayoutInflater.from(context), this, true)
        initVoiceManager()
        setOnClickListener {
            startPlay()
        }
    }

    private fun initVoiceManager() {
        voiceManager = VoiceManager.getInstance()
        voiceManager?.setContext(context)
        voiceManager?.setVoicePlayListener(object : VoiceManager.VoicePlayCallBack {
            /**
             * 音频总长度回调
             */
            override fun voiceTotalLength(time: Long, strTime: String) {
                binding.tvEndTime.setText(strTime)
            }

            /**
             * 音频播放进度回调
             */
            override fun playDoing(time: Long, strTime: String) {
                binding.tvBeginTime.setText(strTime)
            }

            /**
             * 音频播放准备
             */
            override fun playPrepare() {
                // While preparing, the spinner replaces the button until playStart swaps them
                // back.
                binding.progressBar.visibility = VISIBLE
                binding!!.btnPlayPause.visibility = GONE
            }

            /**
             * 音频播放开始
             */
            override fun playStart() {
                binding.progressBar.visibility = GONE
                binding.btnPlayPause.visibility = VISIBLE
                binding.btnPlayPause.setImageResource(R.drawable.ic_audio_player_start)
            }

            /**
             * 音频播放暂停
             */
            override fun playPause() {
                binding.btnPlayPause.setImageResource(R.drawable.ic_audio_player_stop)
            }

            /**
             * 音频播放停止
             */
            override fun playStop() {
                // Stop resets both time texts to 00:00, while pause only swaps the icon and keeps
                // the times.
                binding.tvBeginTime.setText("00:00")
                binding.tvEndTime.setText("00:00")
                binding.btnPlayPause.setImageResource(R.drawable.ic_audio_player_stop)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers the callback again, because onDetachedFromWindow clears it; a reattached view
        // would otherwise get no updates.
        initVoiceManager()
    }

    override fun onDetachedFromWindow() {
        voiceManager?.setVoicePlayListener(null)
        super.onDetachedFromWindow()
    }

    fun setAudioPath(voicePath: String?) {
        audioPath = voicePath
    }

    private fun startPlay() {
        // The same call starts or pauses, so each tap on the view toggles playback of audioPath.
        voiceManager?.startOrPausePlay(audioPath)
    }

    fun pausePlay() {
        voiceManager?.pausePlay()
    }

    fun stopPlay() {
        voiceManager?.stopPlay()
    }
}
