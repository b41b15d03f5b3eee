/*
 * Lazily created singleton that gives the WeChat new-friends screen its friend requests straight
 * from the NewFriendBean table. It holds no rows, so each call reflects what is stored.
 */
package com.lanvalio.wszjt.model;

import android.content.Context;

import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.NewFriendBean;

import java.util.List;

/**
 * 微信新的朋友
 */
public class WxNewFriendModel {
    private static WxNewFriendModel instance = null;

    private WxNewFriendModel() {
    }

    /**
     * Only the first call builds the instance; the context argument is not kept.
     */
    public static WxNewFriendModel getInstance(Context context) {
        if (instance == null) {
            synchronized (WxNewFriendModel.class) {
                if (instance == null) {
                    instance = new WxNewFriendModel();
                }
            }
        }
        return instance;
    }

    /**
     * All stored requests, oldest first, read anew on each call.
     */
    public List<NewFriendBean> GetDatas() {
        return BaseActivity.getDaoInstant().getNewFriendBeanDao().loadAll();
    }
}
