/*
 * Holds an immutable-looking bundle of analytics settings: endpoints, device and app identity
 * strings, flags, and plug-in hooks such as an encryptor, listener and interceptor classes.
 * Callers fill a nested Builder through chained setters and call build(), which copies every
 * builder value onto a fresh AnalyticsConfig. While building, it also pushes the encryption flag
 * into DebugSettings and SdkSettings as shared static state. It substitutes the source name when
 * no proxy URL was given. After building, only the payload, encryptor and retry count can still be
 * changed, through the config's own setters.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The implicit public no-arg constructor yields an instance with only the field initializers
 * below, which differ from the Builder's defaults in places (mode 1 here versus 0, level 0 versus
 * 1, autoTrack false versus true). Code that needs the Builder's defaults must go through build().
 */
public class AnalyticsConfig {
    private boolean encrypted;
    /**
     * Assigned only in Builder.build(), from the builder's value; if setHostClass was never called
     * the field is null despite the annotation.
     */
    @NonNull
    private Class<?> hostClass;
    @NonNull
    private Class<?> serviceClass;
    /**
     * Payload, encryptor and retryCount are the only fields that public setters on this class can
     * change after build().
     */
    private Object payload;
    private boolean loggedIn;
    private int level;
    @NonNull
    private String extraJson = "";
    private int retryCount;
    private int iconRes = 0;
    private Encryptor encryptor;
    private boolean debugEnabled;
    private String channel;
    private String appKey;
    private String sdkVersion;
    private String region;
    private boolean debug = false;
    private boolean crashReport = false;
    private EventListener eventListener;
    private List<Class<?>> interceptorClasses;
    /**
     * This initializer is replaced in build() by the builder's mode, which defaults to 0. A built
     * config therefore reports 0 unless setMode was called.
     */
    private int mode = 1;
    private String sourceName = "";
    /**
     * The builder declares the same two default endpoints, so a built config keeps these values
     * unless setIngestUrl or setTestUrl is called.
     */
    private String ingestUrl = "https://collector.example:4006/sa?project=demo";
    private String testUrl = "http://collector-test.example/sa?project=demo_test";
    private String dataVersion = "1";

    private String versionCode = "200000";
    /**
     * For built configs this is the builder's proxy URL, or the source name when that was empty or
     * null (see build()).
     */
    private String proxyUrl = "";

    private String appVersion = "";
    private String machineId = "";
    private String channelCode = "";
    private String brand = "";

    private String serial = "";

    private String productId = "17305_prdid_";

    /**
     * The Builder has no setters for these five endpoints, so a config always keeps these initial
     * values.
     */
    private String apiHost = "https://tool.example/";
    private String apiBaseUrl = "https://tool.example/";
    private String testApiHost = "https://test-tool.example/";
    private String testApiBaseUrl = "https://test-tool.example/";
    private String cdnUrl = "http://rebate.example/";
    private String userAgent = "";
    private String countryCode = "";
    private String carrier = "";
    private String imei = "";
    private String deviceToken = "";
    private String fingerprint = "";
    private String model = "";

    private boolean autoTrack;
    /**
     * userId, deviceId, appKey, appSecret, channel, sdkVersion, region, eventListener and
     * interceptorClasses have no default. They are null in a built config unless the matching
     * builder setter ran.
     */
    private String userId;
    private String deviceId;

    public String getTestApiBaseUrl() {
        return testApiBaseUrl;
    }

