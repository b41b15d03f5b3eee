/*
 * Stores server replies as Gson JSON under two preference keys and parses them again on every
 * read. Each getter therefore returns fresh objects, and changes to them stay local unless they
 * are written back with saveUpdate or saveDocs. The member, ad and contact getters all go through
 * getdata and turn a missing reply or field into null, an empty list or an empty text.
 * IsVipOutOffTime is the one reader that also writes: it saves the reply back with the member
 * marked over.
 */
package com.lanvalio.model;

import com.google.gson.Gson;
import com.moli68.library.beans.MoAdsBean;
import com.moli68.library.beans.MoDocBean;
import com.moli68.library.beans.MoDocsResultBean;
import com.moli68.library.beans.MoMemberBean;
import com.moli68.library.beans.MoUpDataResult;
import com.moli68.library.util.SpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the last update reply (member, goods, controls, QQ contact, ads) and the docs list as
 * JSON in the preferences, so both read back after a restart, before any new reply comes.
 */
public class AppDataModel {
    private static final String KEY_UPDATE = "app_data_update";
    private static final String KEY_DOCS = "app_data_docs";
    private static AppDataModel instance;
    private final Gson gson = new Gson();

    /**
     * Created on the first call; synchronized so two threads cannot each build their own instance.
     */
    public static synchronized AppDataModel getInstance() {
        if (instance == null) {
            instance = new AppDataModel();
        }
        return instance;
    }

    public void saveUpdate(MoUpDataResult result) {
        SpUtils.getInstance().putString(KEY_UPDATE, gson.toJson(result));
    }

    /**
     * Parses the stored reply anew on each call; null stands for no saved reply, and every caller
     * here checks for it.
     */
    public MoUpDataResult getdata() {
        return gson.fromJson(SpUtils.getInstance().getString(KEY_UPDATE), MoUpDataResult.class);
    }

    public MoMemberBean getVip() {
        MoUpDataResult data = getdata();
        return data == null ? null : data.getMember();
    }

    /**
     * true when there is no member, it is over, or its end day ("yyyy-MM-dd") has begun; "永久"
     * never ends. A member found expired here is marked over and saved.
     */
    public boolean IsVipOutOffTime() {
        MoUpDataResult data = getdata();
        MoMemberBean vip = data == null ? null : data.getMember();
        if (vip == null || vip.getOver() != 0) {
            return true;
        }
        String endTime = vip.getEnd_time();
        if ("永久".equals(endTime)) {
            return false;
        }
        if (endTime != null) {
            try {
                // Parsing gives midnight at the start of the end day, so the member stays valid
                // only while now is before that moment. On the end day itself, at any hour, it is
                // already over.
                if (!new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(endTime).before(new Date())) {
                    return false;
                }
            } catch (ParseException e) {
                // an end date that does not parse counts as over
            }
        }
        // Reached on a past end day, a null end time or an unparsable one. Writing over=1 back
        // means later calls return at the over check without parsing again.
        vip.setOver(1);
        saveUpdate(data);
        return true;
    }

    /**
     * The ad a non-member sees at start: the first ad of the reply, or null.
     */
    public MoAdsBean getSplash() {
        List<MoAdsBean> ads = getMainAds();
        return ads.isEmpty() ? null : ads.get(0);
    }

    /**
     * The reply names no switch that opens every function, so the VIP checks always apply.
     */
    public boolean isOpenAllFun() {
        return false;
    }

    /**
     * The list belongs to a freshly parsed reply, so adding to it or removing from it changes
     * nothing stored.
     */
    public List<MoAdsBean> getMainAds() {
        MoUpDataResult data = getdata();
        if (data == null || data.getAds() == null) {
            return new ArrayList<>();
        }
        return data.getAds();
    }

    public String getContrct() {
        MoUpDataResult data = getdata();
        // An empty text, never null, when there is no reply or no QQ field.
        return data == null || data.getQq() == null ? "" : data.getQq();
    }

    public void saveDocs(MoDocsResultBean bean) {
        SpUtils.getInstance().putString(KEY_DOCS, gson.toJson(bean));
    }

    /**
     * Searches the saved docs in order; the first doc with exactly that name wins. The name must
     * not be null because equals is called on it.
     */
    public MoDocBean getDocByName(String name) {
        MoDocsResultBean docs = gson.fromJson(SpUtils.getInstance().getString(KEY_DOCS), MoDocsResultBean.class);
        if (docs != null && docs.getDocs() != null) {
            for (MoDocBean doc : docs.getDocs()) {
                if (name.equals(doc.getName())) {
                    return doc;
                }
            }
        }
        return null;
    }
}
