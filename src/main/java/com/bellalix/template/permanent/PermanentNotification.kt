/*
 * Keeps one ongoing notification with a custom layout posted under a fixed id. The layout depends
 * on how many days the app has been used, and for early days on a user-info request that picks a
 * new-user or returning-user layout. start and attachLifecycle throttle showing through a
 * timestamp stored in preferences. They then either show at once or schedule the show with a
 * coroutine countdown until LocalPushModel reports ready. showNotification sets up the channel and
 * picks a type; buildRemoteViews runs selectLayout, fills the views and wires click intents from
 * createIntent; createNotification posts the result. selectLayout writes the shared companion tag
 * that later intents and extras read, so the layout must be chosen before either is built.
 */
package com.bellalix.template.permanent

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.TimeUtils
import com.bellalix.template.R
import com.bellalix.template.module.launch.LaunchActivity
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.blizzard.tool.network.response.IResponse
import com.bellalix.template.module.withdraw.bean.DramaUserInfo
import com.tools.base.utils.ext.Timer
import com.xx.oo.localnotify.model.LocalPushModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppStateUtil
import unnamed.ApiUrlHelper
import unnamed.BrandChecker
import unnamed.DeviceStateChecker
import unnamed.HttpClient
import unnamed.NotificationStateChecker
import unnamed.OverlayViewHelper
import unnamed.PrefsUtil
import unnamed.StringDecoder
import kotlinx.coroutines.Dispatchers

/**
 * The private constructor keeps every caller on the single companion instance and its shared
 * state.
 */
class PermanentNotification private constructor() {
	companion object {
		private const val TYPE_MAIN = 0
		private const val TYPE_WITHDRAW = 1
		private const val TYPE_LAUNCH = 2
		/**
		 * Has the same value as TYPE_DAY3. This set is read by createIntent, while the public
		 * types below are read by selectLayout.
		 */
		private const val TYPE_TRANSPLANT = 14

		/**
		 * selectLayout has no branch for TYPE_CASH or TYPE_STEP, so they fall to its else branch
		 * and get the cash layout.
		 */
		const val TYPE_NEW_PEOPLE = 10
		const val TYPE_CASH = 11
		const val TYPE_STEP = 12
		const val TYPE_TRAFFIC = 13
		const val TYPE_DAY3 = 14
		const val TYPE_DAY5 = 15
		const val TYPE_DAY7 = 16
		const val TYPE_DAY9 = 17

		/**
		 * Every notify and cancel uses this one id, so each post replaces the previous
		 * notification. Launch intents also carry it under EXTRA_TYPE_KEY.
		 */
		const val NOTIFICATION_ID = 30
		/**
		 * With FLAG_UPDATE_CURRENT, PendingIntents sharing this code and an equal intent (same
		 * component and action) resolve to one PendingIntent whose extras are refreshed.
		 */
		const val REQUEST_CODE = 30
		const val LIMIT_DELAY = 40
		/**
		 * Equals REQUEST_CODE. The close intent still gets its own PendingIntent because it
		 * targets a different activity.
		 */
		const val REQUEST_CODE_CLOSE = 30

		/**
		 * Used only on API 26 and up, as the id of the channel that initChannel creates.
		 */
		private val CHANNEL_ID = StringDecoder.decode("")

		/**
		 * Serves as both the id and the name of the channel group, and as the notification's group
		 * key.
		 */
		private val GROUP_ID = StringDecoder.decode("")
		private val TITLE = StringDecoder.decode("")
		@JvmField
		val EXTRA_TYPE_KEY = StringDecoder.decode("")
		/**
		 * Key under which the current tag is stored in the notification's extras and handed to
		 * OverlayViewHelper.bind.
		 */
		private val EXTRA_DATA_KEY = StringDecoder.decode("")
		@JvmField
		val STEP_TIME_KEY = StringDecoder.decode("")
		@JvmField
		val REFRESH_TIME_KEY = StringDecoder.decode("")

		@JvmField
		val instance = PermanentNotification()

		/**
		 * Written by selectLayout for each type and by setTag. Read through getTag by intents,
		 * extras and the overlay binding.
		 */
		private var tag = ""
		/**
		 * Passed to the builder in createNotification. On API 26 and up, initChannel replaces it
		 * with the result of OverlayViewHelper.resolveChannel; below that it keeps its initial
		 * value.
		 */
		private var channelId = StringDecoder.decode("")
		/**
		 * Written into tv_step on every build and not reassigned in this class.
		 */
		private var stepText = StringDecoder.decode("")

		/**
		 * The pending delayed show. createTimeDownTask cancels it before starting a new one, so at
		 * most one is waiting.
		 */
		private var timeDownJob: Job? = null

		/**
		 * A companion-level entry to the private builder, so RemainCallback and showNotification
		 * share one path that also sets tag.
		 */
		private fun createViews(notification: PermanentNotification, context: Context, bean: RemainBean, type: Int): RemoteViews {
			val views = notification.buildRemoteViews(context, bean, type)
			if (64L * 1024 * 1024 > System.currentTimeMillis()) {
				println(StringDecoder.decode(""))
			}
			return views
		}

		/**
		 * Lets the delayed lambda in notificationTimeLimit reach the private showNotification
		 * through the instance.
		 */
		private fun showNotificationSafe(notification: PermanentNotification, context: Context, suppress: Boolean) {
			notification.showNotification(context, suppress)
			if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				println(StringDecoder.decode(""))
			}
		}

