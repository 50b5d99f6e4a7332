/*
 * Shows a full-screen red-packet screen that leads to a rewarded video ad and then a lottery draw.
 * The companion start puts two placement ids and a flag into intent extras, and initView reads
 * them back, wires the skip and action buttons and the agreement links, and loads a floating ad.
 * When the flag is set, initData starts a five-second countdown whose finish plays the video
 * unless a button was already tapped. While the video loads, a progress layout runs; if it ends
 * before the ad loads, a retry layout appears. Closing the video feeds its AdInfo to
 * handleProcess, whose result dialog finishes the activity, and the flags isClicked, adLoaded and
 * canClose link these callbacks.
 */
package com.bellalix.template.module.packet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bellalix.template.R
import com.bellalix.template.base.TranslucentBaseActivity
import com.bellalix.template.databinding.ActivityNewRedPacketBinding
import com.bellalix.template.module.withdraw.bean.EarnSpeedupInfo
import com.bellalix.template.module.withdraw.viewmodel.LotteryViewModel
import com.tools.base.utils.ext.hideView
import com.tools.base.utils.ext.showView
import com.tools.base.wechat.bean.UserInfo
import com.tools.base.wechat.vm.WeChatLoginViewModel
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActionLogger
import unnamed.AdContainerConfig
import unnamed.AdEventListener
import unnamed.AdInfo
import unnamed.AdReporter
import unnamed.DeviceStateChecker
import kotlinx.coroutines.Dispatchers
import unnamed.EventTracker
import unnamed.PlaqueConfigManager
import unnamed.ReportUtils
import unnamed.RewardVideoManager
import unnamed.StatusBarHelper
import unnamed.TextLookup
import unnamed.ThreadUtils
import unnamed.ToastLogger

class NewRedPacketActivity : TranslucentBaseActivity<ActivityNewRedPacketBinding>() {

  private val TAG = TextLookup.lookupText("")

  /**
   * Set by the action, retry and close buttons so that the countdown's onFinish does not start a
   * second video once the user has acted.
   */
  private var isClicked = false

  /**
   * Checked by both the countdown finish and the action button; while false, each shows a toast
   * instead of loading the video.
   */
  private var canClose = true

  private val loginViewModel by viewModels<WeChatLoginViewModel>()

  private var floatAdHandler: XYAdHandler? = null

  private var interstitialAdHandler: XYAdHandler? = null

  private var splashAdHandler: XYAdHandler? = null

  private var videoAdHandler: XYAdHandler? = null

  private var rotateAnimator: ObjectAnimator? = null

  private var progressAnimator: ValueAnimator? = null

  private var pulseAnimation: ScaleAnimation? = null

  /**
   * Overwritten from AdInfo.amount both when the video shows and when handleProcess runs.
   */
  private var money = 0.0

  /**
   * The initializer is replaced in initView, which reads the intent extra with a default of false.
   */
  private var isFromNotification = true

  private var placementId = ""
  private var floatPlacementId = ""

  private var retryCount = 0

  /**
   * Becomes true in the video onAdLoaded and is not reset in this class, so after any load
   * succeeds, a later progress run that ends will not open the retry layout.
   */
  private var adLoaded = false

  /**
   * Runs for 5000 ms with a tick every 1000 ms; the remaining milliseconds are floored to whole
   * seconds, so 4999 ms shows 4.
   */
  private val countDownTimer: CountDownTimer = object : CountDownTimer(5000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
      val seconds = millisUntilFinished / 1000
      TextLookup.lookupText("")
      val timeText = TextLookup.lookupText("") + seconds + ""
      updateCountdown(seconds.toInt())
    }

