package com.bellalix.template.lpush;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bellalix.template.R;
import com.bellalix.template.module.launch.LaunchActivity;
import com.bellalix.template.module.newuser.bean.DramaConfigBean;
import com.bellalix.template.pangrowth.drama.DramaDetailActivity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.privaza.lib_widget.widgets.manager.WidgetManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.ActivityRouter;
import unnamed.NotificationSender;
import unnamed.ServiceGate;
import unnamed.ImageLoader;
import unnamed.AppHolder;
import unnamed.ThreadUtils;
import unnamed.NotificationScheduler;
import unnamed.NotifyKey;
import unnamed.AppStateUtil;
import unnamed.NotifyManagerWrapper;
import unnamed.DeviceCheck;
import unnamed.PlaqueConfigManager;
import unnamed.BrandChecker;
import unnamed.EventTracker;
import unnamed.TextLookup;
import unnamed.PrefsStore;

public class LocalNotificationNew {

    public static final int NOTIFY_ID = 2561;

    public static final String NOTIFY_TAG = TextLookup.lookupText("");

    private static final String CHANNEL_TAG_B = TextLookup.lookupText("");
    private static String GROUP_KEY = TextLookup.lookupText("");

    private static final String CHANNEL_TAG_A = TextLookup.lookupText("");
    private static final String CHANNEL_TAG_C = TextLookup.lookupText("");

    private static final String ACTION_PREFIX = TextLookup.lookupText("");

    private static final NotifyKey NOTIFY_SWITCH_ON = new NotifyKey(TextLookup.lookupText(""), TextLookup.lookupText(""));
    private static final NotifyKey NOTIFY_SWITCH_OFF = new NotifyKey(TextLookup.lookupText(""), TextLookup.lookupText(""));

    /**
     * Style类型
     */
    public static final int STYLE_TYPE_1 = 1;
    public static final int STYLE_TYPE_2 = 2;
    public static final int STYLE_TYPE_3 = 3;
    public static final int STYLE_TYPE_4 = 4;
    public static final int STYLE_TYPE_5 = 5;

    private static String PREF_LAST_SHOW_TIME = TextLookup.lookupText("");

    private static boolean enabled = false;

