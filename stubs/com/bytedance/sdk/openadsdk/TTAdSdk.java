// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): init reports success; there are no ads here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // Succeeds at once and ignores the config; the SDK can report fail.
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
