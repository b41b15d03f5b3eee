// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): makes the ad loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    /** Every splash-ad load answers onError on the main thread: no ad is served here. */
    public TTAdNative createAdNative(Context context) {
        // The slot and timeout go unused here, unlike the SDK.
        return (adSlot, listener, timeout) -> new Handler(Looper.getMainLooper())
                .post(() -> listener.onError(20001, "暂无广告"));
    }
}
