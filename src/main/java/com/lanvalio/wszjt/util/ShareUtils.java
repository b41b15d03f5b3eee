/*
 * Share helper that keeps one lazily created instance together with the Context it was built with.
 * It has entry points for sharing text to three named targets and images to three, taking text, an
 * image URL or path, or a Bitmap.
 */
package com.lanvalio.wszjt.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 分享服务工具类
 */
public class ShareUtils {

    /**
     * Shared by every getInstance caller for the life of the process.
     */
    private static ShareUtils instance;
    private Context context;

    private ShareUtils(Context context) {
        this.context = context;
    }

    /**
     * Checks once without the lock and again inside it, so only one instance is built. The Context
     * from the first call is kept, and contexts passed later are ignored.
     */
    public static ShareUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (ShareUtils.class) {
                if (instance == null) {
                    instance = new ShareUtils(context);
                }
            }
        }
        return instance;
    }

    public void OneKeyShare(String sharetext) {
    }

    public void shareText2Wechat(String text_to_share) {
    }

    public void shareText2QQ(String text_to_share) {
    }

    public void shareText2QQZone(String text_to_share) {
    }

    public void shareImage2Wechat(String Url) {
    }

    public void shareImage2Wechat(Bitmap bitmap) {
    }

    public void shareImage2WeMoment(String imagepath, Bitmap bit) {
    }

    public void shareImage2WeMoment(String title, String Url) {
    }

    public void shareImage2WeMoment(String Url) {
    }

    public void shareImage2WeMoment(Bitmap bitmap) {
    }

    public void shareImage2QQ(String Url) {
    }

    public void shareImage2QQ(Bitmap bitmap) {
    }

}
