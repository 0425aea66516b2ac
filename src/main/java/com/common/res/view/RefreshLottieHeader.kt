/*
 * A SmartRefreshLayout header whose animation view follows the pull as rotation, then spins in a
 * loop. onMoving maps the pull fraction to an angle while dragging, and onStartAnimator starts the
 * endless spin from that angle. onFinish and the return to None stop it, and None also resets the
 * angle.
 */
package com.common.res.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import com.common.res.databinding.ResLayoutRefreshHeaderBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * 下拉刷新头 (res_layout_refresh_header): the animation view turns with the pull and spins while
 * refreshing. It moves down with the content (SpinnerStyle.Translate).
 */
class RefreshLottieHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    private val binding = ResLayoutRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * One turn every 800 ms, linear and endless, so each loop joins the next with no change in
     * speed.
     */
    private val spinAnimator: ObjectAnimator =
        ObjectAnimator.ofFloat(binding.animationView, View.ROTATION, 0f, 360f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }

    init {
        mSpinnerStyle = SpinnerStyle.Translate
    }

    /**
     * Movement after release (isDragging false) leaves the angle as the drag left it until the
     * spin starts.
     */
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // percent is the pulled distance over the header height: one full pull is one turn.
        if (isDragging && !spinAnimator.isRunning) {
            binding.animationView.rotation = percent * 360f
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        if (!spinAnimator.isRunning) {
            // Starting from the current angle avoids a jump: a pull of 0.75 gives 270°, so the
            // spin runs 270 to 630 and repeats.
            spinAnimator.setFloatValues(binding.animationView.rotation, binding.animationView.rotation + 360f)
            spinAnimator.start()
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        spinAnimator.cancel()
        // Keep the header a moment before it slides back.
        return 300
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Back at None, the angle returns to 0 so the next pull starts from an upright view.
        if (newState == RefreshState.None) {
            spinAnimator.cancel()
            binding.animationView.rotation = 0f
        }
    }

    /**
     * Cancelled here so the endless animator does not keep running after the header leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        spinAnimator.cancel()
        super.onDetachedFromWindow()
    }
}