    // Reached only when the countdown runs out uncancelled, which happens only when
    // isFromNotification was true in initData.
    override fun onFinish() {
      // 检查是否已点击
      if (isClicked) return

      // 上报事件
      EventTracker.trackEvent(TextLookup.lookupText(""), TextLookup.lookupText(""))

      // 检查是否可以关闭
      if (!canClose) {
        Toast.makeText(this@NewRedPacketActivity, TextLookup.lookupText(""), Toast.LENGTH_SHORT).show()
        return
      }

      // 加载并播放激励视频
      showVideoAd(true)
    }
  }

  private fun startPulseAnimation() {
    // Posting waits until btnAction is attached, so the scale pivot at its centre uses laid-out
    // bounds.
    binding.btnAction.post { startPulseAnimationFor(this) }
  }

  /**
   * Also called before the result dialog and on skip, so both exits leave the same
   * DeviceStateChecker settings.
   */
  private fun applyDefaultAdConfig() {
    DeviceStateChecker.setAllowPopup(false)
    DeviceStateChecker.setAllowBackground(true)
    DeviceStateChecker.setAllowRotate(true)
  }

  /**
   * Each call shows the progress layout, replaces any earlier video handler and starts a new load;
   * the same handler then drives show, reward accounting and the lottery on close.
   */
  private fun showVideoAd(isAuto: Boolean) {
    val message = TextLookup.lookupText("") + isAuto
    EventTracker.trackEvent(
      TextLookup.lookupText(""),
      TextLookup.lookupText(if (isAuto) "" else "")
    )
    val xyAdRequest = XYAdRequest(placementId)
    startProgressAnimation(isAuto)
    // Destroying the old handler first means a retry from the reload layout does not leave a
    // second handler still sending callbacks.
    videoAdHandler?.destroy()
    videoAdHandler = XYAdHandler(this, xyAdRequest, AdContainerConfig(), object : AdEventListener() {
      override fun onAdLoaded() {
        super.onAdLoaded()
        // Must be set before hideAndCancelProgress, because cancelling the progress animator fires
        // onAnimationEnd, which opens the retry layout only when adLoaded is false.
        adLoaded = true
        hideAndCancelProgress()
        videoAdHandler?.show(ActivityUtils.getTopActivity())
      }

      override fun onAdShowed() {
        super.onAdShowed()
        val tag = this@NewRedPacketActivity.TAG
        val message = placementId + TextLookup.lookupText("")
        // If the handler or its AdInfo is missing, the rest of the callback, including the
        // reward-video notice and tracking, is skipped.
        val adInfo = videoAdHandler?.adInfo ?: return
        money = adInfo.amount
        // Picks one of two tracking labels by amount: 60.0 takes the first branch, while 50.0
        // itself takes the second.
        val amountTier = if (money > 50.0) TextLookup.lookupText("") else TextLookup.lookupText("")
        lifecycleScope.launch(Dispatchers.Main) {
          // The short delay lets the ad show settle on the main thread before RewardVideoManager
          // is told the video is playing.
          delay(100)
          RewardVideoManager.getInstance().showVideo()
        }
        EventTracker.trackEvent(
          TextLookup.lookupText(""),
          TextLookup.lookupText(""),
          adProviderName = amountTier
        )
      }

      override fun onVideoFinish() {
        super.onVideoFinish()
        val tag = this@NewRedPacketActivity.TAG
        val message = placementId + TextLookup.lookupText("")
        RewardVideoManager.getInstance().onVideoFinish()
      }

      override fun onAdClosed() {
        super.onAdClosed()
        // A null AdInfo makes handleProcess return at once, so no lottery is drawn.
        handleProcess(videoAdHandler?.adInfo)
      }
    })
    videoAdHandler?.load()
    videoAdHandler?.trackMGet()
  }

  private fun loadFloatAd() {
    val adContainerConfig = AdContainerConfig()
    adContainerConfig.setContainer(binding.floatAdContainer)
    val xyAdRequest = XYAdRequest(floatPlacementId)
    // The floating ad renders into floatAdContainer and is shown on this activity as soon as it
    // loads; it is destroyed in onDestroy.
    floatAdHandler = XYAdHandler(this, xyAdRequest, adContainerConfig, object : AdEventListener() {
      override fun onAdLoaded() {
        super.onAdLoaded()
        floatAdHandler?.show(this@NewRedPacketActivity)
      }

      override fun onAdClosed() {
        super.onAdClosed()
      }
    })
    floatAdHandler?.load()
  }

  /**
   * The flag is not used here; it is only passed on to showRewardLayout when the animation ends.
   */
  private fun startProgressAnimation(doLotteryOnClose: Boolean) {
    // 显示进度条布局
    hideView(binding.contentLayout)
    showView(binding.layoutProgress.root)
    val progressBar = binding.layoutProgress.root.findViewById<ProgressBar>(R.id.pb_progress)
    showView(progressBar)

    // 隐藏文字、重新加载按钮和手指动画
    val text2 = binding.layoutProgress.root.findViewById<TextView>(R.id.tv_text2)
    hideView(text2)
    val reloadIcon = binding.layoutProgress.root.findViewById<ImageView>(R.id.ic_btn_reload_ad)
    hideView(reloadIcon)
    val fingerAnim = binding.layoutProgress.root.findViewById<LottieAnimationView>(R.id.lottie_finger_guide)
    hideView(fingerAnim)

    // 设置进度条最大值
    progressBar.max = 100

    // 创建进度动画
    progressAnimator = ValueAnimator.ofInt(0, 100).apply {
      // With repeatCount 2 the 0 to 100 sweep runs three times, so the bar has 9000 ms in total
      // before the retry layout can appear.
      duration = 3000 // 单次动画时长

      repeatCount = 2 // 重复2次（实现3个周期）
      repeatMode = ValueAnimator.RESTART // 每次重新开始

      interpolator = AccelerateDecelerateInterpolator()
      addUpdateListener { animation: ValueAnimator -> updateProgress(progressBar, animation) }
      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
          super.onAnimationEnd(animation)
          // Listeners are removed before the animator's cancel so this end callback is not entered
          // a second time.
          progressAnimator?.removeAllListeners()
          cancel()

          // 如果广告未加载，显示重新加载布局
          if (!adLoaded) {
            showRewardLayout(doLotteryOnClose)
          }
        }
      })
    }
    progressAnimator?.start()
  }

  /**
   * Turns the progress layout into a retry screen: the bar is hidden, and the reload icon, the
   * finger guide and the close button are shown.
   */
  private fun showRewardLayout(doLotteryOnClose: Boolean) {
    EventTracker.trackEvent(
      TextLookup.lookupText(""),
      TextLookup.lookupText(""),
      adProviderId = TextLookup.lookupText("")
    )
    // 显示布局
    showView(binding.layoutProgress.root)
    val text2 = binding.layoutProgress.root.findViewById<TextView>(R.id.tv_text2)
    showView(text2)

    // 重播图标
    val reloadIcon = binding.layoutProgress.root.findViewById<ImageView>(R.id.ic_btn_reload_ad)
    showView(reloadIcon)
    // A retry sets isClicked so that a countdown still pending cannot start a second video.
    reloadIcon?.setOnClickListener {
      // 重复加载广告
      isClicked = true

      showVideoAd(doLotteryOnClose)
      EventTracker.trackEvent(
        TextLookup.lookupText(""),
        TextLookup.lookupText(""),
        adProviderId = TextLookup.lookupText("")
      )
    }

    // 隐藏进度条
    val progressBar = binding.layoutProgress.root.findViewById<ProgressBar>(R.id.pb_progress)
    hideView(progressBar)

    // 手指动画
    val fingerAnim = binding.layoutProgress.root.findViewById<LottieAnimationView>(R.id.lottie_finger_guide)
    showView(fingerAnim)
    fingerAnim.playAnimation()

    // 关闭按钮
    val closeButton = binding.layoutProgress.root.findViewById<ImageView>(R.id.iv_close)
    showView(closeButton)
    closeButton.setOnClickListener {
      EventTracker.trackEvent(
        TextLookup.lookupText(""),
        TextLookup.lookupText(""),
        adProviderId = TextLookup.lookupText("")
      )
      // 关闭布局后重新加载广告
      binding.layoutProgress.root.let { hideView(it) }
      isClicked = true
      showVideoAd(doLotteryOnClose)
    }
  }

  private fun loadFailedToast() {
    showView(binding.layoutLoadFailed.root)
    // The coroutine belongs to lifecycleScope, so if the activity is destroyed within the 4000 ms
    // the hide step does not run.
    lifecycleScope.launch {
      delay(4000)
      hideView(binding.layoutLoadFailed.root)
    }
  }

  private fun loginWeChat(isAuto: Boolean = false) {
    // Stops with a toast when WeChat is not installed, before any tracking or login call.
    if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
      ToastUtils.showShort(R.string.toast_platform_not_install)
      return
    }
    EventTracker.trackEvent(TextLookup.lookupText(""), TextLookup.lookupText(""))
    loginViewModel.login(this, { info: UserInfo ->
      EventTracker.trackEvent(TextLookup.lookupText(""), TextLookup.lookupText(""))
      // On success the toast and the video load are posted through ThreadUtils with zero delay, so
      // they run after the login callback returns.
      ThreadUtils.postDelayed({
        ToastUtils.showShort(TextLookup.lookupText(""))
        showVideoAd(isAuto)
      }, 0)
    }, { error: String ->
      EventTracker.trackEvent(
        TextLookup.lookupText(""),
        TextLookup.lookupText(""),
        adProviderId = error
      )
      AdReporter.report(TextLookup.lookupText(""), error)
      ToastUtils.showShort(TextLookup.lookupText(""))
      // A failed login still goes on to load the video after reporting the error.
      showVideoAd(isAuto)
    })
  }

  private fun initPlaceholder() {
  }

  /**
   * The callback runs once the interstitial path ends, through a failed load, a close or a failed
   * show; a successful show only calls it later, when the ad closes.
   */
  private fun loadInterstitialAd(callback: () -> Unit) {
    // This local shadows the placementId field, so the interstitial uses the id from
    // PlaqueConfigManager and not the video id.
    val placementId = PlaqueConfigManager.resolveVersionTag()
    val message = TextLookup.lookupText("") + placementId + TextLookup.lookupText("")

    // 构建请求
    val request = XYAdRequest(placementId)
    val containerConfig = AdContainerConfig()
    containerConfig.setContainer(binding.interstitialAdContainer)

    // 创建 Handler
    interstitialAdHandler = XYAdHandler(this, request, containerConfig).apply {
      setAdListener(object : AdEventListener() {
        override fun onAdLoaded() {
          super.onAdLoaded()
          val tag = this@NewRedPacketActivity.TAG
          val message = TextLookup.lookupText("") + placementId + TextLookup.lookupText("")
          interstitialAdHandler?.show(this@NewRedPacketActivity) // 显示广告
        }

        override fun onAdFailed(errorMsg: String?) {
          super.onAdFailed(errorMsg)
          val tag = this@NewRedPacketActivity.TAG
          val message = TextLookup.lookupText("") + placementId + TextLookup.lookupText("") + errorMsg
          callback()
        }

        override fun onAdClosed() {
          super.onAdClosed()
          val tag = this@NewRedPacketActivity.TAG
          val message = TextLookup.lookupText("") + placementId + TextLookup.lookupText("")
          callback()
        }

        override fun onAdShowed() {
          val tag = this@NewRedPacketActivity.TAG
          val message = TextLookup.lookupText("") + placementId
          super.onAdShowed()
        }

        override fun onAdShowFailed() {
          super.onAdShowFailed()
          callback()
        }
      })
    }

    // 开始加载广告
    interstitialAdHandler?.load()
  }

  private fun updateCountdown(seconds: Int) {
    binding.tvCountdown.text = seconds.toString() + TextLookup.lookupText("")
  }

  private fun updateProgress(
    progressBar: ProgressBar,
    animation: ValueAnimator
  ) {
    // The animator yields Int values from 0 to 100, which matches progressBar.max.
    progressBar.progress = animation.animatedValue as Int
  }

  /**
   * Sends the closed video's AdInfo to a new LotteryViewModel; a null result stops silently, no
   * reward logs a toast, and a reward opens RedPacketResultDialog.
   */
  private fun handleProcess(adInfo: AdInfo?) {
    if (adInfo == null) {
      return
    }
    money = adInfo.amount
    val lotteryViewModel = LotteryViewModel()
    lotteryViewModel.draw(adInfo, { info: EarnSpeedupInfo? ->
      if (info == null) {
        return@draw
      }
      if (!info.isHaveReward) {
        ToastLogger.logToast(TextLookup.lookupText(""))
        return@draw
      }
      applyDefaultAdConfig()
      RedPacketResultDialog(
        this@NewRedPacketActivity,
        info.rewardRedpacket.toDouble(), info.amount.toDouble(), DeviceStateChecker.getState()
      ) { confirmed: Boolean ->
        if (confirmed) {
          ActionLogger.log(TextLookup.lookupText(""), 1)
          EventTracker.trackEvent(TextLookup.lookupText(""), TextLookup.lookupText(""))
        }
        // Both confirm and dismiss finish the activity; only confirm adds the extra logging.
        finish()
      }.show()
    })
  }

  override fun onDestroy() {
    super.onDestroy()
    floatAdHandler?.destroy()
    videoAdHandler?.destroy()
    // Cancelling stops any pending onFinish, which would otherwise try to play a video on a
    // destroyed activity.
    countDownTimer.cancel()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    pulseAnimation?.cancel()
  }

  override fun onBackPressed() {
    // 禁止用户按返回键退出
  }

  override fun onPause() {
    super.onPause()
    // 取消缩放动画
    pulseAnimation?.cancel()
  }

  override fun onResume() {
    super.onResume()
    // The pulse exists only after the post in startPulseAnimation has run, so a resume before that
    // starts nothing.
    pulseAnimation?.let { binding.btnAction.startAnimation(it) }
  }

  override fun createViewBinding(inflater: LayoutInflater): ActivityNewRedPacketBinding {
    return inflateBinding(inflater)
  }

  override fun inflateBinding(inflater: LayoutInflater): ActivityNewRedPacketBinding {
    return ActivityNewRedPacketBinding.inflate(inflater)
  }

  override fun initData() {
    lifecycleScope.launch(Dispatchers.Main) {
      if (isFromNotification) {
        showView(binding.tvCountdown)
        // Cancelling first drops any ticks already queued, so calling initData again restarts a
        // single five-second run.
        countDownTimer.cancel()
        countDownTimer.start()
      } else {
        hideView(binding.tvCountdown)
      }
    }
  }

  override fun initView() {
    setEnabled(true)
    // Read here, after the field initializer, so the extra decides both the skip button's
    // visibility and whether initData starts the countdown.
    isFromNotification = intent.getBooleanExtra(TextLookup.lookupText(""), false)
    placementId = intent.getStringExtra(TextLookup.lookupText("")) ?: TextLookup.lookupText("")
    floatPlacementId = intent.getStringExtra(TextLookup.lookupText("")) ?: TextLookup.lookupText("")
    StatusBarHelper.setLightStatusBar(this, false)
    binding.layoutProgress.root
      .findViewById<TextView>(R.id.tv_text).text = TextLookup.lookupText("")

    // 跳过按钮
    binding.btnSkip.visibility =
      if (isFromNotification) View.INVISIBLE else View.VISIBLE
    binding.btnSkip.setOnClickListener {
      applyDefaultAdConfig()
      ActionLogger.log(TextLookup.lookupText(""), 1)
      EventTracker.trackEvent(TextLookup.lookupText(""), TextLookup.lookupText(""))
      finish()
    }

    binding.btnAction.setOnClickListener {
      isClicked = true
      // 立即取消倒计时
      countDownTimer.cancel()
      if (!canClose) {
        Toast.makeText(this, TextLookup.lookupText(""), Toast.LENGTH_SHORT).show()
        return@setOnClickListener
      }
      // 加载激励广告
      showVideoAd(false)
    }

    // 启动动画
    binding.lottieView.post { startLottieAnimation(this) }
    // 初始化placeholder
    initPlaceholder()

    loadFloatAd()
    // 设置协议点击
    SpanUtils.with(binding.tvAgreement)
      .append(TextLookup.lookupText(""))
      .append(TextLookup.lookupText(""))
      .setClickSpan(ContextCompat.getColor(this, R.color.color_FFF1DD), false) {
        ReportUtils.reportAgreement(this)
      }.append(TextLookup.lookupText(""))
      .append(TextLookup.lookupText(""))
      .setClickSpan(ContextCompat.getColor(this, R.color.color_FFF1DD), false) {
        ReportUtils.reportPolicy(this)
      }.create()
  }

  private fun startLottieAnimation(activity: NewRedPacketActivity) {
    activity.startPulseAnimation()
    binding.lottieView.playAnimation()
  }

  private fun startPulseAnimationFor(activity: NewRedPacketActivity) {
    // 创建缩放动画（0.95 <-> 1.1）
    activity.pulseAnimation = ScaleAnimation(
      0.95f, 1.1f,  // X轴：从95%到110%
      0.95f, 1.1f,  // Y轴：从95%到110%
      Animation.RELATIVE_TO_SELF, 0.5f,  // X轴相对于自身中心
      Animation.RELATIVE_TO_SELF, 0.5f   // Y轴相对于自身中心
    )

    // 配置动画属性
    activity.pulseAnimation?.duration = 300
    activity.pulseAnimation?.repeatCount = Animation.INFINITE
    activity.pulseAnimation?.repeatMode = Animation.REVERSE

    // 开始动画
    binding.btnAction.startAnimation(activity.pulseAnimation)
  }

  companion object {
    /**
     * A process-wide flag kept in the companion; initView sets it to true, and nothing in this
     * class sets it back.
     */
    private var sEnabled = false

    @JvmStatic
    fun isEnabled(): Boolean {
      return sEnabled
    }

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
      sEnabled = enabled
    }

    @JvmStatic
    fun start(
      context: Context, autoLoadReward: Boolean,
      placementId: String, floatPlacementId: String
    ) {
      val intent = Intent(context, NewRedPacketActivity::class.java)
      intent.putExtra(TextLookup.lookupText(""), autoLoadReward)
      intent.putExtra(TextLookup.lookupText(""), placementId)
      intent.putExtra(TextLookup.lookupText(""), floatPlacementId)
      context.startActivity(intent)
    }
  }

  /**
   * Routes through ARouter with the reward flag and money, then finishes this screen.
   */
  private fun openRewardPage(info: EarnSpeedupInfo) {
    val isHaveReward = info.isHaveReward
    val amount = info.money
    ARouter.getInstance()
      .build(TextLookup.lookupText(""))
      .withBoolean(TextLookup.lookupText(""), isHaveReward)
      .withDouble(TextLookup.lookupText(""), amount)
      .navigation()
    finish()
  }

  /**
   * Cancelling progressAnimator before removing its listeners fires its end callback once, which
   * the earlier adLoaded assignment keeps from opening the retry layout.
   */
  private fun hideAndCancelProgress() {
    // 隐藏进度布局
    hideView(binding.layoutProgress.root)
    cancelRotateAnimation()
    hideView(binding.layoutProgress.root)
    progressAnimator?.cancel()
    progressAnimator?.removeAllListeners()
  }

  private fun cancelRotateAnimation() {
    if (rotateAnimator != null) {
      rotateAnimator?.cancel()
    }
    // Nulling the field lets startRotateAnimation build a fresh animator next time.
    rotateAnimator = null
  }

  private fun removeAdViews() {
    // 移除广告容器中的所有视图
    binding.interstitialAdContainer.removeAllViews()
  }

  override fun finish() {
    super.finish()
  }

  /**
   * A linear 0 to 360 sweep over 3000 ms turns at 120 units per second, with infinite restarts
   * until cancelRotateAnimation.
   */
  private fun startRotateAnimation(view: ImageView) {
    rotateAnimator = ObjectAnimator.ofFloat(view, TextLookup.lookupText(""), 0f, 360f).apply {
      duration = 3000
      interpolator = LinearInterpolator()
      repeatMode = ValueAnimator.RESTART
      repeatCount = ValueAnimator.INFINITE
    }
    rotateAnimator?.start()
  }

}