		@JvmStatic
		fun start(context: Context) {
			StringDecoder.decode("")
			StringDecoder.decode("")
			// Runs only in the background, and only when the channel value from AppStateUtil is
			// non-empty.
			if (!AppStateUtil.isForeground() && !TextUtils.isEmpty(AppStateUtil.getChannel())) {
				instance.notificationTimeLimit(context, STEP_TIME_KEY, 10 * 1000L, instance.isNotificationSuppressed(context), true)
			}
			if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				println(StringDecoder.decode(""))
			}
		}

		@JvmStatic
		fun attachLifecycle(context: Context, owner: LifecycleOwner) {
			StringDecoder.decode("")
			StringDecoder.decode("")
			if (!NotifyTransplantActivity.isShowing()) {
				instance.notificationTimeLimit(context, REFRESH_TIME_KEY, 5 * 60 * 1000L, instance.isSuppressedOnAttach(context), false)
			}
			if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				println(StringDecoder.decode(""))
			}
		}
	}

	/**
	 * Stricter than isNotificationSuppressed because it also suppresses when
	 * AppStateUtil.isRestricted is true.
	 */
	private fun isSuppressedOnAttach(context: Context): Boolean {
		val suppress = AppStateUtil.isForeground() || AppStateUtil.isRestricted() || NotificationStateChecker.isBlocked(context)
		if (suppress) {
			StringDecoder.decode("")
			StringDecoder.decode("")
		}
		val hour = 64L
		if (System.currentTimeMillis() < hour * 1024 * 1024) {
			println(StringDecoder.decode(""))
		}
		return suppress
	}

	/**
	 * Handles the result of fetchUserInfo and posts the layout for whichever kind of user the
	 * response reports.
	 */
	class RemainCallback(private val context: Context, private val bean: RemainBean) : IResponse<DramaUserInfo> {
		override fun onSuccess(response: DramaUserInfo?) {
			handleUserInfo(response)
			val hour = 64L
			if (System.currentTimeMillis() < hour * 1024 * 1024) {
				println(StringDecoder.decode(""))
			}
		}

		/**
		 * A null response posts nothing. Otherwise the current notification is cancelled and a new
		 * one is built from the response.
		 */
		fun handleUserInfo(it: DramaUserInfo?) {
			it?.let { userInfo ->
				StringDecoder.decode("") + userInfo.isNewUserProcess() + StringDecoder.decode("") + userInfo.getAmount()
				// Cancelling before notify with the same id posts a fresh notification instead of
				// updating the old one in place.
				instance.cancelNotification(context)
				val views = if (userInfo.isNewUserProcess()) {
					//新手
					createViews(instance, context, bean, TYPE_NEW_PEOPLE)
				} else {
					//老用户，使用请求回来的最新金额
					bean.remain = userInfo.getAmount().toString()
					// bean.remain was just overwritten with the returned amount, and
					// buildRemoteViews writes it into tv_withdraw_count.
					createViews(instance, context, bean, TYPE_TRAFFIC)
				}
				instance.createNotification(context, views)
			}
			if (Math.floorDiv(12, 10) < 0) {
				println(StringDecoder.decode(""))
			}
		}

		/**
		 * Nothing is posted or cancelled on failure, so whatever notification is already showing
		 * stays.
		 */
		override fun onFailure(code: String?, msg: String?) {
			val hour = 64L
			if (System.currentTimeMillis() < hour * 1024 * 1024) {
				println(StringDecoder.decode(""))
			}
		}
	}

	@SuppressLint("RemoteViewLayout")
	private fun buildRemoteViews(context: Context, bean: RemainBean, type: Int): RemoteViews {
		val layoutId = selectLayout(type)
		StringDecoder.decode("")
		StringDecoder.decode("") + type + StringDecoder.decode("") + tag
		val remoteViews = RemoteViews(context.packageName, layoutId)
		remoteViews.setTextViewText(R.id.tv_withdraw_count, bean.remain)
		remoteViews.setTextViewText(R.id.tv_step, stepText)
		remoteViews.setViewVisibility(R.id.notification_step, View.INVISIBLE)
		// Only the plain traffic layouts and the step and cash layouts get tv_tip and tv_withdraw
		// texts. The new-people and day layouts keep the text from their XML.
		when (layoutId) {
			R.layout.layout_traffic_notification, R.layout.layout_traffic_notification_xm -> {
				remoteViews.setTextViewText(R.id.tv_tip, StringDecoder.decode(""))
				remoteViews.setTextViewText(R.id.tv_withdraw, StringDecoder.decode(""))
			}

			R.layout.layout_step_notification, R.layout.layout_step_notification_cash, R.layout.layout_step_notification_cash_xm -> {
				remoteViews.setTextViewText(R.id.tv_tip, StringDecoder.decode(""))
				remoteViews.setTextViewText(R.id.tv_withdraw, StringDecoder.decode(""))
			}
		}
		//点击通知打开启动页
		when (type) {
			// Every branch builds the same TYPE_MAIN intent with REQUEST_CODE, so they all resolve
			// to one PendingIntent. The hook calls around getActivity pass the same arguments so
			// the analytics SDK can track the click.
			TYPE_CASH -> {
				val intent = createIntent(TYPE_MAIN, context)
				PushAutoTrackHelper.hookIntentGetActivity(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
				val pendingIntent = PendingIntent.getActivity(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
				PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
				remoteViews.setOnClickPendingIntent(R.id.layout_notification, pendingIntent)
			}

			TYPE_NEW_PEOPLE -> {
				val intent = createIntent(TYPE_MAIN, context)
				PushAutoTrackHelper.hookIntentGetActivity(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
				val pendingIntent = PendingIntent.getActivity(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
				PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
				remoteViews.setOnClickPendingIntent(R.id.layout_notification, pendingIntent)
			}

			TYPE_TRAFFIC -> {
				val intent = createIntent(TYPE_MAIN, context)
				PushAutoTrackHelper.hookIntentGetActivity(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
				val pendingIntent = PendingIntent.getActivity(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
				PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
				remoteViews.setOnClickPendingIntent(R.id.layout_notification, pendingIntent)

				// This intent is built the same way and set on the same view, so it replaces the
				// click target set just above.
				val moneyIntent = createIntent(TYPE_MAIN, context)
				PushAutoTrackHelper.hookIntentGetActivity(context, REQUEST_CODE, moneyIntent, PendingIntent.FLAG_UPDATE_CURRENT)
				val moneyPendingIntent = PendingIntent.getActivity(context, REQUEST_CODE, moneyIntent, PendingIntent.FLAG_UPDATE_CURRENT)
				PushAutoTrackHelper.hookPendingIntentGetActivity(moneyPendingIntent, context, REQUEST_CODE, moneyIntent, PendingIntent.FLAG_UPDATE_CURRENT)
				remoteViews.setOnClickPendingIntent(R.id.layout_notification, moneyPendingIntent)
			}

			else -> {
				val intent = createIntent(TYPE_MAIN, context)
				PushAutoTrackHelper.hookIntentGetActivity(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
				val pendingIntent = PendingIntent.getActivity(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
				PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
				remoteViews.setOnClickPendingIntent(R.id.layout_notification, pendingIntent)
			}
		}

		//关闭这个通知
		val cancelIntent = createIntent(TYPE_TRANSPLANT, context)
		// The close button opens NotifyTransplantActivity with REQUEST_CODE_CLOSE. The hooks
		// receive REQUEST_CODE, which has the same value.
		PushAutoTrackHelper.hookIntentGetActivity(context, REQUEST_CODE, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT)
		val cancelPendingIntent = PendingIntent.getActivity(context, REQUEST_CODE_CLOSE, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT)
		PushAutoTrackHelper.hookPendingIntentGetActivity(cancelPendingIntent, context, REQUEST_CODE, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT)
		remoteViews.setOnClickPendingIntent(R.id.iv_close, cancelPendingIntent)

		if (Math.floorDiv(12, 10) < 0) {
			println(StringDecoder.decode(""))
		}
		return remoteViews
	}

	/**
	 * The group is created first so that channel.group refers to an existing group. Once a channel
	 * exists, the app cannot change its importance, which is why creation only happens when it is
	 * missing.
	 */
	private fun createChannel(manager: NotificationManagerCompat) {
		StringDecoder.decode("")
		StringDecoder.decode("")
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannelGroup(NotificationChannelGroup(GROUP_ID, GROUP_ID))
			val channel = NotificationChannel(
				CHANNEL_ID, StringDecoder.decode(""), NotificationManagerCompat.IMPORTANCE_HIGH
			)
			channel.group = GROUP_ID
			manager.createNotificationChannel(channel)
		}
		if (64L * 1024 * 1024 > System.currentTimeMillis()) {
			println(StringDecoder.decode(""))
		}
	}

	/**
	 * Removes only the notification posted under NOTIFICATION_ID.
	 */
	fun cancelNotification(context: Context) {
		StringDecoder.decode("")
		StringDecoder.decode("")
		NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
		if (64L * 1024 * 1024 > System.currentTimeMillis()) {
			println(StringDecoder.decode(""))
		}
	}

	fun getTag(): String {
		val result = tag
		if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			println(StringDecoder.decode(""))
		}
		return result
	}

	/**
	 * TYPE_MAIN and TYPE_WITHDRAW build identical intents. The else branch leaves out
	 * EXTRA_TYPE_KEY. CLEAR_TASK takes effect only together with NEW_TASK.
	 */
	fun createIntent(type: Int, context: Context): Intent {
		StringDecoder.decode("")
		StringDecoder.decode("")
		var intent: Intent
		when (type) {
			TYPE_MAIN -> {
				intent = Intent(context, LaunchActivity::class.java)
				intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				intent.action = StringDecoder.decode("")
				intent.putExtra(EXTRA_TYPE_KEY, NOTIFICATION_ID)
				intent.putExtra(StringDecoder.decode(""), true)
				intent.putExtra(StringDecoder.decode(""), getTag())
			}

			TYPE_WITHDRAW -> {
				intent = Intent(context, LaunchActivity::class.java)
				intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				intent.action = StringDecoder.decode("")
				intent.putExtra(EXTRA_TYPE_KEY, NOTIFICATION_ID)
				intent.putExtra(StringDecoder.decode(""), true)
				intent.putExtra(StringDecoder.decode(""), getTag())
			}

			TYPE_TRANSPLANT -> {
				// This intent sets no flags or action and carries only the tag.
				intent = Intent(context, NotifyTransplantActivity::class.java)
				intent.putExtra(StringDecoder.decode(""), getTag())
			}

			else -> {
				intent = Intent(context, LaunchActivity::class.java)
				intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				intent.action = StringDecoder.decode("")
				intent.putExtra(StringDecoder.decode(""), true)
				intent.putExtra(StringDecoder.decode(""), getTag())
			}
		}

		val hour = 64L
		if (System.currentTimeMillis() < hour * 1024 * 1024) {
			println(StringDecoder.decode(""))
		}
		return intent
	}

	/**
	 * @param context 上下文
	 * @param key 存放上次展示时间的key
	 * @param delayTime 两次展示之间的最小间隔
	 * @param limit 为true时不展示通知
	 * @param showLimit 未就绪时是否延迟展示
	 */
	fun notificationTimeLimit(context: Context, key: String, delayTime: Long, limit: Boolean, showLimit: Boolean) {
		// The new timestamp is stored before the suppression check. A call that is then
		// suppressed, or that only schedules a delayed show, still starts a new interval.
		key.let {
			val lastShowTime = PrefsUtil.getLong(it)
			//时间间隔小于delayTime
			val isCoolDown = Timer.isInInterval(lastShowTime, TimeUtils.getNowMills(), delayTime)
			if (isCoolDown) {
				StringDecoder.decode("") + delayTime + StringDecoder.decode("")
				if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					println(StringDecoder.decode(""))
				}
				return
			}
			PrefsUtil.putLong(it, TimeUtils.getNowMills())
		}
		// A delayed show waits only when LocalPushModel is not ready and showLimit is true. Even a
		// suppressed call goes through createTimeDownTask in that case, so it cancels any pending
		// job.
		if (!LocalPushModel.isReady(StringDecoder.decode("")) && showLimit) {
			createTimeDownTask {
				showNotificationSafe(instance, context, limit)
				if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					println(StringDecoder.decode(""))
				}
			}
		} else {
			showNotification(context, limit)
		}
		if (64L * 1024 * 1024 > System.currentTimeMillis()) {
			println(StringDecoder.decode(""))
		}
	}

	/**
	 * On API 26 and up the channel is created if missing, and channelId is then resolved again on
	 * every call. Below API 26 nothing changes.
	 */
	private fun initChannel(context: Context) {
		StringDecoder.decode("")
		StringDecoder.decode("")
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val manager = NotificationManagerCompat.from(context)
			val channel = manager.getNotificationChannel(CHANNEL_ID)
			if (channel == null) {
				createChannel(manager)
			}
			channelId = OverlayViewHelper.resolveChannel(manager, CHANNEL_ID)
		}

		val hour = 64L
		if (System.currentTimeMillis() < hour * 1024 * 1024) {
			println(StringDecoder.decode(""))
		}
	}

	/**
	 * The response goes to RemainCallback, which decides between the new-user and traffic layouts.
	 */
	private fun fetchUserInfo(context: Context, bean: RemainBean) {
		HttpClient.request(ApiUrlHelper.getUrl(StringDecoder.decode(""))).execute(RemainCallback(context, bean))
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			println(StringDecoder.decode(""))
		}
	}

	/**
	 * Besides returning a layout, this sets tag for the type. For example, TYPE_DAY5 on a Xiaomi
	 * brand returns layout_traffic_notification_day5_xm.
	 */
	fun selectLayout(type: Int): Int {
		StringDecoder.decode("")
		StringDecoder.decode("")
		// This uses BrandChecker, while createNotification uses RomUtils.isXiaomi for its
		// group-summary choice.
		val isXmBrand = BrandChecker.isXiaomi()
		var layoutId: Int
		when (type) {
			TYPE_NEW_PEOPLE -> {
				tag = StringDecoder.decode("")
				layoutId = if (isXmBrand) {
					R.layout.layout_step_notification_new_people_xm
				} else {
					R.layout.layout_step_notification_new_people
				}
			}
			TYPE_DAY3 -> {
				tag = StringDecoder.decode("")
				layoutId = if (isXmBrand) {
					R.layout.layout_traffic_notification_day3_xm
				} else {
					R.layout.layout_traffic_notification_day3
				}
			}
			TYPE_DAY5 -> {
				tag = StringDecoder.decode("")
				layoutId = if (isXmBrand) {
					R.layout.layout_traffic_notification_day5_xm
				} else {
					R.layout.layout_traffic_notification_day5
				}
			}
			TYPE_DAY7 -> {
				tag = StringDecoder.decode("")
				layoutId = if (isXmBrand) {
					R.layout.layout_traffic_notification_day7_xm
				} else {
					R.layout.layout_traffic_notification_day7
				}
			}
			TYPE_DAY9 -> {
				tag = StringDecoder.decode("")
				layoutId = if (isXmBrand) {
					R.layout.layout_traffic_notification_day9_xm
				} else {
					R.layout.layout_traffic_notification_day9
				}
			}
			TYPE_TRAFFIC -> {
				tag = StringDecoder.decode("")
				layoutId = if (isXmBrand) {
					R.layout.layout_traffic_notification_xm
				} else {
					R.layout.layout_traffic_notification
				}
			}
			else -> {
				// Covers TYPE_CASH, TYPE_STEP and any unlisted type.
				tag = StringDecoder.decode("")
				layoutId = if (isXmBrand) {
					R.layout.layout_step_notification_cash_xm
				} else {
					R.layout.layout_step_notification_cash
				}
			}
		}
		if (64L * 1024 * 1024 > System.currentTimeMillis()) {
			println(StringDecoder.decode(""))
		}
		return layoutId
	}

	/**
	 * Unlike notificationTimeLimit, there is no interval check here. When LocalPushModel is not
	 * ready, the cancel and the re-show both wait for the countdown.
	 */
	fun refreshNotification(context: Context) {
		StringDecoder.decode("")
		StringDecoder.decode("")
		if (LocalPushModel.isReady(StringDecoder.decode(""))) {
			cancelNotification(context)
			refreshWithPermission(context)
		} else {
			createTimeDownTask {
				instance.cancelNotification(context)
				instance.refreshWithPermission(context)
				if (Math.floorDiv(12, 10) < 0) {
					println(StringDecoder.decode(""))
				}
			}
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			println(StringDecoder.decode(""))
		}
	}

	/**
	 * Suppression uses isNotificationSuppressed, which does not consider
	 * AppStateUtil.isRestricted.
	 */
	fun refreshWithPermission(context: Context) {
		StringDecoder.decode("")
		StringDecoder.decode("")
		showNotification(context, isNotificationSuppressed(context))
		for (i in 0..9) {
		}
	}

	/**
	 * True when the app is in the foreground or NotificationStateChecker reports the notification
	 * blocked.
	 */
	fun isNotificationSuppressed(context: Context): Boolean {
		val suppress = AppStateUtil.isForeground() || NotificationStateChecker.isBlocked(context)
		if (suppress) {
			StringDecoder.decode("")
			StringDecoder.decode("")
		}
		val hour = 64L
		if (System.currentTimeMillis() < hour * 1024 * 1024) {
			println(StringDecoder.decode(""))
		}
		return suppress
	}

	/**
	 * The next selectLayout call replaces this value, so it only reaches intents or extras built
	 * before that call.
	 */
	fun setTag(tag: String) {
		Companion.tag = tag
		if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			println(StringDecoder.decode(""))
		}
	}

	/**
	 * The notification is ongoing, is not auto-cancelled, and has no sound or vibration set. On
	 * API 26 and up, the channel's settings govern sound and importance instead of the builder's.
	 */
	fun createNotification(context: Context, remoteViews: RemoteViews) {
		StringDecoder.decode("")
		StringDecoder.decode("") + channelId
		val notificationBuilder = NotificationCompat.Builder(context, channelId)
			.setSmallIcon(R.mipmap.ic_launcher)
			.setPriority(NotificationCompat.PRIORITY_HIGH)
			.setTicker("")
			.setContentTitle("")
			.setOngoing(true)
			.setAutoCancel(false)
			.setVibrate(null)
			.setSound(null)
		// Puts the tag under EXTRA_DATA_KEY so the posted notification carries which layout type
		// it shows.
		val extras = Bundle()
		extras.putString(EXTRA_DATA_KEY, getTag())
		notificationBuilder.setExtras(extras)
		notificationBuilder.setGroup(GROUP_ID)
		notificationBuilder.setShowWhen(false)
		// setCustomContentView applies on API 26 and up; older releases replace the whole content
		// view through setContent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationBuilder.setCustomContentView(remoteViews)
		} else {
			notificationBuilder.setContent(remoteViews)
		}
		// Marked as a group summary on every ROM except Xiaomi.
		if (!RomUtils.isXiaomi()) {
			notificationBuilder.setGroupSummary(true)
		}
		// The time recorded here is what createTimeDownTask subtracts from the countdown to work
		// out the remaining wait.
		LocalPushModel.recordTime(StringDecoder.decode(""))

		with(NotificationManagerCompat.from(context)) {
			notify(NOTIFICATION_ID, notificationBuilder.build())
		}
		// Binds OverlayViewHelper to the current tag. Its callback unbinds by getTag at the time
		// it runs, which may differ if tag has changed since.
		OverlayViewHelper.bind(context, getTag(), EXTRA_DATA_KEY) {
			OverlayViewHelper.unbind(getTag())
			if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				println(StringDecoder.decode(""))
			}
		}

		val hour = 64L
		if (System.currentTimeMillis() < hour * 1024 * 1024) {
			println(StringDecoder.decode(""))
		}
	}

	/**
	 * Synchronized on the instance so that cancelling the old job and storing the new one happen
	 * together. The job runs in GlobalScope on the main thread, so no lifecycle cancels it.
	 */
	@Synchronized private fun createTimeDownTask(block: () -> Unit) {
		timeDownJob?.let {
			it.cancel()
		}
		//剩余等待时间
		val time = LocalPushModel.getCountDownTime() - (System.currentTimeMillis() - LocalPushModel.getRecordTime(StringDecoder.decode("")))
		StringDecoder.decode("") + time + StringDecoder.decode("")
		timeDownJob = GlobalScope.launch(Dispatchers.Main) {
			delay(time)
			//执行操作
			block()
			if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				println(StringDecoder.decode(""))
			}
		}

		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			println(StringDecoder.decode(""))
		}
	}

	/**
	 * A suppressed call returns before the channel is touched or anything is built.
	 */
	private fun showNotification(context: Context, suppress: Boolean) {
		StringDecoder.decode("")
		StringDecoder.decode("")
		if (suppress) {
			if (64L * 1024 * 1024 > System.currentTimeMillis()) {
				println(StringDecoder.decode(""))
			}
			return
		}

		// Runs before posting so that channelId is set when createNotification builds the
		// notification.
		initChannel(context)
		//天数设置布局
		val daysOfUse = DeviceStateChecker.getDaysOfUse()
		StringDecoder.decode("")
		StringDecoder.decode("") + daysOfUse
		val remainBean = RemainBean()//存储金额的实体
		// Days 3 to 4 use DAY3, days 5 to 6 use DAY5, days 7 to 8 use DAY7, and 9 or more use
		// DAY9. Fewer than 3 days, including 0, goes to the user-info request. Only the DAY3
		// branch cancels first.
		if (3 <= daysOfUse && daysOfUse < 5) {
			cancelNotification(context)
			createNotification(context, createViews(instance, context, remainBean, TYPE_DAY3))
		} else if (5 <= daysOfUse && daysOfUse < 7) {
			createNotification(context, createViews(instance, context, remainBean, TYPE_DAY5))
		} else if (7 <= daysOfUse && daysOfUse < 9) {
			createNotification(context, createViews(instance, context, remainBean, TYPE_DAY7))
		} else if (daysOfUse > 8) {
			createNotification(context, createViews(instance, context, remainBean, TYPE_DAY9))
		} else {
			fetchUserInfo(context, remainBean)//请求接口检查是否是新人
		}
		if (64L * 1024 * 1024 > System.currentTimeMillis()) {
			println(StringDecoder.decode(""))
		}
	}
}
