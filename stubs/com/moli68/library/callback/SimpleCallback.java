// Stand-in for the maker's com.moli68.library (SimpleCallback): a BaseCallback folded into success or failure.
package com.moli68.library.callback;

import com.moli68.library.beans.MoBaseResult;

import okhttp3.Request;
import okhttp3.Response;

/**
 * onSucceed only for a result whose issucc is true; everything else ends in onFailed with a
 * readable message.
 */
public abstract class SimpleCallback<T extends MoBaseResult> extends BaseCallback<T> {
    public abstract void onSucceed(T result);

    public abstract void onFailed(Exception e, String msg);

    @Override
    public void onRequestBefore() {
    }

    @Override
    public void onFailure(Request request, Exception e) {
        onFailed(e, "网络请求失败");
    }

    @Override
    public void onSuccess(Response response, T t) {
        if (t != null && t.isIssucc()) {
            onSucceed(t);
        } else {
            onFailed(null, t == null || t.getMsg() == null ? "请求失败" : t.getMsg());
        }
    }

    @Override
    public void onError(Response response, int code, Exception e) {
        onFailed(e, "请求错误：" + code);
    }
}
