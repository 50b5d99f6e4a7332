/*
 * Shows a non-cancelable result dialog with the money just won, a progress bar toward the withdraw
 * amount and a banner ad. initViews fills in the text, schedules the progress animation (which
 * then starts the confirm-button pulse), wires both buttons and loads the banner. The confirm
 * button loads a second ad into the top activity and, once that ad closes or fails, reports true
 * to okayListener and dismisses. dismiss destroys both ad handlers.
 */
package com.bellalix.template.module.packet

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.bellalix.template.databinding.DialogRedPacketResultBinding
import com.bellalix.template.privacy.AnimationDialog
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

import java.math.BigDecimal

import unnamed.AdContainerConfig
import unnamed.EventTracker
import unnamed.SimpleAdListener
import unnamed.TextLookup
import unnamed.ThreadUtils

/**
 * Dialog showing the red packet result and the progress towards the withdraw amount
 */
class RedPacketResultDialog(
    context: Context,
    val money: Double,
    val totalAmount: Double,
    val withdrawAmount: Int,
    val okayListener: (done: Boolean) -> Unit
) :
    AnimationDialog<DialogRedPacketResultBinding>(context) {

    /**
     * Banner ad handler created by loadAd for binding.adContainer; destroyed in dismiss.
     */
    private var adHandler: XYAdHandler? = null
    /**
     * Ad handler for the confirm button; each confirm tap destroys the previous one before
     * replacing it.
     */
    private var clickAdHandler: XYAdHandler? = null
    /**
     * Kept so onDetachedFromWindow can cancel the infinite pulse.
     */
    private var pulseAnimation: ScaleAnimation? = null

    override fun inflateBinding(inflater: LayoutInflater): DialogRedPacketResultBinding {
        return DialogRedPacketResultBinding.inflate(inflater)
    }

    /**
     * Back and outside touches are disabled, so the dialog only closes through the two buttons or
     * the ad callbacks.
     */
    override fun initViews() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        EventTracker.trackEvent(TextLookup.lookupText(""), TextLookup.lookupText(""))
        binding.tvMoney.text = money.toString()

        // Calculate progress percentage
        var percent = BigDecimal(totalAmount)
            .divide(BigDecimal(withdrawAmount), 2, BigDecimal.ROUND_HALF_UP)
            .multiply(BigDecimal(100)).toInt()

        // Calculate remaining amount
        val remaining = BigDecimal(withdrawAmount).subtract(BigDecimal(totalAmount)).setScale(2, BigDecimal.ROUND_HALF_UP)

        // Forced to 100 because the ratio can exceed 1, e.g. total 12 of 10 gives 120. Otherwise,
        // e.g. total 3.456 of 10: the divide rounds 0.3456 to 0.35, so percent is 35 and remaining
        // 6.544 rounds to 6.54.
        if (withdrawAmount <= totalAmount) {
            // Goal reached
            percent = 100
            binding.tvTips.text = TextLookup.lookupText("")
        } else {
            // Not yet reached - show the withdraw amount and the remaining amount
            binding.tvTips.text = Html.fromHtml(
                TextLookup.lookupText("") + withdrawAmount
                        + TextLookup.lookupText("") + remaining
                        + TextLookup.lookupText("")
            )
        }

        // Animate progress bar
        ThreadUtils.postDelayed({
            // Animation starts 200 ms after initViews, which lets the bar animate visibly from
            // empty.
            animateProgress(percent)
        }, 200)

        // Close reports false to the caller, dismisses, then navigates away through ARouter.
        binding.btnClose.setOnClickListener {
            // Track close clicks
            EventTracker.trackEvent(TextLookup.lookupText(""), TextLookup.lookupText(""))
            EventTracker.trackEvent(TextLookup.lookupText(""), TextLookup.lookupText(""))
            
            // Called before dismiss, so the caller's callback runs while the ad handlers are still
            // alive.
            okayListener(false)
            dismiss()

            ARouter.getInstance()
                .build(TextLookup.lookupText(""))
                .withInt(TextLookup.lookupText(""), 0)
                .withBoolean(TextLookup.lookupText(""), true)
                .withString(TextLookup.lookupText(""), TextLookup.lookupText(""))
                .navigation()
        }

        binding.btnConfirm.setOnClickListener {
            // Track confirm click
            EventTracker.trackEvent(TextLookup.lookupText(""), TextLookup.lookupText(""))
            
            // Show an ad, then report back and dismiss
            val adContainerConfig = AdContainerConfig()
            // The ad is placed in the content view of the current top activity, not inside this
            // dialog.
            adContainerConfig.setAdContainer(
                ActivityUtils.getTopActivity()
                    .findViewById<ViewGroup>(android.R.id.content)
            )
            val adRequest = XYAdRequest(TextLookup.lookupText(""))
            // Repeated taps would otherwise leave an earlier handler alive and unreferenced.
            clickAdHandler?.destroy()
            clickAdHandler = XYAdHandler(
                context,
                adRequest,
                adContainerConfig,
                object : SimpleAdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // Shows as soon as it is loaded, so the tap leads straight to the ad.
                        clickAdHandler?.show(ActivityUtils.getTopActivity())
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        // Closing the ad counts as success: the caller gets true and the dialog is
                        // dismissed.
                        okayListener(true)
                        dismiss()
                    }

                    // A failed show or load also reports true, so the caller is never left waiting
                    // on the ad.
                    override fun onAdShowFailed() {
                        super.onAdShowFailed()
                        okayListener(true)
                        dismiss()
                    }

                    override fun onAdFailed(errorMsg: String?) {
                        super.onAdFailed(errorMsg)
                        okayListener(true)
                        dismiss()
                    }
                }
            )
            // The handler was just assigned above, so the non-null assertion holds here.
            clickAdHandler!!.load()
        }

        loadAd()
    }

    /**
     * Animate progress bar with smooth animation
     */
    private fun animateProgress(targetProgress: Int) {
        // Counts from 0 to targetProgress over 3000 ms, writing each value to the progress bar;
        // with target 35 the bar ends at 35.
        val animator = ValueAnimator.ofInt(0, targetProgress)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 3000

        animator.addUpdateListener {
            binding.progressBar.progress = it.animatedValue as Int
        }
        animator.start()

        // Start pulse animation
        schedulePulse()
    }

    /**
     * Schedule pulse animation on button
     */
    private fun schedulePulse() {
        // Add pulse animation to confirm button
        binding.btnConfirm.post {
            // Posted to the button's queue so the pulse starts after the current layout pass.
            startPulseAnimation()
        }
    }

    private fun startPulseAnimation() {
        // Scales between 95% and 110% around the button centre, 300 ms each way, and reverses
        // forever until cancelled.
        pulseAnimation = ScaleAnimation(
            0.95f, 1.1f,
            0.95f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        binding.btnConfirm.startAnimation(pulseAnimation)
    }

    private fun loadAd() {
        val adContainerConfig = AdContainerConfig()
        // Unlike the confirm ad, this one is placed in the dialog's own adContainer.
        adContainerConfig.setAdContainer(binding.adContainer)
        val adRequest = XYAdRequest(TextLookup.lookupText(""))
        adHandler = XYAdHandler(
            context,
            adRequest,
            adContainerConfig,
            object : SimpleAdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adHandler?.show(ActivityUtils.getTopActivity())
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }
            }
        )
        adHandler!!.load()
    }

    /**
     * super.dismiss runs first; both ad handlers are then destroyed, including one still loading.
     */
    override fun dismiss() {
        super.dismiss()
        adHandler?.destroy()
        clickAdHandler?.destroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinite pulse so it does not outlive the dialog's window.
        if (pulseAnimation != null) {
            pulseAnimation?.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Replaces the MATCH_PARENT width set above with the screen width in pixels; the
            // height stays MATCH_PARENT.
            params.width = (context.resources.displayMetrics.widthPixels * 1.0f).toInt()
            // Applies a light dim behind the dialog.
            params.dimAmount = 0.3f
            window.attributes = params
            window.setGravity(Gravity.CENTER)
        }
    }
}