    public String getTestApiHost() {
        return testApiHost;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getMachineId() {
        return machineId;
    }

    public String getImei() {
        return imei;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isAutoTrack() {
        return autoTrack;
    }

    public boolean isCrashReport() {
        return crashReport;
    }

    /**
     * Writes directly onto an already-built config, so any holder of the instance sees the new
     * payload.
     */
    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setEncryptor(Encryptor encryptor) {
        this.encryptor = encryptor;
    }

    /**
     * Changes the retry count after build() without going back through the Builder.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public boolean isDebug() {
        return debug;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getSerial() {
        return serial;
    }

    public Object getPayload() {
        return payload;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getProductId() {
        return productId;
    }

    public Encryptor getEncryptor() {
        return encryptor;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getModel() {
        return model;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    /**
     * Returns the same list object handed to Builder.setInterceptorClasses. Neither build() nor
     * this getter copies it, so later changes to that list show up here.
     */
    public List<Class<?>> getInterceptorClasses() {
        return interceptorClasses;
    }

    public String getAppSecret() {
        return appSecret;
    }

    /**
     * Declared below its getter but initialised like the other fields; only build() assigns it.
     */
    private String appSecret;

    public String getAppKey() {
        return appKey;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getUserAgent() {    // 获取 userAgent
        return userAgent;
    }

    public String getBrand() {
        return brand;
    }

    public int getLevel() {
        return level;
    }

    public Class<?> getServiceClass() {
        return serviceClass;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public String getRegion() {
        return region;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Class<?> getHostClass() {
        return hostClass;
    }

    /**
     * Returns 0 for built configs unless Builder.setMode was called, and 1 for a directly
     * constructed instance.
     */
    @Deprecated
    public int getMode() {
        return mode;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public String getApiHost() {
        return apiHost;
    }

    /**
     * Example: builder proxyUrl "" and sourceName "app" gives "app" here. If both are empty the
     * result is "".
     */
    public String getProxyUrl() {
        return proxyUrl;
    }

    public String getIngestUrl() {
        return ingestUrl;
    }

    public String getTestUrl() {
        return testUrl;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    /**
     * Non-null for built configs as long as setExtraJson received a non-null string.
     */
    @NonNull
    public String getExtraJson() {
        return extraJson;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Collects values in its own fields and copies them onto a new AnalyticsConfig in build().
     * Each build() call produces a separate config, and the builder can be reused. Object-valued
     * settings (payload, encryptor, listener, interceptor list) are shared by reference between
     * configs built from the same builder.
     */
    public static final class Builder {
        private String channel;
        private String appKey;
        private String appSecret;
        private String sdkVersion;
        private String region;
        private boolean debug = false;
        private boolean crashReport = false;
        private EventListener eventListener;
        private List<Class<?>> interceptorClasses;
        /**
         * Defaults to 0, and this value overwrites the config's initializer of 1 during build().
         */
        private int mode;
        private String sourceName = "";
        private String ingestUrl = "https://collector.example:4006/sa?project=demo";
        private String testUrl = "http://collector-test.example/sa?project=demo_test";
        private String dataVersion = "1";
        private String versionCode = "200000";
        private String proxyUrl = "";
        private String appVersion = "";
        private String machineId = "";
        private String channelCode = "";
        private String brand = "";
        private String serial = "";
        private String productId = "17305_prdid_";
        private String userAgent = "";
        private String userId;
        private String deviceId;
        private String countryCode = "";
        private String carrier = "";
        private String imei = "";
        private String deviceToken = "";
        private String fingerprint = "";
        private String model = "";
        private String channelName = "bbznet";
        /**
         * These defaults (autoTrack true, level 1) are what a built config gets when setAutoTrack
         * or setLevel is not called.
         */
        private boolean autoTrack = true;
        private boolean debugEnabled;
        private int level = 1;
        private boolean loggedIn;
        private boolean encrypted;
        /**
         * No default. build() copies null through if setHostClass or setServiceClass was skipped.
         */
        @NonNull
        private Class<?> hostClass;
        @NonNull
        private Class<?> serviceClass;
        private int retryCount;
        private Encryptor encryptor;
        private int iconRes = 0;
        private Object payload;
        @NonNull
        private String extraJson = "";

        /**
         * Same as calling the constructor. It exists so calls can be chained from a static entry
         * point.
         */
        public static Builder create() {
            return new Builder();
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setChannelCode(String channelCode) {
            this.channelCode = channelCode;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * Stored by reference and handed to the config unchanged in build().
         */
        public Builder setHostClass(@NonNull Class<?> hostClass) {
            this.hostClass = hostClass;
            return this;
        }

        public Builder setSourceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public Builder setDataVersion(String dataVersion) {
            this.dataVersion = dataVersion;
            return this;
        }

        public Builder setProxyUrl(String proxyUrl) {
            this.proxyUrl = proxyUrl;
            return this;
        }

        public Builder setIngestUrl(String ingestUrl) {
            this.ingestUrl = ingestUrl;
            return this;
        }

        public Builder setTestUrl(String testUrl) {
            this.testUrl = testUrl;
            return this;
        }

        /**
         * The value reaches the config unchanged. Passing null would break the config's non-null
         * contract for getExtraJson.
         */
        public Builder setExtraJson(@NonNull String extraJson) {
            this.extraJson = extraJson;
            return this;
        }

        public Builder setEventListener(EventListener eventListener) {
            this.eventListener = eventListener;
            return this;
        }

        /**
         * Overrides the builder's default of 0. Without this call the built config reports mode 0.
         */
        @Deprecated
        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Copied into the config at build time. The config's own setRetryCount can change it
         * afterwards.
         */
        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setCarrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public Builder setCrashReport(boolean crashReport) {
            this.crashReport = crashReport;
            return this;
        }

        public Builder setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
            return this;
        }

        public Builder setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
            return this;
        }

        public Builder setMachineId(String machineId) {
            this.machineId = machineId;
            return this;
        }

        public Builder setImei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder setPayload(Object payload) {
            this.payload = payload;
            return this;
        }

        public Builder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setSerial(String serial) {
            this.serial = serial;
            return this;
        }

        /**
         * Copies every stored value onto a new config, then updates the static encryption flag in
         * two holders. Finally it replaces an empty proxy URL with the source name. None of the
         * values are validated, and the only derived value is the proxy URL.
         */
        public AnalyticsConfig build() {
            AnalyticsConfig config = new AnalyticsConfig();
            config.ingestUrl = this.ingestUrl;
            config.dataVersion = this.dataVersion;
            config.productId = this.productId;
            config.appVersion = this.appVersion;
            config.machineId = this.machineId;
            config.channelCode = this.channelCode;
            config.brand = this.brand;
            config.versionCode = this.versionCode;
            config.proxyUrl = this.proxyUrl;
            config.sourceName = this.sourceName;
            config.userAgent = this.userAgent;
            config.countryCode = this.countryCode;
            config.carrier = this.carrier;
            config.imei = this.imei;
            config.deviceToken = this.deviceToken;
            config.fingerprint = this.fingerprint;
            config.model = this.model;
            config.testUrl = this.testUrl;
            config.loggedIn = this.loggedIn;
            config.serial = this.serial;
            config.autoTrack = this.autoTrack;
            config.level = this.level;
            config.encrypted = this.encrypted;
            config.userId = this.userId;
            config.iconRes = this.iconRes;
            config.deviceId = this.deviceId;

            // From here on, object fields are assigned by reference, so the encryptor, payload,
            // classes, listener and interceptor list are shared with the builder rather than
            // copied.
            config.retryCount = retryCount;
            config.encryptor = this.encryptor;
            config.payload = this.payload;
            config.hostClass = this.hostClass;
            config.serviceClass = this.serviceClass;
            config.extraJson = this.extraJson;

            config.appKey = appKey;
            config.appSecret = appSecret;
            config.channel = channel;
            config.sdkVersion = sdkVersion;
            config.region = region;
            config.debug = debug;
            config.crashReport = crashReport;
            config.eventListener = eventListener;
            config.interceptorClasses = interceptorClasses;
            config.debugEnabled = this.debugEnabled;
            // This overwrites the config's initializer of 1 with the builder's mode, 0 unless
            // setMode ran.
            config.mode = this.mode;
            // share the encryption flag with the other settings holders
            DebugSettings.setEncrypted(encrypted);
            // Both holders are updated on every build() call. A later build with a different
            // setEncrypted value replaces the flag they hold, no matter which config is in use.
            SdkSettings.setEncrypted(encrypted);

            // without a proxy URL the source name is used instead
            if (TextUtils.isEmpty(this.proxyUrl)) {
                // TextUtils.isEmpty treats null and "" alike, so a null proxy URL also falls back
                // to the source name. Only the config's copy is changed; the builder's proxyUrl is
                // left as it was.
                config.proxyUrl = sourceName;
            }
            return config;
        }

        public Builder setVersionCode(String versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setEncryptor(Encryptor encryptor) {
            this.encryptor = encryptor;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        /**
         * The list is kept by reference, and build() passes the same list to the config.
         */
        public Builder setInterceptorClasses(@NonNull List<Class<?>> interceptorClasses) {
            this.interceptorClasses = interceptorClasses;
            return this;
        }

        /**
         * Besides being copied into the config, this value is written to DebugSettings and
         * SdkSettings when build() runs.
         */
        public Builder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        public Builder setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder setLoggedIn(boolean loggedIn) {
            this.loggedIn = loggedIn;
            return this;
        }

        public Builder setAutoTrack(boolean autoTrack) {
            this.autoTrack = autoTrack;
            return this;
        }

        /**
         * Overrides the builder's default of 1. There is no range check, so any int reaches the
         * config.
         */
        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        /**
         * Required in practice for a non-null getServiceClass. build() does not check that it was
         * set.
         */
        public Builder setServiceClass(@NonNull Class<?> serviceClass) {
            this.serviceClass = serviceClass;
            return this;
        }

        /**
         * Copied into the config as-is. It stays null if this setter is never called.
         */
        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }
    }
}
