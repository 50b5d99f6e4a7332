/*
 * Runs a live wallpaper whose engine paints a background bitmap and, while WallpaperSwitch is
 * enabled, one time-of-day overlay: a message badge before noon, a push icon in the afternoon, or
 * a top banner in the evening. Preview engines either play a muted video through a VideoPlayer or,
 * through the inner SurfaceViewTemplate, draw the saved bitmap under two looping Lottie
 * animations. On the installed wallpaper, touches on the overlay drag it vertically (morning and
 * afternoon) or, on a tap, launch WallPaperAnimActivity and report an event. Per-day report and
 * banner limits live in PrefsStore. drawWallpaper sets the mode field, and touch handling then
 * hit-tests against whatever overlay the last frame used.
 */
package com.privaza.lib_widget.wallpaper;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.tools.base.utils.ext.UtilsktxKt;
import com.privaza.lib_widget.R;

import java.util.Calendar;
import java.util.Random;

import unnamed.ActivityStarter;
import unnamed.DateHelper;
import unnamed.DensityUtils;
import unnamed.EventTracker;
import unnamed.PrefsStore;
import unnamed.StringDecoder;
import unnamed.SystemVideoPlayer;
import unnamed.ThreadHelper;
import unnamed.VideoPlayer;
import unnamed.WallpaperBitmapStore;
import unnamed.WallpaperStatus;
import unnamed.WallpaperSwitch;

// 动态壁纸服务
public class LiveWallpaperService extends WallpaperService {
    private static final String logTag = StringDecoder.decode("");
    /**
     * Widens pushRect on every side by this many pixels for afternoon hit tests only; messageRect
     * and topRect are tested at their exact bounds. With a density of 3 this is 24 px.
     */
    public static final int touchMargin = DensityUtils.dp2px(8); // 触控区域 落点检测
    private static String lastShownKey = StringDecoder.decode("");
    /**
     * Shared by every engine of this service: onCreate seeds it from the saved bitmap,
     * drawWallpaper replaces it with the store's current bitmap or the system wallpaper, and
     * preview drawing replaces it with the saved bitmap before each frame.
     */
    private Bitmap wallpaperBitmap; // 缓存壁纸背景图

    /**
     * Returns the stored millisecond timestamp under lastShownKey, or 0 when nothing has been
     * saved yet.
     */
    private static Long getLastShownTime() {
        return PrefsStore.getLong(lastShownKey, 0L);
    }

    private static void saveLastShownTime() {
        PrefsStore.putLong(lastShownKey, System.currentTimeMillis());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String threadName = StringDecoder.decode("") + Thread.currentThread().getName();
        wallpaperBitmap = WallpaperBitmapStore.getInstance().getSavedBitmap(); // 启动时加载保存的壁纸
    }

