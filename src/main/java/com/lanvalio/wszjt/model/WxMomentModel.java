/*
 * Singleton that serves the WeChat moments page. Posts come from the WxMomentBean table, while the
 * owner's role id, the cover path, and the unread-notice count and sender are preference values
 * read through SPUtil. Those reads use the context handed to the latest getInstance. Each getter
 * reads afresh, so nothing is cached between calls.
 */
package com.lanvalio.wszjt.model;

import android.content.Context;

import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.WxMomentBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.util.SPUtil;

import java.util.List;

/**
 * 微信朋友圈：动态存在WxMomentBean表，页面设置存在SharedPreferences（SPUtil，FunctionCons.WM_*）
 */
public class WxMomentModel {
    private static WxMomentModel instance = null;
    private Context context;

    private WxMomentModel(Context context) {
        this.context = context;
    }

    /**
     * Each call hands over the context the preferences are read with.
     */
    public static WxMomentModel getInstance(Context context) {
        if (instance == null) {
            synchronized (WxMomentModel.class) {
                if (instance == null) {
                    instance = new WxMomentModel(context);
                }
            }
        }
        // The context is replaced on every call, not only the first, so the preference getters use
        // the newest caller's context rather than the one the instance was built with.
        instance.context = context;
        return instance;
    }

    /**
     * All stored moments, oldest first, read anew on each call.
     */
    public List<WxMomentBean> GetDatas() {
        return BaseActivity.getDaoInstant().getWxMomentBeanDao().loadAll();
    }

    //自己的角色id，-1为未设置
    public Long getMy_uid() {
        return (Long) SPUtil.get(context, FunctionCons.WM_MY_UID, -1L);
    }

    //封面图片
    public String getWm_bg() {
        return (String) SPUtil.get(context, FunctionCons.WM_BG_PATH, "");
    }

    //未读消息条数
    public int getWm_msg_notread() {
        return (int) SPUtil.get(context, FunctionCons.WM_NOTREAD_NUM, 0);
    }

    //未读消息发送者的角色id
    public Long getNotread_uid() {
        return (Long) SPUtil.get(context, FunctionCons.WM_NOTREAD_IMG, -1L);
    }
}
