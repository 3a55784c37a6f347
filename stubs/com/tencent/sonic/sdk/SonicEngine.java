// Stands in for VasSonic's SonicEngine (com.tencent.sonic.sdk, not served here): hands out one
// session per URL.
package com.tencent.sonic.sdk;

public class SonicEngine {
    private static final SonicEngine INSTANCE = new SonicEngine();

    public static SonicEngine getInstance() {
        return INSTANCE;
    }

    public SonicSession createSession(String url, SonicSessionConfig config) {
        return new SonicSession(url, config);
    }
}
