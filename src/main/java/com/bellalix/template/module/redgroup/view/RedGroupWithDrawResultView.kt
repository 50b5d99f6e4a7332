/*
 * A full-screen overlay that shows how close the user is to a cash withdrawal and runs a
 * rewarded-ad loop to raise that count. showResult fills the fixed texts, starts observing the
 * view model's withdraw list and binds the given info. Each non-null list emission runs
 * bindWithdrawInfo again with the stored source and callback, so the bar, tip and button always
 * follow the latest counts. Below the limit, a click shows a looping loading bar while an ad is
 * shown; when the ad closes, requestWithdraw reports it and reloads the list, which closes the
 * loop. The adLoaded flag is shared between the ad callbacks and the loading bar's end handler.
 */
package com.bellalix.template.module.redgroup.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SpanUtils
import com.bellalix.template.R
import com.bellalix.template.databinding.LayoutRedGroupWithdrawResultBinding
import com.bellalix.template.module.redgroup.activity.RedGroupWithTaskActivity
import com.bellalix.template.module.redgroup.bean.RedGroupRewardInfo
import com.bellalix.template.module.redgroup.bean.RedGroupWithDrawListInfo
import com.bellalix.template.module.redgroup.vm.RedGroupTaskViewModel
import com.bellalix.template.router.ARouterUtils
import com.tools.base.utils.ext.asLifecycleOwner
import com.tools.base.utils.ext.countDown
import com.tools.base.utils.ext.gone
import com.tools.base.utils.ext.visible

import kotlin.random.Random

import unnamed.AdInfo
import unnamed.AdCallback
import unnamed.Callbacks
import unnamed.EventTracker
import unnamed.TextLookup
import unnamed.ThreadUtils
import unnamed.TimeFormatter
import unnamed.Toaster
import unnamed.Navigator
import unnamed.AdManager

/**
 * The host Context must be a ViewModelStoreOwner, because init casts it directly and throws
 * ClassCastException for any other context.
 */
class RedGroupWithDrawResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * This is set only in onFinishInflate, so the view must come from XML inflation, and
     * showResult must not run before inflation finishes.
     */
    private lateinit var binding: LayoutRedGroupWithdrawResultBinding

    private var pulseAnimator: ObjectAnimator? = null

    /**
     * Set by onAdLoaded or onAdShowed and read when the loading bar ends, to decide whether the
     * retry panel appears. Nothing here resets it to false.
     */
    private var adLoaded = false
    private var adClicked = false

    /**
     * Kept, along with pageSource, so that a rebind started by the observer can pass the same
     * values that showResult received.
     */
    private var callback: ((Boolean) -> Unit)? = null

    /**
     * bindWithdrawInfo runs again on every list emission, so this flag keeps the countdown to one
     * start per view instance.
     */
    private var timerStarted = false

    private var progressAnimator: ValueAnimator? = null

    private var scaleAnimation: ScaleAnimation? = null
    private var pageSource = ""

    private val taskViewModel: RedGroupTaskViewModel

    init {
        // The view model comes from the host's ViewModelStore, so this view shares its instance
        // with any other code that uses the same owner.
        taskViewModel =
            ViewModelProvider(context as ViewModelStoreOwner)[RedGroupTaskViewModel::class.java]
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With attachToRoot set to true, the inflated layout is added as a child of this
        // ConstraintLayout.
        binding = LayoutRedGroupWithdrawResultBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showResult(
        activity: Activity,
        withDrawInfo: RedGroupWithDrawListInfo,
        rewardCoin: Double,
        source: String,
        callback: ((Boolean) -> Unit)?
    ) {
        this.callback = callback
        this.pageSource = source
        EventTracker.track(TextLookup.decode(""), TextLookup.decode(""))
        visible()
        binding.layoutLoading.root.findViewById<TextView>(R.id.tv_text).text = TextLookup.decode("")
        binding.tvAmount.text = rewardCoin.toString()
        // Each call to showResult adds another observer bound to the activity's lifecycle. If no
        // LifecycleOwner comes back, list updates are never rebound.
        observeWithdrawList(activity)
        // The post waits until the button has been laid out, so the centre pivot is computed from
        // its real size.
        postScaleAnimation()
        // Loads an ad ahead of time, so the first withdraw click can show it with less delay.
        AdManager.preloadAd(activity, TextLookup.decode(""))
        binding.tvLabel.text = TextLookup.decode("")
        binding.tvDesc.text = TextLookup.decode("")
        // Closing hides the overlay and finishes the whole host activity.
        binding.ivClose.setOnClickListener {
            gone()
            activity.finish()
        }

        bindWithdrawInfo(activity, withDrawInfo, source, callback)
    }

    private fun observeWithdrawList(activity: Activity) {
        activity.asLifecycleOwner()?.let { owner ->
            taskViewModel.withdrawListLiveData.observe(owner) {
                onWithdrawListChanged(this, activity, it)
            }
        }
    }

    private fun postScaleAnimation() {
        binding.btnWithdraw.post { startScaleAnimation(this) }

    }

    /**
     * 绑定 文案按钮  广告按钮  进度条 等操作
     */
    private fun bindWithdrawInfo(
        activity: Activity,
        info: RedGroupWithDrawListInfo,
        source: String,
        callback: ((Boolean) -> Unit)?
    ) {
        //赋值
        binding.pbWithdraw.max = info.withdrawRewardLimit.toInt()
        // ProgressBar clamps progress to max. For example, a limit of 10 and a count of 12 show a
        // full bar.
        binding.pbWithdraw.progress = info.rewardTotalCount.toInt()
        //给后面的两个text 设置文案
        SpanUtils.with(binding.tvCount)
            .append(info.rewardTotalCount.toString())
            .setForegroundColor(Color.parseColor(TextLookup.decode("")))
            .append(TextLookup.decode("") + info.withdrawRewardLimit)
            .setForegroundColor(Color.parseColor(TextLookup.decode("")))
            .create()
        //提示文案
        if (info.rewardTotalCount.toInt() < info.withdrawRewardLimit.toInt()) {
            binding.tvTip.text = TextLookup.decode("")
        } else {
            binding.tvTip.text = TextLookup.decode("")
        }
        if (info.rewardTotalCount.toInt() >= info.withdrawRewardLimit.toInt()) {
            (activity as? RedGroupWithTaskActivity)?.onWithdrawChanceReady(source)
        }
        // Each rebind replaces the listener, so a click always compares the counts from the most
        // recent info.
        binding.btnWithdraw.setOnClickListener {
            if (info.rewardTotalCount.toInt() >= info.withdrawRewardLimit.toInt()) {
                // If the routed page reports success, an event is tracked and callback gets true.
                // Otherwise a different page is opened for the user.
                ARouterUtils.navigateForResult(TextLookup.decode("")) { isSuccess, pageSource ->
                    if (isSuccess) {
                        EventTracker.track(
                            TextLookup.decode(""),
                            TextLookup.decode("")
                        )
                        callback?.invoke(true)
                    } else {
                        Navigator.open(activity, TextLookup.decode(""))
                    }
                }
            } else {
                EventTracker.track(TextLookup.decode(""), TextLookup.decode(""))
                // The loading panel starts before showAd, so it covers the wait until the ad
                // appears.
                startProgressAnimation(activity, callback)
                AdManager.showAd(
                    activity,
                    object : AdCallback() {
                        override fun onAdShowed() {
                            super.onAdShowed()
                            adLoaded = true
                            stopAnimations()
                        }

                        override fun onAdShowFailed() {
                            super.onAdShowFailed()

                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                            // The report uses the ad info of whichever handler is current when the
                            // ad closes. That info may be null.
                            requestWithdraw(activity, AdManager.currentAdHandler()?.adInfo, callback)
                        }

                        override fun onAdFailed(error: String?) {
                            super.onAdFailed(error)
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            adLoaded = true
                        }
                    }
                )
            }
        }
        //开始倒计时 的本地操作
        startRandomTimer()
    }


    /**
     * 进度条播放三遍后，若广告仍未加载则显示失败界面
     */
    private fun startProgressAnimation(activity: Activity, callback: ((Boolean) -> Unit)?) {
        // Hides the content and also hides the retry pieces, in case an earlier failed round left
        // them visible.
        binding.clContent.gone()
        binding.layoutLoading.root.visible()
        val progressBar = binding.layoutLoading.root.findViewById<ProgressBar>(R.id.pb_progress)
        progressBar.visible()
        binding.layoutLoading.root.findViewById<TextView>(R.id.tv_text2).gone()
        binding.layoutLoading.root.findViewById<ImageView>(R.id.ic_btn_reload_ad).gone()
        binding.layoutLoading.root.findViewById<LottieAnimationView>(R.id.lottie_finger_guide).gone()
        progressBar.max = 100

        // Runs 0 to 100 in 3000 ms, and two repeats make three passes. The end handler therefore
        // fires after about 9 seconds unless the animator is cancelled first.
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = 3000
            repeatCount = 2 // 重复两次（共播放三遍）
            repeatMode = ValueAnimator.RESTART
            interpolator = AccelerateDecelerateInterpolator() // 更平滑的加速和减速效果
            addUpdateListener { animation ->
                progressBar.progress = animation.animatedValue as Int
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // 动画结束时移除监听器并取消动画
                    progressAnimator?.removeAllListeners()
                    this@apply.cancel()
                    // If no ad has loaded by the end of the third pass, the retry panel replaces
                    // the bar. Otherwise the panel is left as it is.
                    if (!adLoaded) {
                        bindRetryViews(activity, callback)
                    }

                }
            })
            start()
        }
    }

    /**
     * 显示失败界面，让用户手动点击重新加载广告
     */
    private fun bindRetryViews(
        activity: Activity,
        callback: ((Boolean) -> Unit)?,
    ) {
        binding.layoutLoading.root.visible()
        binding.layoutLoading.root.findViewById<TextView>(R.id.tv_text2).visible()
        val reloadButton = binding.layoutLoading.root.findViewById<ImageView>(R.id.ic_btn_reload_ad)
        reloadButton.visible()
        // A reload click preloads and then immediately shows an ad. A shown ad and a closed ad are
        // handled the same way as in the first attempt.
        reloadButton?.setOnClickListener {
            adClicked = true
            AdManager.preloadAd(activity, TextLookup.decode(""))
            AdManager.showAd(activity, object : AdCallback() {
                override fun onAdShowed() {
                    super.onAdShowed()
                    adLoaded = true
                    stopAnimations()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    requestWithdraw(activity, AdManager.currentAdHandler()?.adInfo, callback)
                }
            })
        }
        // The progress bar is hidden so that the retry message, the reload button and the finger
        // guide take its place.
        binding.layoutLoading.root.findViewById<ProgressBar>(R.id.pb_progress).gone()

        val fingerGuide =
            binding.layoutLoading.root.findViewById<LottieAnimationView>(R.id.lottie_finger_guide)
        fingerGuide.visible()
        fingerGuide.playAnimation()
    }

    /**
     * 广告展示后恢复主界面并停止动画
     */
    private fun stopAnimations() {
        binding.clContent.visible()
        binding.layoutLoading.root.gone()
        cancelPulseAnimation()
        binding.layoutLoading.root.gone()
        // cancel() runs before removeAllListeners, so the end handler still fires once. Because
        // adLoaded was set just before this call, the retry panel stays hidden.
        progressAnimator?.cancel()
        progressAnimator?.removeAllListeners()
    }

    private fun cancelPulseAnimation() {
        pulseAnimator?.cancel()
        pulseAnimator = null
    }

    private fun showRedPacketAnimation(
        info: RedGroupRewardInfo,
        callback: (Boolean) -> Unit
    ) {
        // Hides the content and clears the root background, so only the red-packet layer shows
        // over the host.
        binding.clContent.gone()
        binding.clRoot.setBackgroundColor(Color.TRANSPARENT)
        binding.layoutRedPacket.root.visible()
        binding.layoutRedPacket.root.findViewById<TextView>(R.id.tv_red).text = info.rewardCoin.cash.toString()
        val lottieView =
            binding.layoutRedPacket.root.findViewById<LottieAnimationView>(R.id.lottie_red_packet)
        lottieView.setAnimation(TextLookup.decode(""))
        lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // When the Lottie animation ends, the reward toast and the callback follow.
                scheduleRewardDisplay(info, callback)
            }
        })
        lottieView.playAnimation()
    }

    private fun requestWithdraw(
        activity: Activity,
        adInfo: AdInfo?,
        callback: ((Boolean) -> Unit)?
    ) {
        // Preloads the next ad before the report, so a later click can show it without a fresh
        // load.
        AdManager.preloadAd(activity, TextLookup.decode(""))

        taskViewModel.reportAdAndReward(
            adInfo,
            TextLookup.decode("")
        ) {
            // A null result stops here. Otherwise the list is reloaded, and its emission rebinds
            // the view with the new counts.
            if (it == null) return@reportAdAndReward
            taskViewModel.loadWithdrawList()
        }
    }

    private fun scheduleRewardDisplay(info: RedGroupRewardInfo, callback: (Boolean) -> Unit) {
        // Posting to the UI thread keeps the following view changes on the main thread.
        ThreadUtils.runOnUiThread {
            showRewardResult(info, callback)
        }
    }

    private fun onWithdrawListChanged(
        view: RedGroupWithDrawResultView,
        activity: Activity,
        info: RedGroupWithDrawListInfo?
    ) {
        // Null emissions are ignored, so the previous binding stays on screen.
        info?.let {
            view.bindWithdrawInfo(activity, it, view.pageSource, view.callback)
        }
    }

    private fun showRewardResult(info: RedGroupRewardInfo, callback: (Boolean) -> Unit) {
        Toaster.show(TextLookup.decode(""), Toast.LENGTH_LONG)
        // The overlay hides before the callback, so the caller sees it already gone.
        gone()
        callback(true)
    }

    private fun startRandomTimer() {
        if (!timerStarted) {
            timerStarted = true
            // Counts down from the lazily chosen total of 6 to 15 minutes in seconds. For example,
            // 8 gives 480 seconds. Ticks update the label on the UI thread, and the countdown text
            // is hidden when it finishes.
            countDown(randomReleaseTimeSeconds, {
                ThreadUtils.runOnUiThread {
                    binding.tvCountdown.text = TimeFormatter.format(it.toInt(), false)
                }
            }, {
                binding.tvCountdown.gone()
            }, Callbacks)
        }
    }

    // 6 到 15 分钟之间随机的倒计时秒数
    private val randomReleaseTimeSeconds by lazy {
        (6..15).random(Random) * 60

    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the endless button pulse when the view leaves the window.
        scaleAnimation?.cancel()
        scaleAnimation = null
    }

    companion object {
        /**
         * Scales the button between 0.97 and 1.01 around its centre, 300 ms each way, reversing
         * without end. One full pulse therefore takes about 600 ms. The animation is stored on the
         * view so that onDetachedFromWindow can cancel it.
         */
        private fun startScaleAnimation(view: RedGroupWithDrawResultView) {
            view.scaleAnimation = ScaleAnimation(
                0.97f, 1.01f, 0.97f, 1.01f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 300
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
            }
            view.binding.btnWithdraw.startAnimation(view.scaleAnimation)
        }
    }
}
