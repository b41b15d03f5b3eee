/*
 * Lazily created singleton that hands the WeChat home screen its chat list straight from the DAO
 * session BaseActivity.getDaoInstant() returns. It keeps no rows of its own, so callers see
 * whatever is stored at the moment they ask.
 */
package com.lanvalio.wszjt.model;

import android.content.Context;

import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.MsgWxMainBean;

import java.util.List;

/**
 * 微信首页的会话列表
 */
public class MsgWxMainModel {
    private static MsgWxMainModel instance = null;

    private MsgWxMainModel() {
    }

    /**
     * Only the first call builds the instance, and later calls return that same object.
     */
    public static MsgWxMainModel getInstance(Context context) {
        if (instance == null) {
            synchronized (MsgWxMainModel.class) {
                if (instance == null) {
                    instance = new MsgWxMainModel();
                }
            }
        }
        return instance;
    }

    /**
     * All stored chats, oldest first, read anew on each call.
     */
    public List<MsgWxMainBean> getDatas() {
        return BaseActivity.getDaoInstant().getMsgWxMainBeanDao().loadAll();
    }
}
