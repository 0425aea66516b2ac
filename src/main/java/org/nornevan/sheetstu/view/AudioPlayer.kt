/*
 * Compound view that plays one audio file through VoiceManager and mirrors the playback state in
 * its inflated layout. Tapping the view registers the playback callback again and toggles play or
 * pause for the path given to setAudioPath. The callback updates the elapsed and total time
 * labels, swaps the spinner and the play button while audio prepares, and switches the button icon
 * on start, pause and stop. pausePlay and stopPlay pass straight through to the manager.
 */
package org.nornevan.sheetstu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.common.record.utils.VoiceManager
import org.nornevan.sheetstu.R
import org.nornevan.sheetstu.databinding.LayoutAudioPlayerBinding

class AudioPlayer(context: Context, attrs: AttributeSet?): LinearLayout(context,attrs) {

    /**
     * Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) by reflection.
     * Boolean::class.java resolves to the primitive boolean, which matches that signature, and
     * passing true attaches the layout to this LinearLayout.
     */
    private val binding = LayoutAudioPlayerBinding::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    ).invoke(null, LayoutInflater.from(context), this, true) as LayoutAudioPlayerBinding

    private var audioPath: String? = null
    private var voiceManager: VoiceManager? = null

    /**
     * Runs after the binding initializer above, so the callback can already reach the bound views.
     */
    init {
        initVoiceManager()
        setOnClickListener {
            startPlay()
        }
    }

    private fun initVoiceManager() {
        voiceManager = VoiceManager.getInstance()
        voiceManager?.setContext(context)
        voiceManager?.setVoicePlayListener(object : VoiceManager.VoicePlayCallBack {
            override fun voiceTotalLength(time: Long, strTime: String) {
                binding.tvEndTime.text = strTime
            }

            override fun playDoing(time: Long, strTime: String) {
                binding.tvBeginTime.text = strTime
            }

            // While audio prepares, the progress bar takes the play button's place until playStart
            // swaps them back.
            override fun playPrepare() {
                binding.progressBar.setVisibility(View.VISIBLE)
                binding.btnPlayPause.setVisibility(View.GONE)
            }

            override fun playStart() {
                binding.progressBar.setVisibility(View.GONE)
                binding.btnPlayPause.setVisibility(View.VISIBLE)
                binding.btnPlayPause.setImageResource(R.drawable.ic_audio_player_start)
            }

            override fun playPause() {
                binding.btnPlayPause.setImageResource(R.drawable.ic_audio_player_stop)
            }

            // Resets both time labels to 00:00 and shows the stopped icon.
            override fun playStop() {
                binding.tvBeginTime.text = "00:00"
                binding.tvEndTime.text = "00:00"
                binding.btnPlayPause.setImageResource(R.drawable.ic_audio_player_stop)
            }
        })
    }

    /**
     * Only stores the path; nothing plays until the view is tapped.
     */
    fun setAudioPath(voicePath: String?) {
        audioPath = voicePath
    }

    private fun startPlay() {
        // Registers this view's callback again before every play, so it is the callback attached
        // to the manager when playback starts.
        initVoiceManager()
        voiceManager?.startOrPausePlay(audioPath)
    }

    fun pausePlay() {
        voiceManager?.pausePlay()
    }
    fun stopPlay() {
        voiceManager?.stopPlay()
    }

}
