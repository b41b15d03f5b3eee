// Stand-in for the maker's com.moli68.library (beans): an order answer (Alipay order string, WeChat pay request fields).
package com.moli68.library.beans;

import com.google.gson.annotations.SerializedName;

public class MoOrderResultBean extends MoBaseResult {
    @SerializedName("package")
    private String packageX;
    private String app_key;
    private String partner_id;
    private String prepay_id;
    private String nonce;
    private String timestramp;
    private String sign;

    public String getPackageX() {
        return packageX;
    }

    public String getApp_key() {
        return app_key;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce() {
        return nonce;
    }

    public String getTimestramp() {
        return timestramp;
    }

    public String getSign() {
        return sign;
    }
}
