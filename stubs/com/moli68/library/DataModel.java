// Stand-in for the maker's com.moli68.library (DataModel): login, controls and member state, kept in-process.
package com.moli68.library;

import android.content.Context;

import com.moli68.library.beans.MoControlBean;
import com.moli68.library.beans.MoMemberBean;
import com.moli68.library.beans.MoUpDataResult;
import com.moli68.library.initialization.MoliSDK;
import com.moli68.library.util.SpUtils;

import java.util.List;

/**
 * Login and phone survive a restart (preferences). Controls, the member and the update flag come
 * from the last postUpdate answer.
 */
public class DataModel {
    private static final String KEY_LOGIN = "moli_has_login";
    private static final String KEY_PHONE = "moli_login_phone";
    private static DataModel instance;

    private final Context context = MoliSDK.getContext();

    private List<MoControlBean> controls;
    private MoMemberBean vip;
    private boolean hasUpdata;

    public static synchronized DataModel getDefault() {
        // The state belongs to the running application: a new start begins with none.
        if (instance == null || instance.context != MoliSDK.getContext()) {
            instance = new DataModel();
        }
        return instance;
    }

    public MoControlBean getControlByKey(String key) {
        if (controls != null) {
            for (MoControlBean bean : controls) {
                if (bean.getKey() != null && bean.getKey().equals(key)) {
                    return bean;
                }
            }
        }
        return null;
    }

    public boolean isHasLogin() {
        return SpUtils.getInstance().getBoolean(KEY_LOGIN);
    }

    public void setHasLogin(boolean hasLogin) {
        SpUtils.getInstance().putBoolean(KEY_LOGIN, hasLogin);
        if (!hasLogin) {
            SpUtils.getInstance().putString(KEY_PHONE, "");
        }
    }

    public String getLoginPhone() {
        return SpUtils.getInstance().getString(KEY_PHONE);
    }

    /** A sign-in accepted by HttpUtils.postLogin. */
    public void login(String phone) {
        SpUtils.getInstance().putString(KEY_PHONE, phone);
        SpUtils.getInstance().putBoolean(KEY_LOGIN, true);
    }

    public boolean isHasUpdata() {
        return hasUpdata;
    }

    /** Takes over what an update answer carries, before its callback runs. */
    public void onUpdate(MoUpDataResult result) {
        controls = result.getNode();
        vip = result.getMember();
        hasUpdata = true;
    }

    /** true = no active member (none, or over != 0). */
    public boolean IsVipOutOffTime() {
        return vip == null || vip.getOver() != 0;
    }

    public MoMemberBean getVip() {
        return vip;
    }

    /**
     * There is no payment here, so the app never gives a member: only a test's own call does.
     */
    public void setVip(MoMemberBean vip) {
        this.vip = vip;
    }

    public boolean isSTime() {
        return false;
    }
}