    @Override
    public Engine onCreateEngine() {
        // Each call builds a separate engine, so a preview and the installed wallpaper keep their
        // own touch, mode and banner state.
        return new LiveEngine(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StringDecoder.decode("");
    }

    /**
     * Holds per-engine drawing and touch state; overlay rectangles are laid out once in onCreate
     * from the screen size, and both drawFrame and the template's drawContent lock this engine's
     * surface to paint.
     */
    public class LiveEngine extends WallpaperService.Engine {
        private final Context context;
        /**
         * Cleared when the evening banner is first shown, so frames within the next half hour keep
         * drawing it; any tap on the overlay sets it again, which hides the banner on the
         * following frame.
         */
        private boolean allowDraw = true; // 用于标记是否绘制顶部区域
        /**
         * Set by drawTopBar and cleared whenever the banner is skipped; the evening hit tests
         * require it, so a banner that was not drawn cannot be tapped.
         */
        private boolean topVisible = false; // 判断顶部区域是否显示
        /**
         * A 52dp square 52dp from the right edge and 330dp above the bottom; afternoon mode draws
         * and drags it, and its centre is sent to the launched activity in every mode.
         */
        public Rect pushRect = new Rect();
        public Rect topRect = new Rect(); // 重新设置顶部的控件区域，方便后面的控件使用
        /**
         * An iconSize square whose left edge is 60dp from the right, leaving an 8dp right margin,
         * and whose top is 270dp above the bottom; morning mode draws and drags it.
         */
        private Rect messageRect = new Rect();
        private int iconSize = DensityUtils.dp2px(52); // 图标大小
        /**
         * Set by scheduleRefresh and cleared by drawMessageBadge once it has drawn a new number.
         */
        private boolean needsRandomize = false; // 用于标记是否需要随机生成 badgeText
        private String badgeText = StringDecoder.decode(""); // 消息气泡内容

        public Bitmap topBitmap;  // 保存Top布局的Bitmap，用于重复绘制
        /**
         * A 30dp square at topRect's top-right corner; a tap there in evening mode dismisses the
         * banner instead of opening the activity.
         */
        public Rect topHitRect = new Rect(); // topRect的子集，用于判断点击事件

        /**
         * Updated only outside the preview-with-video path; redrawTemplateIfReady will not paint
         * while it is false.
         */
        private boolean visible; // 标记壁纸是否可见
        private boolean pendingRefresh = false;
        /**
         * Holds only the most recently posted callback; posting again overwrites it, so
         * cancelPendingRunnable can remove only that latest one.
         */
        private Runnable pendingRunnable; // 延时任务
        private boolean alive = false; // 引擎是否存活
        /**
         * Starts as afternoon and is rewritten from the clock by drawWallpaper; in push-only mode
         * the field is left as it was.
         */
        private int mode = MODE_AFTERNOON;

        // 预览视频
        private VideoPlayer videoPlayer;
        /**
         * Read once when the engine is constructed, with false as the default, so a later change
         * to the preference only affects engines created afterwards.
         */
        private boolean videoEnabled = PrefsStore.getBoolean(StringDecoder.decode(""), false);

        private SurfaceViewTemplate templateView;
        /**
         * Guards template redraws and animation-driven repaints from drawing after the surface is
         * gone.
         */
        private boolean surfaceDestroyed;


        // 触摸状态
        private float touchStartY = 0; // 按下时的Y坐标
        private boolean touchOnTarget = false; // 按下时是否在目标区域
        private boolean dragging = false; // 是否正在拖动
        /**
         * True until the first drawWallpaper call ends; the evening banner is never drawn on that
         * first frame.
         */
        private boolean firstFrame = true;


        /**
         * Run by the half-hour callback from drawTimedBanner; at that point the time since the
         * banner was shown falls in the 30–60 minute band, so the repaint hides it.
         */
        private void refreshTemplate() {
            templateView.drawContent();
        }

        /**
         * Posted 8 seconds after a morning tap; it flags a new badge number and repaints straight
         * through drawFrame.
         */
        private void scheduleRefresh() {
            needsRandomize = true;
            drawFrame();
        }

        // 手机屏幕显示和刷新
        private void drawFrame() {
            // Nothing is drawn when the holder or canvas is missing. Drawing and posting are
            // caught separately, so a drawing error still leads to the canvas being posted.
            SurfaceHolder surfaceHolder = getSurfaceHolder();
            Canvas canvas;
            if (surfaceHolder != null && (canvas = surfaceHolder.lockCanvas()) != null) {
                StringDecoder.decode("");
                String pushRectPos = StringDecoder.decode("") + pushRect.toString();
                try {
                    drawWallpaper(canvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        private void randomizeBadge() {
            // nextInt(10) yields 0–9, so the badge shows a number from 5 to 14.
            int num = new Random().nextInt(10) + 5;
            badgeText = String.valueOf(num);
        }


        public LiveEngine(@NonNull Context context) {
            this.context = context;
        }

        private void cancelPendingRunnable() {
            if (pendingRunnable != null) {
                ThreadHelper.removeCallbacks(pendingRunnable);
                pendingRunnable = null;
            }
        }

        // 资源复位
        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Stops redrawTemplateIfReady and the animation listener from locking a surface that
            // no longer exists.
            surfaceDestroyed = true; // 标记 Surface 状态
            WallpaperStatus.INSTANCE.notifySurfaceDestroyed(); // 更新状态
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        @Override
        public void onVisibilityChanged(boolean currentVisible) {
            super.onVisibilityChanged(currentVisible);
            StringDecoder.decode("");
            String visibilityLog = StringDecoder.decode("") + currentVisible + StringDecoder.decode("") + isPreview() + StringDecoder.decode("") + videoEnabled;
            // Preview with video only controls the player; every other engine records visibility
            // and repaints through the template.
            if (isPreview() && videoEnabled) {
                if (currentVisible) {
                    if (videoPlayer != null && !videoPlayer.isPlaying()) {
                        // A paused player resumes where it stopped; one that is neither playing
                        // nor paused is reset and started again.
                        if (videoPlayer.isPaused()) {
                            videoPlayer.resume();
                        } else {
                            videoPlayer.reset();
                            videoPlayer.start();
                        }
                    }
                } else if (videoPlayer != null && videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                }
            } else {
                visible = currentVisible;
                redrawTemplateIfReady();
            }
        }

        private void redrawTemplateIfReady() {
            if (templateView != null && visible && !surfaceDestroyed) {
                templateView.drawContent();
            }

        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            surfaceDestroyed = false;
            StringDecoder.decode("");
            String surfaceInfo = StringDecoder.decode("") + videoEnabled + StringDecoder.decode("") + isPreview() + StringDecoder.decode("") + isVisible();

            // The player exists only for preview-with-video engines; it is reset before the new
            // surface and source are attached, and it starts here only if already visible,
            // otherwise onVisibilityChanged starts it.
            if (videoEnabled && isPreview() && videoPlayer != null) {
                videoPlayer.reset(); // 初始化播放器
                videoPlayer.setSurface(holder.getSurface());
                String videoUri = StringDecoder.decode("") + Utils.getApp().getPackageName() + StringDecoder.decode("");
                videoPlayer.setDataSource(Uri.parse(videoUri));

                videoPlayer.setVolume(0f, 0f); // 静音
                if (isVisible()) {
                    videoPlayer.start();
                }
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            alive = true;
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Preview with video needs only the player, so the template and overlay layout are
            // skipped for it.
            if (videoEnabled && isPreview()) {
                videoPlayer = new SystemVideoPlayer();
                return;
            }
            recreateTemplate();
            // Assuming dp2px scales by a density of 3 on a 1080×2340 screen: left = 1080 − 180 =
            // 900, top = 2340 − 810 = 1530, and the 156 px icon gives right 1056 and bottom 1686.
            messageRect.left = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(60f);
            messageRect.top = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(270f);
            messageRect.right = messageRect.left + iconSize;
            messageRect.bottom = messageRect.top + iconSize;
            randomizeBadge();
            // With the same screen: left = 1080 − 156 = 924, top = 2340 − 990 = 1350, right 1080,
            // bottom 1506, which sits above messageRect.
            pushRect.left = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(52f);
            pushRect.top = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(330f);
            pushRect.right = pushRect.left + DensityUtils.dp2px(52f);
            pushRect.bottom = pushRect.top + DensityUtils.dp2px(52f);
            // Only the installed wallpaper lays out the banner and registers the service with the
            // bitmap store.
            if (!isPreview()) {
                layoutTopBar(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                WallpaperBitmapStore.getInstance().register(LiveWallpaperService.this);
            }
        }

        /**
         * Detaching the old template also cancels the engine's pending callback, so a delayed
         * refresh cannot outlive the template it was meant for.
         */
        private void recreateTemplate() {
            if (templateView != null) {
                templateView.detachFromWindow();
                templateView = null;
            }

            templateView = new SurfaceViewTemplate(context);
        }

        /**
         * The layout is inflated and rendered to topBitmap only once and then reused. The
         * rectangle is flush left, as wide as the bitmap, with its bottom 150dp above the screen
         * bottom. For a 300 px tall bitmap on a 2340 px screen at density 3, top = 2340 − 300 −
         * 450 = 1590 and bottom = 1890.
         */
        private void layoutTopBar(int screenWidth, int screenHeight) {
            // 根据布局生成 Bitmap
            if (topBitmap == null) {
                View topView = LayoutInflater.from(context).inflate(R.layout.wallpaper_layout_top, null);
                topBitmap = ConvertUtils.view2Bitmap(topView);
            }

            // 测量 Bitmap 宽高
            int width = topBitmap.getWidth();
            int height = topBitmap.getHeight();

            // 设置 topRect 位置
            topRect.left = 0;
            topRect.right = topBitmap.getWidth();
            topRect.top = screenHeight - height - DensityUtils.dp2px(150f);
            topRect.bottom = topRect.top + height;

            // 设置顶部点击区域
            topHitRect.right = topRect.right;
            topHitRect.left = topRect.right - DensityUtils.dp2px(30f);
            topHitRect.top = topRect.top;
            topHitRect.bottom = topRect.top + DensityUtils.dp2px(30f);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            // 点击 预览壁纸不进入动画Activity
            if (isPreview()) {
                return;
            }

            int action = event.getActionMasked();
            //　按下操作：记录触摸点是否是目标点
            if (action == MotionEvent.ACTION_DOWN) {
                touchStartY = event.getY();
                touchOnTarget = isTouchInTarget(event);
            }
            // 仅当开始在目标区域按下时才响应拖动
            if (action == MotionEvent.ACTION_MOVE && touchOnTarget) {
                // 当 mode 是 MODE_AFTERNOON（2）或 MODE_MORNING（1） 才触发拖动
                if (mode == MODE_AFTERNOON || mode == MODE_MORNING) {
                    // dy is measured from the down point and only decides whether this counts as a
                    // drag; the new top is the raw finger Y, so the overlay's top edge jumps to
                    // the finger.
                    float dy = event.getY() - touchStartY;
                    int moveBoxHeight = getActiveRect().height();
                    // 计算新的 Top 值
                    int newTop = (int) event.getY();
                    // Set before the threshold test. A move that stays within 5dp of the down
                    // point clears it again and draws nothing, so a slightly jittery tap still
                    // counts as a tap on UP.
                    dragging = true;
                    // 若滑动距离较小，则不认为是拖动
                    if (Math.abs(dy) < DensityUtils.dp2px(5f)) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        dragging = false; // 只有 Y 位移超过阈值，才认为用户在拖动
                        return;
                    }

                    // 限制最小方框 Top位置
                    if (newTop < ScreenUtils.getScreenHeight() / 3) {
                        newTop = ScreenUtils.getScreenHeight() / 3;
                    }

                    // 限制最大方框 Top位置
                    if (newTop > ScreenUtils.getScreenHeight() - DensityUtils.dp2px(100f)) {
                        newTop = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(100f);
                    }

                    // 更新图标位置
                    getActiveRect().top = newTop;
                    getActiveRect().bottom = newTop + moveBoxHeight;

                    // 重绘壁纸
                    drawFrame();
                    event.getX();
                }
            }

            // 仅当拖动结束时才执行抬起事件
            if (action == MotionEvent.ACTION_UP) {
                // The release point, not the down point, must be on the target, and no drag may
                // have been recognised.
                if (isTouchInTarget(event) && !dragging) {
                    // 点击到顶部消息提示区域
                    if (isInMessageArea(event)) {
                        // Only reachable in evening mode with the banner visible, since
                        // isInMessageArea requires both.
                        topVisible = false; // 隐藏信息
                        // 上报点击事件
                        EventTracker.track(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                getModeLabel() + StringDecoder.decode("")
                        );
                    } else {
                        try {
                            // The badge gets a new number 8 seconds after the launch, through
                            // scheduleRefresh.
                            if (mode == MODE_MORNING) {
                                // 延时8s刷新消息数字
                                ThreadHelper.postDelayed(pendingRunnable = () -> scheduleRefresh(), 8000);
                            }

                            // 跳转动画页面
                            Intent intent = new Intent(StringDecoder.decode(""));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addCategory(StringDecoder.decode(""));
                            if (mode == MODE_EVENING) {
                                intent.putExtra(StringDecoder.decode(""), true);
                                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                            } else {
                                intent.putExtra(StringDecoder.decode(""), true);
                                if (mode == MODE_MORNING) {
                                    intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                                } else {
                                    intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                                }
                            }

                            // 设置模式
                            intent.putExtra(StringDecoder.decode(""), mode);

                            // 设置图标初始位置
                            intent.putExtra(StringDecoder.decode(""), (float) pushRect.centerY() - DensityUtils.dp2px(52f));

                            // 设置目标 Activity
                            intent.setComponent(new ComponentName(getApplicationContext(), WallPaperAnimActivity.class));

                            ActivityStarter.start(intent, true);

                            // 上报点击事件
                            EventTracker.track(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    getModeLabel() + StringDecoder.decode("")
                            );
                        } catch (Exception e) {
                            // Any exception while building, starting or reporting the launch leads
                            // to this second intent with its own action and data; if no activity
                            // handles it, the failure is dropped.
                            Intent fallbackIntent = new Intent();
                            fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            fallbackIntent.setAction(StringDecoder.decode(""));
                            fallbackIntent.setData(Uri.parse(StringDecoder.decode("")));
                            try {
                                startActivity(fallbackIntent);
                            } catch (ActivityNotFoundException ignored) {
                            }
                        }
                    }

                    // 跳转后刷新为正常壁纸
                    allowDraw = true;
                    drawFrame();
                }
                // 重置触摸标记
                touchOnTarget = false;
                dragging = false; // 重置拖动状态
            }
        }

        private boolean isInMessageArea(MotionEvent event) {
            // Evening only, with the switch enabled and the banner visible, inside the 30dp corner
            // square.
            return (WallpaperSwitch.INSTANCE.isEnabled()) && mode == MODE_EVENING && topVisible &&
                    event.getY() >= topHitRect.top &&
                    event.getY() <= topHitRect.bottom &&
                    event.getX() >= topHitRect.left &&
                    event.getX() <= topHitRect.right;
        }

        private boolean isTouchInTarget(MotionEvent event) {
            // With the switch off nothing is a target. Afternoon tests the widened pushRect,
            // morning tests messageRect exactly, and evening accepts the visible banner or its
            // corner square.
            if (WallpaperSwitch.INSTANCE.isEnabled()) {
                // 获取目标区域
                if (mode == MODE_AFTERNOON) {
                    return event.getY() >= pushRect.top - touchMargin &&
                            event.getY() <= pushRect.bottom + touchMargin &&
                            event.getX() >= pushRect.left - touchMargin &&
                            event.getX() <= pushRect.right + touchMargin;
                } else if (mode == MODE_MORNING) {
                    return event.getY() >= messageRect.top &&
                            event.getY() <= messageRect.bottom &&
                            event.getX() >= messageRect.left &&
                            event.getX() <= messageRect.right;

                } else {
                    return (topVisible && event.getY() >= topRect.top &&
                            event.getY() <= topRect.bottom &&
                            event.getX() >= topRect.left &&
                            event.getX() <= topRect.right) || isInMessageArea(event);
                }
            } else {
                return false;
            }
        }


        /**
         * These numbers are also sent as an intent extra, so the launched activity receives them
         * as they are.
         */
        public static final int MODE_MORNING = 1;
        public static final int MODE_AFTERNOON = 2;
        public static final int MODE_EVENING = 3;
        private static final int ONE_HOUR_MS = 60 * 60 * 1000;
        private static final int HALF_HOUR_MS = 30 * 60 * 1000;
        /**
         * Used by reportShown per mode and by drawTimedBanner for the banner count.
         */
        private static final int MAX_DAILY_PROMPTS = 2;
        /**
         * Used as they are by drawTimedBanner; reportShown declares locals of the same names that
         * append the mode.
         */
        private static final String lastTimeKey = StringDecoder.decode("");
        private static final String countKey = StringDecoder.decode("");
        private static final String unusedKeyE = StringDecoder.decode("");
        private static final String unusedKeyF = StringDecoder.decode("");
        private static final int MAX_DAILY_ANIMATIONS = 2;

        private int getTimeSlot() {
            // Calendar.getInstance uses the device's default time zone, so 11:59 is morning, 17:59
            // is afternoon and 18:00 is evening.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY); // 获取当前小时

            if (hour >= 0 && hour <= 11) {
                return MODE_MORNING; // 上午: 0点到12点
            } else if (hour >= 12 && hour <= 17) {
                return MODE_AFTERNOON; // 下午: 12点到18点
            } else {
                return MODE_EVENING; // 晚上: 18点到24点
            }
        }

        private Rect getActiveRect() {
            return mode == MODE_AFTERNOON ? pushRect : messageRect;
        }

        /**
         * Reads the mode field, not any argument, so callers get the label of the engine's current
         * mode.
         */
        private String getModeLabel() {
            if (mode == MODE_MORNING) {
                return StringDecoder.decode("");
            } else if (mode == MODE_AFTERNOON) {
                return StringDecoder.decode("");
            } else {
                return StringDecoder.decode("");
            }
        }


        @SuppressLint("MissingPermission")
        public void drawWallpaper(Canvas canvas) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.reset();
            // 加载动态壁纸，如果没有 则动态获取系统壁纸
            wallpaperBitmap = WallpaperBitmapStore.getInstance().getCurrentBitmap();
            if (wallpaperBitmap == null)
            {

                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                Drawable wallpaperDrawable = wallpaperManager.getDrawable();
                wallpaperBitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
            }





            canvas.drawBitmap(wallpaperBitmap, 0, 0, null);


            // reportShown runs on every frame that draws an overlay and limits itself per day; the
            // evening branch waits until after the first frame.
            if (WallpaperSwitch.INSTANCE.isEnabled()) {
                if (WallpaperSwitch.INSTANCE.isPushOnly()) {
                    reportShown(MODE_AFTERNOON);
                    drawPushIcon(canvas, paint);
                } else {
                    mode = getTimeSlot();
                    if (mode == MODE_MORNING) {
                        reportShown(mode);
                        drawMessageBadge(canvas, paint);
                    } else if (mode == MODE_AFTERNOON) {
                        reportShown(mode);
                        drawPushIcon(canvas, paint);
                    } else if (!firstFrame) {
                        reportShown(mode);
                        drawTimedBanner(canvas, paint);
                    }
                }
            }
            // Cleared after every call, including calls made while the switch is off.
            firstFrame = false;
        }

        /**
         * Paints onto the engine's own surface because getHolder is overridden to return the
         * engine's holder; it also receives that holder's surface callbacks to release its
         * animations.
         */
        public class SurfaceViewTemplate extends SurfaceView implements SurfaceHolder.Callback {
            private SurfaceHolder holder;
            private LottieDrawable lottieDrawable;
            private boolean surfaceGone = false; // 是否页面退出
            private LottieDrawable secondaryDrawable;

            public SurfaceViewTemplate(Context context) {
                this(context, null);
            }

            public SurfaceViewTemplate(Context context, AttributeSet attrs) {
                this(context, attrs, 0);
            }

            public SurfaceViewTemplate(Context context, AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
            }

            @Override
            public SurfaceHolder getHolder() {
                return LiveEngine.this.getSurfaceHolder();
            }

            /**
             * Locks the engine surface, draws either the preview content or the full wallpaper
             * frame, and always posts the canvas in the finally block; any exception is printed
             * and the frame is skipped.
             */
            public void drawContent() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                try {
                    // 1. 获取 SurfaceHolder
                    holder = getHolder();
                    if (holder == null) {
                        return;
                    }

                    // Registering here lets surfaceDestroyed release the animation drawables.
                    holder.addCallback(this);

                    // 2. 获取 Canvas
                    Canvas canvas = holder.lockCanvas();
                    if (canvas == null) {
                        return;
                    }


                    try {
                        // 3. 绘制内容
                        if (LiveEngine.this.isPreview()) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            drawBaseBitmap(canvas);
                            // 开始绘制
                            drawPrimaryAnimation(canvas);
                            drawSecondaryAnimation(canvas);
                        }

                        if (!LiveEngine.this.isPreview()) {
                            drawWallpaper(canvas);
                        }
                    } finally {
                        // 4. 提交 Canvas
                        holder.unlockCanvasAndPost(canvas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * Each call discards the previous drawable and parses the asset again, so every
             * drawContent rebuilds the animation. After the 40dp shift the origin moves to the
             * horizontal centre and to a Y from the intrinsic height: a composition 600 px tall at
             * scale 0.5 reports 300, so the origin sits 600 px above the bottom, then 40dp lower.
             * The first frame is drawn before start is called.
             */
            private void drawPrimaryAnimation(Canvas canvas) {

                canvas.save(); // 保存画布状态

                // 关键：向下移动整个 Canvas

                float offsetX = 0f;   // X 轴不需要偏移
                int offsetY = DensityUtils.dp2px(40f);  // Y 轴向下偏移 40dp

                // 设置偏移量
                canvas.translate(offsetX, offsetY);

                if (lottieDrawable != null) {
                    // 如果已经有 lottieDrawable，先清理它
                    lottieDrawable.removeAllUpdateListeners();
                    lottieDrawable.clearComposition();
                }
                // 直接使用 LottieDrawable 绘制
                lottieDrawable = new LottieDrawable();
                lottieDrawable.enableMergePathsForKitKatAndAbove(true);
                lottieDrawable.setCallback(this);  // 绑定回调，确保播放时有重绘
                lottieDrawable.setScale(0.5f);
                lottieDrawable.setBounds(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());


                String animationFilePath = StringDecoder.decode("");
                // fromAssetSync parses on the calling thread, blocking the draw until the file is
                // read.
                LottieResult<LottieComposition> animation = LottieCompositionFactory.fromAssetSync(getContext(), animationFilePath);
                lottieDrawable.setComposition(animation.getValue());

                lottieDrawable.setRepeatCount(ValueAnimator.INFINITE);  // 无限循环

                canvas.translate(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() - lottieDrawable.getIntrinsicHeight() * 2);
                lottieDrawable.draw(canvas);


                canvas.restore();  // 恢复画布状态，避免影响后续绘制
                lottieDrawable.start();
            }


            // 添加第二个光环
            private void drawSecondaryAnimation(Canvas canvas) {
                float offsetX = 0f;   // X 轴不需要偏移
                int offsetY = DensityUtils.dp2px(40f);  // Y 轴向下偏移 40dp

                canvas.save();
                // 设置偏移量
                canvas.translate(offsetX, offsetY);
                if (secondaryDrawable != null) {
                    // 如果已经有 secondaryDrawable，先清理它
                    secondaryDrawable.removeAllUpdateListeners();
                    secondaryDrawable.clearComposition();
                    secondaryDrawable = null;
                }
                // 创建并管理新的 secondaryDrawable
                secondaryDrawable = new LottieDrawable();
                secondaryDrawable.enableMergePathsForKitKatAndAbove(true);
                secondaryDrawable.setCallback(this);
                secondaryDrawable.setScale(0.5f);

                String secondaryAnimationPath = StringDecoder.decode("");
                LottieResult<LottieComposition> secondaryAnimation = LottieCompositionFactory.fromAssetSync(getContext(), secondaryAnimationPath);

                secondaryDrawable.setComposition(secondaryAnimation.getValue());
                secondaryDrawable.setRepeatCount(ValueAnimator.INFINITE);

                // 添加动画更新回调
                secondaryDrawable.addAnimatorUpdateListener(animation -> onAnimationUpdate(animation));
                secondaryDrawable.draw(canvas);


                canvas.restore();  // 恢复画布状态，避免影响后续绘制
                secondaryDrawable.start();
            }

            // 绘制背景壁纸
            private void drawBaseBitmap(Canvas canvas) {
                // 加载保存的壁纸背景
                wallpaperBitmap = WallpaperBitmapStore.getInstance().getSavedBitmap();
                canvas.drawBitmap(wallpaperBitmap, 0, 0, null);
            }

            // 动画更新时的回调
            private void onAnimationUpdate(ValueAnimator animation) {
                // Repaints only for a visible preview whose surface still exists.
                if (LiveEngine.this.isPreview() && LiveEngine.this.isVisible() && !LiveEngine.this.surfaceDestroyed) {
                    redrawCanvas();
                }
            }

            /**
             * Uses the holder stored by drawContent and repaints the saved bitmap, the secondary
             * drawable and then the primary one with the same offsets as their first draws;
             * exceptions are swallowed.
             */
            private void redrawCanvas() {
                if (holder == null) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return;
                }


                try {

                    Canvas canvas = holder.lockCanvas();
                    try {
                        wallpaperBitmap = WallpaperBitmapStore.getInstance().getSavedBitmap();
                        canvas.drawBitmap(wallpaperBitmap, 0, 0, null);

                        if (secondaryDrawable != null) {
                            canvas.save();
                            canvas.translate(0, DensityUtils.dp2px(40f));

                            secondaryDrawable.draw(canvas);

                            canvas.restore();
                        }

                        // 重新绘制动画
                        if (lottieDrawable != null) {
                            canvas.save();

                            canvas.translate(0, DensityUtils.dp2px(40f));
                            canvas.translate(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() - lottieDrawable.getIntrinsicHeight() * 2);

                            lottieDrawable.draw(canvas);
                            canvas.restore();
                        }
                    } finally {
                        holder.unlockCanvasAndPost(canvas);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }


            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Reset here and set in surfaceDestroyed; nothing else in this class writes it.
                surfaceGone = false;
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                StringDecoder.decode("");
                StringDecoder.decode("");

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Removing the listeners stops the secondary animation from calling redrawCanvas
                // after the surface is gone.
                surfaceGone = true;
                // 释放 lottieDrawable 资源
                if (lottieDrawable != null) {
                    lottieDrawable.removeAllUpdateListeners();


                    lottieDrawable.clearComposition();

                    lottieDrawable = null;
                }

                // 释放 secondaryDrawable 资源
                if (secondaryDrawable != null) {
                    secondaryDrawable.removeAllUpdateListeners();
                    secondaryDrawable.clearComposition();
                    secondaryDrawable = null;
                }


            }

            /**
             * Runs the view's detach hook directly and cancels the engine's pending callback;
             * recreateTemplate calls it before dropping the old template.
             */
            public void detachFromWindow() {
                super.onDetachedFromWindow();

                LiveEngine.this.cancelPendingRunnable();
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }






        /**
         * Each mode keeps its own timestamp and count, and the count starts again on a new day, so
         * each mode reports at most twice per day. With a count of 2 today a third call does
         * nothing; the next day the stale timestamp resets it to 0, so it reports and stores 1.
         */
        private void reportShown(int mode) {
            String lastTimeKey = StringDecoder.decode("") + mode;
            String countKey = StringDecoder.decode("") + mode;
            long lastShown = PrefsStore.getLong(lastTimeKey, 0);
            int todayCount = PrefsStore.getInt(countKey, 0);

            // 检查是否是今天
            if (!DateHelper.isSameDay(lastShown, System.currentTimeMillis())) {
                todayCount = 0; // 重置计数
            }

            if (todayCount < MAX_DAILY_PROMPTS) {
                EventTracker.track(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        getModeLabel() + StringDecoder.decode("")
                );
                PrefsStore.putInt(countKey, todayCount + 1);
                PrefsStore.putLong(lastTimeKey, System.currentTimeMillis());
            }
        }

        /**
         * Shows the evening banner in cycles. At 20:00 it is drawn, allowDraw is cleared and the
         * count is stored. Frames until 20:30 keep drawing it, the 20:30 callback repaints inside
         * the 30–60 minute band and hides it, and after 21:00 it may show again until the day's
         * count reaches MAX_DAILY_PROMPTS.
         */
        private void drawTimedBanner(Canvas canvas, Paint paint) {
            Calendar now = Calendar.getInstance();
            long lastShown = PrefsStore.getLong(lastTimeKey);
            long todayCount = PrefsStore.getLong(countKey);

            if (!DateHelper.isSameDay(lastShown, System.currentTimeMillis())) {
                todayCount = 0; // 重置计数
            }

            // Inside the first half hour the banner shows only while allowDraw is false, so a tap,
            // which sets it, hides the banner until the next cycle.
            if (now.getTimeInMillis() - lastShown < HALF_HOUR_MS) {
                if (!allowDraw) {
                    drawTopBar(canvas, paint);
                } else {
                    topVisible = false; // 隐藏信息
                }
            } else if (now.getTimeInMillis() - lastShown > ONE_HOUR_MS) {
                if (todayCount < MAX_DAILY_PROMPTS) {
                    allowDraw = false;
                    drawTopBar(canvas, paint);
                    // The half-hour callback replaces any earlier one held in pendingRunnable.
                    ThreadHelper.postDelayed(pendingRunnable = () -> refreshTemplate(), HALF_HOUR_MS);
                    PrefsStore.putLong(lastTimeKey, now.getTimeInMillis());
                    PrefsStore.putLong(countKey, todayCount + 1);
                } else {
                    topVisible = false;
                }
            } else {
                topVisible = false;
            }
        }

        /**
         * Lays the banner out if its bitmap has not been made yet, and marks it visible so evening
         * taps can hit it.
         */
        private void drawTopBar(Canvas canvas, Paint paint) {
            topVisible = true;
            if (topBitmap == null) {
                layoutTopBar(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            }
            canvas.drawBitmap(topBitmap, topRect.left, topRect.top, null);
        }

        /**
         * The icon is scaled to iconSize on every frame. A red dot of radius 6dp is centred 11dp
         * in from the top-right corner, and the white bold 9dp number is centred on it with its
         * baseline 13dp from the top.
         */
        private void drawMessageBadge(Canvas canvas, Paint paint) {
            Bitmap messageBitmap = UtilsktxKt.getScaledBitmap(
                    getResources(),
                    R.drawable.icon_wallpaper_red_message,
                    iconSize,
                    iconSize
            );

            canvas.drawBitmap(messageBitmap, messageRect.left, messageRect.top, paint);

            // 生成随机数字
            if (needsRandomize) {
                randomizeBadge();
                needsRandomize = false;
            }
            paint.setAntiAlias(true);
            paint.setColor(Color.RED);
            canvas.drawCircle(messageRect.right - DensityUtils.dp2px(11), messageRect.top + DensityUtils.dp2px(11), DensityUtils.dp2px(6), paint);
            paint.setColor(Color.WHITE);
            paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(DensityUtils.dp2px(9));
            canvas.drawText(badgeText, messageRect.right - DensityUtils.dp2px(11), messageRect.top + DensityUtils.dp2px(13), paint);
        }

        private void drawPushIcon(Canvas canvas, Paint paint) {
            // Scaled to a 52dp width, matching pushRect.
            Bitmap pushBitmap = decodeResourceScaled(R.drawable.icon_wecheat_push, 52);
            canvas.drawBitmap(pushBitmap, pushRect.left, pushRect.top, paint);
        }

        /**
         * The first pass reads only the dimensions. The second pass scales by inTargetDensity /
         * inDensity, so with inDensity set to the measured width, a 200 px wide image and a 156 px
         * target decode at 0.78 scale, keeping the aspect ratio.
         */
        private Bitmap decodeResourceScaled(@DrawableRes int res, int desiredSize) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), res, options);

            options.inJustDecodeBounds = false;
            options.inDensity = options.outWidth;
            options.inTargetDensity = DensityUtils.dp2px(desiredSize);
            return BitmapFactory.decodeResource(getResources(), res, options);
        }


        @Override
        public void onDestroy() {
            super.onDestroy();
            alive = false;
            cancelPendingRunnable();
            if (videoPlayer != null) {
                videoPlayer.release();
                videoPlayer = null;
            }
        }
    }

}
