/*
 * Stand-in for the ad SDK's start-up config (the com.xiang.yun SDK's bootstrap, not served): what
 * the app's initializer hands the SDK, kept as given. The SDK that would read it is not here.
 */
package unnamed;

import org.json.JSONObject;

import java.util.List;

/**
 * Collects the start-up settings for the ad SDK in public fields, filled through a builder whose
 * setters each write one field on a single instance made when the builder is created and return
 * the builder for chaining, so build() hands back that same instance and any setter called after
 * build() still changes it.
 */
public class SdkConfig {

    /** Hands the SDK the app's server address. */
    public interface UrlProvider {
        JSONObject get();
    }

    public boolean debug;
    public int useStaging;
    public String useLocalToken;
    public String rdmToken;
    public String testDeviceId;
    public String rushToken;
    public String splashToken;
    public String dailyToken;
    public String channel;
    public String busiNo;
    public int projectVersionCode;
    public String projectVersionName;
    public String keyStoreVersion;
    public String projectName;
    public String projectRoot;
    public UrlProvider urlProvider;
    public Class<?> vmpClass;
    public boolean verifyCertSha256;
    public boolean needDisGuard;
    public boolean just4DpLib;
    public String activateNetwork;
    public boolean enableCheckNetwork;
    public boolean enableAutoInit;
    public List<String> ptlApproveId;
    public int disableEventListener;

    private SdkConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder setDebug(boolean value) { config.debug = value; return this; }
        public Builder setUseStaging(int value) { config.useStaging = value; return this; }
        public Builder setUseLocalToken(String value) { config.useLocalToken = value; return this; }
        public Builder setRdmToken(String value) { config.rdmToken = value; return this; }
        public Builder setTestDeviceId(String value) { config.testDeviceId = value; return this; }
        public Builder setRushToken(String value) { config.rushToken = value; return this; }
        public Builder setSplashToken(String value) { config.splashToken = value; return this; }
        public Builder setDailyToken(String value) { config.dailyToken = value; return this; }
        public Builder setChannel(String value) { config.channel = value; return this; }
        public Builder setBusiNo(String value) { config.busiNo = value; return this; }
        public Builder setProjectVersionCode(int value) { config.projectVersionCode = value; return this; }
        public Builder setProjectVersionName(String value) { config.projectVersionName = value; return this; }
        public Builder setKeyStoreVersion(String value) { config.keyStoreVersion = value; return this; }
        public Builder setProjectName(String value) { config.projectName = value; return this; }
        public Builder setProjectRoot(String value) { config.projectRoot = value; return this; }
        public Builder setUrlProvider(UrlProvider value) { config.urlProvider = value; return this; }
        public Builder setVMPClass(Class<?> value) { config.vmpClass = value; return this; }
        public Builder setVerifyCertSha256(boolean value) { config.verifyCertSha256 = value; return this; }
        public Builder setNeedDisGuard(boolean value) { config.needDisGuard = value; return this; }
        public Builder setJust4DpLib(boolean value) { config.just4DpLib = value; return this; }
        public Builder setActivateNetwork(String value) { config.activateNetwork = value; return this; }
        public Builder setEnableCheckNetwork(boolean value) { config.enableCheckNetwork = value; return this; }
        public Builder setEnableAutoInit(boolean value) { config.enableAutoInit = value; return this; }
        public Builder setPtlApproveId(List<String> value) { config.ptlApproveId = value; return this; }
        public Builder disableEventListener(int value) { config.disableEventListener = value; return this; }

        public SdkConfig build() {
            return config;
        }
    }
}
