// Stand-in for Bytedance AppLog's InitConfig: keeps the options the app sets.
package com.bytedance.applog;

public class InitConfig {
    private final String appId;
    private final String channel;
    private int uriConfig;
    private boolean autoStart = true;
    private boolean autoTrackEnabled = true;
    private boolean logEnable;
    private ILogger logger;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public String getAppId() { return appId; }
    public String getChannel() { return channel; }
    /**
     * The value is kept but nothing reads it in this stub, unlike the SDK, which uses it to choose
     * the servers it reports to.
     */
    public void setUriConfig(int uriConfig) { this.uriConfig = uriConfig; }
    public void setAutoStart(boolean autoStart) { this.autoStart = autoStart; }
    public boolean isAutoStart() { return autoStart; }
    public boolean isAutoTrackEnabled() { return autoTrackEnabled; }
    public void setAutoTrackEnabled(boolean enabled) { this.autoTrackEnabled = enabled; }
    public void setLogEnable(boolean logEnable) { this.logEnable = logEnable; }
    public void setLogger(ILogger logger) { this.logger = logger; }
    public ILogger getLogger() { return logger; }
}