    private static BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (action != null && action.equals(TextLookup.lookupText(""))) {
                if (ServiceGate.INSTANCE.isRunning()) {
                    ServiceGate.INSTANCE.stop();
                    loadPlaceholderNotification("");
                    ServiceGate.INSTANCE.start();
                }
                if (WidgetManager.INSTANCE.hasWidget()) {
                    ActivityRouter.INSTANCE.getHome().reset();
                    ActivityRouter.INSTANCE.getHome().open(context);
                    ActivityRouter.INSTANCE.getHome().close();
                }

            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(TextLookup.lookupText(""));
            }
        }
    };
    private static boolean receiverRegistered = false;

    private static void showStyledNotification(NotificationCompat.Builder builder, NotificationManager manager, RemoteViews remoteViews, int styleType, String extraParam) {
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setTicker("", remoteViews);
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        builder.setGroup(TextLookup.lookupText(""));
        //显示通知
        TextLookup.lookupText("");

        String notifyTag = TextLookup.lookupText("") + NotificationSender.DEFAULT_ID;
        String tag = TextLookup.lookupText("");
        int id = NotificationSender.DEFAULT_ID;
        Notification notification = builder.build();
        manager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(manager, tag, id, notification);

        //上报用户通知栏展示
        String elementDesc = TextLookup.lookupText("");
        String resId= String.format(TextLookup.lookupText(""),
                TextLookup.lookupText(styleType == STYLE_TYPE_1 ? "" : ""),
                extraParam);

        EventTracker.trackEvent(TextLookup.lookupText(""), TextLookup.lookupText(""), TextLookup.lookupText(""), styleType, null);
        NotificationScheduler.recordSent(styleType, extraParam);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }


    @SuppressLint("SimpleDateFormat")
    public static Notification loadPlaceholderNotification(String placeholder) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return null;
    }

    private static void postNotification(NotificationCompat.Builder builder, NotificationManager manager, int styleType, String extraParam) {
        TextLookup.lookupText("");
        String notifyTag = TextLookup.lookupText("") + NotificationSender.DEFAULT_ID;
        String tag = TextLookup.lookupText("");
        int id = NotificationSender.DEFAULT_ID;
        Notification notification = builder.build();
        manager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(manager, tag, id, notification);
        EventTracker.trackEvent(TextLookup.lookupText(""), TextLookup.lookupText(""), TextLookup.lookupText(""), styleType, null);
        TextLookup.lookupText("");
        TextLookup.lookupText("");

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static void showDramaNotification(int styleType, DramaConfigBean.Drama drama, String logExtra) {
        Context context = AppHolder.getInstance().getApp();
        if (drama == null) {
            String resId = TextLookup.lookupText("");
            String notificationId = TextLookup.lookupText("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(TextLookup.lookupText(""));
            }
            return;
        }
        // 检查权限
        if (!DeviceCheck.isAllowed(context)) {
            String resId = TextLookup.lookupText("");
            String notificationId = TextLookup.lookupText("");
            EventTracker.trackEvent(TextLookup.lookupText(""), TextLookup.lookupText(""), TextLookup.lookupText(""), styleType, null);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(TextLookup.lookupText(""));
            }
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(TextLookup.lookupText(""));

        // 创建通知
        RemoteViews remoteViews;
        if (styleType == STYLE_TYPE_1) {
            remoteViews = new RemoteViews(context.getApplicationContext().getPackageName(), isCompactStyle() ? R.layout.noti_style1_c : R.layout.noti_style1);

            remoteViews.setOnClickPendingIntent(R.id.v_remove, createClickPendingIntent(NotificationSender.DEFAULT_ID, NotificationSender.DEFAULT_ID));
        } else if (styleType == STYLE_TYPE_2) {
            remoteViews = new RemoteViews(context.getApplicationContext().getPackageName(), isCompactStyle() ? R.layout.noti_style2_c : R.layout.noti_style2);
            remoteViews.setOnClickPendingIntent(R.id.v_remove, createClickPendingIntent(NotificationSender.DEFAULT_ID, NotificationSender.DEFAULT_ID));
        } else {
            remoteViews = new RemoteViews(context.getApplicationContext().getPackageName(), isCompactStyle() ? R.layout.noti_style3_c : R.layout.noti_style3);
            remoteViews.setTextViewText(R.id.tv_watch_count, String.format(TextLookup.lookupText(""), drama.getPlayEpisode()));
            remoteViews.setOnClickPendingIntent(R.id.v_remove, createClickPendingIntent(styleType, styleType));
        }
        remoteViews.setTextViewText(R.id.tv_title, drama.getTitle());
        //异步封面图
        final RemoteViews coverViews = remoteViews;
        final NotificationCompat.Builder builder = createDefaultBuilder(context, styleType);
        builder.setContent(remoteViews);
        showStyledNotification(builder, notificationManager, remoteViews, styleType, logExtra);
        ImageLoader.loadCover(drama.getCoverImage(), 126, 126, 6, bitmap -> {
            coverViews.setImageViewBitmap(R.id.iv_cover, ImageLoader.transform(bitmap, ImageLoader.buildTransform(6)));
            postNotification(builder, notificationManager, styleType, logExtra);
            for (int i = 0; i < 10; i++) {
            }
        });

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static Notification buildLaunchNotification(Context context) {
        if (AppStateUtil.isSpecialDevice()) {
            if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(TextLookup.lookupText(""));
            }
            return null;
        }
        if (AppStateUtil.isBlockedDevice()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(TextLookup.lookupText(""));
            }
            return null;
        }
        if (Integer.parseInt(AppStateUtil.getApplicationTag()) <= 104) {
            TextLookup.lookupText("");
            if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(TextLookup.lookupText(""));
            }
            return null;
        }
        if (PlaqueConfigManager.INSTANCE.isMode2402()) {
            TextLookup.lookupText("");
            if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(TextLookup.lookupText(""));
            }
            return null;
        }
        final Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(TextLookup.lookupText(""), true);
        intent.putExtra(TextLookup.lookupText(""), 1);
        intent.setClass(context, LaunchActivity.class);
        NotificationCompat.Builder builder;
        if (BrandChecker.isFlavorA() || BrandChecker.isFlavorB() || BrandChecker.isFlavorC()) {
            builder = createChannelBuilder(context, ServiceGate.INSTANCE.getChannelStyle());
        } else {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
            mBuilder.setDefaults(8);

            // 是否显示通知时间
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setShowWhen(false);
            
            
            mBuilder.setPriority(Notification.PRIORITY_HIGH);
            
            mBuilder.setCategory(TextLookup.lookupText(""));
            mBuilder.setOngoing(false);
            mBuilder.setDefaults(16);
            PushAutoTrackHelper.hookIntentGetActivity(context, 1, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context,
                    1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setContentIntent(pendingIntent);
            
            builder = mBuilder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            }
            builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, 0);
            builder.setVibrate(new long[]{});
            // 是否显示通知时间
            builder.setWhen(System.currentTimeMillis());
            builder.setShowWhen(true);
            NotifyManagerWrapper.get(context).setSwitch(NOTIFY_SWITCH_ON, true);
            NotifyManagerWrapper.get(context).setSwitch(NOTIFY_SWITCH_OFF, false);
        }
        PushAutoTrackHelper.hookIntentGetActivity(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context,
                1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        Bundle extras = new Bundle();
        extras.putBoolean(TextLookup.lookupText(""), true);
        builder.setExtras(extras);

        final int styleType = getStyleIndex();
        String tag = TextLookup.lookupText("") + styleType;
        String lSs = TextLookup.lookupText("") + PrefsStore.getInt(TextLookup.lookupText(""), 0);
        final int styleIndex = getStyleIndex();
        String lout = TextLookup.lookupText("") + styleIndex;
        PrefsStore.putLong(TextLookup.lookupText(""), System.currentTimeMillis());

        int resId = R.layout.new_notify_oppo_stype1;

        if (styleIndex == 1) {
            resId = R.layout.new_notify_oppo_stype1;
        } else if (styleIndex == 2) {
            resId = R.layout.new_notify_oppo_stype2;
        } else if (styleIndex == 3) {
            resId = R.layout.new_notify_oppo_stype3;
        } else if (styleIndex == 4) {
            resId = R.layout.new_notify_oppo_stype4;
        } else if (styleIndex == 5) {
            resId = R.layout.new_notify_oppo_stype5;
        } else if (styleIndex == 6) {
            resId = R.layout.new_notify_oppo_stype6;
        } else if (styleIndex == 7) {
            resId = R.layout.new_notify_oppo_stype7;
        }
        final RemoteViews remoteViews = new RemoteViews(context.getApplicationContext().getPackageName(), resId);

        builder.setCustomHeadsUpContentView(remoteViews);

        Intent removeIntent = new Intent(TextLookup.lookupText(""));
        int requestCode = NotificationSender.DEFAULT_ID;
        int requestFlags = NotificationSender.getRequestFlags();
        PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, removeIntent, requestFlags);
        PendingIntent removePendingIntent = PendingIntent.getBroadcast(context, requestCode, removeIntent, requestFlags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(removePendingIntent, context, requestCode, removeIntent, requestFlags);
        remoteViews.setOnClickPendingIntent(R.id.v_remove, removePendingIntent);
        builder.setContent(remoteViews);
        if (BrandChecker.isFlavorD()||BrandChecker.isFlavorE()||BrandChecker.isFlavorF()) {
            builder.setGroup(TextLookup.lookupText(""));
            builder.setGroupSummary(true);
        }

        EventTracker.track(TextLookup.lookupText(""),
                TextLookup.lookupText(""), TextLookup.lookupText(""),
                TextLookup.lookupText(""), TextLookup.lookupText(""),
                TextLookup.lookupText(""), getStyleTitle(getStyleIndex()));
        NotifyManagerWrapper.get(context).post(NOTIFY_TAG, NOTIFY_ID, NOTIFY_SWITCH_ON, builder, false, false);


        String cstm = TextLookup.lookupText("");
        String show = TextLookup.lookupText("");
        try {
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LocalNotificationNew.refreshNotifications(context);
                    LocalNotificationNew.updateStyleCounter();
                    if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(TextLookup.lookupText(""));
                    }
                }
            }, 1000L);
        } catch (Exception e) {

        }


        final Notification notification = builder.build();//通知发布
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return notification;
    }

    private static void cancelExpiredNotifications(Context context) {
        int i = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NotificationManager manager =
                        (NotificationManager) context.getSystemService(TextLookup.lookupText(""));
                StatusBarNotification[] notifications = manager.getActiveNotifications();
                for (StatusBarNotification item : notifications) {
                    boolean expired = item.getNotification() != null
                            && item.getNotification().extras != null
                            && item.getNotification().extras.getBoolean(TextLookup.lookupText(""), false);
                    if (expired) {
                        EventTracker.track(TextLookup.lookupText(""),
                                TextLookup.lookupText(""), TextLookup.lookupText(""),
                                TextLookup.lookupText(""), TextLookup.lookupText(""), TextLookup.lookupText(""), getStyleTitle(getStyleIndex()));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (; i < 10; i++) {
        }
    }

    public static void refreshNotifications(Context context) {
        cancelExpiredNotifications(context);
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    private static NotificationCompat.Builder createDefaultBuilder(Context context, int styleType) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(TextLookup.lookupText(""));

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
            String appName = context.getString(R.string.app_name);
            String description = TextLookup.lookupText("");
            int importance = NotificationManager.IMPORTANCE_HIGH;
            String mChannelId = null;
            for (String pushChannelId : new String[]{TextLookup.lookupText(""), TextLookup.lookupText(""), TextLookup.lookupText(""), TextLookup.lookupText("")}) {
                NotificationChannel mChannel = notificationManager.getNotificationChannel(pushChannelId);
                if (mChannel != null) {
                    mChannelId = mChannel.getId();
                    break;
                }
            }
            if (mChannelId == null) {
                //没有建立老的channel，创建新的
                mChannelId = NotificationSender.CHANNEL_ID;
                NotificationChannel mChannel = new NotificationChannel(mChannelId, appName, importance);
                mChannel.setDescription(description);
                notificationManager.createNotificationChannel(mChannel);
            }
            builder = new NotificationCompat.Builder(context, mChannelId);
        } else {
            builder = new NotificationCompat.Builder(context);
            builder.setPriority(Notification.PRIORITY_HIGH);
        }

        builder.setOngoing(true);
        if (isOngoingStyle(styleType)) {
            builder.setOngoing(true);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setWhen(System.currentTimeMillis());
        
        
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return builder;
    }

    private static NotificationCompat.Builder createChannelBuilder(Context context, int styleType) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(TextLookup.lookupText(""));

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
            String appName = context.getString(R.string.app_name);
            String description = TextLookup.lookupText("");
            int importance = NotificationManager.IMPORTANCE_HIGH;
            String mChannelId = null;
            for (String pushChannelId : new String[]{TextLookup.lookupText(""), TextLookup.lookupText(""), TextLookup.lookupText(""), TextLookup.lookupText("")}) {
                NotificationChannel mChannel = notificationManager.getNotificationChannel(pushChannelId);
                if (mChannel != null) {
                    mChannelId = mChannel.getId();
                    break;
                }
            }
            if (mChannelId == null) {
                //没有建立老的channel，创建新的
                mChannelId = NotificationSender.CHANNEL_ID;
                NotificationChannel mChannel = new NotificationChannel(mChannelId, appName, importance);
                mChannel.setDescription(description);
                notificationManager.createNotificationChannel(mChannel);
            }
            builder = new NotificationCompat.Builder(context, mChannelId);
        } else {
            builder = new NotificationCompat.Builder(context);
            builder.setPriority(Notification.PRIORITY_HIGH);
        }

        builder.setOngoing(true);
        if (isOngoingStyle(styleType)) {
            builder.setOngoing(true);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setWhen(System.currentTimeMillis());
        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return builder;
    }

    public static void invokeSystemServiceMethod(Context mContext) {
        Object statusBarManager = mContext.getSystemService(TextLookup.lookupText(""));
        if (null == statusBarManager) {
            if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(TextLookup.lookupText(""));
            }
            return;
        }
        try {
            // 通过反射调用系统服务上的方法
            Class<?> statusBarClass = Class.forName(TextLookup.lookupText(""));
            Method collapseMethod = statusBarClass.getMethod(TextLookup.lookupText(""));
            collapseMethod.setAccessible(true);
            collapseMethod.invoke(statusBarManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    private static DramaConfigBean.Drama findDramaByType(ArrayList<DramaConfigBean.Drama> dramas, int type) {
        if (dramas == null || dramas.size() == 0) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(TextLookup.lookupText(""));
            }
            return null;
        }
        for (int i = 0; i < dramas.size(); i++) {
            DramaConfigBean.Drama drama = dramas.get(i);
            if (drama != null && drama.getType() == (type == 1 ? 1 : 0)) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(TextLookup.lookupText(""));
                }
                return drama;
            }
        }
        for (int i = 0; i < 10; i++) {
        }
        
        return null;
    }

    public static PendingIntent createClickPendingIntent(int type, int requestCode) {
        Application app = AppHolder.getInstance().getApp();
        Intent intent = new Intent(TextLookup.lookupText(""));
        intent.putExtra(TextLookup.lookupText(""), type);
        int flags = NotificationSender.getRequestFlags();
        PushAutoTrackHelper.hookIntentGetBroadcast(app, requestCode, intent, flags);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(app, requestCode, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, app, requestCode, intent, flags);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return pendingIntent;
    }

    public static void logNotificationEvent(int type, String extra) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    private static Intent createDetailIntent(DramaConfigBean.Drama drama, int styleType) {
        Application app = AppHolder.getInstance().getApp();
        Intent newIntent = new Intent(app, DramaDetailActivity.class);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        newIntent.putExtra(TextLookup.lookupText(""), drama);
        newIntent.putExtra(TextLookup.lookupText(""), true);
        newIntent.putExtra(TextLookup.lookupText(""), styleType);
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return newIntent;
    }

    public static int getDefaultNotifyId() {
        int ret = NotificationSender.DEFAULT_ID;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return ret;
    }

    public static int getStyleIndex() {
        String key = TextLookup.lookupText("");
        int defStyle = 1;
        PrefsStore.getInt(key, 1);

        if (PlaqueConfigManager.INSTANCE.isMode2400()) {
            if (PrefsStore.getInt(TextLookup.lookupText(""), 5) > 7) {
                PrefsStore.putInt(TextLookup.lookupText(""), 5);
            }
            defStyle = 5;
        } else if (PrefsStore.getInt(TextLookup.lookupText(""), 1) > 4) {
            PrefsStore.putInt(TextLookup.lookupText(""), 1);
        }
        int styleIndex = PrefsStore.getInt(TextLookup.lookupText(""), defStyle);

        for (int i=0; i<10; i++) {
        }

        return styleIndex;
    }

    public static PendingIntent createDramaPendingIntent(DramaConfigBean.Drama drama, int style, int code) {
        Application app = AppHolder.getInstance().getApp();
        Intent intent = new Intent(TextLookup.lookupText(""));
        intent.putExtra(TextLookup.lookupText(""), drama);
        intent.putExtra(TextLookup.lookupText(""), style);
        int flags = NotificationSender.getRequestFlags();
        PushAutoTrackHelper.hookIntentGetBroadcast(app, code, intent, flags);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(app, code, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, app, code, intent, flags);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return pendingIntent;
    }

    public static int getStyleFromIntent(Intent intent) {
        int styleType = STYLE_TYPE_5;
        if (intent != null) {
            styleType = intent.getIntExtra(TextLookup.lookupText(""), STYLE_TYPE_5);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return styleType;
    }

    public static String getStyleTitle(int styleType) {
        TextLookup.lookupText("");
        String ret = styleType == STYLE_TYPE_1 ? TextLookup.lookupText("")
                : styleType == STYLE_TYPE_2 ? TextLookup.lookupText("")
                : styleType == STYLE_TYPE_3 ? TextLookup.lookupText("")
                : styleType == STYLE_TYPE_4 ? TextLookup.lookupText("")
                : styleType == STYLE_TYPE_5 ? TextLookup.lookupText("")
                : styleType == 6 ? TextLookup.lookupText("")
                : styleType == 7 ? TextLookup.lookupText("") : TextLookup.lookupText("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return ret;
    }

    private static Long getLastShowTime() {
        Long ret = PrefsStore.getLong(PREF_LAST_SHOW_TIME, 0L);
        if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return ret;
    }

    public static boolean isEnabled() {
        boolean ret = enabled;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return ret;
    }

    public static boolean isFromNotifyClick(Intent intent) {
        boolean ret = false;
        if (intent != null) {
            ret = intent.getBooleanExtra(TextLookup.lookupText(""), false);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return ret;
    }

    public static boolean isFromNotifyDismiss(Intent intent) {
        boolean ret = false;
        if (intent != null) {
            ret = intent.getBooleanExtra(TextLookup.lookupText(""), false);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
        return ret;
    }

    private static boolean isCompactStyle() {
        boolean ret = BrandChecker.isFlavorC();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
        return ret;
    }

    private static boolean isOngoingStyle(int style) {
        boolean ret = style == STYLE_TYPE_3 || style == STYLE_TYPE_1 || style == STYLE_TYPE_2;
        
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
        return ret;
    }

    private static boolean isStyleThree(int style) {
        boolean ret = style == STYLE_TYPE_3;
        
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
        return ret;
    }

    public static void refreshWidget() {
        loadPlaceholderNotification("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void registerActionReceiver(Context context) {
        if (receiverRegistered) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(TextLookup.lookupText(""));
            }
            return;
        }
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction(TextLookup.lookupText(""));
        actionFilter.addAction(TextLookup.lookupText(""));
        actionFilter.addAction(TextLookup.lookupText(""));
        context.registerReceiver(actionReceiver, actionFilter);
        receiverRegistered = true;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void setEnabled(boolean enabled) {
        LocalNotificationNew.enabled = enabled;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    public static void updateStyleCounter() {
        int styleIndex = getStyleIndex();
        if (PlaqueConfigManager.INSTANCE.isMode2400() && styleIndex >= 7) {
            styleIndex = 5;
            PrefsStore.putInt(TextLookup.lookupText(""), styleIndex);
            if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(TextLookup.lookupText(""));
            }
            return;
        }
        if (PlaqueConfigManager.INSTANCE.isMode2401() && styleIndex >= 4) {
            styleIndex = 1;
            PrefsStore.putInt(TextLookup.lookupText(""), styleIndex);
            if (Build.BRAND.equals(TextLookup.lookupText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(TextLookup.lookupText(""));
            }
            return;
        }
        PrefsStore.putInt(TextLookup.lookupText(""), styleIndex + 1);

        
        for (int i=0; i<10; i++) {
        }
        
        
    }

    private static void saveLastShowTime() {
        PrefsStore.putLong(PREF_LAST_SHOW_TIME, System.currentTimeMillis());
        
        
        for (int i=0; i<10; i++) {
        }
        
        
    }

    public static void showTestNotification(int dramaType, String title, String coverImage, int episodes, String logExtra) {
        DramaConfigBean.Drama drama = new DramaConfigBean.Drama();
        drama.setSourceId(dramaType);
        drama.setTitle(title);
        drama.setCoverImage(coverImage);
        drama.setPlayEpisode(episodes);
        showDramaNotification(STYLE_TYPE_3, drama, logExtra);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(TextLookup.lookupText(""));
        }
    }

    private static int mapStyleIndex(int style) {
        int mapped = 7;
        if (style == STYLE_TYPE_1) {
            mapped = 2;
        } else if (style == STYLE_TYPE_2) {
            mapped = 3;
        } else if (style == STYLE_TYPE_3) {
            mapped = 4;
        } else if (style == STYLE_TYPE_4) {
            mapped = 1;
        } else if (style == STYLE_TYPE_5) {
            mapped = 6;
        } else if (style != 6) {
            mapped = 5;
        }
        
        for (int i=0; i<10; i++) {
        }
        
        
        return mapped;
    }

    public static class RouterBroadcastReceiver extends BroadcastReceiver {
        public static String ROUTER_BROADCASTRECEIVER_ACTION = TextLookup.lookupText("");

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                if (ROUTER_BROADCASTRECEIVER_ACTION.equals(action)) {
                    invokeSystemServiceMethod(context);
                }
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(TextLookup.lookupText(""));
            }
        }
    }
}
